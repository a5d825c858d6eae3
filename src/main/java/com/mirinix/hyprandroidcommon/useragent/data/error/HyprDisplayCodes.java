/*
 * Defines a flat table of integer codes, plus one fallback message, that the rest of the program
 * can attach to results and failures it reports to users. Every member is a public static final
 * compile-time constant, so the class holds no state, has no methods and needs no call order, and
 * javac copies each value into the code that reads it. Codes are grouped by name prefix and mostly
 * by runs of adjacent numbers, but declaration order often differs from numeric order. The
 * androidx @Keep annotation stops the Android shrinker from removing or renaming the class.
 */
package com.mirinix.hyprandroidcommon.useragent.data.error;

import androidx.annotation.Keep;

/**
 * Container of HYPR display Codes to be used by the apps
 *
 */
@Keep
public final class HyprDisplayCodes {

    /**
     * At -1 this is the only negative value in the class, so a field that starts with it can be
     * told apart from success and from every failure code; a check of code >= 0 separates a code
     * that was assigned from one that never was.
     */
    public static final int HYPR_DISPLAY_CODE_NOT_SET = -1;

    /**
     * Every other value in the class is non-zero, so a test of code != HYPR_DISPLAY_CODE_SUCCESS
     * is true for NOT_SET (-1) as well as for each error code.
     */
    public static final int HYPR_DISPLAY_CODE_SUCCESS = 0;

    /**
     * A server error has occurred.
     */
    public static final int HYPR_DISPLAY_CODE_SERVER_ERROR = 114060;

    /**
     * A connection to the server could not be established securely, for example because of an unauthorized
     * certificate.
     */
    public static final int HYPR_DISPLAY_CODE_INVALID_SSL = 114070;

    /**
     * This is the only code in the block 114050 to 114090 that is not a multiple of ten: it sits
     * one above INVALID_SSL (114070), while SERVER_ERROR, NO_NETWORK and APP_BACKGROUNDED step by
     * ten.
     */
    public static final int HYPR_DISPLAY_CODE_MALFORMED_URL = 114071;

    /**
     * With its neighbours this makes the series 114050, 114060, 114070, 114080, 114090, but
     * PERMISSION_DENIED (114050) is declared after APP_BACKGROUNDED (114090). Reading order is
     * therefore not numeric order, so before adding a code, search the whole class for the number
     * rather than only nearby lines.
     */
    public static final int HYPR_DISPLAY_CODE_NO_NETWORK = 114080;

    /**
     * The background operation was not able to be performed because of capability issues or the App being
     * backgrounded.
     */
    public static final int HYPR_DISPLAY_CODE_APP_BACKGROUNDED = 114090;

    /**
     * The background operation was not able to be performed because a required permission was not granted.
     */
    public static final int HYPR_DISPLAY_CODE_PERMISSION_DENIED = 114050;

    /**
     * Fills the gap between BARCODE_CAMERA_PREVIEW_EXCEPTION (114103) and BARCODE_JSON_ERROR
     * (114105), which are declared further down; the BARCODE_ names cover 114100 to 114105 even
     * though they are split across two places in the file.
     */
    public static final int HYPR_DISPLAY_CODE_NO_BARCODE_CAPTURED = 114104;


    public static final int HYPR_DISPLAY_CODE_LOCATION_DENIED_OR_DISABLED = 114100;
    public static final int HYPR_DISPLAY_CODE_LOCATION_NO_CLIENT_AVAILABLE = 114101;
    /**
     * The two PUSH_ codes are consecutive, 114110 and 114111. They are separate from the
     * OP_PUSH_TOKEN_REQ_ codes (114460 to 114464) declared later, so a search for push-related
     * values has to cover both blocks.
     */
    public static final int HYPR_DISPLAY_CODE_PUSH_NOT_DB_ERROR = 114110;
    public static final int HYPR_DISPLAY_CODE_PUSH_EXPIRED_ERROR = 114111;
    public static final int HYPR_DISPLAY_CODE_BARCODE_SCANNER_FAILED_START = 114100;
    public static final int HYPR_DISPLAY_CODE_BARCODE_CAMERA_NULL = 114101;
    public static final int HYPR_DISPLAY_CODE_BARCODE_CAMERA_ACCESS_EXCEPTION = 114102;
    public static final int HYPR_DISPLAY_CODE_BARCODE_CAMERA_PREVIEW_EXCEPTION = 114103;
    public static final int HYPR_DISPLAY_CODE_BARCODE_JSON_ERROR = 114105;
    /**
     * Numerically this belongs with the OP_ codes that span 114290 to 114671, but it is declared
     * here, apart from them; 114340 is used by no other constant in the class.
     */
    public static final int HYPR_DISPLAY_CODE_OP_LOG_MESSAGE_EMPTY = 114340;

    /**
     * A transaction could not be performed.
     */
    public static final int HYPR_DISPLAY_CODE_TRANSACTION_INVALID = 114040;

    /**
     * Together with OPERATION_FAILED (114010), FACETID_FAILED (114011), DISCOVERY_FAILED (114012),
     * SERVER_API_VERSION_TOO_LOW (114013), NOT_REGISTERED (114030) and TRANSACTION_INVALID
     * (114040), this fills the low end of the 1140xx range; 114012 is declared before 114011.
     */
    public static final int HYPR_DISPLAY_CODE_HARDWARE_NOT_SUPPORTED = 114020;
    /**
     * The class has no mapping from a code to text. Any link between 114010 and
     * DEFAULT_OPERATION_FAILED_TEXT at the end of the class has to be made by the caller.
     */
    public static final int HYPR_DISPLAY_CODE_OPERATION_FAILED = 114010;
    public static final int HYPR_DISPLAY_CODE_DISCOVERY_FAILED = 114012;
    public static final int HYPR_DISPLAY_CODE_FACETID_FAILED = 114011;
    public static final int HYPR_DISPLAY_CODE_SERVER_API_VERSION_TOO_LOW = 114013;

    /**
     * The client device is not registered for the HYPR service.
     */
    public static final int HYPR_DISPLAY_CODE_NOT_REGISTERED = 114030;

    /**
     * An authentication operation was cancelled by the user.
     */
    public static final int HYPR_DISPLAY_CODE_CANCELLED = 11100;

    /**
     * A offline authentication operation was cancelled by the user but has an OFFLINE_CODE available.
     */
    public static final int HYPR_DISPLAY_CODE_CANCELLED_WITH_OFFLINE_TOKEN_RETURNED = 11101;

