/*
 * Defines the integer result codes reported by the user agent layer and turns a code back into
 * readable text through getString. Zero means success, -1 means an unset value, and failures are
 * grouped in hundreds-based blocks from 1000 upward. Callers compare results against these
 * constants or pass one to getString. getString switches on the value and returns the matching
 * constant's name as a literal string, or a default message that carries the raw number. The class
 * keeps no mutable state, and every member is static.
 */
package com.mirinix.hyprandroidcommon.useragent.data.error;

import androidx.annotation.Keep;

/**
 * Class containing static error code definitions
 */

@Keep
public final class HyprErrorCodes {

    /**
     * Zero is the only non-failure code here, and getString(0) gives "HYPR_SUCCESS". These are
     * compile-time constants, so javac copies their values into the classes that use them.
     * Changing a number therefore means recompiling every caller, not just this class.
     */
    public static final int HYPR_SUCCESS = 0;
    /**
     * Marks a result that has not been assigned yet, apart from both success and the failure
     * blocks. getString has no case for -1, so getString(-1) falls to the default branch and
     * returns "invalid UafErrorCodes: -1".
     */
    public static final int HYPR_NOT_SET = -1;

    /**
     * General failures run from 1000 to 1021 with no gaps. A new code must take a value that no
     * other constant uses. getString switches on these constants, and two case labels with the
     * same value stop the class from compiling.
     */
    public static final int HYPR_ERROR_CODE_FAIL = 1000;
    public static final int HYPR_ERROR_CODE_CANCEL = 1001;
    public static final int HYPR_ERROR_CODE_SERVER_RETURNED_ERROR = 1002;
    public static final int HYPR_ERROR_CODE_PARAM_INVALID = 1003;
    public static final int HYPR_ERROR_CODE_JSON_EXCEPTION = 1004;
    public static final int HYPR_ERROR_CODE_INVALID_INTENT_DATA = 1005;
    public static final int HYPR_ERROR_CODE_NO_INTENT_FOUND_EXCEPTION = 1006;
    public static final int HYPR_ERROR_CODE_INVALID_ACTIVITY_RESULT = 1007;
    public static final int HYPR_ERROR_CODE_AAID_INVALID = 1008;

    public static final int HYPR_ERROR_CODE_NO_INTERNET = 1009;
    public static final int HYPR_ERROR_CODE_INVALID_SUCCESS_METHOD = 1010;
    public static final int HYPR_ERROR_CODE_UNSUPPORTED_REQUEST_TYPE = 1011;
    public static final int HYPR_ERROR_CODE_UNSUPPORTED_DEVICE = 1012;

    public static final int HYPR_ERROR_CODE_FINGERPRINT_NOT_REGISTERED = 1013;

    public static final int HYPR_ERROR_CODE_TRUSTED_FACETS_FAILED = 1014;

    public static final int HYPR_ERROR_CODE_PERMISSION_DENIED = 1015;

    public static final int HYPR_ERROR_CODE_MALFORMED_URL = 1016;
    public static final int HYPR_ERROR_CODE_INVALID_PUSH = 1017;
    public static final int HYPR_ERROR_CODE_INVALID_SSL_CREDENTIALS = 1018;
    public static final int HYPR_ERROR_CODE_INVALID_PROFILE_SETUP = 1019;
    public static final int HYPR_ERROR_CODE_INVALID_OOB_VERSION = 1020;
    public static final int HYPR_ERROR_CODE_INVALID_ASYNC_REG_STATE = 1021;

