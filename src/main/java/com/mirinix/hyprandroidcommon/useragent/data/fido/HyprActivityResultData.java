/*
 * Gathers the integer request and result codes and the string extra keys that HYPR flows pass
 * between activities, plus isHyprRequestCode, which tells whether an incoming request code belongs
 * to those flows. Request codes are grouped by their thousands: 11xxx, 12xxx, 13xxx, 14xxx, 15xxx,
 * 16xxx and 17000. The four result codes sit apart at 10011 to 10014. The class declares only
 * static members, so callers use the constants directly. A new request code is recognised only
 * once it is also added as a case in isHyprRequestCode.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Constants class containing activity request and result codes and intent keys relevant to HYPR flows.
 */

@Keep
public final class HyprActivityResultData implements Serializable
{

    /**
     * With only static members, a serialized instance holds no data; the fixed ID keeps the
     * serialized form readable across builds.
     */
    private static final long serialVersionUID = 42L;

    /**
     * General flow codes run from 11010 to 11130 in steps of ten, with 11015 slotted between the
     * first two. Every code listed in isHyprRequestCode must have a distinct value, since a
     * duplicate case label does not compile.
     */
    public static final int HYPR_ACT_REQ_CODE = 11010;

    public static final int HYPR_ACT_REG_REQ_CODE = 11015;

    public static final int HYPR_ACT_AUTH_REQ_CODE = 11020;

    public static final int HYPR_ACT_DEREG_REQ_CODE = 11030;

    public static final int HYPR_ACT_GETREG_REQ_CODE = 11040;

    public static final int HYPR_ACT_DISCOVER_REQ_CODE = 11050;

    public static final int HYPR_ACT_DISCOVER_REG_REQ_CODE = 11060;

    public static final int HYPR_ACT_COMP_STATUS_REQ_CODE = 11070;

    public static final int HYPR_ACT_CHOOSE_AAID_REQ_CODE = 11080;

    public static final int HYPR_ACT_SET_TOUCH_REQ_CODE = 11090;

    /**
     * Declared after 11090 but listed next to 11070 in isHyprRequestCode; the order of cases there
     * does not change the result.
     */
    public static final int HYPR_ACT_COMP_STATUS_FC_REQ_CODE = 11100;

    public static final int HYPR_ACT_RESET_APP_REQ_CODE = 11110;

    public static final int HYPR_ACT_SETTINGS_ACT_REQ_CODE = 11120;

    public static final int HYPR_ACT_GETREG_POLICY_REQ_CODE = 11130;

    /**
     * Three codes for the FIDO client, ASM and multi-authenticator intents, 12110 to 12130 in
     * steps of ten.
     */
    public static final int HYPR_FIDO_CLIENT_INTENT_REQ_CODE = 12110;

    public static final int HYPR_FIDO_ASM_INTENT_REQ_CODE = 12120;

    public static final int HYPR_FIDO_MULTI_AUTH_INTENT_REQ_CODE = 12130;

    public static final int HYPR_ACT_ONBOARDING_REQ_CODE = 13010;

    /**
     * Flow codes from 14010 to 14090 step by ten. Variants of one flow take nearby unused values,
     * such as 14071, 14072 and 14075 around 14070, and 14091 after 14090.
     */
    public static final int HYPR_ACTION_ACT_REQ_CODE = 14010;

    public static final int HYPR_LOGIN_ACT_REQ_CODE = 14020;

    public static final int HYPR_REGISTER_ACT_REQ_CODE = 14030;

    public static final int HYPR_AUTHENTICATE_ACT_REQ_CODE = 14040;

    public static final int HYPR_DEREGISTER_ACT_REQ_CODE = 14050;

    public static final int HYPR_OOB_DEVICE_SETUP_ACT_REQ_CODE = 14060;

    /**
     * The machine unlock and lock codes: 14070 is plain unlock, 14071 and 14072 are the QR scan
     * and QR JSON variants, and 14075 is lock.
     */
    public static final int HYPR_LOGIN_ACT_UNLOCK_MACHINE_REQ_CODE = 14070;

    public static final int HYPR_LOGIN_ACT_QR_SCAN_UNLOCK_MACHINE_REQ_CODE = 14071;

    public static final int HYPR_LOGIN_ACT_QR_JSON_UNLOCK_MACHINE_REQ_CODE = 14072;

    public static final int HYPR_LOGIN_ACT_LOCK_MACHINE_REQ_CODE = 14075;

    public static final int HYPR_PUSH_AUTHENTICATE_ACT_REQ_CODE = 14080;

    public static final int HYPR_PUSH_AUTHENTICATE_TRANS_ACT_REQ_CODE = 14090;