    /**
     * The nine codes 114300 to 114308 run without gaps, so 114309 is the next free number in this
     * series; 114310 and 114311 are already taken by the OP_AUTH_REQ_ codes declared later.
     */
    public static final int HYPR_DISPLAY_CODE_OP_INIT_NULL = 114300;
    public static final int HYPR_DISPLAY_CODE_OP_INIT_EVENT_SIZE = 114301;
    public static final int HYPR_DISPLAY_CODE_OP_INIT_LOW_VERSION = 114302;
    public static final int HYPR_DISPLAY_CODE_OP_INIT_MACHINE_NULL = 114303;
    public static final int HYPR_DISPLAY_CODE_OP_EXCHANGE_TOKEN_EMPTY = 114304;
    public static final int HYPR_DISPLAY_CODE_OP_POLL_METHOD_NOT_OVERRIDDEN = 114305;
    public static final int HYPR_DISPLAY_CODE_OP_PATCH_METHOD_NOT_OVERRIDDEN = 114306;
    public static final int HYPR_DISPLAY_CODE_OP_JSON_EXCEPTION = 114307;
    public static final int HYPR_DISPLAY_CODE_OP_FIDO_DATA_NULL = 114308;
    /**
     * 114290 to 114292 are the lowest OP_ values, yet they are declared after the 114300 series.
     * The three differ only in the last digit.
     */
    public static final int HYPR_DISPLAY_CODE_OP_INVALID_SERVER_RESP_INSTANCE = 114290;
    public static final int HYPR_DISPLAY_CODE_OP_INVALID_SERVER_CONF_RESP = 114291;
    public static final int HYPR_DISPLAY_CODE_OP_INVALID_FIDO_COMP_RESP = 114292;
    /**
     * Only two values are used in the 11435x slot, 114350 and 114351, which leaves 114352 to
     * 114359 free.
     */
    public static final int HYPR_DISPLAY_CODE_OP_LIC_DEV_SETUP_PIN_EMPTY = 114350;
    public static final int HYPR_DISPLAY_CODE_OP_LIC_DEV_SETUP_CALLBACK_RESP_INVALID = 114351;
    /**
     * Declared between the 11435x and 11436x codes, but its value 114450 falls in the 1144xx band,
     * next to MAGIC_LINK (114440) and the PUSH_TOKEN_REQ_ codes (114460 and up).
     */
    public static final int HYPR_DISPLAY_CODE_OP_SERVER_INFO_CALLBACK_RESP_INVALID = 114450;
    /**
     * Four consecutive values, 114360 to 114363. The two CALLBACK_RESP_INVALID variants differ by
     * one, so the one with the OFFLINE_PAYLOAD suffix is 114363.
     */
    public static final int HYPR_DISPLAY_CODE_OP_DEV_REG_REQ_EMPTY_PARAM = 114360;
    public static final int HYPR_DISPLAY_CODE_OP_DEV_REG_RESP_INVALID = 114361;
    public static final int HYPR_DISPLAY_CODE_OP_DEV_REG_CALLBACK_RESP_INVALID = 114362;
    public static final int HYPR_DISPLAY_CODE_OP_DEV_REG_CALLBACK_RESP_INVALID_OFFLINE_PAYLOAD = 114363;
    /**
     * WEB_DEREG (11438x) and WS_DEREG (11439x) share a last-digit scheme: DEVID_EMPTY ends in 0,
     * REQ_MACHINES_EMPTY in 1 and REQ_RET_MACHINES_EMPTY in 2. Each WS_ code is its WEB_
     * counterpart plus 10, e.g. 114381 + 10 = 114391.
     */
    public static final int HYPR_DISPLAY_CODE_OP_WEB_DEREG_DEVID_EMPTY = 114380;
    public static final int HYPR_DISPLAY_CODE_OP_WEB_DEREG_REQ_MACHINES_EMPTY = 114381;
    public static final int HYPR_DISPLAY_CODE_OP_WEB_DEREG_REQ_RET_MACHINES_EMPTY = 114382;
    /**
     * Mirrors the three WEB_DEREG codes above at an offset of +10. Keep the pattern if a fourth
     * code is added to either group.
     */
    public static final int HYPR_DISPLAY_CODE_OP_WS_DEREG_DEVID_EMPTY = 114390;
    public static final int HYPR_DISPLAY_CODE_OP_WS_DEREG_REQ_MACHINES_EMPTY = 114391;
    public static final int HYPR_DISPLAY_CODE_OP_WS_DEREG_REQ_RET_MACHINES_EMPTY = 114392;
    /**
     * Four consecutive values, 114400 to 114403. Like the other WS_ groups, a new request-level
     * code would take 114404.
     */
    public static final int HYPR_DISPLAY_CODE_OP_WS_STATUS_REQ_DEVID_EMPTY = 114400;
    public static final int HYPR_DISPLAY_CODE_OP_WS_STATUS_REQ_RPAPPID_EMPTY = 114401;
    public static final int HYPR_DISPLAY_CODE_OP_WS_STATUS_CALLBACK_RESP_INVALID = 114402;
    public static final int HYPR_DISPLAY_CODE_OP_WS_STATUS_CALLBACK_APP_PROFILE_EMPTY = 114403;
    /**
     * The WS_UNLOCK_ codes use three adjacent decades: 11441x for the INIT and CANCEL checks here,
     * 11442x for the COMP_ codes and 11443x for the plain WS_UNLOCK_ codes.
     */
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_INIT_INVALID_STATE = 114410;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_CANCEL_REQ_SESSIONID_EMPTY = 114411;
    /**
     * Nine consecutive values from 114420 to 114428 with no gaps. The next COMP_ code would be
     * 114429, the last free value before the 11443x block.
     */
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_COMP_MACHINE_EMPTY = 114420;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_COMP_SESSIONID_EMPTY = 114421;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_COMP_INVALID_HMAC = 114422;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_COMP_LOGIN_CERT_EMPTY = 114423;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_COMP_REQ_PARAM_EMPTY = 114424;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_COMP_CALLBACK_RESP_INVALID = 114425;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_COMP_CALLBACK_RESP_INVALID_OFFLINE_PAYLOAD = 114426;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_COMP_CALLBACK_RESP_MACHINE_EMPTY = 114427;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_COMP_CALLBACK_RESP_NEW_CERT_SAVE_FAIL = 114428;
    /**
     * The values 114430 to 114435 are all used, but in declaration order 114430, 114432, 114431,
     * 114433 and on. COUNTER_ERROR (114431) sits below OFFLINE_EXCEPTION (114432) even though it
     * is declared after it.
     */
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_SESSIONID_EMPTY = 114430;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_CALLBACK_RESP_OFFLINE_EXCEPTION = 114432;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_CALLBACK_RESP_COUNTER_ERROR = 114431;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_CALLBACK_RESP_MACHINE_EMPTY = 114433;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_CALLBACK_RESP_INVALID = 114434;
    public static final int HYPR_DISPLAY_CODE_OP_WS_UNLOCK_CALLBACK_RESP_NEW_CERT_INVALID = 114435;
    /**
     * The only code in the 11444x decade. The SERVER_INFO code (114450) above and the
     * PUSH_TOKEN_REQ_ codes below sit on either side of it.
     */
    public static final int HYPR_DISPLAY_CODE_OP_MAGIC_LINK_CALLBACK_RESP_INVALID = 114440;
    /**
     * Five consecutive values, 114460 to 114464, one per request field checked for emptiness:
     * device id, machine id, machine username, token HMAC and token value.
     */
    public static final int HYPR_DISPLAY_CODE_OP_PUSH_TOKEN_REQ_DEVICE_ID_EMPTY = 114460;
    public static final int HYPR_DISPLAY_CODE_OP_PUSH_TOKEN_REQ_MACHINE_ID_EMPTY = 114461;
    public static final int HYPR_DISPLAY_CODE_OP_PUSH_TOKEN_REQ_MACHINE_USERNAME_EMPTY = 114462;
    public static final int HYPR_DISPLAY_CODE_OP_PUSH_TOKEN_REQ_NEW_TOKEN_HMAC_EMPTY = 114463;
    public static final int HYPR_DISPLAY_CODE_OP_PUSH_TOKEN_REQ_NEW_TOKEN_VALUE_EMPTY = 114464;
    /**
     * These three stand alone in their decades: 114470, 114480 and 114490 each end in 0 with no
     * sibling codes.
     */
    public static final int HYPR_DISPLAY_CODE_OP_REGISTRATION_CANCEL_REQ_PIN_EMPTY = 114470;
    public static final int HYPR_DISPLAY_CODE_OP_AUTHENTICATION_CANCEL_REQ_SESSION_ID_EMPTY = 114480;
    public static final int HYPR_DISPLAY_CODE_OP_FEATURES_CALLBACK_RESP_INVALID = 114490;
    /**
     * PENDING_AUTH_CHECK_ uses 114510 to 114516. JSON_EXCEPTION takes the lowest value, 114510,
     * yet is declared last. The separate PENDING_AUTH_CHECK_OP_ group further down uses 11465x, so
     * the two prefixes do not share numbers.
     */
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_PAYLOAD_INVALID = 114511;
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_RPAPPID_EMPTY = 114512;
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_DEVICEID_EMPTY = 114513;
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_MACHINEID_EMPTY = 114514;
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_MACHINEUSERNAME_EMPTY = 114515;
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_MSGHMAC_EMPTY = 114516;
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_JSON_EXCEPTION = 114510;
    /**
     * Three consecutive values, 114520 to 114522, ordered payload check, request-field check, then
     * response failure.
     */
    public static final int HYPR_DISPLAY_CODE_OP_TOKENENDPOINTEXCHANGE_PAYLOAD_INVALID = 114520;
    public static final int HYPR_DISPLAY_CODE_OP_TOKENENDPOINTEXCHANGE_REQ_FIELDS_EMPTY = 114521;
    public static final int HYPR_DISPLAY_CODE_OP_TOKENENDPOINTEXCHANGE_RESP_FAILED = 114522;
    /**
     * Four consecutive values, 114530 to 114533. This is the highest OP_ decade in the 1145xx band
     * before the async-registration codes at 114600.
     */
    public static final int HYPR_DISPLAY_CODE_OP_AUTH_WITH_SESSION_ID_APP_WITH_RP_URL_NOT_FOUND = 114530;
    public static final int HYPR_DISPLAY_CODE_OP_AUTH_WITH_SESSION_ID_DEVICE_NOT_FOUND = 114531;
    public static final int HYPR_DISPLAY_CODE_OP_AUTH_WITH_SESSION_ID_AUTH_EXPIRED = 114532;
    public static final int HYPR_DISPLAY_CODE_OP_AUTH_WITH_SESSION_ID_DEEP_LINK_DISABLED = 114533;
    /**
     * 114370 to 114372 fill the gap between the DEV_REG (11436x) and WEB_DEREG (11438x) codes,
     * although they are declared much later in the file.
     */
    public static final int HYPR_DISPLAY_CODE_OP_DEV_SETUP_INVALID_RP_TYPE = 114370;
    public static final int HYPR_DISPLAY_CODE_OP_DEV_SETUP_CALLBACK_RESP_INVALID = 114371;
    public static final int HYPR_DISPLAY_CODE_OP_DEV_SETUP_CALLBACK_ALREADY_EXISTS = 114372;
    public static final int HYPR_DISPLAY_CODE_OP_DEREG_REQKEYIDS_EMPTY = 114320;
    public static final int HYPR_DISPLAY_CODE_OP_DEREG_DEREGAAIDKEYS_EMPTY = 114320;
    /**
     * These use 114310 and 114311, directly after the OP_INIT_ series that ends at 114308.
     */
    public static final int HYPR_DISPLAY_CODE_OP_AUTH_REQ_USERNAME_EMPTY = 114310;
    public static final int HYPR_DISPLAY_CODE_OP_AUTH_REQ_CERT_RET_FF_OFF = 114311;
    /**
     * FPA_, RPA_, FCA_ and FCM_ each take their own decade in the 1141xx band: 114140, 11412x to
     * 11413x, 114150 and 11416x to 114170 respectively.
     */
    public static final int HYPR_DISPLAY_CODE_FPA_JSON_EXCEPTION = 114140;
    /**
     * The RPA_ codes are split across two places. These three (114121, 114123, 114126) come here,
     * and the other six (114120, 114122, 114124, 114125, 114130, 114131) come further down.
     * Together they fill 114120 to 114126 and 114130 to 114131.
     */
    public static final int HYPR_DISPLAY_CODE_RPA_RESP_DB_ERROR = 114121;
    public static final int HYPR_DISPLAY_CODE_RPA_WS_UNLOCK_ALREADY_LOGGED_IN = 114123;
    public static final int HYPR_DISPLAY_CODE_RPA_WS_UNLOCK_COMP_IS_REJECTED = 114126;
    public static final int HYPR_DISPLAY_CODE_FCA_ACT_INVALID_ACTION = 114150;
    /**
     * Eleven consecutive values from 114160 to 114170, so this is the only group in the 1141xx
     * band that runs past the end of its own decade.
     */
    public static final int HYPR_DISPLAY_CODE_FCM_JSON_EXCEPTION = 114160;
    public static final int HYPR_DISPLAY_CODE_FCM_FC_ACT_NOT_FOUND = 114161;
    public static final int HYPR_DISPLAY_CODE_FCM_NO_STATUS_RESULT_RECEIVED = 114162;
    public static final int HYPR_DISPLAY_CODE_FCM_INVALID_ACTIVITY_RESULT = 114163;
    public static final int HYPR_DISPLAY_CODE_FCM_DATA_RESULT_NULL = 114164;
    public static final int HYPR_DISPLAY_CODE_FCM_CALLBACK_NULL = 114165;
    public static final int HYPR_DISPLAY_CODE_FCM_NO_DISCOVERY_DATA = 114166;
    public static final int HYPR_DISPLAY_CODE_FCM_INVALID_UAF_INTENT_TYPE = 114167;
    public static final int HYPR_DISPLAY_CODE_FCM_INTENT_INVALID_MISSING = 114168;
    public static final int HYPR_DISPLAY_CODE_FCM_INTENT_INVALID_MISSING_ERROR_CODE = 114169;
    public static final int HYPR_DISPLAY_CODE_FCM_INTENT_INVALID_ERROR_CODE = 114170;
    /**
     * Three consecutive values, 114620 to 114622, in the pattern also used by the CERTRETRIEVAL_
     * codes: request fields empty first, server failure last.
     */
    public static final int HYPR_DISPLAY_CODE_OP_LOGSUBMISSION_REQ_FIELDS_EMPTY = 114620;
    public static final int HYPR_DISPLAY_CODE_OP_LOGSUBMISSION_GZIP_FILE_FAILED = 114621;
    public static final int HYPR_DISPLAY_CODE_OP_LOGSUBMISSION_FAIL_FROM_SERVER = 114622;
    /**
     * CERTRETRIEVAL_ uses 114630 to 114634 and CERTRETRIEVALCONFIRM_ uses 114640 and 114641. In
     * both, REQ_FIELDS_EMPTY ends in 0.
     */
    public static final int HYPR_DISPLAY_CODE_OP_CERTRETRIEVAL_REQ_FIELDS_EMPTY = 114630;
    public static final int HYPR_DISPLAY_CODE_OP_CERTRETRIEVAL_CALLBACK_RESP_INVALID = 114631;
    public static final int HYPR_DISPLAY_CODE_OP_CERTRETRIEVAL_CALLBACK_RESP_CERT_INVALID = 114632;
    public static final int HYPR_DISPLAY_CODE_OP_CERTRETRIEVAL_CALLBACK_RESP_CERT_EXCPEPTION = 114633;
    public static final int HYPR_DISPLAY_CODE_OP_CERTRETRIEVAL_NOT_AVAILABLE = 114634;
    public static final int HYPR_DISPLAY_CODE_OP_CERTRETRIEVALCONFIRM_REQ_FIELDS_EMPTY = 114640;
    public static final int HYPR_DISPLAY_CODE_OP_CERTRETRIEVALCONFIRM_FAIL_FROM_SERVER = 114641;
    /**
     * The START (11460x) and COMPLETE (11461x) groups share last digits: STATE_INVALID 0, TIMEOUT
     * 1, CANCELED 2, CALLBACK_RESP_INVALID 3. Each COMPLETE code is its START counterpart plus 10,
     * e.g. 114601 + 10 = 114611 for TIMEOUT.
     */
    public static final int HYPR_DISPLAY_CODE_OP_ASYNC_REG_START_STATE_INVALID = 114600;
    public static final int HYPR_DISPLAY_CODE_OP_ASYNC_REG_START_TIMEOUT = 114601;
    public static final int HYPR_DISPLAY_CODE_OP_ASYNC_REG_START_CANCELED = 114602;
    public static final int HYPR_DISPLAY_CODE_OP_ASYNC_REG_START_CALLBACK_RESP_INVALID = 114603;
    public static final int HYPR_DISPLAY_CODE_OP_ASYNC_REG_COMPLETE_STATE_INVALID = 114610;
    public static final int HYPR_DISPLAY_CODE_OP_ASYNC_REG_COMPLETE_TIMEOUT = 114611;
    public static final int HYPR_DISPLAY_CODE_OP_ASYNC_REG_COMPLETE_CANCELED = 114612;
    public static final int HYPR_DISPLAY_CODE_OP_ASYNC_REG_COMPLETE_CALLBACK_RESP_INVALID = 114613;
    /**
     * WEB_STATUS_REG_ (11466x) and its CONFIRM group (11467x) follow the certificate-retrieval
     * layout: REQ_FIELDS_EMPTY ends in 0 and FAIL_FROM_SERVER in 1 in both confirm groups (114641
     * and 114671).
     */
    public static final int HYPR_DISPLAY_CODE_OP_WEB_STATUS_REG_REQ_FIELDS_EMPTY = 114660;
    public static final int HYPR_DISPLAY_CODE_OP_WEB_STATUS_REG_CALLBACK_RESP_INVALID = 114661;
    public static final int HYPR_DISPLAY_CODE_OP_WEB_STATUS_REG_NOT_AVAILABLE = 114662;
    public static final int HYPR_DISPLAY_CODE_OP_WEB_STATUS_REG_CONFIRM_REQ_FIELDS_EMPTY = 114670;
    public static final int HYPR_DISPLAY_CODE_OP_WEB_STATUS_REG_CONFIRM_FAIL_FROM_SERVER = 114671;
    /**
     * 114650 to 114653 sit between the CERTRETRIEVALCONFIRM (11464x) and WEB_STATUS_REG (11466x)
     * codes numerically, though they are declared after both.
     */
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_OP_MACHINE_NOT_FOUND = 114650;
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_OP_ALREADY_FOUND = 114651;
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_OP_RESP_INVALID = 114652;
    public static final int HYPR_DISPLAY_CODE_OP_PENDING_AUTH_CHECK_OP_PAYLOAD_NOT_FOUND = 114653;
    /**
     * WS_LOCK_ uses 114500 to 114504, but SESSIONID_EMPTY (114500) is declared after RPAPPID_EMPTY
     * (114501).
     */
    public static final int HYPR_DISPLAY_CODE_OP_WS_LOCK_RPAPPID_EMPTY = 114501;
    public static final int HYPR_DISPLAY_CODE_OP_WS_LOCK_SESSIONID_EMPTY = 114500;
    public static final int HYPR_DISPLAY_CODE_OP_WS_LOCK_DEVICEID_EMPTY = 114502;
    public static final int HYPR_DISPLAY_CODE_OP_WS_LOCK_MACHINEID_EMPTY = 114503;
    public static final int HYPR_DISPLAY_CODE_OP_WS_LOCK_MACHINEUSERNAME_EMPTY = 114504;
    /**
     * These six complete the RPA_ set started earlier. SERVER_RESPONSE_NOT_VALID takes the lowest
     * value, 114120, and is declared last.
     */
    public static final int HYPR_DISPLAY_CODE_RPA_PENDING_AUTH_CHECK_FAILED = 114131;
    public static final int HYPR_DISPLAY_CODE_RPA_WS_LOCK_FAILED = 114130;
    public static final int HYPR_DISPLAY_CODE_RPA_WS_UNLOCK_LOGGED_OUT = 114122;
    public static final int HYPR_DISPLAY_CODE_RPA_WS_UNLOCK_AUTH_TIMEOUT = 114124;
    public static final int HYPR_DISPLAY_CODE_RPA_WS_UNLOCK_IS_REJECTED = 114125;
    public static final int HYPR_DISPLAY_CODE_RPA_SERVER_RESPONSE_NOT_VALID = 114120;
    /**
     * SCREEN_ codes occupy 114200 to 114250, one decade per screen area: 11420x, 11421x, 11422x,
     * 11423x, 11424x and 11425x. Only 114200 is used in the first decade.
     */
    public static final int HYPR_DISPLAY_CODE_SCREEN_LICENSE_PIN_QR_PARSE_ERROR = 114200;
    /**
     * The MACH_ screen codes fill 114210 to 114217 with no gaps. 114210 (MACH_PROG_EXCEPTION) is
     * declared after 114215, and the name on the 114216 line is used exactly as written.
     */
    public static final int HYPR_DISPLAY_CODE_SCREEN_MACH_PROG_RP_DEV_SETUP_EXCEPTION = 114211;
    public static final int HYPR_DISPLAY_CODE_SCREEN_MACH_PROG_RP_DEV_SETUP_CALLBACK_SUC_EXCEPTION = 114212;
    public static final int HYPR_DISPLAY_CODE_SCREEN_MACH_PROG_RP_DEV_SETUP_CALLBACK_FAIL_EXCEPTION = 114213;
    public static final int HYPR_DISPLAY_CODE_SCREEN_MACH_PROG_RP_FIDO_REGS_EXCEPTION = 114214;
    public static final int HYPR_DISPLAY_CODE_SCREEN_MACH_ADD_INVALID_OOB_ENTRY_TYPE = 114215;
    public static final int HYPR_DISPLAY_CODE_SCREEN_MACH_PROG_EXCEPTION = 114210;
    public static final int HYPR_DISPLAY_CODE__SCREEN_MACH_ADD_RP_DEV_SETUP_SUC_MACHINE_NULL = 114216;
    public static final int HYPR_DISPLAY_CODE_SCREEN_MACH_ADD_POST_FIDO_EXCEPTION = 114217;
    /**
     * The remaining SCREEN_ codes are declared in the order 114220, 114240, 114241, 114250,
     * 114230, 114231, so the DEL_ pair comes last although it is numerically below UNLOCK.
     */
    public static final int HYPR_DISPLAY_CODE_SCREEN_LIC_DEV_SETUP_EXCEPTION = 114220;
    public static final int HYPR_DISPLAY_CODE_SCREEN_UNLOCK_EXCEPTION = 114240;
    public static final int HYPR_DISPLAY_CODE_SCREEN_UNLOCK_INVALID_QR = 114241;
    public static final int HYPR_DISPLAY_CODE_SCREEN_OFFLINE_UNLOCK_EXCEPTION = 114250;
    public static final int HYPR_DISPLAY_CODE_SCREEN_DEL_EXCEPTION = 114230;
    public static final int HYPR_DISPLAY_CODE_SCREEN_DEL_MACHINEID_EMPTY = 114231;
    /**
     * The AUTH_ codes run from 112501 to 112532 with no gap and in declaration order, 32 values in
     * all. A new one would take 112533.
     */
    public static final int HYPR_DISPLAY_CODE_AUTH_FB_NOT_SUPPORTED_PREFS_MODE = 112501;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_TLV_NULL = 112502;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_TLV_INVALID = 112503;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_AUTH_UI_RESULT_NULL = 112504;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_BASETLV_NULL = 112505;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_AUTH_NULL = 112506;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_SETTLV_FAILED = 112507;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_SETBASETLV_NULL = 112508;
    public static final int HYPR_DISPLAY_CODE_AUTH_AUTHTLVOUT_PRIV_KEY_NOT_EXIST = 112509;
    public static final int HYPR_DISPLAY_CODE_AUTH_REGTOASM_PARSE_EXCEPTION = 112510;
    public static final int HYPR_DISPLAY_CODE_AUTH_AUTHINTLV_TRANS_EXCEPTION = 112511;
    public static final int HYPR_DISPLAY_CODE_AUTH_REGOUTTLV_KRD_EXCEPTION = 112512;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_TAG_GET_INVALID = 112513;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_TAG_SET_INVALID = 112514;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_TAG_INVALID = 112515;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_TAG_EMPTY = 112516;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_TAG_EXCEPTION = 112517;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_RES_REG_EXCEPTION = 112518;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_RES_AUTH_EMPTY_RAWKEY = 112519;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_RES_AUTH_EMPTY_KEYID = 112520;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_RES_AUTH_EMPTY_USERNAME = 112521;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_RES_AUTH_EXCEPTION = 112522;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_RES_GET_INVALID = 112523;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_RES_SET_INVALID = 112524;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_RES_INVALID = 112525;
    public static final int HYPR_DISPLAY_CODE_AUTH_TLVPROC_RES_EXCEPTION = 112526;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_RES_TLVRESP_NULL = 112527;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_RES_DATA_NULL = 112528;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_RES_NO_STATUSDATA = 112529;
    public static final int HYPR_DISPLAY_CODE_AUTH_BASE_RECTLV_INVALID = 112530;
    public static final int HYPR_DISPLAY_CODE_AUTH_DBENC_EXCEPTION = 112531;
    public static final int HYPR_DISPLAY_CODE_AUTH_ERR_ASM_LOWER = 112532;
    /**
     * The ASM_ codes run from 112001 to 112020, 20 consecutive values in declaration order, well
     * below the AUTH_ block at 112501.
     */
    public static final int HYPR_DISPLAY_CODE_ASM_REG_TO_AUTH_NULL = 112001;
    public static final int HYPR_DISPLAY_CODE_ASM_AUTH_TO_AUTH_NULL = 112002;
    public static final int HYPR_DISPLAY_CODE_ASM_AUTH_TO_AUTH_KEYIDS_NOT_EXIST = 112003;
    public static final int HYPR_DISPLAY_CODE_ASM_AUTH_TO_ASM_PARSE = 112004;
    public static final int HYPR_DISPLAY_CODE_ASM_DEREG_TO_AUTH_NULL = 112005;
    public static final int HYPR_DISPLAY_CODE_ASM_GET_INFO_AUTH_INFOS_NULL = 112006;
    public static final int HYPR_DISPLAY_CODE_ASM_GETINFO_PARSE = 112007;
    public static final int HYPR_DISPLAY_CODE_ASM_GETINFO_METADATA = 112008;
    public static final int HYPR_DISPLAY_CODE_ASM_GETINFO_AAID = 112009;
    public static final int HYPR_DISPLAY_CODE_ASM_INTENTMANAGER_AUTH_TO_ASM_OUT_NULL = 112010;
    public static final int HYPR_DISPLAY_CODE_ASM_OPENSETTINGS_AUTH_NULL = 112011;
    public static final int HYPR_DISPLAY_CODE_ASM_DATA_DESERIALIZE_FAIL = 112012;
    public static final int HYPR_DISPLAY_CODE_ASM_DATA_CUSTOM_DESERIALIZE_FAIL = 112013;
    public static final int HYPR_DISPLAY_CODE_ASM_INTENTMANAGER_INTENTTYPE_NULL = 112014;
    public static final int HYPR_DISPLAY_CODE_ASM_INTENTMANAGER_REQUESTTYPE_INVALID = 112015;
    public static final int HYPR_DISPLAY_CODE_ASM_INTENTMANAGER_EXCEPTION = 112016;
    public static final int HYPR_DISPLAY_CODE_ASM_INTENTMANAGER_REQUESTTYPE_NULL = 112017;
    public static final int HYPR_DISPLAY_CODE_ASM_INTENTMANAGER_LISTENER_REQUESTTYPE_INVALID = 112018;
    public static final int HYPR_DISPLAY_CODE_ASM_BASEACTIVITY_DISCOVERY_EXCEPTION = 112019;
    public static final int HYPR_DISPLAY_CODE_ASM_BASEACTIVITY_AUTHENTICATOR_NULL = 112020;
    /**
     * 111010 has six digits, while the PIN codes that follow have seven: 1110010 differs from it
     * only by one extra zero. These are distinct int values, so a dropped or extra zero when
     * copying a code gives a different constant.
     */
    public static final int HYPR_DISPLAY_CODE_REG_ATT_TYPE_INVALID = 111010;
    /**
     * The PIN codes step by ten and alternate between REG_ and AUTH_: 1110010 AUTH incorrect,
     * 1110020 REG null, 1110030 AUTH null, 1110040 REG invalid, 1110050 AUTH invalid.
     */
    public static final int HYPR_DISPLAY_CODE_REG_PIN_HEADLESS_NULL = 1110020;
    public static final int HYPR_DISPLAY_CODE_REG_PIN_HEADLESS_INVALID = 1110040;
    public static final int HYPR_DISPLAY_CODE_AUTH_PIN_INCORRECT = 1110010;
    public static final int HYPR_DISPLAY_CODE_AUTH_PIN_HEADLESS_NULL = 1110030;
    public static final int HYPR_DISPLAY_CODE_AUTH_PIN_HEADLESS_INVALID = 1110050;
    /**
     * BIOMETRICPROMPT_ codes step by ten from 1111010 to 1111070. 1111011 is inserted one above
     * FAILED as a variant of it, which leaves 1111012 to 1111019 free for further variants.
     */
    public static final int HYPR_DISPLAY_CODE_BIOMETRICPROMPT_FAILED = 1111010;
    public static final int HYPR_DISPLAY_CODE_BIOMETRICPROMPT_FAILED_FF_NOT_SUPPORTED = 1111011;
    public static final int HYPR_DISPLAY_CODE_BIOMETRICPROMPT_NOT_REGISTERED = 1111020;
    public static final int HYPR_DISPLAY_CODE_BIOMETRICPROMPT_LOCKED_OUT = 1111030;
    public static final int HYPR_DISPLAY_CODE_BIOMETRICPROMPT_LOCKED_OUT_PERMANENT = 1111040;
    public static final int HYPR_DISPLAY_CODE_BIOMETRICPROMPT_TIMEOUT = 1111050;
    public static final int HYPR_DISPLAY_CODE_BIOMETRICPROMPT_NO_SPACE = 1111060;
    public static final int HYPR_DISPLAY_CODE_BIOMETRICPROMPT_NEW_BIO_ADDED = 1111070;
    /**
     * FACE_ (11120x0) and VOICE_ (11130x0) share their last three digits: 010 FAILED, 020 TIMOUT,
     * 030 EXT_AUTH, 040 PERMISSIONS, 050 NO_ENROLLMENTS, 060 MEDIA_UNAVAILABLE, 070 DISK_SPACE.
     * Adding 1000 to a FACE_ code gives the matching VOICE_ code, e.g. 1112040 + 1000 = 1113040.
     */
    public static final int HYPR_DISPLAY_CODE_FACE_FAILED = 1112010;
    public static final int HYPR_DISPLAY_CODE_FACE_TIMOUT = 1112020;
    public static final int HYPR_DISPLAY_CODE_FACE_EXT_AUTH = 1112030;
    public static final int HYPR_DISPLAY_CODE_FACE_PERMISSIONS = 1112040;
    public static final int HYPR_DISPLAY_CODE_FACE_NO_ENROLLMENTS = 1112050;
    public static final int HYPR_DISPLAY_CODE_FACE_MEDIA_UNAVAILABLE = 1112060;
    public static final int HYPR_DISPLAY_CODE_FACE_DISK_SPACE = 1112070;
    /**
     * Mirrors the FACE_ group above exactly, digit for digit, at an offset of +1000.
     */
    public static final int HYPR_DISPLAY_CODE_VOICE_FAILED = 1113010;
    public static final int HYPR_DISPLAY_CODE_VOICE_TIMOUT = 1113020;
    public static final int HYPR_DISPLAY_CODE_VOICE_EXT_AUTH = 1113030;
    public static final int HYPR_DISPLAY_CODE_VOICE_PERMISSIONS = 1113040;
    public static final int HYPR_DISPLAY_CODE_VOICE_NO_ENROLLMENTS = 1113050;
    public static final int HYPR_DISPLAY_CODE_VOICE_MEDIA_UNAVAILABLE = 1113060;
    public static final int HYPR_DISPLAY_CODE_VOICE_DISK_SPACE = 1113070;
    /**
     * PALM_ codes do not follow the FACE_/VOICE_ digit scheme except at 040. 1114040 is
     * PERMISSIONS, matching 1112040 and 1113040, but 1114020 is AUTH_ERROR and the timeout is
     * 1114050, not 1114020.
     */
    public static final int HYPR_DISPLAY_CODE_PALM_ENROLL_FAILED = 1114010;
    public static final int HYPR_DISPLAY_CODE_PALM_AUTH_ERROR = 1114020;
    public static final int HYPR_DISPLAY_CODE_PALM_AUTH_NOT_RECOGNIZED = 1114030;
    public static final int HYPR_DISPLAY_CODE_PALM_PERMISSIONS = 1114040;
    public static final int HYPR_DISPLAY_CODE_PALM_TIMOUT = 1114050;
    /**
     * ACTION_FAILED_ uses 115000 and 115001 for general failures, then 115100 to 115102 for
     * version checks. 115102 combines the two cases before it by name.
     */
    public static final int HYPR_DISPLAY_CODE_ACTION_FAILED_HYPR_NOT_INITIALIZED = 115000;
    public static final int HYPR_DISPLAY_CODE_ACTION_FAILED_INPUT_NOT_VALID = 115001;
    public static final int HYPR_DISPLAY_CODE_ACTION_FAILED_ANDROID_VERSION_TOO_LOW = 115100;
    public static final int HYPR_DISPLAY_CODE_ACTION_FAILED_HYPR_VERSION_TOO_LOW = 115101;
    public static final int HYPR_DISPLAY_CODE_ACTION_FAILED_ANDROID_AND_HYPR_VERSION_TOO_LOW = 115102;
    /**
     * ACTIONADAPT_ runs from 115010 to 115024, fifteen consecutive values in declaration order,
     * between the ACTION_FAILED_ pair (11500x) and the version codes (1151xx).
     */
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_ACTION_INVALID = 115010;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_ACTION_NULL = 115011;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_ADDAPPPRO_DATA_EMPTY = 115012;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_INITOOBDEVSETUP_ALREADY_SETUP = 115013;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_OOBSTARTSCREEN_NOT_OVERRIDEN = 115014;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_PREOOBSETUPSCREEN_NO_OVERRIDEN = 115015;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_UNLOCK_MACHINE_NOT_EXIST = 115016;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_LOCK_MACHINE_NOT_EXIST = 115017;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_PUSH_MACHINE_NOT_EXIST = 115018;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_PUSH_HMAC_INVALID = 115019;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_PENDAUTHCHECK_MACHINE_NOT_EXIST = 115020;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_ADDAPPPRO_RPTYPE_INVALID = 115021;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_ADDAPPPRO_ALREADY_EXISTS = 115022;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_ADDAPPPRO_DATA_INVALID = 115023;
    public static final int HYPR_DISPLAY_CODE_ACTIONADAPT_PENDAUTHCHECK_EMPTY_LIST = 115024;
    /**
     * PKCS12_ and CRYPTO_ share the 1152xx band. The single PKCS12_ code takes 115200 and the
     * CRYPTO_ codes start at 115210.
     */
    public static final int HYPR_DISPLAY_CODE_PKCS12_CERT_EXPIRY_FAILED = 115200;
    /**
     * CRYPTO_ sub-groups each start on a multiple of ten: ENC_ at 115210, CONSTOK_ at 115220,
     * OFFWRAP_ at 115230 to 115236 and OFFMODE_ at 115240.
     */
    public static final int HYPR_DISPLAY_CODE_CRYPTO_ENC_LENGTH_ZERO = 115210;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_ENC_LENGTH_MIN = 115211;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_CONSTOK_EXCEPTION = 115220;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_CONSTOK_VERHMAC = 115221;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_CONSTOK_TCI_NULL = 115222;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFWRAP_VERSIG_LENGTH_ZERO = 115230;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFWRAP_OFFWRAP_VERSIG_ZERO = 115231;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFWRAP_VERSIG_FAIL = 115232;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFWRAP_VERSIG_EXCEPTION = 115233;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFWRAP_GET_KEYALIAS_EMPTY = 115234;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFWRAP_GET_KEYAGREE_EMPTY = 115235;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFWRAP_GET_ID_EMPTY = 115236;
    /**
     * OFFMODE_ runs from 115240 to 115252 without gaps, thirteen values, so it is the only CRYPTO_
     * group that crosses into the next decade.
     */
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_MOBKEYPUB_TCI_NULL = 115240;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_MOBKEYPUB_EXCEPTION = 115241;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_REG_FAIL = 115242;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_REG_TCI_NULL = 115243;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_REG_EXCEPTION = 115244;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_AUTH_TCI_NULL = 115245;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_AUTH_EXCEPTION = 115246;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_AUTHQR_TCI_NULL = 115247;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_AUTHQR_EXCEPTION = 115248;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_NEXT_EXCEPTION = 115249;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_ADD_NEW_EMPTY = 115250;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_ADD_NEW_EXCEPTION = 115251;
    public static final int HYPR_DISPLAY_CODE_CRYPTO_OFFMODE_GET_EXCEPTION = 115252;
    /**
     * RD_ codes start at 115301, not 115300, and run consecutively to 115310. The USERPRO_ codes
     * then restart at 115330.
     */
    public static final int HYPR_DISPLAY_CODE_RD_ADD_INFO_TO_CUR_RD_NULL_EXCEPTION = 115301;
    public static final int HYPR_DISPLAY_CODE_RD_ADD_NEW_EMPTY_MACHINE_ID = 115302;
    public static final int HYPR_DISPLAY_CODE_RD_ADD_NEW_EMPTY_MACHINE_NAME = 115303;
    public static final int HYPR_DISPLAY_CODE_RD_ADD_NEW_EMPTY_MACHINE_TYPE = 115304;
    public static final int HYPR_DISPLAY_CODE_RD_ADD_NEW_EMPTY_MACHINE_USER_NAME = 115305;
    public static final int HYPR_DISPLAY_CODE_RD_ADD_NEW_EMPTY_SESSION_ID = 115306;
    public static final int HYPR_DISPLAY_CODE_RD_ADD_NEW_ALREADY_EXISTS = 115307;
    public static final int HYPR_DISPLAY_CODE_RD_SET_MACHINE_DISPLAY_NAME_EMPTY = 115308;
    public static final int HYPR_DISPLAY_CODE_RD_SET_BY_POSITION_NONE_EXIST = 115309;
    public static final int HYPR_DISPLAY_CODE_RD_SET_BY_ID_NONE_EXIST = 115310;
    /**
     * Three consecutive values, 115330 to 115332. The middle name is used exactly as written, so
     * searches on the USERPRO_ prefix miss it.
     */
    public static final int HYPR_DISPLAY_CODE_RD_USERPRO_SETBYDBID_EMPTY = 115330;
    public static final int HYPR_DISPLAY_CODE_RD_USERPROO_GETMACHINE_DBID_EMPTY = 115331;
    public static final int HYPR_DISPLAY_CODE_RD_USERPRO_GETMACHINE_NOTEXISTS = 115332;
    /**
     * APPPRO_ fills 115340 to 115347, but the GET codes 115345 to 115347 are declared before the
     * ADD, DEL and SET codes 115340 to 115344.
     */
    public static final int HYPR_DISPLAY_CODE_RD_APPPRO_GETUSER_DBID_EMPTY = 115345;
    public static final int HYPR_DISPLAY_CODE_RD_APPPRO_GETUSER_NOTEXISTS = 115346;
    public static final int HYPR_DISPLAY_CODE_RD_APPPRO_GETCURUSER_NOTEXISTS = 115347;
    public static final int HYPR_DISPLAY_CODE_RD_APPPRO_ADDUSER_EXISTS = 115340;
    public static final int HYPR_DISPLAY_CODE_RD_APPPRO_DELUSER_BYNAME_NOTEXISTS = 115341;
    public static final int HYPR_DISPLAY_CODE_RD_APPPRO_DELUSER_BYID_NOTEXISTS = 115342;
    public static final int HYPR_DISPLAY_CODE_RD_APPPRO_SETCURUSER_BYNAME_NOTEXISTS = 115343;
    public static final int HYPR_DISPLAY_CODE_RD_APPPRO_SETCURUSER_BYPOS_NOTEXISTS = 115344;
    /**
     * APPPROS_ runs from 115360 to 115380, 21 consecutive values in declaration order. The LIMIT
     * and OVERRIDE codes alternate WEB and WS: 115366 WEB limit, 115367 WS limit, 115368 WEB
     * override, 115369 WS override, and the RP variants repeat this at 115370 to 115373.
     */
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_ADDAPPPRO_EXISTS = 115360;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_DELAPPPRO_NOTEXISTS = 115361;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_SETAPPPRO_BYNAME_NOTEXIST = 115362;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_SETAPPPRO_BYURL_NOTEXIST = 115363;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_SETAPPPRO_BYID_NOTEXIST = 115364;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_SETAPPPRO_BYPOS_NOTEXIST = 115365;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_WEBLIMIT_REACHED = 115366;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_WSLIMIT_REACHED = 115367;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_WEBOVERRIDE_INVALID = 115368;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_WSOVERRIDE_INVALID = 115369;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_WEBRPLIMIT_REACHED = 115370;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_WSRPLIMIT_REACHED = 115371;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_WEBRPOVERRIDE_INVALID = 115372;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_WSRPOVERRIDE_INVALID = 115373;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_GETAPP_PARAM_EMPTY = 115374;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_GETAPP_NOTFOUND = 115375;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_GETCURAPP_NOTFOUND = 115376;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_GETUSERPARAM_EMPTY = 115377;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_GETUSER_NOTFOUND = 115378;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_GETMACHINEPARAM_EMPTY = 115379;
    public static final int HYPR_DISPLAY_CODE_RD_APPPROS_GETMACHINE_NOTFOUND = 115380;
    /**
     * UA_ codes take 116000 to 116002 and UAO_ codes take 116010 to 116022, thirteen consecutive
     * values. This is the start of the 116xxx band used by the user-agent and ACT_GETREGAAIDS_
     * codes.
     */
    public static final int HYPR_DISPLAY_CODE_UA_OPDATA_INVALID = 116000;

