/*
 * Fetches the pending authentication stored on the server for one session and device, and turns
 * the server's reply into either a stored pending authentication or a failure result. start
 * resolves the OOB version and the endpoint, builds the response callback, logs the request,
 * attaches the profile token when enabled, and hands the request to the relying-party adapter
 * together with this op's name, async flag and operation type. The callback flattens the returned
 * message JSON into a string map. It then checks that map with the static helpers isValidMachine,
 * isDeepLinkEnabled and isValidHyprPushPayload, all of which read the shared pending-auth data
 * from BaseOp. Every failure path ends in handleFailure with a result built here or passed through
 * from the adapter.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobMessage;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAppProfileData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A foreground, non-async operation whose session and device ids are fixed at construction and
 * used only to build the endpoint URL.
 */
@Keep
public final class GetAuthenticationWithSessionIdOp extends BaseForegroundOp {

    private static final long serialVersionUID = 42L;

    /**
     * Appended to the URL as it stands, with no encoding: as a query parameter in QR-protected
     * mode, otherwise as a path segment.
     */
    @NonNull
    private final String sessionId;

    @NonNull
    private final String deviceId;

    /**
     * Decides whether start reads the profile token for the request, and is what
     * isSupportTokenHeader reports.
     */
    private final boolean supportsTokenHeader;

    private static int cursor;
    private static int sequence;

    static {
        sequence = 0;
        cursor = 1;
    }

    public GetAuthenticationWithSessionIdOp(@NonNull String deviceId, @NonNull String sessionId,
                                            boolean supportsTokenHeader) {
        this.deviceId = deviceId;
        this.sessionId = sessionId;
        this.supportsTokenHeader = supportsTokenHeader;
    }

    @Override
    @NonNull
    public final String getLogTag() {
        // The tag is the fixed prefix plus the simple class name, e.g.
        // "HYPR_CM_GetAuthenticationWithSessionIdOp".
        String sb = "HYPR_CM_" +
                getClassName();
        sequence = (cursor + 3) % 128;
        return sb;
    }

    @Override
    @NonNull
    public final String getClassName() {
        cursor = (sequence + 123) % 128;
        String simpleName = GetAuthenticationWithSessionIdOp.class.getSimpleName();
        sequence = (cursor + 9) % 128;
        return simpleName;
    }

    @Override
    public final boolean isSupportTokenHeader() throws HyprException {
        int i = sequence + 45;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return supportsTokenHeader;
    }

    @Override
    @NonNull
    public final BaseOp.Operation getOperation() {
        int i = sequence + 43;
        cursor = i % 128;
        if (i % 2 == 0) {
            BaseOp.Operation operation = BaseOp.Operation.NotSet;
            throw null;
        }
        // This value is passed to sendRequest in start to identify the request.
        return BaseOp.Operation.GetAuthenticationWithSessionIdOp;
    }

    @Override
    public final boolean isAsync() {
        cursor = (sequence + 71) % 128;
        // false is passed both to createRequest and to sendRequest, so the request is handled as a
        // foreground call.
        return false;
    }