    public static final int HYPR_PENDING_AUTHENTICATION_CHECK_ACT_REQ_CODE = 14091;

    /**
     * Result code used when the result is SUCCESS.
     */
    public static final int HYPR_ACT_RES_CODE_SUCCESS = 10011;

    /**
     * Result code used when the result is FAIL.
     */
    public static final int HYPR_ACT_RES_CODE_FAIL = 10012;

    /**
     * Result code used to finish.
     */
    public static final int HYPR_ACT_RES_CODE_FINISH = 10013;

    /**
     * Result code used to fall back to QR scanning.
     */
    public static final int HYPR_ACT_RES_CODE_QR_FALLBACK = 10014;

    /**
     * The 15xxx codes are not declared in numeric order. QR scanning uses 15300 to 15315, barcode
     * uses 15110 to 15140, and license uses 15100 and 15210 to 15230. QR fallback takes 15240 and
     * 15241, and the workstation, browser and profile codes run from 15000 to 15080.
     */
    public static final int HYPR_QR_SCAN_ACT_REQ_CODE = 15300;

    public static final int HYPR_BARCODE_QR_SCAN_ACT_REQ_CODE = 15310;

    public static final int HYPR_PIN_QR_SCAN_ACT_REQ_CODE = 15315;

    public static final int HYPR_BARCODE_ACT_REQ_CODE = 15110;

    public static final int HYPR_BARCODE_ADD_WORKSTATION_ACT_REQ_CODE = 15120;

    public static final int HYPR_BARCODE_ADD_BROWSER_ACT_REQ_CODE = 15130;

    public static final int HYPR_BARCODE_UNLOCK_VDI_ACT_REQ_CODE = 15140;

    public static final int HYPR_LICENSE_ACT_REQ_CODE = 15100;

    public static final int HYPR_LICENSE_PIN_ACT_REQ_CODE = 15210;

    public static final int HYPR_LICENSE_PIN_ADD_WORKSTATION_ACT_REQ_CODE = 15220;


    public static final int HYPR_LICENSE_PIN_ADD_BROWSER_ACT_REQ_CODE = 15230;

    public static final int HYPR_ADD_QR_FALLBACK_ACT_REQ_CODE = 15240;

    public static final int HYPR_SCAN_QR_FALLBACK_ACT_REQ_CODE = 15241;

    /**
     * 15005 is declared before 15000 and does the same status update for a machine rather than a
     * workstation.
     */
    public static final int HYPR_UPDATE_MACHINE_STATUS_ACT_REQ_CODE = 15005;

    public static final int HYPR_UPDATE_WORKSTATION_STATUS_ACT_REQ_CODE = 15000;

    /**
     * Add and delete pairs step by ten from 15010. A reset or status-initiated variant takes the
     * add or delete value plus five, as with 15025, 15055 and 15075, and 15061 follows delete user
     * profile at 15060.
     */
    public static final int HYPR_ADD_WORKSTATION_ACT_REQ_CODE = 15010;

    public static final int HYPR_DELETE_WORKSTATION_ACT_REQ_CODE = 15020;

    public static final int HYPR_STATUS_INITIATED_DELETE_WORKSTATION_ACT_REQ_CODE = 15025;

    public static final int HYPR_ADD_BROWSER_ACT_REQ_CODE = 15030;

    public static final int HYPR_DELETE_BROWSER_ACT_REQ_CODE = 15040;

    public static final int HYPR_ADD_USER_PROFILE_ACT_REQ_CODE = 15050;

    public static final int HYPR_RESET_USER_PROFILE_ACT_REQ_CODE = 15055;

    public static final int HYPR_DELETE_USER_PROFILE_ACT_REQ_CODE = 15060;

    public static final int HYPR_DEREGISTER_AAIDS_USER_PROFILE_ACT_REQ_CODE = 15061;

    public static final int HYPR_ADD_APP_PROFILE_ACT_REQ_CODE = 15070;

    public static final int HYPR_RESET_APP_PROFILE_ACT_REQ_CODE = 15075;

    public static final int HYPR_DELETE_APP_PROFILE_ACT_REQ_CODE = 15080;

    /**
     * 17000 is declared ahead of the 16xxx codes and is the only code in its thousand.
     */
    public static final int HYPR_RESULTS_ACTIVITY_PROCESS_REQUEST_CODE_ACT_REQ_CODE = 17000;

    /**
     * Cleanup and refresh codes, 16010 to 16050 in steps of ten.
     */
    public static final int HYPR_DEREG_AAID_CLEANUP_ACT_REQ_CODE = 16010;

    public static final int HYPR_RESET_APP_DEREG_AAID_CLEANUP_ACT_REQ_CODE = 16020;

