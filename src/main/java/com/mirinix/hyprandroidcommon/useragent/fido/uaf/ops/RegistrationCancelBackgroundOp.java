/*
 * Cancels a pending registration, identified by a PIN, as an asynchronous background operation.
 * start reads the OOB version and endpoint from the profile, prepares the result callback, builds
 * a JSON payload from the PIN, and hands the resulting observable to the relying party adapter for
 * sending. A success is reported without looking at the response body. Failures go to the shared
 * handleFailure, which is given the same OOB version the request used.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerBaseResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedRegistrationCancel;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import org.json.JSONException;

/**
 * Cancel pending registration
 */
public final class RegistrationCancelBackgroundOp extends BaseBackgroundOp {

    private static final long serialVersionUID = 42L;

    /**
     * The PIN is checked only when the payload is built, so an empty or null value passes the
     * constructor and fails later, inside start.
     */
    private final String pin;

    public RegistrationCancelBackgroundOp(@NonNull String pin) {
        this.pin = pin;
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final boolean isSupportTokenHeader() {
        return false;
    }

    @Override
    public final void start(@NonNull final Context context, @NonNull final HyprUA.HyprUAData hyprUAData, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile profile) throws HyprException, JSONException {

        int version = profile.getOobVersionFromOobSetup(context);
        HyprUafFidoData hyprUafFidoData = profile.getUafFidoData();
        String endpointUrl = getEndpointUrl(context, profile);
        // The callback and request are created before buildCancelJson runs, so an empty PIN throws
        // HyprException out of start before sendRequest is reached, and the callback is never
        // invoked.
        HyprRPA.HyprRPACallback hyprRPACallback = createCallback(context, endpointUrl, hyprUAData, callback, profile, version);
        Observable<ServerBaseResponse> observable = createRequest(context, hyprUAData, hyprUafFidoData, version, getClassName(), endpointUrl, isAsync(), getAuthToken(context, profile)).registrationCancel(endpointUrl, buildCancelJson(context, endpointUrl, pin));
        hyprUAData.getHyprRPA().sendRequest(context, getClassName(), observable, hyprRPACallback, isAsync(), getOperation());
    }

    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile) throws HyprException {
        HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();
        // The URL is the base domain URL, a slash, then the configured cancel path; for example,
        // base "B" and path "E" give "B/E".
        return hyprUafFidoData.getBaseDomainUrl(context) + "/" + hyprUafFidoData.getApiEndpoints().getRegistrationCancelEndpoint();
    }

    @NonNull
    private JsonObject buildCancelJson(@NonNull Context context, @NonNull String endpointUrl, @NonNull String pin) throws HyprException, JSONException {

        // TextUtils.isEmpty treats both null and "" as empty. Either case fails with codes 1305
        // and 114470 and asks the user to contact support. The message goes to the error log only
        // when App.isShowRelease allows it.
        if (TextUtils.isEmpty(pin)) {
            String message = "getInitialRequest invalid pin";
            if(App.isShowRelease(context, 66561L)) {
                Log.e(getLogTag(), message);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114470, context.getString(R.string.hypr_error_display_op_registration_cancel_req_pin_empty),HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        BaseJsonObject serverOobVersionedRegistrationCancel = new ServerOobVersionedRegistrationCancel(pin);

        // The payload and its endpoint are logged before the request is sent.
        logMessage(context, 16L, getClassName() + " endpointUrl:" + endpointUrl + " - payload: " + serverOobVersionedRegistrationCancel.getJsonObjectStringNoEx(), 2049L, null);

        return serverOobVersionedRegistrationCancel.getGsonObject();
    }

    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final Context context, @NonNull final String endpointUrl, @NonNull final HyprUA.HyprUAData hyprUAData, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile hyprAppProfile, final int oobVersion) {
        return new HyprRPA.HyprRPACallback() {
            @Override
            public final void onSuccess(@Nullable Object similarResponseObject) {
                // The request is marked completed before reporting. The response object is neither
                // checked nor used, so any success from the adapter, including a null body,
                // becomes a success result.
                onRequestCompleted(context);
                logMessage(context, 16L, getClassName() + " response endpointUrl:" + endpointUrl + " - payload: NULL", 2049L, null);
                callback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            }

            @Override
            public final void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
                // The OOB version captured at start is passed on, so the shared failure handling
                // sees the version this request was built with.
                handleFailure(context, hyprUAData, callback, hyprAppProfile, hyprStatusResult, oobVersion, obj);
            }
        };
    }

    @NonNull
    @Override
    public final String getLogTag() {
        return "HYPR_CM_" + getClassName();
    }

    @NonNull
    @Override
    public final String getClassName() {
        return RegistrationCancelBackgroundOp.class.getSimpleName();
    }

    @NonNull
    @Override
    public final BaseOp.Operation getOperation() {
        return BaseOp.Operation.RegistrationCancelBackgroundOp;
    }
}
