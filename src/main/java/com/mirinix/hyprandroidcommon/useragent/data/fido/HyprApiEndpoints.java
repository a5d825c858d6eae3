/*
 * Holds the relative server paths a client uses for FIDO registration, authentication and
 * deregistration, out-of-band device flows, device API calls, audit, log upload, feature lookups
 * and QR fallback, each kept as a mutable String with a getter and a setter. Every constructor
 * runs init first, which loads the built-in paths; the eight- and five-argument constructors then
 * overwrite one group, so anything not passed keeps its default. Each accessor also steps the
 * static counters state and prevState by fixed amounts modulo 128, and many of them throw when a
 * stepped value has a given parity, so whether a call returns depends on the order of earlier
 * accessor calls on any instance. The counters are static, so serialization carries only the path
 * fields.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;

@Keep
public final class HyprApiEndpoints implements Serializable {

    /**
     * Fixed stream version; changing it makes objects serialized with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 42;
    /**
     * Relative path like the others, with no leading slash; init sets it to "info".
     */
    private String serverInfoEndpoint;

    // Counters stepped on every accessor call
    private static int state = 1;
    /**
     * Starts at the int default 0. Every accessor and init reads one of the two counters and
     * writes the other or both, always reducing modulo 128, so both stay in 0..127.
     */
    private static int prevState;
    /**
     * Read and written only through getOobVersionedMagicLinkEndpoint and
     * setOobVersionedMagicLinkEndpoint, whose names differ from this field's.
     */
    private String magicLinkEndpoint;
    private String oobLicenseDeviceSetupEndpoint;
    private String oobVersionedDeviceSetupEndpoint;
    private String oobDeviceRegisterEndpoint;
    private String oobRegReqEndpoint;
    private String oobRegRespEndpoint;
    private String oobAuthReqEndpoint;
    private String oobAuthRespEndpoint;
    private String oobDeregEndpoint;
    private String oobVersionedDeviceWsAuthorizeUnlockEndpoint;
    private String oobVersionedDeviceWsAuthorizeCompleteEndpoint;
    private String oobVersionedDeviceWsAuthorizeCancelEndpoint;
    private String oobVersionedDeviceWsStatusEndpoint;
    private String oobVersionedDeviceWsDeregisterEndpoint;
    private String oobVersionedDeviceBrowserDeregisterEndpoint;
    private String oobVersionedDeviceWsLockEndpoint;
    private String oobVersionedDevicePendingAuthCheckEndpoint;
    private String oobVersionedDeviceGetAuthWithSessionIdEndpoint;
    private String oobVersionedDeviceGetAuthWithSessionIdProtectedEndpoint;
    private String versionedAuditEndpoint;
    private String updatePushTokenEndpoint;
    private String registrationCancelEndpoint;
    private String authenticationCancelEndpoint;
    private String authenticationFailedEndpoint;
    private String oobVersionedDeviceRegisterEndpoint;
    private String oobDeviceRegisterAsyncEndpoint;

    private String versionedFeaturesEndpoint;
    private String versionedFeaturesRpAppsEndpoint;

    private String tokenEndpointExchangeEndpoint;

    private String logSubmissionSecureEndpoint;
    private String logSubmissionUnsecureEndpoint;

    private String certRetrievalEndpoint;
    private String certRetrievalConfirmEndpoint;

    private String webStatusReg;
    private String webStatusRegConfirm;

    private String regInitEndpoint;
    private String regCompleteEndpoint;
    private String authInitEndpoint;
    private String authCompleteEndpoint;
    private String deregEndpoint;


    private String oobVersionedRegReqEndpoint;              // Registration request from the RP


    private String oobVersionedRegRespEndpoint;


    private String oobVersionedAuthReqEndpoint;             // Authentication request from RP


    private String oobVersionedAuthRespEndpoint;


    private String oobVersionedDeregEndpoint;


    /**
     * The deviceApi* fields hold paths under rp/deviceapi; most of their accessors append Endpoint
     * to the field name, but the ones for deviceApiSignal and deviceApiSettings do not.
     */
    private String deviceApiWsStatus;
    private String deviceApiAudit;
    private String deviceApiWsUnlock;
    private String deviceApiWsUnlockComplete;
    private String deviceApiWsUnlockCancel;
    private String deviceApiWsDeregister;
    private String deviceApiDeregister;
    private String deviceApiWsLock;
    private String deviceApiSignal;
    private String deviceApiSettings;

    /**
     * Its default is the only path here with a leading slash; like a few others, it also ends in a
     * slash.
     */
    private String qrFallback;

    // defaults

    public static final String DEFAULT_AUTH_INIT_REQ_ENDPOINT = "HYPR/rest/conformance/Get";
    /**
     * These constants repeat literals that init assigns but init never reads them, so editing a
     * constant changes neither init nor new instances. Some fields, such as magicLinkEndpoint and
     * the versioned ws authorize paths, have no matching constant.
     */
    public static final String DEFAULT_REG_INIT_REQ_ENDPOINT = "HYPR/rest/conformance/Get";
    public static final String DEFAULT_AUTH_RESP_ENDPOINT = "HYPR/rest/conformance/Send/Auth";
    public static final String DEFAULT_REG_RESP_ENDPOINT = "HYPR/rest/conformance/Send/Reg";
    /**
     * Registration init, authentication init and deregistration all default to the same
     * conformance Get path.
     */
    public static final String DEFAULT_DEREG_ENDPOINT = "HYPR/rest/conformance/Get";
    public static final String DEFAULT_SERVER_INFO = "info";
    public static final String DEFAULT_CERT_RETRIEVAL_ENDPOINT = "rp/deviceapi/device/query/ws/status/reg";
    public static final String DEFAULT_CERT_RETRIEVAL_CONFIRM_ENDPOINT = "rp/deviceapi/device/query/ws/status/reg/confirm";
    public static final String DEFAULT_WEB_STATUS_REG_ENDPOINT = "rp/deviceapi/device/query/web/status/reg";
    public static final String DEFAULT_WEB_STATUS_REG_CONFIRM_ENDPOINT = "rp/deviceapi/device/query/web/status/reg/confirm";
    public static final String DEFAULT_OOB_VERSIONED_DEVICE_REGISTER_ENDPOINT = "rp/versioned/device/registrations";
    public static final String DEFAULT_OOB_DEVICE_REGISTER_ENDPOINT = "rp/device/registrations";
    public static final String DEFAULT_OOB_DEVICE_REGISTER_ASYNC_ENDPOINT = "rp/device/reg";
    public static final String DEFAULT_OOB_GET_AUTH_WITH_SESSION_ID_ENDPOINT = "rp/oob/qr/device/message";
    public static final String DEFAULT_OOB_GET_AUTH_WITH_SESSION_ID_PROTECTED_ENDPOINT = "rp/deviceapi/oob/qr/message";
    /**
     * Trailing slash kept, unlike the failed path below it.
     */
    public static final String DEFAULT_VERSIONED_AUTHENTICATION_CANCEL_ENDPOINT = "rp/oob/device/authentication/requests/cancel/";
    public static final String DEFAULT_VERSIONED_AUTHENTICATION_FAILED_ENDPOINT = "rp/oob/device/authentication/requests/failed";
    public static final String DEFAULT_VERSIONED_REGISTRATION_CANCEL_ENDPOINT = "rp/versioned/registration/cancel";
    public static final String DEFAULT_VERSIONED_UPDATE_PUSH_TOKEN_ENDPOINT = "rp/versioned/deviceconfig/pushtoken";
    public static final String DEFAULT_VERSIONED_AUDIT_ENDPOINT = "rp/versioned/audit";
    public static final String DEFAULT_OOB_FIDO_REG_REQ_ENDPOINT = "rp/fido/get";
    public static final String DEFAULT_OOB_FIDO_REG_RESP_ENDPOINT = "rp/fido/send/reg";
    public static final String DEFAULT_OOB_FIDO_AUTH_REQ_ENDPOINT = "rp/fido/get";
    public static final String DEFAULT_OOB_FIDO_AUTH_RESP_ENDPOINT = "rp/fido/send/auth";
    public static final String DEFAULT_OOB_FIDO_DEREG_REQ_ENDPOINT = "rp/fido/get";
    public static final String DEFAULT_OOB_VERSIONED_FIDO_REG_REQ_ENDPOINT = "rp/versioned/fido/get";
    public static final String DEFAULT_OOB_VERSIONED_FIDO_REG_RESP_ENDPOINT = "rp/versioned/fido/send/reg";
    public static final String DEFAULT_OOB_VERSIONED_FIDO_AUTH_REQ_ENDPOINT = "rp/versioned/fido/get";
    public static final String DEFAULT_OOB_VERSIONED_FIDO_AUTH_RESP_ENDPOINT = "rp/versioned/fido/send/auth";
    public static final String DEFAULT_OOB_VERSIONED_FIDO_DEREG_REQ_ENDPOINT = "rp/versioned/fido/get";
    public static final String DEFAULT_LOG_SUBMISSION_SECURE_ENDPOINT = "rp/deviceapi/logs/binary";
    public static final String DEFAULT_LOG_SUBMISSION_UNSECURE_ENDPOINT = "logs/binary";
    public static final String DEFAULT_DEVICEAPI_WS_STATUS = "rp/deviceapi/device/query/ws/status";
    public static final String DEFAULT_DEVICEAPI_AUDIT = "rp/deviceapi/audit";
    public static final String DEFAULT_DEVICEAPI_WS_UNLOCK = "rp/deviceapi/device/authorize/ws/unlock";
    public static final String DEFAULT_DEVICEAPI_WS_UNLOCK_COMPLETE = "rp/deviceapi/device/authorize/ws/complete/";
    public static final String DEFAULT_DEVICEAPI_WS_UNLOCK_CANCEL = "rp/deviceapi/device/authorize/ws/cancel/";
    public static final String DEFAULT_DEVICEAPI_WS_DEREGISTER = "rp/deviceapi/device/ws/deregister";
    public static final String DEFAULT_DEVICEAPI_DEREGISTER = "rp/deviceapi/device/deregister";
    public static final String DEFAULT_DEVICEAPI_WS_LOCK = "rp/deviceapi/device/ws/lock";
    public static final String DEFAULT_DEVICEAPI_SIGNAL = "rp/deviceapi/signal";
    public static final String DEFAULT_DEVICEAPI_SETTINGS = "rp/deviceapi/settings";
    public static final String DEFAULT_TOKEN_ENDPOINT_EXCHANGE_ENDPOINT = "rp/token/endpoint/exchange/devicekey";
    public static final String DEFAULT_QR_FALLBACK = "/rp/device/pendingqr/";
    public static final String DEFAULT_VERSIONED_FEATURES_ENDPOINT = "rp/versioned/features";
    public static final String DEFAULT_VERSIONED_FEATURES_RPAPPS_ENDPOINT = "rp/versioned/features/rpapps";

    /**
     * Every path gets its init default; init also steps the counters, so building an object
     * changes state and prevState for every other instance.
     */
    public HyprApiEndpoints() {
        init();
    }

    /**
     * Overrides the eight out-of-band FIDO and setup paths; all other fields keep the defaults
     * from init.
     */
    public HyprApiEndpoints(@NonNull String oobLicenseDeviceSetup,
                            @NonNull String oobVersionedDeviceSetup,
                            @NonNull String oobDeviceRegister,
                            @NonNull String oobRegReq,
                            @NonNull String oobRegResp,
                            @NonNull String oobAuthReq,
                            @NonNull String oobAuthResp,
                            @NonNull String oobDeregReq) {
        // init must run before the assignments: it writes every path field, so calling it
        // afterwards would replace the caller's values with defaults.
        init();

        oobLicenseDeviceSetupEndpoint = oobLicenseDeviceSetup;
        oobVersionedDeviceSetupEndpoint = oobVersionedDeviceSetup;
        oobDeviceRegisterEndpoint = oobDeviceRegister;
        oobRegReqEndpoint = oobRegReq;
        oobRegRespEndpoint = oobRegResp;
        oobAuthReqEndpoint = oobAuthReq;
        oobAuthRespEndpoint = oobAuthResp;
        oobDeregEndpoint = oobDeregReq;
    }

    /**
     * Overrides the five conformance paths used for registration, authentication and
     * deregistration; the rest stay at their defaults.
     */
    public HyprApiEndpoints(@NonNull String regInitReq,
                            @NonNull String regResp,
                            @NonNull String authInitReq,
                            @NonNull String authResp,
                            @NonNull String deregReq) {
        // Same ordering as the other constructor: defaults first, caller values second.
        init();
        regInitEndpoint = regInitReq;
        regCompleteEndpoint = regResp;
        authInitEndpoint = authInitReq;
        authCompleteEndpoint = authResp;
        deregEndpoint = deregReq;
    }

    /**
     * Adds 109 to state into prevState and throws NullPointerException if that sum is odd, then
     * adds 105 into state. Because 128 is even the second value's parity is the opposite of the
     * first, so its throw cannot fire once the first check passes. With state 31: 140 is even,
     * prevState 12; then 117 is odd, state 117, and the path is returned.
     */
    @NonNull
    public final String getAuthCompleteEndpoint() {
        int i = state + 109;
        int i1 = i % 128;
        prevState = i1;
        if (i % 2 != 0) {
            throw null;
        }
        String str = authCompleteEndpoint;
        i1 += 105;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Only prevState changes. When state + 29 is odd the field is read and then 2 is divided by 0,
     * raising ArithmeticException, so the path is returned only when state is odd; state 31 gives
     * 60 and a return.
     */
    @NonNull
    public final String getAuthInitEndpoint() {
        int i = state + 29;
        prevState = i % 128;
        String str;
        if (i % 2 != 0) {
            str = authInitEndpoint;
            int i1 = 2 / 0;
        } else {
            str = authInitEndpoint;
        }
        return str;
    }

    /**
     * No parity check, so this always returns the field; it only sets prevState to (state + 67) %
     * 128, e.g. 31 gives 98.
     */
    @NonNull
    public final String getAuthenticationCancelEndpoint() {
        int i = state;
        String str = authenticationCancelEndpoint;
        prevState = ((i + 67) % 128);
        return str;
    }

    /**
     * Throws NullPointerException when state + 79 is odd, that is when state is even; state 31
     * gives 110, stored as prevState, and the path is returned.
     */
    @NonNull
    public final String getAuthenticationFailedEndpoint() {
        int i = state + 79;
        prevState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return authenticationFailedEndpoint;
    }

    /**
     * Sets state to prevState + 9 modulo 128 and divides by zero if that is even, so it returns
     * only when prevState is even; prevState 74 gives state 83.
     */
    @NonNull
    public final String getCertRetrievalConfirmEndpoint() {
        int i = prevState;
        String str = certRetrievalConfirmEndpoint;
        int i1 = i + 9;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 44 / 0;
        }
        return str;
    }

    /**
     * Both checks add an odd step to the same state value, so they share parity and the call
     * returns only when state is odd. With 31, prevState becomes 58 and then 130 % 128 = 2.
     */
    @NonNull
    public final String getCertRetrievalEndpoint() {
        int i = state;
        int i1 = i + 27;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = certRetrievalEndpoint;
        i += 99;
        prevState = i % 128;
        if (i % 2 != 0) {
            int i2 = 84 / 0;
        }
        return str;
    }

    /**
     * Throws unless prevState + 45 is odd, so prevState must be even; 74 gives state 119.
     */
    @NonNull
    public final String getDeregEndpoint() {
        int i = prevState;
        String str = deregEndpoint;
        int i1 = i + 45;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * The first state value (prevState + 107) decides the divide by zero and is then overwritten
     * with prevState + 19, so only the second survives. prevState 74 gives 181 % 128 = 53, odd,
     * then state 93.
     */
    @NonNull
    public final String getDeviceApiAuditEndpoint() {
        int i = prevState;
        int i1 = i + 107;
        state = i1 % 128;
        String str;
        if (i1 % 2 == 0) {
            str = deviceApiAudit;
            int i2 = 21 / 0;
        } else {
            str = deviceApiAudit;
        }
        i += 19;
        state = i % 128;
        return str;
    }

    /**
     * Both steps add odd amounts to the same state, so one parity decides both throws: state must
     * be odd. With 31, prevState becomes 118, then 144 % 128 = 16.
     */
    @NonNull
    public final String getDeviceApiDeregisterEndpoint() {
        int i = state;
        int i1 = i + 87;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = deviceApiDeregister;
        i += 113;
        prevState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Throws when state + 105 is odd, so state must be odd; afterwards prevState is state + 19,
     * e.g. 31 gives 136 % 128 = 8 and then 50.
     */
    @NonNull
    public final String getDeviceApiSettings() {
        int i = state;
        int i1 = i + 105;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = deviceApiSettings;
        i += 19;
        prevState = i % 128;
        return str;
    }

    /**
     * Returns only when state is odd, because state + 3 must be even; 31 gives prevState 34.
     */
    @NonNull
    public final String getDeviceApiSignal() {
        int i = state + 3;
        prevState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return deviceApiSignal;
    }

    /**
     * An odd state + 109 triggers a divide by zero after the read, so the path comes back only for
     * odd state; 31 gives prevState 12.
     */
    @NonNull
    public final String getDeviceApiWsDeregisterEndpoint() {
        int i = state + 109;
        prevState = i % 128;
        String str;
        if (i % 2 != 0) {
            str = deviceApiWsDeregister;
            int i1 = 82 / 0;
        } else {
            str = deviceApiWsDeregister;
        }
        return str;
    }

    /**
     * prevState + 71 and prevState + 91 have the same parity, so both throws depend on prevState
     * alone and the call returns when it is even. 74 gives state 17, then 37.
     */
    @NonNull
    public final String getDeviceApiWsLockEndpoint() {
        int i = prevState;
        int i1 = i + 71;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        String str = deviceApiWsLock;
        i += 91;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * No check. State becomes prevState + 103 and prevState then becomes that plus 115, both
     * modulo 128; from prevState 74 that is 49 and 36.
     */
    @NonNull
    public final String getDeviceApiWsStatusEndpoint() {
        int i = state = ((prevState + 103) % 128);
        String str = deviceApiWsStatus;
        prevState = ((i + 115) % 128);
        return str;
    }

    /**
     * The tested value is prevState + 21 + 111, which has prevState's parity since 132 is even, so
     * it divides by zero unless prevState is even. 74 gives state 95 and prevState 78.
     */
    @NonNull
    public final String getDeviceApiWsUnlockCancelEndpoint() {
        int i = state = ((prevState + 21) % 128);
        String str = deviceApiWsUnlockCancel;
        int i1 = i + 111;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 34 / 0;
        }
        return str;
    }

    /**
     * No check; chains prevState + 5 into state and state + 3 back into prevState, e.g. 74 gives
     * 79 and 82.
     */
    @NonNull
    public final String getDeviceApiWsUnlockCompleteEndpoint() {
        int i = state = ((prevState + 5) % 128);
        String str = deviceApiWsUnlockComplete;
        prevState = ((i + 3) % 128);
        return str;
    }

    /**
     * Divides by zero when prevState + 63 is even, so it returns only for even prevState; 74 gives
     * state 137 % 128 = 9.
     */
    @NonNull
    public final String getDeviceApiWsUnlockEndpoint() {
        int i = prevState;
        String str = deviceApiWsUnlock;
        int i1 = i + 63;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 12 / 0;
        }
        return str;
    }

    /**
     * Both steps add odd amounts to prevState, so one parity decides both checks and the call
     * returns when prevState is even. 74 gives state 1, then 55.
     */
    @NonNull
    public final String getLogSubmissionSecureEndpoint() {
        int i = prevState;
        int i1 = i + 55;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        String str = logSubmissionSecureEndpoint;
        i += 109;
        state = i % 128;
        if (i % 2 == 0) {
            int i2 = 32 / 0;
        }
        return str;
    }

    /**
     * The tested sum is state + 113 + 59, with state's parity, and it throws when even, so state
     * must be odd. 31 gives prevState 16 and state 75.
     */
    @NonNull
    public final String getLogSubmissionUnsecureEndpoint() {
        int i = prevState = ((state + 113) % 128);
        String str = logSubmissionUnsecureEndpoint;
        int i1 = i + 59;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * The tested value is state + 37 + 9, keeping state's parity; it throws when even, so state
     * must be odd. 31 gives prevState 68 and state 77.
     */
    @NonNull
    public final String getOobAuthReqEndpoint() {
        int i = prevState = ((state + 37) % 128);
        String str = oobAuthReqEndpoint;
        int i1 = i + 9;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Throws when state + 35 is odd, so state must be odd; prevState ends at state + 99 modulo
     * 128, e.g. 31 gives 66 then 2.
     */
    @NonNull
    public final String getOobAuthRespEndpoint() {
        int i = state;
        int i1 = i + 35;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = oobAuthRespEndpoint;
        i += 99;
        prevState = i % 128;
        return str;
    }

    /**
     * No check; the only effect besides the read is state = (prevState + 41) % 128, e.g. 74 gives
     * 115.
     */
    @NonNull
    public final String getOobDeregEndpoint() {
        int i = prevState;
        String str = oobDeregEndpoint;
        state = ((i + 41) % 128);
        return str;
    }

    /**
     * The second value is the first plus 109, so its parity is flipped and its throw only guards
     * the case the first check already stopped. Returns for odd state; 31 gives prevState 22 and
     * state 3.
     */
    @NonNull
    public final String getOobDeviceRegisterAsyncEndpoint() {
        int i = state + 119;
        int i1 = i % 128;
        prevState = i1;
        if (i % 2 != 0) {
            throw null;
        }
        String str = oobDeviceRegisterAsyncEndpoint;
        i1 += 109;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * No check. State becomes prevState + 11 and prevState then that plus 111, modulo 128; from 74
     * that is 85 and 68.
     */
    @NonNull
    public final String getOobDeviceRegisterEndpoint() {
        int i = state = ((prevState + 11) % 128);
        String str = oobDeviceRegisterEndpoint;
        prevState = ((i + 111) % 128);
        return str;
    }

    /**
     * Throws when state + 115 is odd, so state must be odd; prevState ends at state + 55, e.g. 31
     * gives 18 and then 86.
     */
    @NonNull
    public final String getOobLicenseDeviceSetupEndpoint() {
        int i = state;
        int i1 = i + 115;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = oobLicenseDeviceSetupEndpoint;
        i += 55;
        prevState = i % 128;
        return str;
    }

    /**
     * Like the register-async getter, the second step flips parity, so only the first check can
     * stop the call; state must be odd. 31 gives prevState 110 and state 99.
     */
    @NonNull
    public final String getOobRegReqEndpoint() {
        int i = state + 79;
        int i1 = i % 128;
        prevState = i1;
        if (i % 2 != 0) {
            throw null;
        }
        String str = oobRegReqEndpoint;
        i1 += 117;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 66 / 0;
        }
        return str;
    }

    /**
     * The tested value is prevState + 109 + 73, which keeps prevState's parity, and it throws when
     * odd. 74 gives state 55 and prevState 128 % 128 = 0.
     */
    @NonNull
    public final String getOobRegRespEndpoint() {
        int i = state = ((prevState + 109) % 128);
        String str = oobRegRespEndpoint;
        int i1 = i + 73;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * No check. prevState becomes state + 115 and state then that plus 117, modulo 128; from 31
     * that is 18 and 7.
     */
    @NonNull
    public final String getOobVersionedAuthReqEndpoint() {
        int i = prevState = ((state + 115) % 128);
        String str = oobVersionedAuthReqEndpoint;
        state = ((i + 117) % 128);
        return str;
    }

    /**
     * Throws when prevState + 119 is even, so prevState must be even; state ends at prevState +
     * 67, e.g. 74 gives 65 then 13.
     */
    @NonNull
    public final String getOobVersionedAuthRespEndpoint() {
        int i = prevState;
        int i1 = i + 119;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        String str = oobVersionedAuthRespEndpoint;
        i += 67;
        state = i % 128;
        return str;
    }

    /**
     * The tested value is state + 105 + 41, with state's parity; it divides by zero when even. 31
     * gives prevState 8 and state 49.
     */
    @NonNull
    public final String getOobVersionedDeregEndpoint() {
        int i = prevState = ((state + 105) % 128);
        String str = oobVersionedDeregEndpoint;
        int i1 = i + 41;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 79 / 0;
        }
        return str;
    }

    /**
     * The tested value is prevState + 99 + 49, with prevState's parity; it divides by zero when
     * odd. 74 gives state 45 and prevState 94.
     */
    @NonNull
    public final String getOobVersionedDeviceBrowserDeregisterEndpoint() {
        int i = state = ((prevState + 99) % 128);
        String str = oobVersionedDeviceBrowserDeregisterEndpoint;
        int i1 = i + 49;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 81 / 0;
        }
        return str;
    }

    /**
     * prevState + 49 and prevState + 61 share parity, so both throws hinge on prevState being
     * even. 74 gives state 123, then 7.
     */
    @NonNull
    public final String getOobVersionedDeviceGetAuthWithSessionIdEndpoint() {
        int i = prevState;
        int i1 = i + 49;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        String str = oobVersionedDeviceGetAuthWithSessionIdEndpoint;
        i += 61;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * The tested value is prevState + 53 + 41, keeping prevState's parity; it throws when odd. 74
     * gives state 127 and prevState 40.
     */
    @NonNull
    public final String getOobVersionedDeviceGetAuthWithSessionIdProtectedEndpoint() {
        int i = state = ((prevState + 53) % 128);
        String str = oobVersionedDeviceGetAuthWithSessionIdProtectedEndpoint;
        int i1 = i + 41;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Throws when prevState + 23 is even, so prevState must be even; state ends at prevState +
     * 111, e.g. 74 gives 97 then 57.
     */
    @NonNull
    public final String getOobVersionedDevicePendingAuthCheckEndpoint() {
        int i = prevState;
        int i1 = i + 23;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        String str = oobVersionedDevicePendingAuthCheckEndpoint;
        i += 111;
        state = i % 128;
        return str;
    }

    /**
     * Throws when prevState + 49 is even, so it returns only for even prevState; 74 gives state
     * 123.
     */
    @NonNull
    public final String getOobVersionedDeviceRegisterEndpoint() {
        int i = prevState + 49;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return oobVersionedDeviceRegisterEndpoint;
    }

    /**
     * No check. prevState becomes state + 31 and state then that plus 9; from 31 that is 62 and
     * 71.
     */
    @NonNull
    public final String getOobVersionedDeviceSetupEndpoint() {
        int i = prevState = ((state + 31) % 128);
        String str = oobVersionedDeviceSetupEndpoint;
        state = ((i + 9) % 128);
        return str;
    }

    /**
     * Throws when prevState + 7 is even, so prevState must be even; 74 gives state 81.
     */
    @NonNull
    public final String getOobVersionedDeviceWsAuthorizeCancelEndpoint() {
        int i = prevState + 7;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return oobVersionedDeviceWsAuthorizeCancelEndpoint;
    }

    /**
     * Divides by zero after the read when prevState + 43 is even; 74 gives state 117 and a return.
     */
    @NonNull
    public final String getOobVersionedDeviceWsAuthorizeCompleteEndpoint() {
        int i = prevState;
        String str = oobVersionedDeviceWsAuthorizeCompleteEndpoint;
        int i1 = i + 43;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 74 / 0;
        }
        return str;
    }

    /**
     * No check; only sets state to prevState + 37 modulo 128, e.g. 74 gives 111.
     */
    @NonNull
    public final String getOobVersionedDeviceWsAuthorizeUnlockEndpoint() {
        int i = prevState;
        String str = oobVersionedDeviceWsAuthorizeUnlockEndpoint;
        state = ((i + 37) % 128);
        return str;
    }

    /**
     * No check; only sets prevState to state + 5 modulo 128, e.g. 31 gives 36.
     */
    @NonNull
    public final String getOobVersionedDeviceWsDeregisterEndpoint() {
        int i = state;
        String str = oobVersionedDeviceWsDeregisterEndpoint;
        prevState = ((i + 5) % 128);
        return str;
    }

    /**
     * Throws when prevState + 31 is even, so prevState must be even; 74 gives state 105.
     */
    @NonNull
    public final String getOobVersionedDeviceWsLockEndpoint() {
        int i = prevState + 31;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return oobVersionedDeviceWsLockEndpoint;
    }

    /**
     * The tested value is prevState + 91 + 59, keeping prevState's parity; it throws when odd. 74
     * gives state 37 and prevState 96.
     */
    @NonNull
    public final String getOobVersionedDeviceWsStatusEndpoint() {
        int i = state = ((prevState + 91) % 128);
        String str = oobVersionedDeviceWsStatusEndpoint;
        int i1 = i + 59;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Returns magicLinkEndpoint; throws when prevState + 23 is even, so prevState must be even; 74
     * gives state 97.
     */
    @NonNull
    public final String getOobVersionedMagicLinkEndpoint() {
        int i = prevState;
        String str = magicLinkEndpoint;
        int i1 = i + 23;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * No check; only sets state to prevState + 115 modulo 128, e.g. 74 gives 61.
     */
    @NonNull
    public final String getOobVersionedRegReqEndpoint() {
        int i = prevState;
        String str = oobVersionedRegReqEndpoint;
        state = ((i + 115) % 128);
        return str;
    }

    /**
     * Both tested values add an odd step to the same state, so both checks pass together for odd
     * state. 31 gives prevState 52, then 98.
     */
    @NonNull
    public final String getOobVersionedRegRespEndpoint() {
        int i = state;
        int i1 = i + 21;
        prevState = i1 % 128;
        String str;
        if (i1 % 2 != 0) {
            str = oobVersionedRegRespEndpoint;
            int i2 = 20 / 0;
        } else {
            str = oobVersionedRegRespEndpoint;
        }
        i += 67;
        prevState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * No check; only sets prevState to state + 57 modulo 128, e.g. 31 gives 88.
     */
    public final String getQrFallback() {
        int i = state;
        String str = qrFallback;
        prevState = ((i + 57) % 128);
        return str;
    }

    /**
     * The tested value is state + 13 + 77, keeping state's parity, and it throws when even. 31
     * gives prevState 44 and state 121.
     */
    @NonNull
    public final String getRegCompleteEndpoint() {
        int i = prevState = ((state + 13) % 128);
        String str = regCompleteEndpoint;
        int i1 = i + 77;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Divides by zero when prevState + 17 is even, so prevState must be even; prevState then
     * becomes state + 53. 74 gives state 91, then prevState 16.
     */
    @NonNull
    public final String getRegInitEndpoint() {
        int i = prevState + 17;
        int i1 = i % 128;
        state = i1;
        String str;
        if (i % 2 == 0) {
            str = regInitEndpoint;
            int i2 = 82 / 0;
        } else {
            str = regInitEndpoint;
        }
        i1 += 53;
        prevState = i1 % 128;
        return str;
    }

    /**
     * Throws when prevState + 85 is even; 74 gives 159 % 128 = 31, odd, so the path is returned.
     */
    @NonNull
    public final String getRegistrationCancelEndpoint() {
        int i = prevState + 85;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return registrationCancelEndpoint;
    }

    /**
     * Throws when prevState + 5 is even, so prevState must be even; 74 gives state 79.
     */
    @NonNull
    public final String getServerInfoEndpoint() {
        int i = prevState + 5;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return serverInfoEndpoint;
    }

    /**
     * Throws when state + 121 is odd, so state must be odd; 31 gives prevState 152 % 128 = 24.
     */
    @NonNull
    public final String getTokenEndpointExchangeEndpoint() {
        int i = state;
        String str = tokenEndpointExchangeEndpoint;
        int i1 = i + 121;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Throws when prevState + 75 is even; 74 gives state 149 % 128 = 21 and a return.
     */
    @NonNull
    public final String getUpdatePushTokenEndpoint() {
        int i = prevState + 75;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return updatePushTokenEndpoint;
    }

    /**
     * Throws when prevState + 117 is even; 74 gives state 191 % 128 = 63 and a return.
     */
    @NonNull
    public final String getVersionedAuditEndpoint() {
        int i = prevState + 117;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return versionedAuditEndpoint;
    }

    /**
     * state + 87 and state + 37 share parity, so both throws depend on state being odd. 31 gives
     * prevState 118, then 68.
     */
    @NonNull
    public final String getVersionedFeaturesEndpoint() {
        int i = state;
        int i1 = i + 87;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = versionedFeaturesEndpoint;
        i += 37;
        prevState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Both divides by zero test prevState plus an odd step, so they pass together when prevState
     * is even. 74 gives state 11, then 77.
     */
    @NonNull
    public final String getVersionedFeaturesRpAppsEndpoint() {
        int i = prevState;
        int i1 = i + 65;
        state = i1 % 128;
        String str;
        if (i1 % 2 == 0) {
            str = versionedFeaturesRpAppsEndpoint;
            int i2 = 53 / 0;
        } else {
            str = versionedFeaturesRpAppsEndpoint;
        }
        i += 3;
        state = i % 128;
        if (i % 2 == 0) {
            int i2 = 24 / 0;
        }
        return str;
    }

    /**
     * The second step adds 63 to the first value and flips its parity, so only the first check
     * decides; state must be odd. 31 gives prevState 108 and state 43.
     */
    @NonNull
    public final String getWebStatusReg() {
        int i = state + 77;
        int i1 = i % 128;
        prevState = i1;
        if (i % 2 != 0) {
            throw null;
        }
        String str = webStatusReg;
        i1 += 63;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Divides by zero after the read when prevState + 45 is even; 74 gives state 119 and a return.
     */
    @NonNull
    public final String getWebStatusRegConfirm() {
        int i = prevState + 45;
        state = i % 128;
        String str;
        if (i % 2 == 0) {
            str = webStatusRegConfirm;
            int i1 = 48 / 0;
        } else {
            str = webStatusRegConfirm;
        }
        return str;
    }

    /**
     * Public, so calling it on a live object resets every path, including those set by setters or
     * constructor arguments, to its default. The counters go from state s to prevState s + 73 and
     * state s + 158, modulo 128.
     */
    public final void init() {
        // Adding an odd 73 gives prevState the opposite parity to state; on the first call after
        // class load, state 1 gives prevState 74.
        prevState = ((state + 73) % 128);
        serverInfoEndpoint = "info";
        magicLinkEndpoint = "rp/versioned/magiclink/register";
        oobLicenseDeviceSetupEndpoint = "license/device/setup";
        oobVersionedDeviceSetupEndpoint = "rp/versioned/device/setup";
        oobVersionedDeviceWsAuthorizeUnlockEndpoint = "rp/versioned/device/authorize/ws/unlock";
        oobVersionedDeviceWsAuthorizeCompleteEndpoint = "rp/versioned/device/authorize/ws/complete/";
        oobVersionedDeviceWsAuthorizeCancelEndpoint = "rp/versioned/device/authorize/ws/cancel";
        oobVersionedDeviceWsStatusEndpoint = "rp/versioned/device/query/ws/status";
        oobVersionedDeviceWsDeregisterEndpoint = "rp/versioned/device/ws/deregister";
        oobVersionedDeviceBrowserDeregisterEndpoint = "rp/versioned/device/deregister";
        oobVersionedDeviceWsLockEndpoint = "rp/versioned/device/ws/lock";
        oobVersionedDevicePendingAuthCheckEndpoint = "rp/oob/device/authentication/request";
        oobVersionedDeviceGetAuthWithSessionIdEndpoint = "rp/oob/qr/device/message";
        oobVersionedDeviceGetAuthWithSessionIdProtectedEndpoint = "rp/deviceapi/oob/qr/message";
        versionedAuditEndpoint = "rp/versioned/audit";
        updatePushTokenEndpoint = "rp/versioned/deviceconfig/pushtoken";
        registrationCancelEndpoint = "rp/versioned/registration/cancel";
        authenticationCancelEndpoint = "rp/oob/device/authentication/requests/cancel/";
        authenticationFailedEndpoint = "rp/oob/device/authentication/requests/failed";
        oobDeviceRegisterEndpoint = "rp/device/registrations";
        oobVersionedDeviceRegisterEndpoint = "rp/versioned/device/registrations";
        oobDeviceRegisterAsyncEndpoint = "rp/device/reg";
        versionedFeaturesEndpoint = "rp/versioned/features";
        versionedFeaturesRpAppsEndpoint = "rp/versioned/features/rpapps";
        tokenEndpointExchangeEndpoint = "rp/token/endpoint/exchange/devicekey";
        logSubmissionSecureEndpoint = "rp/deviceapi/logs/binary";
        logSubmissionUnsecureEndpoint = "logs/binary";
        certRetrievalEndpoint = "rp/deviceapi/device/query/ws/status/reg";
        certRetrievalConfirmEndpoint = "rp/deviceapi/device/query/ws/status/reg/confirm";
        webStatusReg = "rp/deviceapi/device/query/web/status/reg";
        webStatusRegConfirm = "rp/deviceapi/device/query/web/status/reg/confirm";
        oobRegReqEndpoint = "rp/fido/get";
        oobRegRespEndpoint = "rp/fido/send/reg";
        oobAuthReqEndpoint = "rp/fido/get";
        oobAuthRespEndpoint = "rp/fido/send/auth";
        oobDeregEndpoint = "rp/fido/get";
        oobVersionedRegReqEndpoint = "rp/versioned/fido/get";
        oobVersionedRegRespEndpoint = "rp/versioned/fido/send/reg";
        oobVersionedAuthReqEndpoint = "rp/versioned/fido/get";
        oobVersionedAuthRespEndpoint = "rp/versioned/fido/send/auth";
        oobVersionedDeregEndpoint = "rp/versioned/fido/get";
        regInitEndpoint = "HYPR/rest/conformance/Get";
        regCompleteEndpoint = "HYPR/rest/conformance/Send/Reg";
        authInitEndpoint = "HYPR/rest/conformance/Get";
        authCompleteEndpoint = "HYPR/rest/conformance/Send/Auth";
        deregEndpoint = "HYPR/rest/conformance/Get";
        deviceApiWsStatus = "rp/deviceapi/device/query/ws/status";
        deviceApiAudit = "rp/deviceapi/audit";
        deviceApiWsUnlock = "rp/deviceapi/device/authorize/ws/unlock";
        deviceApiWsUnlockComplete = "rp/deviceapi/device/authorize/ws/complete/";
        deviceApiWsUnlockCancel = "rp/deviceapi/device/authorize/ws/cancel/";
        deviceApiWsDeregister = "rp/deviceapi/device/ws/deregister";
        deviceApiDeregister = "rp/deviceapi/device/deregister";
        deviceApiWsLock = "rp/deviceapi/device/ws/lock";
        deviceApiSignal = "rp/deviceapi/signal";
        deviceApiSettings = "rp/deviceapi/settings";
        qrFallback = "/rp/device/pendingqr/";
        
        // The net step from the entry value of state is 158, which is 30 modulo 128, so state
        // keeps its parity; 1 becomes 31.
        state = ((prevState + 85) % 128);

    }

    /**
     * The field is stored before the check, so it stays set even if the divide by zero fires when
     * prevState + 71 is even. 74 gives state 17, odd, and a normal return.
     */
    public final void setAuthCompleteEndpoint(@NonNull String authCompleteEndpoint) {
        int i = prevState + 71;
        state = i % 128;
        int i1 = i % 2;
        this.authCompleteEndpoint = authCompleteEndpoint;
        if (i1 == 0) {
            int i2 = 68 / 0;
        }
    }

    /**
     * The tested value is state + 115 + 37, with state's parity; it throws when even, after the
     * store. 31 gives prevState 18 and state 55.
     */
    public final void setAuthInitEndpoint(@NonNull String authInitEndpoint) {
        int i = prevState = ((state + 115) % 128);
        this.authInitEndpoint = authInitEndpoint;
        int i1 = i + 37;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * No check; stores the path and sets prevState to state + 61, e.g. 31 gives 92.
     */
    public final void setAuthenticationCancelEndpoint(@NonNull String authenticationCancelEndpoint) {
        int i = state;
        this.authenticationCancelEndpoint = authenticationCancelEndpoint;
        prevState = ((i + 61) % 128);
    }

    /**
     * No check. prevState becomes state + 53 and state then that plus 121; from 31 that is 84 and
     * 77.
     */
    public final void setAuthenticationFailedEndpoint(@NonNull String authenticationFailedEndpoint) {
        int i = prevState = ((state + 53) % 128);
        this.authenticationFailedEndpoint = authenticationFailedEndpoint;
        state = ((i + 121) % 128);
    }

    /**
     * The tested value is state + 97 + 5, with state's parity; it throws when even, after the
     * store. 31 gives prevState 0 and state 5.
     */
    public final void setCertRetrievalConfirmEndpoint(@NonNull String certRetrievalConfirmEndpoint) {
        int i = prevState = ((state + 97) % 128);
        this.certRetrievalConfirmEndpoint = certRetrievalConfirmEndpoint;
        int i1 = i + 5;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * No check. prevState becomes state + 27 and state then that plus 23; from 31 that is 58 and
     * 81.
     */
    public final void setCertRetrievalEndpoint(@NonNull String certRetrievalEndpoint) {
        int i = prevState = ((state + 27) % 128);
        this.certRetrievalEndpoint = certRetrievalEndpoint;
        state = ((i + 23) % 128);
    }

    /**
     * Divides by zero after the store when state + 97 is odd, so the final state step runs only
     * for odd state. 31 gives prevState 0, then state 3.
     */
    public final void setDeregEndpoint(@NonNull String deregEndpoint) {
        int i = state + 97;
        int i1 = prevState = i % 128;
        int i2 = i % 2;
        this.deregEndpoint = deregEndpoint;
        if (i2 != 0) {
            int i3 = 3 / 0;
        }
        state = ((i1 + 3) % 128);
    }

    /**
     * state + 63 and state + 69 share parity, so both checks pass together for odd state, and the
     * path is stored either way. 31 gives prevState 94, then 100.
     */
    public final void setDeviceApiAuditEndpoint(@NonNull String deviceApiAudit) {
        int i = state;
        int i1 = i + 63;
        prevState = i1 % 128;
        int i2 = i1 % 2;
        this.deviceApiAudit = deviceApiAudit;
        if (i2 != 0) {
            int i3 = 84 / 0;
        }
        i += 69;
        prevState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The tested value is state + 55 + 37, with state's parity; it throws when even, after the
     * store. 31 gives prevState 86 and state 123.
     */
    public final void setDeviceApiDeregisterEndpoint(@NonNull String deviceApiDeregistration) {
        int i = prevState = ((state + 55) % 128);
        deviceApiDeregister = deviceApiDeregistration;
        int i1 = i + 37;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * No check; stores the path and sets state to prevState + 81 modulo 128, e.g. 74 gives 27.
     */
    public final void setDeviceApiSettings(@NonNull String deviceApiSettings) {
        int i = prevState;
        this.deviceApiSettings = deviceApiSettings;
        state = ((i + 81) % 128);
    }

    /**
     * The second step recomputes the same prevState + 89 as the first, so both checks test one
     * value and pass together when prevState is even. 74 gives state 35.
     */
    public final void setDeviceApiSignal(@NonNull String deviceApiSignal) {
        int i = prevState;
        int i1 = i + 89;
        state = i1 % 128;
        int i2 = i1 % 2;
        this.deviceApiSignal = deviceApiSignal;
        if (i2 == 0) {
            int i3 = 70 / 0;
        }
        i += 89;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores before checking; throws when prevState + 59 is even. 74 gives state 133 % 128 = 5,
     * odd, and a normal return.
     */
    public final void setDeviceApiWsDeregisterEndpoint(@NonNull String deviceApiWsDeregister) {
        int i = prevState + 59;
        state = i % 128;
        int i1 = i % 2;
        this.deviceApiWsDeregister = deviceApiWsDeregister;
        if (i1 == 0) {
            throw null;
        }
    }

    /**
     * state + 23 and state + 31 share parity, so both checks pass together for odd state; the path
     * is stored first. 31 gives prevState 54, then 62.
     */
    public final void setDeviceApiWsLockEndpoint(@NonNull String deviceApiWsLock) {
        int i = state;
        int i1 = i + 23;
        prevState = i1 % 128;
        int i2 = i1 % 2;
        this.deviceApiWsLock = deviceApiWsLock;
        if (i2 != 0) {
            throw null;
        }
        i += 31;
        prevState = i % 128;
        if (i % 2 != 0) {
            int i3 = 10 / 0;
        }
    }

    /**
     * No check; stores the path and sets prevState to state + 13, e.g. 31 gives 44.
     */
    public final void setDeviceApiWsStatusEndpoint(@NonNull String deviceApiWsStatus) {
        int i = state;
        this.deviceApiWsStatus = deviceApiWsStatus;
        prevState = ((i + 13) % 128);
    }

    /**
     * Stores first, then divides by zero when prevState + 125 is even. 74 gives state 199 % 128 =
     * 71, odd, and a normal return.
     */
    public final void setDeviceApiWsUnlockCancelEndpoint(@NonNull String deviceApiWsUnlockCancel) {
        int i = prevState;
        this.deviceApiWsUnlockCancel = deviceApiWsUnlockCancel;
        int i1 = i + 125;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 27 / 0;
        }
    }

    /**
     * Throws after the store when prevState + 27 is even; 74 gives state 101 and a normal return.
     */
    public final void setDeviceApiWsUnlockCompleteEndpoint(@NonNull String deviceApiWsUnlockComplete) {
        int i = prevState + 27;
        state = i % 128;
        int i1 = i % 2;
        this.deviceApiWsUnlockComplete = deviceApiWsUnlockComplete;
        if (i1 == 0) {
            throw null;
        }
    }

    /**
     * Throws after the store when state + 65 is odd, so state must be odd; 31 gives prevState 96.
     */
    public final void setDeviceApiWsUnlockEndpoint(@NonNull String deviceApiWsUnlock) {
        int i = state + 65;
        prevState = i % 128;
        int i1 = i % 2;
        this.deviceApiWsUnlock = deviceApiWsUnlock;
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Divides by zero after the store when prevState + 73 is even; 74 gives state 147 % 128 = 19
     * and a normal return.
     */
    public final void setLogSubmissionSecureEndpoint(@NonNull String logSubmissionSecureEndpoint) {
        int i = prevState + 73;
        state = i % 128;
        int i1 = i % 2;
        this.logSubmissionSecureEndpoint = logSubmissionSecureEndpoint;
        if (i1 == 0) {
            int i2 = 13 / 0;
        }
    }

    /**
     * Stores first, then throws when prevState + 117 is even; 74 gives state 63 and a normal
     * return.
     */
    public final void setLogSubmissionUnsecureEndpoint(@NonNull String logSubmissionUnsecureEndpoint) {
        int i = prevState;
        this.logSubmissionUnsecureEndpoint = logSubmissionUnsecureEndpoint;
        int i1 = i + 117;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The tested value is prevState + 107 + 55, with prevState's parity; it throws when odd. 74
     * gives state 53 and prevState 108.
     */
    public final void setOobAuthReqEndpoint(@NonNull String authReqEndpoint) {
        int i = state = ((prevState + 107) % 128);
        oobAuthReqEndpoint = authReqEndpoint;
        int i1 = i + 55;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Throws after the store when prevState + 5 is even; 74 gives state 79 and a normal return.
     */
    public final void setOobAuthRespEndpoint(@NonNull String authRespEndpoint) {
        int i = prevState + 5;
        state = i % 128;
        int i1 = i % 2;
        oobAuthRespEndpoint = authRespEndpoint;
        if (i1 == 0) {
            throw null;
        }
    }

    /**
     * The second value adds 111 to the first and flips its parity, so only the first check
     * decides; prevState must be even. 74 gives state 27, then prevState 10.
     */
    public final void setOobDeregEndpoint(@NonNull String oobDeregEndpoint) {
        int i = prevState + 81;
        int i1 = i % 128;
        state = i1;
        int i2 = i % 2;
        this.oobDeregEndpoint = oobDeregEndpoint;
        if (i2 == 0) {
            throw null;
        }
        i1 += 111;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * No check; stores the path and sets state to prevState + 107 modulo 128, e.g. 74 gives 53.
     */
    public final void setOobDeviceRegisterAsyncEndpoint(@NonNull String oobDeviceRegisterEndpointAsync) {
        int i = prevState;
        oobDeviceRegisterAsyncEndpoint = oobDeviceRegisterEndpointAsync;
        state = ((i + 107) % 128);
    }

    /**
     * No check; stores the path and sets prevState to state + 11, e.g. 31 gives 42.
     */
    public final void setOobDeviceRegisterEndpoint(@NonNull String oobDeviceRegisterEndpoint) {
        int i = state;
        this.oobDeviceRegisterEndpoint = oobDeviceRegisterEndpoint;
        prevState = ((i + 11) % 128);
    }

    /**
     * Throws after the store when state + 61 is odd; otherwise state becomes that plus 49. 31
     * gives prevState 92, then state 13.
     */
    public final void setOobLicenseDeviceSetupEndpoint(@NonNull String oobLicenseDeviceSetupEndpoint) {
        int i = state + 61;
        int i1 = i % 128;
        prevState = i1;
        int i2 = i % 2;
        this.oobLicenseDeviceSetupEndpoint = oobLicenseDeviceSetupEndpoint;
        if (i2 != 0) {
            throw null;
        }
        i1 += 49;
        state = i1 % 128;
    }

    /**
     * The tested value is state + 37 + 99, with state's parity; it throws when even. 31 gives
     * prevState 68 and state 39.
     */
    public final void setOobRegReqEndpoint(@NonNull String oobRegReqEndpoint) {
        int i = prevState = ((state + 37) % 128);
        this.oobRegReqEndpoint = oobRegReqEndpoint;
        int i1 = i + 99;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * prevState + 17 and prevState + 103 share parity, so both checks pass together for even
     * prevState. 74 gives state 91, then 49.
     */
    public final void setOobRegRespEndpoint(@NonNull String oobRegRespEndpoint) {
        int i = prevState;
        int i1 = i + 17;
        state = i1 % 128;
        int i2 = i1 % 2;
        this.oobRegRespEndpoint = oobRegRespEndpoint;
        if (i2 == 0) {
            int i3 = 54 / 0;
        }
        i += 103;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores first, then divides by zero when state + 23 is odd; 31 gives prevState 54 and a
     * normal return.
     */
    public final void setOobVersionedAuthReqEndpoint(@NonNull String oobVersionedAuthReqEndpoint) {
        int i = state;
        this.oobVersionedAuthReqEndpoint = oobVersionedAuthReqEndpoint;
        int i1 = i + 23;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 31 / 0;
        }
    }

    /**
     * No check; stores the path and sets prevState to state + 85, e.g. 31 gives 116.
     */
    public final void setOobVersionedAuthRespEndpoint(@NonNull String oobVersionedAuthRespEndpoint) {
        int i = state;
        this.oobVersionedAuthRespEndpoint = oobVersionedAuthRespEndpoint;
        prevState = ((i + 85) % 128);
    }

    /**
     * No check. state becomes prevState + 29 and prevState then that plus 75; from 74 that is 103
     * and 50.
     */
    public final void setOobVersionedDeregEndpoint(@NonNull String oobVersionedDeregEndpoint) {
        int i = state = ((prevState + 29) % 128);
        this.oobVersionedDeregEndpoint = oobVersionedDeregEndpoint;
        prevState = ((i + 75) % 128);
    }

    /**
     * Throws after the store when prevState + 57 is even; 74 gives state 131 % 128 = 3 and a
     * normal return.
     */
    public final void setOobVersionedDeviceBrowserDeregisterEndpoint(@NonNull String endpoint) {
        int i = prevState + 57;
        state = i % 128;
        int i1 = i % 2;
        oobVersionedDeviceBrowserDeregisterEndpoint = endpoint;
        if (i1 == 0) {
            throw null;
        }
    }

    /**
     * Throws after the store when state + 69 is odd, so state must be odd; 31 gives prevState 100.
     */
    public final void setOobVersionedDeviceGetAuthWithSessionIdEndpoint(@NonNull String oobVersionedDeviceGetAuthWithSessionidEndpoint) {
        int i = state + 69;
        prevState = i % 128;
        int i1 = i % 2;
        oobVersionedDeviceGetAuthWithSessionIdEndpoint = oobVersionedDeviceGetAuthWithSessionidEndpoint;
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * The tested value is prevState + 13 + 31, with prevState's parity; it divides by zero when
     * odd. 74 gives state 87 and prevState 118.
     */
    public final void setOobVersionedDeviceGetAuthWithSessionIdProtectedEndpoint(@NonNull String authReqProtectedEndpoint) {
        int i = state = ((prevState + 13) % 128);
        oobVersionedDeviceGetAuthWithSessionIdProtectedEndpoint = authReqProtectedEndpoint;
        int i1 = i + 31;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 20 / 0;
        }
    }

    /**
     * Throws after the store when state + 49 is odd; otherwise prevState ends at state + 101. 31
     * gives 80, then 4.
     */
    public final void setOobVersionedDevicePendingAuthCheckEndpoint(@NonNull String oobVersionedDevicePendingAuthCheckEndpoint) {
        int i = state;
        int i1 = i + 49;
        prevState = i1 % 128;
        int i2 = i1 % 2;
        this.oobVersionedDevicePendingAuthCheckEndpoint = oobVersionedDevicePendingAuthCheckEndpoint;
        if (i2 != 0) {
            throw null;
        }
        i += 101;
        prevState = i % 128;
    }

    /**
     * The tested value is state + 3 + 7, with state's parity; it throws when even. 31 gives
     * prevState 34 and state 41.
     */
    public final void setOobVersionedDeviceRegisterEndpoint(@NonNull String oobVersionedDeviceRegisterEndpoint) {
        int i = prevState = ((state + 3) % 128);
        this.oobVersionedDeviceRegisterEndpoint = oobVersionedDeviceRegisterEndpoint;
        int i1 = i + 7;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Throws after the store when state + 79 is odd; otherwise prevState ends at state + 91. 31
     * gives 110, then 122.
     */
    public final void setOobVersionedDeviceSetupEndpoint(@NonNull String oobVersionedDeviceSetupEndpoint) {
        int i = state;
        int i1 = i + 79;
        prevState = i1 % 128;
        int i2 = i1 % 2;
        this.oobVersionedDeviceSetupEndpoint = oobVersionedDeviceSetupEndpoint;
        if (i2 != 0) {
            throw null;
        }
        i += 91;
        prevState = i % 128;
    }

    /**
     * Stores first, then divides by zero when prevState + 49 is even; 74 gives state 123 and a
     * normal return.
     */
    public final void setOobVersionedDeviceWsAuthorizeCancelEndpoint(@NonNull String cancelEndpoint) {
        int i = prevState;
        oobVersionedDeviceWsAuthorizeCancelEndpoint = cancelEndpoint;
        int i1 = i + 49;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 59 / 0;
        }
    }

    /**
     * No check; stores the path and sets state to prevState + 83, e.g. 74 gives 157 % 128 = 29.
     */
    public final void setOobVersionedDeviceWsAuthorizeCompleteEndpoint(@NonNull String completeEndpoint) {
        int i = prevState;
        oobVersionedDeviceWsAuthorizeCompleteEndpoint = completeEndpoint;
        state = ((i + 83) % 128);
    }

    /**
     * No check. prevState becomes state + 113 and state then that plus 75; from 31 that is 16 and
     * 91.
     */
    public final void setOobVersionedDeviceWsAuthorizeUnlockEndpoint(@NonNull String authEndpoint) {
        int i = prevState = ((state + 113) % 128);
        oobVersionedDeviceWsAuthorizeUnlockEndpoint = authEndpoint;
        state = ((i + 75) % 128);
    }

    /**
     * The tested value is state + 97 + 95, with state's parity; it throws when even. 31 gives
     * prevState 0 and state 95.
     */
    public final void setOobVersionedDeviceWsDeregisterEndpoint(@NonNull String deregisterEndpoint) {
        int i = prevState = ((state + 97) % 128);
        oobVersionedDeviceWsDeregisterEndpoint = deregisterEndpoint;
        int i1 = i + 95;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Throws after the store when prevState + 25 is even; otherwise state is reset to prevState +
     * 15. 74 gives 99, then 89.
     */
    public final void setOobVersionedDeviceWsLockEndpoint(@NonNull String lockEndpoint) {
        int i = prevState;
        int i1 = i + 25;
        state = i1 % 128;
        int i2 = i1 % 2;
        oobVersionedDeviceWsLockEndpoint = lockEndpoint;
        if (i2 == 0) {
            throw null;
        }
        i += 15;
        state = i % 128;
    }

    /**
     * Throws after the store when prevState + 23 is even; otherwise prevState becomes that plus
     * 55. 74 gives state 97, then prevState 24.
     */
    public final void setOobVersionedDeviceWsStatusEndpoint(@NonNull String statusEndpoint) {
        int i = prevState + 23;
        int i1 = i % 128;
        state = i1;
        int i2 = i % 2;
        oobVersionedDeviceWsStatusEndpoint = statusEndpoint;
        if (i2 == 0) {
            throw null;
        }
        i1 += 55;
        prevState = i1 % 128;
    }

    /**
     * Writes magicLinkEndpoint. The second value adds 11 to the first and flips its parity, so
     * only the first check decides; state must be odd. 31 gives prevState 112 and state 123.
     */
    public final void setOobVersionedMagicLinkEndpoint(@NonNull String endpoint) {
        int i = state + 81;
        int i1 = i % 128;
        prevState = i1;
        int i2 = i % 2;
        magicLinkEndpoint = endpoint;
        if (i2 != 0) {
            throw null;
        }
        i1 += 11;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * No check; stores the path and sets state to prevState + 41, e.g. 74 gives 115.
     */
    public final void setOobVersionedRegReqEndpoint(@NonNull String oobVersionedRegReqEndpoint) {
        int i = prevState;
        this.oobVersionedRegReqEndpoint = oobVersionedRegReqEndpoint;
        state = ((i + 41) % 128);
    }

    /**
     * Throws after the store when state + 55 is odd; otherwise state becomes that plus 31. 31
     * gives prevState 86, then state 117.
     */
    public final void setOobVersionedRegRespEndpoint(@NonNull String oobVersionedRegRespEndpoint) {
        int i = state + 55;
        int i1 = i % 128;
        prevState = i1;
        int i2 = i % 2;
        this.oobVersionedRegRespEndpoint = oobVersionedRegRespEndpoint;
        if (i2 != 0) {
            throw null;
        }
        i1 += 31;
        state = i1 % 128;
    }

    /**
     * Throws after the store when state + 111 is odd; otherwise state becomes that plus 9. 31
     * gives prevState 14, then state 23.
     */
    public final void setQrFallback(@NonNull String qrFallback) {
        int i = state + 111;
        int i1 = i % 128;
        prevState = i1;
        int i2 = i % 2;
        this.qrFallback = qrFallback;
        if (i2 != 0) {
            throw null;
        }
        i1 += 9;
        state = i1 % 128;
    }

    /**
     * Throws after the store when state + 93 is odd; 31 gives prevState 124 and a normal return.
     */
    public final void setRegCompleteEndpoint(@NonNull String regCompleteEndpoint) {
        int i = state + 93;
        prevState = i % 128;
        int i1 = i % 2;
        this.regCompleteEndpoint = regCompleteEndpoint;
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Stores first, then throws when prevState + 89 is even; 74 gives state 35 and a normal
     * return.
     */
    public final void setRegInitEndpoint(@NonNull String regInitEndpoint) {
        int i = prevState;
        this.regInitEndpoint = regInitEndpoint;
        int i1 = i + 89;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * prevState + 23 and prevState + 37 share parity, so both checks pass together for even
     * prevState. 74 gives state 97, then 111.
     */
    public final void setRegistrationCancelEndpoint(@NonNull String registrationCancelEndpoint) {
        int i = prevState;
        int i1 = i + 23;
        state = i1 % 128;
        int i2 = i1 % 2;
        this.registrationCancelEndpoint = registrationCancelEndpoint;
        if (i2 == 0) {
            throw null;
        }
        i += 37;
        state = i % 128;
        if (i % 2 == 0) {
            int i3 = 9 / 0;
        }
    }

    /**
     * Stores first, then divides by zero when state + 23 is odd; 31 gives prevState 54 and a
     * normal return.
     */
    public final void setServerInfoEndpoint(@NonNull String serverInfoEndpoint) {
        int i = state;
        this.serverInfoEndpoint = serverInfoEndpoint;
        int i1 = i + 23;
        prevState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 77 / 0;
        }
    }

    /**
     * The tested value is state + 105 + 101, with state's parity; it divides by zero when even. 31
     * gives prevState 8 and state 109.
     */
    public final void setTokenEndpointExchangeEndpoint(@NonNull String endpoint) {
        int i = prevState = ((state + 105) % 128);
        tokenEndpointExchangeEndpoint = endpoint;
        int i1 = i + 101;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 48 / 0;
        }
    }

    /**
     * The tested value is state + 67 + 107, with state's parity; it divides by zero when even. 31
     * gives prevState 98 and state 77.
     */
    public final void setUpdatePushTokenEndpoint(@NonNull String updatePushTokenEndpoint) {
        int i = prevState = ((state + 67) % 128);
        this.updatePushTokenEndpoint = updatePushTokenEndpoint;
        int i1 = i + 107;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 47 / 0;
        }
    }

    /**
     * No check; stores the path and sets prevState to state + 15, e.g. 31 gives 46.
     */
    public final void setVersionedAuditEndpoint(@NonNull String auditEndpoint) {
        int i = state;
        versionedAuditEndpoint = auditEndpoint;
        prevState = ((i + 15) % 128);
    }

    /**
     * No check. prevState becomes state + 7 and state then that plus 103; from 31 that is 38 and
     * 13.
     */
    public final void setVersionedFeaturesEndpoint(@NonNull String endpoint) {
        int i = prevState = ((state + 7) % 128);
        versionedFeaturesEndpoint = endpoint;
        state = ((i + 103) % 128);
    }

    /**
     * No check. prevState becomes state + 19 and state then that plus 95; from 31 that is 50 and
     * 17.
     */
    public final void setVersionedFeaturesRpAppsEndpoint(@NonNull String endpoint) {
        int i = prevState = ((state + 19) % 128);
        versionedFeaturesRpAppsEndpoint = endpoint;
        state = ((i + 95) % 128);
    }

    /**
     * state + 1 and state + 125 share parity, so both checks pass together for odd state; the path
     * is stored first. 31 gives prevState 32, then 28.
     */
    public final void setWebStatusReg(@NonNull String webStatusReg) {
        int i = state;
        int i1 = i + 1;
        prevState = i1 % 128;
        int i2 = i1 % 2;
        this.webStatusReg = webStatusReg;
        if (i2 != 0) {
            int i3 = 69 / 0;
        }
        i += 125;
        prevState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Throws after the store when state + 97 is odd; 31 gives 128 % 128 = 0 as prevState and a
     * normal return.
     */
    public final void setWebStatusRegConfirm(@NonNull String webStatusRegConfirm) {
        int i = state + 97;
        prevState = i % 128;
        int i1 = i % 2;
        this.webStatusRegConfirm = webStatusRegConfirm;
        if (i1 != 0) {
            throw null;
        }
    }
}