    public static final int HYPR_FCA_RESET_ACT_REQ_CODE = 16030;

    public static final int HYPR_UPDATE_PUSH_TOKEN_ACT_REQ_CODE = 16040;

    public static final int HYPR_REFRESH_FEATURE_FLAGS_ACT_REQ_CODE = 16050;

    /**
     * Extra keys are strings equal to their own constant names. A sender and receiver must use the
     * same constant, because extras are looked up by exact string.
     */
    public static final String HYPR_ACT_RES_DATA_TLV = "HYPR_ACT_RES_DATA_TLV";

    public static final String INTENT_KEY_FF_FINISHED_BROADCAST = "INTENT_KEY_FF_FINISHED_BROADCAST";
    public static final String INTENT_KEY_PUSH_BROADCAST = "INTENT_KEY_PUSH_BROADCAST";
    public static final String INTENT_KEY_TLV = "INTENT_KEY_TLV";
    public static final String INTENT_KEY_OP_DATA = "INTENT_KEY_OP_DATA";
    public static final String INTENT_KEY_HYPR_STATUS_RESULT = "INTENT_KEY_HYPR_STATUS_RESULT";
    public static final String INTENT_KEY_HYPR_ERROR_CODE = "INTENT_KEY_HYPR_ERROR_CODE";
    public static final String INTENT_KEY_AUTH_UI_RESULT = "INTENT_KEY_AUTH_UI_RESULT";
    public static final String INTENT_KEY_PERSONA_DATA = "INTENT_KEY_PERSONA_DATA";
    public static final String INTENT_KEY_MULTI_AUTH_INFO = "INTENT_KEY_MULTI_AUTH_INFO";

    public static final String INTENT_KEY_QR_SCAN_FORBIDDEN = "INTENT_KEY_QR_SCAN_FORBIDDEN";

    /**
     * The push keys form a group: the payload, its ID and its expiry time.
     */
    public static final String INTENT_KEY_PUSH_PAYLOAD = "INTENT_KEY_PUSH_PAYLOAD";
    public static final String INTENT_KEY_PUSH_PAYLOAD_ID = "INTENT_KEY_PUSH_PAYLOAD_ID";
    public static final String INTENT_KEY_PUSH_EXPIRE_TIME = "INTENT_KEY_PUSH_EXPIRE_TIME";

    public static final String INTENT_KEY_PERSONA_EXTRA_DATA = "INTENT_KEY_PERSONA_EXTRA_DATA";
    public static final String INTENT_KEY_DISCOVER_RESULTS = "INTENT_KEY_DISCOVER_RESULTS";
    public static final String INTENT_KEY_GET_REGS_DATA = "INTENT_KEY_GET_REGS_DATA";

    public static final String INTENT_KEY_ACTION_DATA = "INTENT_KEY_ACTION_DATA";

    public static final String INTENT_KEY_AAID = "INTENT_KEY_AAID";

    public static final String INTENT_KEY_USERNAME = "INTENT_KEY_USERNAME";
    public static final String INTENT_KEY_SIZE = "INTENT_KEY_SIZE";
    public static final String INTENT_KEY_CLIENT_DATA_MODEL = "INTENT_KEY_CLIENT_DATA_MODEL";
    public static final String INTENT_KEY_FIDO_CLIENT_DATA = "INTENT_KEY_FIDO_CLIENT_DATA";
    public static final String INTENT_KEY_DATA_MODEL = "INTENT_KEY_DATA_MODEL";
    public static final String INTENT_KEY_MODES = "INTENT_KEY_MODES";
    public static final String INTENT_KEY_COMP_STATUS_MESSAGE = "INTENT_KEY_COMP_STATUS_MESSAGE";

    public static final String INTENT_KEY_QR_FALLBACK_DATA = "INTENT_KEY_QR_FALLBACK_DATA";