    /**
     * The callback passed to init should implement the appropriate callback interfaces.
     */
    public static final int HYPR_DISPLAY_CODE_UA_CALLBACK_NULL = 116001;
    public static final int HYPR_DISPLAY_CODE_UA_REQTYPE_INVALID = 116002;
    /**
     * The thirteen UAO_ codes run without gaps from 116010 to 116022. A new one would take 116023.
     */
    public static final int HYPR_DISPLAY_CODE_UAO_SUCMETH_INVALID = 116010;
    public static final int HYPR_DISPLAY_CODE_UAO_LICDEVSETUP_INST_INVALID = 116011;
    public static final int HYPR_DISPLAY_CODE_UAO_APIVER_INVALID = 116012;
    public static final int HYPR_DISPLAY_CODE_UAO_OFFUNLOCK_RD_NULL = 116013;
    public static final int HYPR_DISPLAY_CODE_UAO_OFFUNLOCK_PREREQ_EMTPY = 116014;
    public static final int HYPR_DISPLAY_CODE_UAO_MACHSTATUS_INST_INVALID = 116015;
    public static final int HYPR_DISPLAY_CODE_UAO_MACHSTATUS_EXCEPTION = 116016;
    public static final int HYPR_DISPLAY_CODE_UAO_MACHINESTATUS_REMOVE = 116017;
    public static final int HYPR_DISPLAY_CODE_UAO_UPDATEPUSHTOKEN_EMPTY = 116018;
    public static final int HYPR_DISPLAY_CODE_UAO_UPDATEPUSHTOKEN_APPPRO_INVALID = 116019;
    public static final int HYPR_DISPLAY_CODE_UAO_FIDOOP_AAIDLIST_NOTSUPPORTED = 116020;
    public static final int HYPR_DISPLAY_CODE_UAO_FIDOOP_REQ_INVALID = 116021;
    public static final int HYPR_DISPLAY_CODE_UAO_FIDOOP_INST_INVALID = 116022;

