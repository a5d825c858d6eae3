/*
 * Reports a failed authentication to the server as one request sent with isAsync false. start
 * reads the OOB version and endpoint URL from the app profile, builds a callback that closes over
 * them, and reads the session id of the current remote device session. It then sends a payload
 * holding that id and an error string built from the status result given at construction. A
 * success reply ends in callback.onSuccess with a fresh HYPR_USER_AGENT status, and a failure
 * reply goes to handleFailure with the server's own status.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticationFailedMessage;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import org.json.JSONException;

import retrofit2.Response;

public final class AuthenticationFailedOp extends BaseForegroundOp {
    private static final long serialVersionUID = 42L;
    /**
     * The failure being reported, fixed at construction; in createCallback the onFail parameter of
     * the same name is the server's reply status and hides this field.
     */
    private final HyprStatusResult statusResult;

    public AuthenticationFailedOp(@NonNull HyprStatusResult statusResult) {
        this.statusResult = statusResult;
    }

    @Override
    public @NonNull
    String getLogTag() {
        return "HYPR_CM_" + getClassName();
    }

    @Override
    public @NonNull
    String getClassName() {
        return AuthenticationFailedOp.class.getSimpleName();
    }

    @Override
    public @NonNull
    Operation getOperation() {
        return Operation.AuthenticationFailedOp;
    }

    @Override
    public boolean isAsync() {
        // Passed as false to both createRequest and sendRequest in start.
        return false;
    }

    @Override
    public boolean isSupportTokenHeader() {
        return false;
    }

    @Override
    public @NonNull
    String getEndpointUrl(@NonNull final Context activity,
            @NonNull final HyprAppProfile hyprAppProfile) throws HyprException {
        // Joins the base domain and the configured endpoint with a single slash, so base B and
        // endpoint E give B/E.
        HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();
        String baseDomainUrl = hyprUafFidoData.getBaseDomainUrl(activity);
        return baseDomainUrl + "/" + hyprUafFidoData.getApiEndpoints().getAuthenticationFailedEndpoint();
    }

    @NonNull
    private JsonObject createFailureJson(@NonNull final Context activity,
            @NonNull final String endpointUrl,
            @NonNull final String sessionId,
            @NonNull final HyprStatusResult statusResult) throws HyprException, JSONException {
        // Uses the lowest-level code and text of the result, so code 5 with text Timeout gives
        // "Error 5: Timeout".
        String fidoErrorString = "Error " + statusResult.getLowestLevelDisplayCode() +
                ": " + statusResult.getLowestLevelDisplayText();
        BaseJsonObject failureMessage = new AuthenticationFailedMessage(sessionId, fidoErrorString);

        // Logs the endpoint and the payload in string form, then hands back the Gson form that
        // becomes the request body.
        logMessage(activity, 0x10,
                this.getClassName() + " endpointUrl:" + endpointUrl + " - payload: "  + failureMessage.getJsonObjectStringNoEx(),      0x801,
                null);
        return  failureMessage.getGsonObject();
    }

    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final HyprBaseActivity activity,
            @NonNull final String endpointUrl,
            @NonNull final HyprUA.HyprUAData hyprUaData,
            @NonNull final HyprUA.HyprUACallback callback,
            @NonNull final HyprAppProfile hyprAppProfile,
            int oobVersion) {
        // The callback captures the activity, endpoint and OOB version from start, so it reports
        // against the same values the request used.
        return new HyprRPA.HyprRPACallback() {

            @Override
            public final void onFail(@Nullable Object obj,  @NonNull final HyprStatusResult statusResult) {
                // Passes on the server's status and any response object; the status given at
                // construction plays no part here.
                AuthenticationFailedOp.this.handleFailure(activity, hyprUaData, callback, hyprAppProfile,
                        statusResult, oobVersion, obj);
            }

            @Override
            public final void onSuccess(@Nullable Object obj) {
                // onRequestCompleted runs before the log and before the caller hears of success;
                // the reply body type is Void, so the log records NULL as its payload.
                onRequestCompleted(activity);
                logMessage(activity, 0x10,
                        getClassName() + " response" + " endpointUrl:" + endpointUrl + " - payload: NULL", 0x801,
                        null);
                // Nothing from the reply is passed on; success is signalled only by a new
                // HYPR_USER_AGENT status.
                callback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            }
        };

    }

    @Override
    public void start(@NonNull final HyprBaseActivity activity,
            @NonNull final HyprUA.HyprUAData hyprUaData,
            @NonNull final HyprUA.HyprUACallback callback,
            @NonNull final HyprAppProfile hyprAppProfile) throws HyprException, JSONException {
        // Version and URL are computed once here and shared by the callback and the request.
        int oobVersion = hyprAppProfile.getOobVersionFromOobSetup(activity);
        HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();
        String endpointUrl = getEndpointUrl(activity, hyprAppProfile);

        HyprRPA.HyprRPACallback callbackRpa = createCallback(activity, endpointUrl, hyprUaData, callback, hyprAppProfile, oobVersion);

        // The session id comes from the current session of the current user profile and is read
        // before the request is built.
        String sessionId = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getSessionId();
        // createFailureJson is evaluated while the request is built, so a HyprException or
        // JSONException from it leaves start before sendRequest runs.
        Observable<Response<Void>> hyprRPAObservable = createRequest(activity,
                hyprUaData, hyprUafFidoData, oobVersion, this.getClassName(), endpointUrl,
                isAsync(), getAuthToken(activity, hyprAppProfile))
                .authenticationFailed(endpointUrl,
                createFailureJson(activity, endpointUrl, sessionId, statusResult));
        // Hands the request and callback to the relying party adapter; the result comes back
        // through callbackRpa.
        hyprUaData.getHyprRPA().sendRequest(activity, this.getClassName(),
                hyprRPAObservable, callbackRpa, isAsync(), getOperation());
    }
}
