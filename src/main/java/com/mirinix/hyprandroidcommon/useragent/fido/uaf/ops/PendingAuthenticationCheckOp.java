package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.HMAC;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDevicePendingAuthenticationCheck;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRemoteDeviceAttemptData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;

import io.reactivex.Observable;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Check if any pending authentication transactions are available
 */
@Keep
public final class PendingAuthenticationCheckOp extends BaseBackgroundOp {

    /**
     * Fixed so a serialized op still reads back after rebuilding; change it only when the stored
     * fields change incompatibly.
     */
    private static final long serialVersionUID = 42L;

    private final String machineDbId;
    /**
     * Null when built without attempt data; the success callback then skips the already-found
     * check.
     */
    @Nullable
    private final HyprRemoteDeviceAttemptData attemptData;

    /**
     * @param machineDbId The Machine DB ID
     * @param attemptData checked for a pending authentication that was already found
     */
    public PendingAuthenticationCheckOp(@NonNull String machineDbId, @NonNull HyprRemoteDeviceAttemptData attemptData) {
        this.machineDbId = machineDbId;
        this.attemptData = attemptData;
    }

    /**
     * Without attempt data, a successful response is never rejected as already found by another
     * call.
     */
    public PendingAuthenticationCheckOp(@NonNull String machineDbId) {
        this.machineDbId = machineDbId;
        this.attemptData = null;
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final boolean isSupportTokenHeader() throws HyprException {
        return false;
    }

    @Override
    public final void start(@NonNull final Context context, @NonNull final HyprUA.HyprUAData hyprUAData, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile profile) throws HyprException, JSONException {

        //required data to continue; without this the call should not be made
        HyprRemoteDevice remoteDevice =  profile.getMachineByMachineDbId(machineDbId);
        // A missing machine ends the op through callback.onFail rather than an exception, and no
        // request is sent.
        if (remoteDevice == null) {
            String message = getClassName() + " web machine profile for passed in dbId cannot be found";
            logMessage(context, 1L, message, 67585L, null);
            callback.onFail(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1306, " web machine profile for passed in dbId cannot be found", 114650, context.getString(R.string.hypr_error_display_op_pending_auth_check_payload_machine_not_found), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return;
        }
        // The same version goes into the payload and into failure handling, so both see the
        // version the request used.
        int version = profile.getOobVersionFromOobSetup(context);
        HyprUafFidoData hyprUafFidoData = profile.getUafFidoData();
        String endpointUrl = getEndpointUrl(context, profile);
        HyprRPA.HyprRPACallback hyprRPACallback = createCallback(context, endpointUrl, hyprUAData, callback, profile, version);
        // buildCheckJson runs before sendRequest, so a HyprException or JSONException from it
        // leaves start without calling the callback.
        Observable<ServerOobPushPayload> observable = createRequest(context, hyprUAData, hyprUafFidoData, version, getClassName(), endpointUrl, isAsync(), getAuthToken(context, profile)).pendingAuthenticationCheck(endpointUrl, buildCheckJson(context, endpointUrl, hyprUafFidoData.getRpAppId(), remoteDevice, version));
        hyprUAData.getHyprRPA().sendRequest(context, getClassName(), observable, hyprRPACallback, isAsync(), getOperation());
    }

    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile) throws HyprException {
        HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();
        // Joined with a single "/", so a base URL that already ends in "/" yields "//".
        return hyprUafFidoData.getBaseDomainUrl(context) + "/" + hyprUafFidoData.getApiEndpoints().getOobVersionedDevicePendingAuthCheckEndpoint();
    }

    @Override
    @NonNull
    public final String getClassName() {
        return PendingAuthenticationCheckOp.class.getSimpleName();
    }

    @Override
    @NonNull
    public final String getLogTag() {
        return "HYPR_CM_" + getClassName();
    }

    @Override
    @NonNull
    public final BaseOp.Operation getOperation() {
        return BaseOp.Operation.PendingAuthenticationCheckOp;
    }

    /**
     * Builds the pending authentication check payload, signed with an HMAC over the app id, device id,
     * machine id and machine user name.
     * @param context               The Android context.
     * @param endpointUrl The endpoint the payload is sent to, used for logging.
     * @param rpAppId     The hypr app id of the app domain.
     * @param remoteDevice The device of the user we are checking to see if any pending transactions
     * @return The JSONObject created from the parts provided that will be serialized.
     * @throws HyprException if there is a problem creating the json payload;
     * @param oobVersion The oob version of the call
     */
    @NonNull
    private JsonObject buildCheckJson(@NonNull Context context, @NonNull String endpointUrl, @NonNull String rpAppId, @NonNull HyprRemoteDevice remoteDevice, int oobVersion) throws HyprException, JSONException {

        String deviceId = getDeviceId(context);
        String machineId = remoteDevice.getMachineId();
        String username = remoteDevice.getMachineUserName();

        // Joined with no separators in this fixed order; swapping any two parts changes the HMAC
        // even when the values are the same.
        String message = rpAppId + deviceId + machineId + username;

        // The key comes from the remote device, so each machine pairing signs with its own key.
        String hmac = HMAC.getHash(remoteDevice.generateHmacDeviceKey(), HMAC.getHmacKeyEncoded(message));

        ServerOobVersionedDevicePendingAuthenticationCheck serverOobDevicePendingAuthenticationCheck = new ServerOobVersionedDevicePendingAuthenticationCheck(rpAppId, deviceId, machineId, username, hmac);
        // Set after construction so the payload carries the OOB version read from setup.
        serverOobDevicePendingAuthenticationCheck.setVersion(oobVersion); //check for oob version

        //just a quick new log to show operation is occurring and endpoing called
        logMessage(context, 16L, getClassName() + " endpointUrl:" + endpointUrl + " - payload: " + serverOobDevicePendingAuthenticationCheck.getJsonObjectStringNoEx(), 2049L, null);

        return  serverOobDevicePendingAuthenticationCheck.getGsonObject();
    }

    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final Context context, @NonNull final String endpointUrl, @NonNull final HyprUA.HyprUAData hyprUAData, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile profile, final int oobVersion) {

        return new HyprRPA.HyprRPACallback() {

            @Override
            public final void onSuccess(@Nullable Object similarResponseObject) {
                // Recorded before any branching, so every response that arrives counts, including
                // ones rejected below.
                onRequestCompleted(context);
                // If pending auth has already been set, abort with error, otherwise store the pending auth data and call callback.onSuccess()
                if (attemptData != null && attemptData.isPendingAuthAlreadyFound()) {
                    reportError(context, callback, "getHyprRPACallback onSuccess - Pending Auth already populated by another call. Ending early.", 114651, context.getString(R.string.hypr_error_display_op_pending_auth_check_payload_already_found));
                }
                else if (similarResponseObject instanceof ServerOobPushPayload) {
                    ServerOobPushPayload serverOobPushPayload = (ServerOobPushPayload) similarResponseObject;
                    profile.getUafFidoData().getBaseDomainUrlHost();
                    if (App.isShowDebug(context, -1L)) {
                        getLogTag();
                    }

                    logMessage(context, 16L, getClassName() + " response endpointUrl:" + endpointUrl + " - payload: " + serverOobPushPayload.getJsonObjectStringNoEx(), 2049L, null);
                    // Payload received, parse data and store the pending authentication
                    HashMap<String, String> pushPayloadHashMap = serverOobPushPayload.getHashMap();
                    HyprPnaData hyprPnaData = getPnaData(context);

                    // The payload is stored, with a timestamp, only when it validates. Otherwise
                    // nothing is stored and the op fails.
                    if (hyprPnaData.isValidHyprPushPayloadAvailable(context, pushPayloadHashMap)) {
                        hyprPnaData.setPendingAuthenticationDataWithTimestamp(context, pushPayloadHashMap);
                        callback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                    } else {
                        reportError(context, callback, "getHyprRPACallback onSuccess push payload not available: " + String.valueOf(serverOobPushPayload), 114653, context.getString(R.string.hypr_error_display_op_pending_auth_check_payload_not_found));
                    }
                } else {
                    // A null response also lands here, because instanceof is false for null.
                    reportError(context, callback, "getHyprRPACallback onSuccess - Not ServerOobPushPayload instance: " + String.valueOf(similarResponseObject), 114652, context.getString(R.string.hypr_error_display_op_pending_auth_check_payload_invalid));
                }
            }

            @Override
            public final void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
                // Failures go to the shared handler with the OOB version the request was built
                // with.
                handleFailure(context, hyprUAData, callback, profile, hyprStatusResult, oobVersion, obj);
            }
        };
    }
}