    /**
     * ACT_GETREGAAIDS_ fills 116100 to 116112, but the first four are declared as 116101, 116100,
     * 116103, 116102.
     */
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_JSON_EXCEPTION = 116101;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_OPDATA_MISSING = 116100;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_HYPRPERSONAA_NULL = 116103;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_OPDATA_NULL = 116102;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_ACTRESUME_GETREGDATA_EMPTY = 116104;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_ACTRESULT_REQCODE_INVALID = 116105;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_ERRRES_NOSTATUS = 116106;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_INTENT_OP_NULL = 116107;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_INTENT_MSGEXTRA_NULL = 116108;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_INTENT_UAFMSG_NULL = 116109;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_FIDOINTENT_TYPE_INVALID = 116110;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_CALLBACK_SUC_INVALID = 116111;
    public static final int HYPR_DISPLAY_CODE_ACT_GETREGAAIDS_DEREGCALLBACK_INST_INVALID = 116112;
    /**
     * The ACT_DEREG codes reuse the ACT_GETREGAAIDS_ suffixes but sit in the 1141xx band at 114180
     * to 114192, with no fixed offset between the pairs. OPDATA_MISSING is 116100 against 114182
     * (a gap of 1918), while INTENT_OP_NULL is 116107 against 114187 (a gap of 1920).
     */
    public static final int HYPR_DISPLAY_CODE_ACT_DEREG_AAIDS_NO_LOWER = 114180;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREG_AAIDS_JSON_EXCEPTION = 114181;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_OPDATA_MISSING = 114182;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_OPDATA_NULL = 114183;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_ACTRESUME_FAIL = 114184;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_ACTRESULT_REQCODE_INVALID = 114185;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_ERRRES_NOSTATUS = 114186;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_INTENT_OP_NULL = 114187;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_INTENT_MSGEXTRA_NULL = 114188;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_INTENT_UAFMSG_NULL = 114189;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_FIDOINTENT_TYPE_INVALID = 114190;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_REGCALLBACK_SUC_INVALID = 114191;
    public static final int HYPR_DISPLAY_CODE_ACT_DEREGAAIDS_DEREGCALLBACK_SUC_INVALID = 114192;
    /**
     * ACTIONACT_ fills 115150 to 115167, eighteen values. The first five are declared in
     * descending order, 115154 down to 115150, and the rest ascend from 115155.
     */
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_OOBENTRYTYPE_INVALID = 115154;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_RPURL_SESSIONID_EMPTY = 115153;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_DATA_DOMAINUSERDBID_NO_MATCH = 115152;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_DATA_DOMAINUSERDBID_INVALID = 115151;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_DATA_APPPRODBID_NOT_SET = 115150;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_OOBENTRYTYPE_DIRECT_PINORJSON_EMPTY = 115155;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_OOBENTRYTYPE_MAGICLINK_TOKEN_EMPTY = 115156;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_OOBENTRYTYPE_MAGICLINK_RPURL_EMPTY = 115157;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_MACHINEPRODBID_EMPTY = 115158;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_ADDAPPDATA_EMPTY = 115159;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_ADDAPPDATA_INVALID = 115160;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_PUSHTOKEN_EMPTY = 115161;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_QRJSON_EMPTY = 115162;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_QRJSON_EXCEPTION = 115163;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_OFFLINEFIDOAUTH_INVALID = 115164;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_ACTION_INVALID = 115165;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_DATA_NULL = 115166;
    public static final int HYPR_DISPLAY_CODE_ACTIONACT_DATA_INVALID = 115167;