    /**
     * Failures of protocol and device steps sit from 1101 to 1127, with 1170 and 1171 declared
     * after them. The workstation block of 1150 to 1165 falls between them by value, so a free
     * number has to be checked against both groups before it is used.
     */
    public static final int HYPR_ERROR_CODE_DISCOVER_FAIL = 1101;
    public static final int HYPR_ERROR_CODE_CHECK_POLICY_FAIL = 1102;
    public static final int HYPR_ERROR_CODE_REGISTRATION_REQUEST_FAIL = 1103;
    public static final int HYPR_ERROR_CODE_REGISTRATION_RESPONSE_FAIL = 1104;
    public static final int HYPR_ERROR_CODE_AUTHENTICATION_REQUEST_FAIL = 1105;
    public static final int HYPR_ERROR_CODE_AUTHENTICATION_RESPONSE_FAIL = 1106;
    public static final int HYPR_ERROR_CODE_DEREGISTRATION_FAIL = 1107;
    public static final int HYPR_ERROR_CODE_DEVICE_SETUP_FAIL = 1108;
    public static final int HYPR_ERROR_CODE_DEVICE_REGISTRATION_FAIL = 1109;
    public static final int HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_FAIL = 1110;
    public static final int HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_COMP_FAIL = 1111;
    public static final int HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_TIMEOUT = 1112;
    public static final int HYPR_ERROR_CODE_LICENSE_DEVICE_SETUP_FAIL = 1113;
    public static final int HYPR_ERROR_CODE_CANCEL_FAIL = 1114;
    public static final int HYPR_ERROR_CODE_STATUS_FAIL = 1115;
    public static final int HYPR_ERROR_CODE_GET_REG_KEYS_NEEDED_FAIL = 1116;
    /**
     * 1117 and 1118 have no case in getString, so getString reports them through the default
     * branch with their raw number, for example "invalid UafErrorCodes: 1117".
     */
    public static final int HYPR_ERROR_CODE_DISCOVERY_NEEDED_FAIL = 1117;
    public static final int HYPR_ERROR_CODE_SERVER_INFO_FAIL = 1118;
    public static final int HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_REJECTED = 1119;
    public static final int HYPR_ERROR_CODE_UPDATE_PUSH_TOKEN_FAIL = 1120;
    public static final int HYPR_ERROR_CODE_FEATURES_FAIL = 1121;
    public static final int HYPR_ERROR_CODE_FEATURE_NAME_FAIL = 1122;
    /**
     * 1123, 1126 and 1127 also have no case in getString and come back as the default text with
     * their number.
     */
    public static final int HYPR_ERROR_CODE_MAGIC_LINK_FAIL = 1123;
    public static final int HYPR_ERROR_CODE_DEVICE_LOCK_FAIL = 1124;
    public static final int HYPR_ERROR_CODE_PENDING_AUTH_CHECK_FAIL = 1125;
    public static final int HYPR_ERROR_CODE_CANCEL_WITH_OFFLINE_PIN = 1126;
    public static final int HYPR_ERROR_CODE_TOKEN_EXCHANGE_FAIL = 1127;
    /**
     * These two values lie past the end of the workstation block even though they are declared
     * above it. Declaration order has no effect on the values or on what getString returns.
     */
    public static final int HYPR_ERROR_CODE_DEVICE_WORKSTATION_LOGGED_OUT = 1170;
    public static final int HYPR_ERROR_CODE_DEVICE_WORKSTATION_ALREADY_LOGGED_IN = 1171;

    // Workstation management
    public static final int HYPR_ERROR_CODE_ADD_WORKSTATION_FAIL = 1150;
    public static final int HYPR_ERROR_CODE_ADD_WORKSTATION_QR_FAIL = 1151;
    public static final int HYPR_ERROR_CODE_ADD_WORKSTATION_PIN_FAIL = 1152;
    public static final int HYPR_ERROR_CODE_UNLOCK_WORKSTATION_FAIL = 1153;
    public static final int HYPR_ERROR_CODE_ADD_USER_PROFILE_FAIL = 1154;
    public static final int HYPR_ERROR_CODE_ADD_APP_PROFILE_FAIL = 1155;
    public static final int HYPR_ERROR_CODE_ADD_WORKSTATION_LIMIT_REACHED = 1156;
    public static final int HYPR_ERROR_CODE_ADD_BROWSER_LIMIT_REACHED = 1157;
    public static final int HYPR_ERROR_CODE_DELETE_REMOTE_DEVICE_FAIL = 1158;
    public static final int HYPR_ERROR_CODE_ADD_WORKSTATION_RP_LIMIT_REACHED = 1159;
    public static final int HYPR_ERROR_CODE_ADD_BROWSER_RP_LIMIT_REACHED = 1160;
    public static final int HYPR_ERROR_CODE_UNLOCK_WORKSTATION_NOT_EXIST = 1161;
    public static final int HYPR_ERROR_CODE_STATUS_WORKSTATION_DELETE = 1162;
    public static final int HYPR_ERROR_CODE_LOCK_WORKSTATION_NOT_EXIST = 1163;
    public static final int HYPR_ERROR_CODE_PENDING_AUTH_BROWSER_NOT_EXIST = 1164;
    public static final int HYPR_ERROR_CODE_GET_AUTH_RP_URL_NOT_EXIST = 1165;