    @Override
    public final void start(@NonNull final HyprBaseActivity activity, @NonNull final HyprUA.HyprUAData uaData,
                            @NonNull final HyprUA.HyprUACallback uaCallback,
                            @NonNull final HyprAppProfile hyprAppProfile) throws HyprException, JSONException {
        // The OOB version is read once and captured by the callback, so the failure handling uses
        // the same version the request was built with.
        final int oobVersion = hyprAppProfile.getOobVersionFromOobSetup(activity);
        String endpoint = getEndpointUrl(activity, hyprAppProfile);
        // The callback is built before the request is sent, so it is ready for whichever outcome
        // sendRequest delivers.
        final HyprRPA.HyprRPACallback callback =
                createCallback(activity, endpoint, uaData, uaCallback, hyprAppProfile, oobVersion);

        // The request log shows the literal payload NULL; the session and device ids travel only
        // inside the endpoint URL.
        logMessage(activity, 16L,
                getClassName() + " request endpointUrl:" +
                endpoint + " - payload: NULL", 2049L, null);

        HyprUafFidoData uafFidoData = hyprAppProfile.getUafFidoData();
        String className = getClassName();
        boolean async = isAsync();

        // The empty string is what createRequest receives when the token header is not supported;
        // otherwise it receives the profile token.
        String token = "";
        if (supportsTokenHeader) {
            int i = cursor + 41;
            sequence = i % 128;
            if (i % 2 != 0) {
                hyprAppProfile.getToken();
                throw null;
            } else {
                token = hyprAppProfile.getToken();
            }
        } else {
            sequence = (cursor + 43) % 128;
        }

        // The request built from the profile's FIDO data, version, tag, async flag and token
        // yields an Observable of ServerOobMessage for the full endpoint URL.
        Observable<ServerOobMessage> call =
                createRequest(activity, uaData,
                        uafFidoData, oobVersion, className, endpoint, async,
                        token)
                        .getAuthenticationWithSessionId(endpoint);

        // The adapter sends the call and routes its outcome to the callback's onSuccess or onFail.
        uaData.getHyprRPA().sendRequest(activity, getClassName(), call,
                callback, isAsync(), getOperation());
        cursor = (sequence + 55) % 128;
    }

