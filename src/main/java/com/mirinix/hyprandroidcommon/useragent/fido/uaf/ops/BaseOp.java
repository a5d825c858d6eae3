package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.OfflineMode;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.RetrofitEndpoints;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprDbAdapter;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.utils.DeviceUtils;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.LocationUtils;
import com.mirinix.hyprandroidcommon.utils.NetworkUtils;
import com.mirinix.hyprandroidcommon.utils.TracerUtils;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Common part of the user agent ops: what each op names about itself (class name, operation,
 * endpoint, async and token-header support), the support-log and perf helpers, the token header
 * and the Retrofit endpoints a request is sent through. BaseForegroundOp and BaseBackgroundOp add
 * the run, failure and retry paths.
 */
@Keep
public abstract class BaseOp implements Serializable {

    private static final long serialVersionUID = 42L;

    /**
     * Every op the user agent can run. Dev options list the names in this order and store the
     * chosen ordinal, so the order is part of the stored data.
     */
    @Keep
    public enum Operation {
        NotSet,
        SettingsOp,
        FeaturesOp,
        FeaturesRpAppsOp,
        AuditOp,
        AuditBackgroundOp,
        LogSubmissionOp,
        SignalsOp,
        TokenEndpointExchangeOp,
        PendingAuthenticationCheckOp,
        GetAuthenticationWithSessionIdOp,
        AuthenticationFailedOp,
        RegistrationCancelBackgroundOp,
        UpdatePushTokenBackgroundOp,
        WebStatusRegBackgroundOp,
        WebStatusRegConfirmBackgroundOp,
        CertRetrievalOp,
        CertRetrievalConfirmOp,
        AsyncRegStartOp,
        AsyncRegCompleteOp,
        AsyncRegCancelOp,
        AsyncRegCancelBackgroundOp,
        QrDataOp,
        MachineStatusOp,
        WorkstationLockOp,
        WorkstationUnlockOp
    }

    @NonNull
    public abstract String getClassName();

    @NonNull
    public abstract Operation getOperation();

    /**
     * Whether the request is subscribed off the main thread (true) or on it.
     */
    public abstract boolean isAsync();

    /**
     * Whether the op may send the device token as its bearer header.
     */
    public abstract boolean isSupportTokenHeader() throws HyprException;