    /**
     * A separate block from 1301 to 1307 with no gaps, clear of both the 11xx and 12xx codes.
     */
    public static final int HYPR_ERROR_CODE_DOES_NOT_EXIST = 1301;
    public static final int HYPR_ERROR_CODE_ALREADY_EXISTS = 1302;
    public static final int HYPR_ERROR_CODE_DELETE_FAIL_LAST_ONE = 1303;
    public static final int HYPR_ERROR_CODE_PROFILE_NULL = 1304;
    public static final int HYPR_ERROR_CODE_VALUE_EMPTY = 1305;
    public static final int HYPR_ERROR_CODE_VALUE_INVALID = 1306;
    public static final int HYPR_ERROR_CODE_NEG_VERSION_LOW = 1307;

    // fido2 related
    public static final int HYPR_ERROR_CODE_FIDO2 = 1600;

    /**
     * These three are declared out of numeric order, with 1202 before 1201. The values, not their
     * position, decide the result, so getString(1201) gives
     * "HYPR_DEREGISTER_AAIDS_ACTIVITY_FAILURE".
     */
    public static final int HYPR_BARCODE_ACTIVITY_FAILURE = 1202;
    public static final int HYPR_DEREGISTER_AAIDS_ACTIVITY_FAILURE = 1201;
    public static final int HYPR_GET_REGISTRATIONS_AAIDS_ACTIVITY_FAILURE = 1203;

    /**
     * 1500 and 1401 each stand alone in their hundreds block. They are declared with the activity
     * codes, but they share no range with them.
     */
    public static final int HYPR_ERROR_CODE_HYPR_NOT_INITIALIZED = 1500;
    public static final int HYPR_ERROR_CODE_OFFLINE_AAR_FAILURE = 1401;