    /**
     * FC_ codes come in four runs with gaps between them: 113001 to 113031, 113040 to 113041,
     * 113050 to 113075 and 113080 to 113097. The name on the 113009 line is used exactly as
     * written.
     */
    public static final int HYPR_DISPLAY_CODE_FC_TF_EXCEPTION = 113001;
    public static final int HYPR_DISPLAY_CODE_FC_TF_SERVER_FAIL = 113002;
    public static final int HYPR_DISPLAY_CODE_FC_ASMAUTH_POL_NULL = 113003;
    public static final int HYPR_DISPLAY_CODE_FC_ASMAUTH_POL_ACC_NULL = 113004;
    public static final int HYPR_DISPLAY_CODE_FC_ASMAUTH_POL_ACC_EMPTY = 113005;
    public static final int HYPR_DISPLAY_CODE_FC_ASMREQIN_INTENT_NULL = 113006;
    public static final int HYPR_DISPLAY_CODE_FC_ASMREQIN_INFO_NULL = 113007;
    public static final int HYPR_DISPLAY_CODE_FC_AAID_ACT_NULL = 113008;
    public static final int HYPR_DISPLAY_CODE_FC__HFC_ACT_EXCEPTION = 113009;
    public static final int HYPR_DISPLAY_CODE_FC_IMBASE_ERR_NO_LOWER = 113010;
    public static final int HYPR_DISPLAY_CODE_FC_IMCLIENT_PROCINT_TYPE_NULL = 113011;
    public static final int HYPR_DISPLAY_CODE_FC_IMCLIENT_PROCINT_CHECK_DISC_FAIL = 113012;
    public static final int HYPR_DISPLAY_CODE_FC_IMCLIENT_PROCINT_OP_DISC_FAIL = 113013;
    public static final int HYPR_DISPLAY_CODE_FC_IMCLIENT_PROCINT_OPCOMP_DISC_FAIL = 113014;
    public static final int HYPR_DISPLAY_CODE_FC_IMCLIENT_PROCINT_INVALID_TYPE = 113015;
    public static final int HYPR_DISPLAY_CODE_FC_IMCLIENT_ACTRES_MAI_KEYAAID_NULL = 113016;
    public static final int HYPR_DISPLAY_CODE_FC_IMCLIENT_ACTRES_MAI_AAID_NULL = 113017;
    public static final int HYPR_DISPLAY_CODE_FC_IMCLIENT_PROCACTRES_GETREG_EXCEPTION = 113018;
    public static final int HYPR_DISPLAY_CODE_FC_IMCLIENT_PROCACTRES_CHOOSE_EXCEPTION = 113019;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_INTENT_DATA_NULL = 113020;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_INTENT_MESSAGE_EMPTY = 113021;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_INTENT_FAIL = 113022;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_INTENT_EXCEPTION = 113023;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_PROC_JSON = 113024;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_PROC_CODE = 113025;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_OPFIN_MESSAGE_EMPTY = 113026;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_OPFIN_MESSAGE_JSON = 113027;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_POPAPPREG_AAID_EMPTY = 113028;
    public static final int HYPR_DISPLAY_CODE_FC_IMGETREG_PROCOPINT_DISC_INVALID = 113029;
    public static final int HYPR_DISPLAY_CODE_FC_PROCOPINT_ACTNOTFOUND_EXCEPTION = 113030;
    public static final int HYPR_DISPLAY_CODE_FC_PROCOPINT_EXCEPTION = 113031;
    public static final int HYPR_DISPLAY_CODE_FC_ITDIS_JSON_EXCEPTION = 113040;
    public static final int HYPR_DISPLAY_CODE_FC_ITDIS_ACTNOTFOUND_EXCEPTION = 113041;
    /**
     * This run of 26 values, 113050 to 113075, is consecutive and in declaration order. 113076 to
     * 113079 are unused before the next run begins at 113080.
     */
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCBASE_HEAD_NULL = 113050;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCBASE_HEAD_VER = 113051;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCBASE_UPV_VER = 113052;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCBASE_ACTNOTFOUND_EXCEPTION = 113053;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCBASE_EXCEPTION = 113054;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCTF_TYPE_INVALID = 113055;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCTF_JSON = 113056;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCTF_EMPTY_CACHE = 113057;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCTF_NOT_HTTPS = 113058;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCMSG_HEADREQHIGH_NULL = 113059;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCMSG_INDEX_INVALID = 113060;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCMSG_INTENT_NULL = 113061;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCMSG_JSON_EXCEPTION = 113062;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCMSG_ACTNOTFOUND_EXCEPTION = 113063;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCMSG_SEC_EXCEPTION = 113064;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCMSG_EXCEPTION = 113065;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCMSG_OP_INVALID = 113066;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCACTRES_OP_INVALID = 113067;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCASMRESP_REG_FAIL = 113068;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCASMRESP_REG_EXCEPTION = 113069;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCASMRESP_AUTH_FAIL = 113070;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCASMRESP_AUTH_EXCEPTION = 113071;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCASMRESP_OP_INVALID = 113072;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCASMRESP_MSGEXTRA_EMPTY = 113073;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCASMRESP_MSGEXTRA_JSON_EXCEPTION = 113074;
    public static final int HYPR_DISPLAY_CODE_FC_ITOP_PROCASMRESP_MSGEXTRA_EXCEPTION = 113075;
    /**
     * The final FC_ run covers 113080 to 113097, eighteen values in order, which leaves 113098 and
     * 113099 free in the 1130xx range.
     */
    public static final int HYPR_DISPLAY_CODE_FC_OPMANBASE_SENDRES_ASMINTENT_NULL = 113080;
    public static final int HYPR_DISPLAY_CODE_FC_OPMANBASE_PROCREQ_AUTHINFO_NULL = 113081;
    public static final int HYPR_DISPLAY_CODE_FC_OPREG_PROCOP_MSG_NULL = 113082;
    public static final int HYPR_DISPLAY_CODE_FC_OPREG_PROCOP_REQ_NULL = 113083;
    public static final int HYPR_DISPLAY_CODE_FC_OPREG_PROCOP_FCAPPID_NULL = 113084;
    public static final int HYPR_DISPLAY_CODE_FC_OPREG_PROCOP_REQ_INVALID = 113085;
    public static final int HYPR_DISPLAY_CODE_FC_OPAUTH_PROCOP_MSG_NULL = 113086;
    public static final int HYPR_DISPLAY_CODE_FC_OPAUTH_PROCOP_REQ_NULL = 113087;
    public static final int HYPR_DISPLAY_CODE_FC_OPAUTH_PROCOP_FCAPPID_NULL = 113088;
    public static final int HYPR_DISPLAY_CODE_FC_OPAUTH_PROCOP_REQ_INVALID = 113089;
    public static final int HYPR_DISPLAY_CODE_FC_OPDEREG_PROCOP_REQ_NULL = 113090;
    public static final int HYPR_DISPLAY_CODE_FC_OPDEREG_PROCOP_REQ_INVALID = 113091;
    public static final int HYPR_DISPLAY_CODE_FC_OPDEREG_PROCOP_ASMINFO_NULL = 113092;
    public static final int HYPR_DISPLAY_CODE_FC_OPDEREG_PROCOP_AAID_CANNOT_DEREG = 113093;
    public static final int HYPR_DISPLAY_CODE_FC_OPGETINFO_ASMINFO_NULL = 113094;
    public static final int HYPR_DISPLAY_CODE_FC_OPGETREG_INDEX_INVALID = 113095;
    public static final int HYPR_DISPLAY_CODE_FC_OPGETREG_ASMINFO_NULL = 113096;
    public static final int HYPR_DISPLAY_CODE_FC_OPOPEN_ASMINFO_NULL = 113097;