    @NonNull
    public abstract String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile)
            throws HyprException;

    @NonNull
    public String getLogTag() {
        return "HYPR_CM_" + getClassName();
    }

    /**
     * Writes to the support log under this op's tag.
     */
    public final void logMessage(@NonNull Context context, long filterLevel, @NonNull String message,
                                 long logLevel, @Nullable Throwable throwable) {
        HyprSupportLog.addEntry(context, filterLevel, message, getLogTag(), logLevel, throwable);
    }

    public final void recordTimestamp(@NonNull Context context, @NonNull HyprTimestampType type,
                                      @NonNull String message, @NonNull String extra) {
        HyprPerf.getInstance().addTimestamp(context, type, 16777216L, null, getLogTag(), message, extra);
    }

    /**
     * Called by the ops when the server has answered. It marks the end of the round trip in the
     * perf log, the counterpart of the failure timestamp in handleFailure.
     */
    public final void onRequestCompleted(@NonNull Context context) {
        recordTimestamp(context, HyprTimestampType.REQ_FROM_SERVER,
                "PERF - Success Response From Server", "Success");
    }

    /**
     * A JSONException while building or reading a payload ends the op with code 1004 / 114307.
     */
    @NonNull
    public final HyprStatusResult getJsonExceptionStatusResult(@NonNull Context context,
                                                               @NonNull JSONException exception) {
        String message = getClassName() + " JSONException: " + exception;
        logMessage(context, 1L, message, 67585L, exception);
        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1004, message, 114307,
                context.getString(R.string.hypr_error_display_op_json_exception),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
    }

    /**
     * The bearer token for this op's request, or "" when none is sent. A token is sent only when
     * the op supports the header and the app profile has the ENDPOINT_API_SECURITY_TOKEN_DEVICE
     * feature on. With the feature on but no token or token id stored, the op decides through
     * getStatusText.
     */
    @NonNull
    public String getAuthToken(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile)
            throws HyprException {
        if (!isSupportTokenHeader()) {
            return "";
        }
        if (!getDataHelper().isFeatureEnabled(context, hyprAppProfile.getDbId(),
                HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false)) {
            return "";
        }
        String token = hyprAppProfile.getToken();
        if (TextUtils.isEmpty(hyprAppProfile.getTokenId()) || TextUtils.isEmpty(token)) {
            return getStatusText(context);
        }
        return token;
    }

    /**
     * The token-device feature is on but no token is stored. By default the op fails; ops that can
     * also run without the token override this to log and send no header.
     */
    @NonNull
    public String getStatusText(@NonNull Context context) throws HyprException {
        String message = "isTokenHeader has ENDPOINT_API_SECURITY_TOKEN_DEVICE feature on, but token or tokenId empty.";
        logMessage(context, 1L, message, 67585L, null);
        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1306,
                message, 114300, context.getString(R.string.hypr_error_display_operation_failed),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    /**
     * The Retrofit endpoints for one request of this op, built by the user agent's async generator
     * against the profile's relying party: its send headers, read timeout, SSL pins and the trace
     * id of the current event. token becomes the bearer header when it is not empty.
     */
    @NonNull
    public final RetrofitEndpoints createRequest(@NonNull Context context,
                                                 @NonNull HyprUA.HyprUAData hyprUAData,
                                                 @NonNull HyprUafFidoData uafFidoData,
                                                 int oobVersion,
                                                 @NonNull String className,
                                                 @NonNull String endpointUrl,
                                                 boolean isAsync,
                                                 @NonNull String token) throws HyprException {
        Map<String, String> sendHeaders = new HashMap<>(uafFidoData.getRpHeaders().getRpSendHeaders());
        HyprEvent curEvent = getAppData(context).getHyprEvents().getCurHyprEvent();
        String traceId = curEvent != null && !TextUtils.isEmpty(curEvent.getTraceId())
                ? curEvent.getTraceId() : TracerUtils.uniqueId();
        logMessage(context, 16L, className + " request endpointUrl:" + endpointUrl + " version:" + oobVersion,
                2049L, null);
        return hyprUAData.getRetrofitGeneratorAsync().getRetrofitEndpoints(context,
                uafFidoData.getBaseDomainUrl(context) + "/", sendHeaders,
                uafFidoData.getRpHeaders().getReadTimeoutSec(), uafFidoData.isSslOn(context),
                uafFidoData.getSslPattern(), uafFidoData.getSslPins(), traceId, isAsync, token);
    }

    @NonNull
    public final DeviceUtils getDeviceUtils() {
        return new DeviceUtils();
    }

    @NonNull
    public final VersionUtils getVersionUtils() {
        return new VersionUtils();
    }

    @NonNull
    public final LocationUtils getLocationUtils() {
        return LocationUtils.getInstance();
    }

    @NonNull
    public final NetworkUtils getNetworkUtils() {
        return NetworkUtils.getInstance();
    }

    /**
     * The offline-mode crypto helper that holds the mobile key agreement key and checks the login
     * certificate and offline token payloads. A new one per call; it keeps no state of its own.
     */
    @NonNull
    public final OfflineMode getOfflineMode() {
        return new OfflineMode();
    }

    /**
     * Checks the key agreement payload against the signing certificate, then derives the login
     * certificate and stores it with the signing certificate, key agreement key and counter on
     * the remote device. Returns false, storing nothing, when the payload is not valid; a failed
     * derivation throws, also storing nothing.
     */
    public final boolean isProcessedLoginCert(@NonNull Context context, @NonNull HyprRemoteDevice remoteDevice,
                                              @NonNull String machineUserName, @NonNull String loginCert,
                                              @NonNull String loginCertAuth, @NonNull String ivLoginCert,
                                              @NonNull String encCounter, @NonNull String keyAgreementPublicKey,
                                              @NonNull String keyAgreementPublicKeyAuth, @NonNull String signingCert)
            throws HyprException {
        OfflineMode offlineMode = getOfflineMode();
        if (!offlineMode.isValidRegLoginCertKeyAgreementPayloadV3(context, signingCert, keyAgreementPublicKey,
                keyAgreementPublicKeyAuth)) {
            return false;
        }
        String loginCertRegV3 = offlineMode.getLoginCertRegV3(context, machineUserName,
                remoteDevice.getDeviceId(context), loginCert, loginCertAuth, ivLoginCert, encCounter,
                keyAgreementPublicKey);
        remoteDevice.setSigningCert(context, signingCert);
        remoteDevice.setKeyAgreementPublicKey(context, keyAgreementPublicKey);
        remoteDevice.setEncCounter(context, encCounter);
        remoteDevice.setLoginCert(context, loginCertRegV3);
        return true;
    }

    /**
     * A header the relying party sent back, as the header interceptor saved it on the profile.
     */
    @Nullable
    public final String getResponseHeader(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile,
                                          @NonNull String key) {
        return hyprAppProfile.getUafFidoData().getRpHeaders().getRpReceiveHeaders().get(key);
    }

    /**
     * Adds a header that every later request to the profile's relying party sends.
     */
    public final void setHeader(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile,
                                @NonNull String key, @NonNull String value) {
        hyprAppProfile.getUafFidoData().getRpHeaders().addRpSendHeader(context, key, value);
    }

    @NonNull
    public static HyprDataModel getAppData(@NonNull Context context) {
        return HyprSetup.getHyprDataModel(context);
    }

    @NonNull
    public static HyprDbAdapter getDataHelper() {
        return HyprSetup.getHyprDbAdapter();
    }

    @NonNull
    public static HyprUA getHyprUA() {
        return HyprUA.getInstance();
    }

    @NonNull
    public static HyprPnaData getPnaData(@NonNull Context context) {
        return new HyprPnaData(context);
    }

    @NonNull
    public static String getDeviceId(@NonNull Context context) {
        return getAppData(context).getDeviceId(context);
    }

    /**
     * 401 and 403 mean the server refused the device token.
     */
    public static boolean isTokenInvalid(@NonNull HyprStatusResult hyprStatusResult) {
        int code = hyprStatusResult.getHttpExceptionErrorCode();
        return code == 401 || code == 403;
    }
}