    /**
     * Returns whether the given request code is one of the HYPR request codes.
     */
    public static boolean isHyprRequestCode(int reqCode) {
        // A plain membership test on the constants above. isHyprRequestCode(14071) returns true,
        // while a result code such as 10011, or any unlisted value such as 0, reaches default and
        // returns false.
        switch (reqCode) {
            case HYPR_ACT_REQ_CODE:
            case HYPR_ACT_REG_REQ_CODE:
            case HYPR_ACT_AUTH_REQ_CODE:
            case HYPR_ACT_DEREG_REQ_CODE:
            case HYPR_ACT_GETREG_REQ_CODE:
            case HYPR_ACT_DISCOVER_REQ_CODE:
            case HYPR_ACT_DISCOVER_REG_REQ_CODE:
            case HYPR_ACT_COMP_STATUS_REQ_CODE:
            case HYPR_ACT_COMP_STATUS_FC_REQ_CODE:
            case HYPR_ACT_CHOOSE_AAID_REQ_CODE:
            case HYPR_ACT_SET_TOUCH_REQ_CODE:
            case HYPR_ACT_RESET_APP_REQ_CODE:
            case HYPR_ACT_SETTINGS_ACT_REQ_CODE:
            case HYPR_ACT_GETREG_POLICY_REQ_CODE:
            case HYPR_FIDO_CLIENT_INTENT_REQ_CODE:
            case HYPR_FIDO_ASM_INTENT_REQ_CODE:
            case HYPR_FIDO_MULTI_AUTH_INTENT_REQ_CODE:
            case HYPR_ACT_ONBOARDING_REQ_CODE:
            case HYPR_ACTION_ACT_REQ_CODE:
            case HYPR_LOGIN_ACT_REQ_CODE:
            case HYPR_REGISTER_ACT_REQ_CODE:
            case HYPR_AUTHENTICATE_ACT_REQ_CODE:
            case HYPR_DEREGISTER_ACT_REQ_CODE:
            case HYPR_OOB_DEVICE_SETUP_ACT_REQ_CODE:
            case HYPR_LOGIN_ACT_UNLOCK_MACHINE_REQ_CODE:
            case HYPR_LOGIN_ACT_QR_SCAN_UNLOCK_MACHINE_REQ_CODE:
            case HYPR_LOGIN_ACT_QR_JSON_UNLOCK_MACHINE_REQ_CODE:
            case HYPR_LOGIN_ACT_LOCK_MACHINE_REQ_CODE:
            case HYPR_PUSH_AUTHENTICATE_ACT_REQ_CODE:
            case HYPR_PUSH_AUTHENTICATE_TRANS_ACT_REQ_CODE:
            case HYPR_PENDING_AUTHENTICATION_CHECK_ACT_REQ_CODE:
            case HYPR_QR_SCAN_ACT_REQ_CODE:
            case HYPR_BARCODE_QR_SCAN_ACT_REQ_CODE:
            case HYPR_PIN_QR_SCAN_ACT_REQ_CODE:
            case HYPR_BARCODE_ACT_REQ_CODE:
            case HYPR_BARCODE_ADD_WORKSTATION_ACT_REQ_CODE:
            case HYPR_BARCODE_ADD_BROWSER_ACT_REQ_CODE:
            case HYPR_BARCODE_UNLOCK_VDI_ACT_REQ_CODE:
            case HYPR_LICENSE_ACT_REQ_CODE:
            case HYPR_LICENSE_PIN_ACT_REQ_CODE:
            case HYPR_LICENSE_PIN_ADD_WORKSTATION_ACT_REQ_CODE:
            case HYPR_LICENSE_PIN_ADD_BROWSER_ACT_REQ_CODE:
            case HYPR_UPDATE_MACHINE_STATUS_ACT_REQ_CODE:
            case HYPR_UPDATE_WORKSTATION_STATUS_ACT_REQ_CODE:
            case HYPR_ADD_WORKSTATION_ACT_REQ_CODE:
            case HYPR_DELETE_WORKSTATION_ACT_REQ_CODE:
            case HYPR_STATUS_INITIATED_DELETE_WORKSTATION_ACT_REQ_CODE:
            case HYPR_ADD_BROWSER_ACT_REQ_CODE:
            case HYPR_DELETE_BROWSER_ACT_REQ_CODE:
            case HYPR_ADD_USER_PROFILE_ACT_REQ_CODE:
            case HYPR_RESET_USER_PROFILE_ACT_REQ_CODE:
            case HYPR_DELETE_USER_PROFILE_ACT_REQ_CODE:
            case HYPR_DEREGISTER_AAIDS_USER_PROFILE_ACT_REQ_CODE:
            case HYPR_ADD_APP_PROFILE_ACT_REQ_CODE:
            case HYPR_RESET_APP_PROFILE_ACT_REQ_CODE:
            case HYPR_DELETE_APP_PROFILE_ACT_REQ_CODE:
            case HYPR_DEREG_AAID_CLEANUP_ACT_REQ_CODE:
            case HYPR_RESULTS_ACTIVITY_PROCESS_REQUEST_CODE_ACT_REQ_CODE:
            case HYPR_RESET_APP_DEREG_AAID_CLEANUP_ACT_REQ_CODE:
            case HYPR_FCA_RESET_ACT_REQ_CODE:
            case HYPR_UPDATE_PUSH_TOKEN_ACT_REQ_CODE:
            case HYPR_REFRESH_FEATURE_FLAGS_ACT_REQ_CODE:
                // All listed cases fall through to this single return.
                return true;
            default:
                return false;
        }
    }
}