    /**
     * Returns an anonymous callback that captures the activity, endpoint, UA data, UA callback,
     * profile and OOB version, so each response is handled with the same context the request was
     * made with.
     */
    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final HyprBaseActivity activity,
                                                   @NonNull final String endpoint,
                                                   @NonNull final HyprUA.HyprUAData uaData,
                                                   @NonNull final HyprUA.HyprUACallback uaCallback,
                                                   @NonNull final HyprAppProfile hyprAppProfile,
                                                   final int oobVersion) {
        HyprRPA.HyprRPACallback hyprRPACallback = new HyprRPA.HyprRPACallback() {

            private static int callbackCursor = 1;
            private static int callbackSequence = 0;

            @Override
            public final void onSuccess(@Nullable final Object object) {
                // Completion is recorded first, before any branch below, so it also happens when
                // parsing later throws.
                onRequestCompleted(activity);

                // These three flags choose the outcome after the try block; stopEvaluation becomes
                // true only once a pending authentication has been stored and success reported.
                boolean stopEvaluation = false;
                boolean isPotentiallyValid = false;
                boolean deepLinkEnabled = false;

                try {
                    // Any other response object skips parsing and leaves every flag false, so it
                    // ends in the "machine not found" error with code 114531.
                    if (object instanceof ServerOobMessage) {
                        ServerOobMessage serverOobMessage = (ServerOobMessage) object;

                        logMessage(activity, 16L,
                                getClassName() + " response endpointUrl:" +
                                        endpoint + " - payload: " +
                                        serverOobMessage.getJsonObjectStringNoEx(),
                                2049L,
                                null);

                        String jsonMessage = serverOobMessage.getMessage();

                        final Map<String, String> payloadMap = new HashMap<String, String>();

                        // The message must be a flat JSON object; each top-level value is read as
                        // a string. A malformed message or unreadable value throws, and the catch
                        // block maps it to code 114510.
                        JSONObject root = new JSONObject(jsonMessage);
                        Iterator<String> keys = root.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = root.getString(key);
                            payloadMap.put(key, value);
                        }

                        // The machine check runs before the deep-link check, and its result takes
                        // precedence when the error is chosen below.
                        isPotentiallyValid =
                                isValidMachine(activity, payloadMap);

                        deepLinkEnabled =
                                isDeepLinkEnabled(activity, payloadMap);

                        // When isDeepLinkEnabled returns true (the BLOCK_DYNAMIC_LINK_AUTH_MOBILE
                        // feature is on for the owning app profile), the payload is never stored
                        // and evaluation falls through to the 114533 error.
                        if (!deepLinkEnabled) {
                            if (isValidHyprPushPayload(activity, payloadMap)) {
                                // Only a payload that passes the push-payload check is stored as
                                // pending authentication with a timestamp; then success is
                                // reported and the failure path is skipped.
                                BaseOp.getPnaData(activity).setPendingAuthenticationDataWithTimestamp(activity, payloadMap);

                                uaCallback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));

                                stopEvaluation = true;
                            }
                        } else {
                            callbackCursor = (callbackSequence + 1) % 128;
                        }
                    }

                    if (stopEvaluation) {
                        return;
                    }

                    // These defaults cover the case where the machine is valid and not blocked but
                    // the push payload check failed, which keeps code 114511.
                    String exMessage = "getHyprRPACallback onSuccess valid payload not available: " + object;

                    int userMessage =
                            R.string.hypr_error_display_op_pending_auth_check_payload_invalid;
                    int errorCode;

                    // Error precedence: an invalid machine gives 114531, then a blocked deep link
                    // gives 114533, otherwise 114511. For example, a valid machine with the
                    // feature on yields 114533 even if the payload itself is valid.
                    if (!isPotentiallyValid) {
                        int i5 = callbackSequence + 115;
                        callbackCursor = i5 % 128;
                        if (i5 % 2 == 0) {
                            activity.getString(R.string.hypr_error_display_op_auth_with_session_id_device_not_found);
                            throw null;
                        }
                        exMessage = "getHyprRPACallback onSuccess machine in payload does not exist";
                        userMessage = R.string.hypr_error_display_op_auth_with_session_id_device_not_found;
                        errorCode = 114531;
                    } else if (deepLinkEnabled) {
                        exMessage = "getHyprRPACallback onSuccess cancelled because deep link feature disabled";

                        userMessage =
                                R.string.hypr_error_display_op_auth_with_session_id_deep_link_disabled;
                        errorCode = 114533;
                    } else {
                        errorCode = 114511;
                    }

                    logMessage(activity, 1L, exMessage,
                            67585L, null);
                    // Every result this class builds carries category code 1115. Payload-check
                    // failures ask the user to contact support.
                    HyprStatusResult result = new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1115,
                            exMessage,
                            errorCode,
                            activity.getString(userMessage),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    handleFailure(activity, uaData, uaCallback, hyprAppProfile,
                            result, oobVersion, object);
                    callbackSequence = (callbackCursor + 73) % 128;
                } catch (final Exception baseOobException) {
                    // NOTE: we'll just go to failure if anything goes wrong in payload checking...

                    final String exMessage =
                            "getBaseJsonObjectCallback onSuccess exception: " + baseOobException;

                    // Any exception in parsing or checking, including a HyprException from
                    // isDeepLinkEnabled, becomes code 114510 with the exception attached to the
                    // log entry.
                    logMessage(activity, 1L, exMessage,
                            67585L, baseOobException);
                    HyprStatusResult result = new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1115,
                            exMessage,
                            114510,
                            activity.getString(R.string.hypr_error_display_op_pending_auth_check_json_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    handleFailure(activity, uaData, uaCallback, hyprAppProfile,
                            result, oobVersion, object);
                }
            }

            @Override
            public final void onFail(@Nullable final Object object, @NonNull final HyprStatusResult result) {
                callbackSequence = (callbackCursor + 111) % 128;

                HyprStatusResult hyprStatusResult = result;

                // The adapter's display code 1202045 is rewritten into an "authentication expired"
                // result with code 114532 and a TRY_AGAIN action; any other failure is passed on
                // unchanged.
                if (result.getDisplayCode() == 1202045) {
                    String exMessage =
                            "onFail No authentication payload with the provided sessionId was found";

                    int userMessage =
                            R.string.hypr_error_display_op_auth_with_session_id_auth_expired;
                    int errorCode = 114532;

                    hyprStatusResult = new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1115,
                            exMessage,
                            errorCode,
                            activity.getString(userMessage),
                            HyprStatusResult.ResolveAction.TRY_AGAIN);

                    callbackSequence = (callbackCursor + 15) % 128;
                }

                // handleFailure receives either the rewritten result or the adapter's original
                // one, together with the raw response object.
                handleFailure(activity, uaData, uaCallback, hyprAppProfile,
                        hyprStatusResult, oobVersion, object);
                int i = callbackSequence + 63;
                callbackCursor = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }
        };
        int i = sequence + 7;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hyprRPACallback;
    }

    /**
     * Builds one of two URL shapes. With base B, session s1 and device d1: in QR-protected mode B/
     * + protectedEndpoint + "?sessionId=s1&deviceId=d1"; otherwise B/endpoint/s1/d1.
     */
    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull final Context context, @NonNull final HyprAppProfile hyprAppProfile) throws HyprException {
        cursor = (sequence + 19) % 128;
        String baseDomain = hyprAppProfile.getUafFidoData().getBaseDomainUrl(context);
        if (hyprAppProfile.isQRAuthProtectedEnabled(context)) {
            StringBuilder sb = new StringBuilder();
            sb.append(baseDomain)
                    .append("/")
                    .append(hyprAppProfile.getUafFidoData().getApiEndpoints().getOobVersionedDeviceGetAuthWithSessionIdProtectedEndpoint())
                    .append("?sessionId=")
                    .append(sessionId)
                    .append("&deviceId=")
                    .append(deviceId);
            String sb2 = sb.toString();
            sequence = (cursor + 123) % 128;
            return sb2;
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(baseDomain)
                .append("/")
                .append(hyprAppProfile.getUafFidoData().getApiEndpoints().getOobVersionedDeviceGetAuthWithSessionIdEndpoint())
                .append("/")
                .append(sessionId)
                .append("/")
                .append(deviceId);
        return sb3.toString();
    }

    /**
     * Delegates to the shared pending-auth data to check that the payload names a machine known on
     * this device.
     */
    public static boolean isValidMachine(@NonNull Activity context, @NonNull Map<String, String> map) {
        boolean isValidMachineFromPayload;
        int i = sequence + 9;
        cursor = i % 128;
        if (i % 2 == 0) {
            BaseOp.getPnaData(context).isValidMachineFromPayload(context, map);
            throw null;
        } else {
            isValidMachineFromPayload = BaseOp.getPnaData(context).isValidMachineFromPayload(context, map);
        }
        int i2 = cursor + 69;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 88 / 0;
        }
        return isValidMachineFromPayload;
    }

    /**
     * Delegates to the shared pending-auth data to decide whether the map holds a complete push
     * payload that can be stored.
     */
    public static boolean isValidHyprPushPayload(@NonNull Activity context, @NonNull Map<String, String> map) {
        cursor = (sequence + 21) % 128;
        boolean isValidHyprPushPayloadAvailable = BaseOp.getPnaData(context).isValidHyprPushPayloadAvailable(context, map);
        cursor = (sequence + 65) % 128;
        return isValidHyprPushPayloadAvailable;
    }

    // Reads the BLOCK_DYNAMIC_LINK_AUTH_MOBILE feature of the app profile owning the payload's machine
    public static boolean isDeepLinkEnabled(@NonNull Activity activity, @NonNull Map<String, String> payloadMap) throws HyprException {
        // If no machine matches the payload, the result is false, so an unknown machine is never
        // reported as blocked here.
        HyprMachineProfileData machine = BaseOp.getPnaData(activity).getMachineFromPayload(activity, payloadMap);
        if (machine == null) {
            sequence = (cursor + 57) % 128;
            return false;
        }
        // The owning app profile is found through the machine's database id, and the feature
        // defaults to false when unset. A null profile would throw here, which onSuccess maps to
        // code 114510.
        HyprAppProfileData appProfile = BaseOp.getDataHelper().getAppProfileByMachineProfileDbId(activity, machine.getDbId());
        boolean isFeatureEnabled =
                BaseOp.getDataHelper().isFeatureEnabled(activity, appProfile.getDbId(), HyprFeatureData.HyprFeatureName.BLOCK_DYNAMIC_LINK_AUTH_MOBILE, false);
        cursor = (sequence + 35) % 128;
        return isFeatureEnabled;
    }
}