    /**
     * FIDO2_ codes have eight digits, 11200000 to 11200007. The largest, 11200007, is far below
     * Integer.MAX_VALUE (2147483647), so every code in the class fits an int.
     */
    public static final int HYPR_DISPLAY_CODE_FIDO2_ERROR = 11200000;
    public static final int HYPR_DISPLAY_CODE_FIDO2_CALLBACK_NOT_SET = 11200001;
    public static final int HYPR_DISPLAY_CODE_FIDO2_CREDENTIAL_NULL = 11200002;
    public static final int HYPR_DISPLAY_CODE_FIDO2_AUTH_USER_NOT_EXIST = 11200003;
    public static final int HYPR_DISPLAY_CODE_FIDO2_ACTIVITY_NULL = 11200004;
    public static final int HYPR_DISPLAY_CODE_FIDO2_MACHINE_USERNAME_NOT_EXIST = 11200005;
    public static final int HYPR_DISPLAY_CODE_FIDO2_IDP_NOT_ENABLED = 11200006;
    public static final int HYPR_DISPLAY_CODE_FIDO2_IDP_NOT_CONTAIN_RPID = 11200007;

    /**
     * These two use the HYPR_SERVER_CODE_ prefix rather than HYPR_DISPLAY_CODE_. Their seven-digit
     * values, 1201013 and 1202045, do not appear among the display codes.
     */
    public static final int HYPR_SERVER_CODE_NO_AUTH_FOUND = 1201013;
    public static final int HYPR_SERVER_CODE_NO_AUTH_PAYLOAD_FOUND = 1202045;

    /**
     * This is a compile-time constant String, so it is interned and its text is copied into
     * callers. Because it is a Java literal rather than an Android string resource, the wording is
     * the same on every device locale.
     */
    public static final String DEFAULT_OPERATION_FAILED_TEXT = "Operation Failed. Please try again or contact your support for more detail.";
}