    /**
     * Maps a code to its constant's name through a switch whose labels are the constants above, so
     * the lookup follows the values and not the declaration order. The returned names are string
     * literals, so renaming a constant leaves its text unchanged until the literal is edited too.
     * Any int without a case returns the default text, whether it is declared here or not; for
     * example, getString(42) yields "invalid UafErrorCodes: 42". Every branch returns a literal or
     * a concatenation, so the result is never null.
     */
    public static String getString(int error) {
        switch (error) {
            case HYPR_SUCCESS:
                return "HYPR_SUCCESS";
            case HYPR_ERROR_CODE_FAIL:
                return "HYPR_ERROR_CODE_FAIL";
            case HYPR_ERROR_CODE_CANCEL:
                return "HYPR_ERROR_CODE_CANCEL";
            case HYPR_ERROR_CODE_SERVER_RETURNED_ERROR:
                return "HYPR_ERROR_CODE_SERVER_RETURNED_ERROR";
            case HYPR_ERROR_CODE_PARAM_INVALID:
                return "HYPR_ERROR_CODE_PARAM_INVALID";
            case HYPR_ERROR_CODE_JSON_EXCEPTION:
                return "HYPR_ERROR_CODE_JSON_EXCEPTION";
            case HYPR_ERROR_CODE_INVALID_INTENT_DATA:
                return "HYPR_ERROR_CODE_INVALID_INTENT_DATA";
            case HYPR_ERROR_CODE_NO_INTENT_FOUND_EXCEPTION:
                return "HYPR_ERROR_CODE_NO_INTENT_FOUND_EXCEPTION";
            case HYPR_ERROR_CODE_INVALID_ACTIVITY_RESULT:
                return "HYPR_ERROR_CODE_INVALID_ACTIVITY_RESULT";
            case HYPR_ERROR_CODE_AAID_INVALID:
                return "HYPR_ERROR_CODE_AAID_INVALID";
            case HYPR_ERROR_CODE_NO_INTERNET:
                return "HYPR_ERROR_CODE_NO_INTERNET";
            case HYPR_ERROR_CODE_INVALID_SUCCESS_METHOD:
                return "HYPR_ERROR_CODE_INVALID_SUCCESS_METHOD";
            case HYPR_ERROR_CODE_UNSUPPORTED_REQUEST_TYPE:
                return "HYPR_ERROR_CODE_UNSUPPORTED_REQUEST_TYPE";
            case HYPR_ERROR_CODE_UNSUPPORTED_DEVICE:
                return "HYPR_ERROR_CODE_UNSUPPORTED_DEVICE";
            case HYPR_ERROR_CODE_FINGERPRINT_NOT_REGISTERED:
                return "HYPR_ERROR_CODE_FINGERPRINT_NOT_REGISTERED";
            case HYPR_ERROR_CODE_TRUSTED_FACETS_FAILED:
                return "HYPR_ERROR_CODE_TRUSTED_FACETS_FAILED";
            case HYPR_ERROR_CODE_PERMISSION_DENIED:
                return "HYPR_ERROR_CODE_PERMISSION_DENIED";
            case HYPR_ERROR_CODE_MALFORMED_URL:
                return "HYPR_ERROR_CODE_MALFORMED_URL";
            case HYPR_ERROR_CODE_INVALID_PUSH:
                return "HYPR_ERROR_CODE_INVALID_PUSH";
            case HYPR_ERROR_CODE_INVALID_SSL_CREDENTIALS:
                return "HYPR_ERROR_CODE_INVALID_SSL_CREDENTIALS";
            case HYPR_ERROR_CODE_INVALID_PROFILE_SETUP:
                return "HYPR_ERROR_CODE_INVALID_PROFILE_SETUP";
            case HYPR_ERROR_CODE_INVALID_OOB_VERSION:
                return "HYPR_ERROR_CODE_INVALID_OOB_VERSION";
            case HYPR_ERROR_CODE_INVALID_ASYNC_REG_STATE:
                return "HYPR_ERROR_CODE_INVALID_ASYNC_REG_STATE";
            // The cases move from the 10xx block to the 11xx block here. Case order only affects
            // reading, because the switch jumps straight to the label whose value matches the
            // argument.
            case HYPR_ERROR_CODE_DISCOVER_FAIL:
                return "HYPR_ERROR_CODE_DISCOVER_FAIL";
            case HYPR_ERROR_CODE_CHECK_POLICY_FAIL:
                return "HYPR_ERROR_CODE_CHECK_POLICY_FAIL";
            case HYPR_ERROR_CODE_REGISTRATION_REQUEST_FAIL:
                return "HYPR_ERROR_CODE_REGISTRATION_REQUEST_FAIL";
            case HYPR_ERROR_CODE_REGISTRATION_RESPONSE_FAIL:
                return "HYPR_ERROR_CODE_REGISTRATION_RESPONSE_FAIL";
            case HYPR_ERROR_CODE_AUTHENTICATION_REQUEST_FAIL:
                return "HYPR_ERROR_CODE_AUTHENTICATION_REQUEST_FAIL";
            case HYPR_ERROR_CODE_AUTHENTICATION_RESPONSE_FAIL:
                return "HYPR_ERROR_CODE_AUTHENTICATION_RESPONSE_FAIL";
            case HYPR_ERROR_CODE_DEREGISTRATION_FAIL:
                return "HYPR_ERROR_CODE_DEREGISTRATION_FAIL";
            case HYPR_ERROR_CODE_DEVICE_SETUP_FAIL:
                return "HYPR_ERROR_CODE_DEVICE_SETUP_FAIL";
            case HYPR_ERROR_CODE_DEVICE_REGISTRATION_FAIL:
                return "HYPR_ERROR_CODE_DEVICE_REGISTRATION_FAIL";
            case HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_FAIL:
                return "HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_FAIL";
            case HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_COMP_FAIL:
                return "HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_COMP_FAIL";
            case HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_TIMEOUT:
                return "HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_TIMEOUT";
            case HYPR_ERROR_CODE_LICENSE_DEVICE_SETUP_FAIL:
                return "HYPR_ERROR_CODE_LICENSE_DEVICE_SETUP_FAIL";
            case HYPR_ERROR_CODE_CANCEL_FAIL:
                return "HYPR_ERROR_CODE_CANCEL_FAIL";
            case HYPR_ERROR_CODE_STATUS_FAIL:
                return "HYPR_ERROR_CODE_STATUS_FAIL";
            case HYPR_ERROR_CODE_GET_REG_KEYS_NEEDED_FAIL:
                return "HYPR_ERROR_CODE_GET_REG_KEYS_NEEDED_FAIL";
            case HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_REJECTED:
                return "HYPR_ERROR_CODE_DEVICE_AUTHORIZATION_REJECTED";
            case HYPR_ERROR_CODE_UPDATE_PUSH_TOKEN_FAIL:
                return "HYPR_ERROR_CODE_UPDATE_PUSH_TOKEN_FAIL";
            case HYPR_ERROR_CODE_FEATURES_FAIL:
                return "HYPR_ERROR_CODE_FEATURES_FAIL";
            case HYPR_ERROR_CODE_FEATURE_NAME_FAIL:
                return "HYPR_ERROR_CODE_FEATURE_NAME_FAIL";
            // Workstation codes 1150 to 1165 are listed before 1170 and 1171. This follows their
            // numeric order rather than the order in which the constants are declared.
            case HYPR_ERROR_CODE_ADD_WORKSTATION_FAIL:
                return "HYPR_ERROR_CODE_ADD_WORKSTATION_FAIL";
            case HYPR_ERROR_CODE_ADD_WORKSTATION_QR_FAIL:
                return "HYPR_ERROR_CODE_ADD_WORKSTATION_QR_FAIL";
            case HYPR_ERROR_CODE_ADD_WORKSTATION_PIN_FAIL:
                return "HYPR_ERROR_CODE_ADD_WORKSTATION_PIN_FAIL";
            case HYPR_ERROR_CODE_UNLOCK_WORKSTATION_FAIL:
                return "HYPR_ERROR_CODE_UNLOCK_WORKSTATION_FAIL";
            case HYPR_ERROR_CODE_ADD_USER_PROFILE_FAIL:
                return "HYPR_ERROR_CODE_ADD_USER_PROFILE_FAIL";
            case HYPR_ERROR_CODE_ADD_APP_PROFILE_FAIL:
                return "HYPR_ERROR_CODE_ADD_APP_PROFILE_FAIL";
            case HYPR_ERROR_CODE_ADD_WORKSTATION_LIMIT_REACHED:
                return "HYPR_ERROR_CODE_ADD_WORKSTATION_LIMIT_REACHED";
            case HYPR_ERROR_CODE_ADD_BROWSER_LIMIT_REACHED:
                return "HYPR_ERROR_CODE_ADD_BROWSER_LIMIT_REACHED";
            case HYPR_ERROR_CODE_DELETE_REMOTE_DEVICE_FAIL:
                return "HYPR_ERROR_CODE_DELETE_REMOTE_DEVICE_FAIL";
            case HYPR_ERROR_CODE_ADD_WORKSTATION_RP_LIMIT_REACHED:
                return "HYPR_ERROR_CODE_ADD_WORKSTATION_RP_LIMIT_REACHED";
            case HYPR_ERROR_CODE_ADD_BROWSER_RP_LIMIT_REACHED:
                return "HYPR_ERROR_CODE_ADD_BROWSER_RP_LIMIT_REACHED";
            case HYPR_ERROR_CODE_UNLOCK_WORKSTATION_NOT_EXIST:
                return "HYPR_ERROR_CODE_UNLOCK_WORKSTATION_NOT_EXIST";
            case HYPR_ERROR_CODE_STATUS_WORKSTATION_DELETE:
                return "HYPR_ERROR_CODE_STATUS_WORKSTATION_DELETE";
            case HYPR_ERROR_CODE_LOCK_WORKSTATION_NOT_EXIST:
                return "HYPR_ERROR_CODE_LOCK_WORKSTATION_NOT_EXIST";
            case HYPR_ERROR_CODE_PENDING_AUTH_BROWSER_NOT_EXIST:
                return "HYPR_ERROR_CODE_PENDING_AUTH_BROWSER_NOT_EXIST";
            case HYPR_ERROR_CODE_GET_AUTH_RP_URL_NOT_EXIST:
                return "HYPR_ERROR_CODE_GET_AUTH_RP_URL_NOT_EXIST";
            // 1170 and 1171 are matched here, after the workstation block, although their
            // constants are declared among the 11xx step failures. getString(1171) returns
            // "HYPR_ERROR_CODE_DEVICE_WORKSTATION_ALREADY_LOGGED_IN".
            case HYPR_ERROR_CODE_DEVICE_WORKSTATION_LOGGED_OUT:
                return "HYPR_ERROR_CODE_DEVICE_WORKSTATION_LOGGED_OUT";
            case HYPR_ERROR_CODE_DEVICE_WORKSTATION_ALREADY_LOGGED_IN:
                return "HYPR_ERROR_CODE_DEVICE_WORKSTATION_ALREADY_LOGGED_IN";
            case HYPR_ERROR_CODE_DOES_NOT_EXIST:
                return "HYPR_ERROR_CODE_DOES_NOT_EXIST";
            case HYPR_ERROR_CODE_ALREADY_EXISTS:
                return "HYPR_ERROR_CODE_ALREADY_EXISTS";
            case HYPR_ERROR_CODE_DELETE_FAIL_LAST_ONE:
                return "HYPR_ERROR_CODE_DELETE_FAIL_LAST_ONE";
            case HYPR_ERROR_CODE_PROFILE_NULL:
                return "HYPR_ERROR_CODE_PROFILE_NULL";
            case HYPR_ERROR_CODE_VALUE_EMPTY:
                return "HYPR_ERROR_CODE_VALUE_EMPTY";
            case HYPR_ERROR_CODE_VALUE_INVALID:
                return "HYPR_ERROR_CODE_VALUE_INVALID";
            case HYPR_ERROR_CODE_NEG_VERSION_LOW:
                return "HYPR_ERROR_CODE_NEG_VERSION_LOW";
            // 1202 is listed before 1201 here, as in the declarations. With distinct labels, the
            // order has no effect on which string comes back.
            case HYPR_BARCODE_ACTIVITY_FAILURE:
                return "HYPR_BARCODE_ACTIVITY_FAILURE";
            case HYPR_DEREGISTER_AAIDS_ACTIVITY_FAILURE:
                return "HYPR_DEREGISTER_AAIDS_ACTIVITY_FAILURE";
            case HYPR_GET_REGISTRATIONS_AAIDS_ACTIVITY_FAILURE:
                return "HYPR_GET_REGISTRATIONS_AAIDS_ACTIVITY_FAILURE";
            case HYPR_ERROR_CODE_HYPR_NOT_INITIALIZED:
                return "HYPR_ERROR_CODE_HYPR_NOT_INITIALIZED";
            case HYPR_ERROR_CODE_OFFLINE_AAR_FAILURE:
                return "HYPR_ERROR_CODE_OFFLINE_AAR_FAILURE";
            // These two 11xx codes are placed after the 1500 and 1401 cases. A case added for a
            // new constant can go anywhere in the switch, as long as its value is not already a
            // label.
            case HYPR_ERROR_CODE_DEVICE_LOCK_FAIL:
                return "HYPR_ERROR_CODE_DEVICE_LOCK_FAIL";
            case HYPR_ERROR_CODE_PENDING_AUTH_CHECK_FAIL:
                return "HYPR_ERROR_CODE_PENDING_AUTH_CHECK_FAIL";
            // Reached for any value without a label, including negative numbers other than zero
            // and every number between the declared blocks. The message appends the raw number, so
            // the caller still sees which code arrived even when no name is known for it.
            default:
                return "invalid UafErrorCodes: " + error;
        }
    }
}
