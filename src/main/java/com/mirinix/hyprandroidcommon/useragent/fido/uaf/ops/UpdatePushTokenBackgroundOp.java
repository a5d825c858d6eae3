/*
 * Sends a device's new push token to the server as a background operation. start reads the OOB
 * version and endpoint URL, then builds a JSON body with the device id, the remote device's
 * machine id and machine username, an HMAC of the token keyed by the remote device's HMAC key, and
 * the token itself. It wraps the body in a request and hands it to the relying-party adapter
 * together with a callback from createCallback. On success the callback marks the request
 * completed and reports a HYPR_USER_AGENT status. On failure it forwards everything to
 * handleFailure with the same context, profile and OOB version.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.HMAC;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedUpdatePushToken;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import org.json.JSONException;

import retrofit2.Response;

/**
 * Background operation that sends a new push token, together with its HMAC, to the server.
 */

@Keep
public final class UpdatePushTokenBackgroundOp extends BaseBackgroundOp{
    // Counters driving the parity checks in the methods below.
    private static int stateCounter = 1;
     private  static int guardCounter =0;
    private static final long serialVersionUID = 42L;

    /**
     * Stores the token and the paired remote device used later by start. The constructor does no
     * validation of its own, so an empty token is only rejected when buildPushTokenJson runs.
     */
    public UpdatePushTokenBackgroundOp(@NonNull final String pushToken, @NonNull final HyprRemoteDevice hyprRemoteDevice) {
        this.pushToken = pushToken;
        this.remoteDevice = hyprRemoteDevice;

    }


    /**
     * Raw token, sent as newTokenValue and also used as the HMAC input in computeTokenHmac.
     */
    private String pushToken;
    /**
     * Remote device supplying the HMAC key, machine id and machine username for the request body.
     */
    private HyprRemoteDevice remoteDevice;
    @NonNull
    public final HyprRemoteDevice getHyprRemoteDevice() {
        guardCounter = (stateCounter+53)%128;
        HyprRemoteDevice device = this.remoteDevice;
        int next = guardCounter+83;
        stateCounter = next%128;
        if (next %2 ==0) {
            throw null;
        }
          return device;
    }

    @NonNull
    public final String getPushToken() {
        int counter = stateCounter;
        int next = counter + 15;
        guardCounter = next%128;
        String token;

        if(next %2 !=0){
            token= this.pushToken;
            int val = 22/0;
        }else{
            token= this.pushToken;
        }
        counter += 63;
        guardCounter = counter%128;
        return token;
    }

    @Override
    @NonNull
    public final String getClassName() {
        guardCounter = (stateCounter+19)%128;
        // Yields "UpdatePushTokenBackgroundOp". This value names the operation in createRequest,
        // sendRequest and the logged request line, and it forms the suffix of getLogTag.
        String simpleName = UpdatePushTokenBackgroundOp.class.getSimpleName();
        int next = stateCounter+13;
        guardCounter = next%128;
        if(next %2 !=0)
            throw null;
        return simpleName;
    }

    @Override
    public final boolean isAsync() {
        guardCounter = (stateCounter+11)%128;
        int next = guardCounter+83;
        stateCounter = next%128;
        if (next %2 ==0) {
            throw null;
        }
        // start passes this value to both createRequest and sendRequest, so the request is
        // dispatched asynchronously and its result arrives through the callback.
        return true;
    }

    @Override
    public final boolean isSupportTokenHeader() {
        stateCounter = (guardCounter+67)%128;
        guardCounter = (stateCounter+109)%128;
        return false;
    }

    /**
     * Computes the HMAC of the push token, with a key newly generated from the remote device on
     * each call. The result may be null. A null or empty value is rejected by the fourth check in
     * buildPushTokenJson, with sub code 114463.
     */
    @Nullable
    private String computeTokenHmac() throws HyprException {
        int next = guardCounter+85;
        stateCounter = next%128;
        if(next %2 ==0){
            String tokenHmac = HMAC.getTokenHmac(this.getHyprRemoteDevice().generateHmacDeviceKey(), this.getPushToken());
            int val = 8/0;
            return tokenHmac;
        }else{
            String tokenHmac = HMAC.getTokenHmac(this.getHyprRemoteDevice().generateHmacDeviceKey(), this.getPushToken());
            return tokenHmac;

        }




    }

    /**
     * Joins the profile's base domain URL and the configured update-push-token path with a single
     * "/". For example, base "B" and path "P" give "B/P". No trimming is done, so a base ending in
     * "/" yields a double slash.
     */
    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull final Context context, @NonNull HyprAppProfile hyprAppProfile) throws HyprException {
        HyprUafFidoData fidoData = hyprAppProfile.getUafFidoData();
        String baseDomainUrl = fidoData.getBaseDomainUrl(context);
        String endpointUrl = baseDomainUrl + "/" + fidoData.getApiEndpoints().getUpdatePushTokenEndpoint();
        guardCounter = (stateCounter+107)%128;
        return endpointUrl;
    }

    @Override
    @NonNull
    public final BaseOp.Operation getOperation() {
        guardCounter = (stateCounter+119)%128;
        // Operation type passed to sendRequest, identifying this request to the relying-party
        // adapter.
        BaseOp.Operation operation = BaseOp.Operation.UpdatePushTokenBackgroundOp;
        guardCounter = (stateCounter+99)%128;
        return operation;
    }

    /**
     * Builds the adapter callback, capturing start's arguments and the OOB version so that both
     * outcomes report to the same background callback and profile.
     */
    @NonNull
    private HyprRPA.HyprRPACallback createCallback(final Context context, final HyprUA.HyprUAData userAgentData, final HyprUA.HyprUABackgroundCallback userAgentBackgroundCallback, final HyprAppProfile appProfile, final int oobVersion) {
        final UpdatePushTokenBackgroundOp self = this;
        HyprRPA.HyprRPACallback callback = new HyprRPA.HyprRPACallback() {
            private static int stateCounter2 = 1;
            private static int guardCounter2 =0;
            @Override
            public final void onSuccess(@Nullable Object data) {
           stateCounter2 =(guardCounter2 +41)%128;
                  if(App.isShowDebug(context,  -1L)) {
                      self.getLogTag();
                      stateCounter2 = (guardCounter2 +101)%128;

                  }
                // Marks this operation's request as completed before telling the caller it
                // succeeded.
                self.onRequestCompleted(context);
                // Success carries only a HYPR_USER_AGENT status; the response data is not
                // inspected.
                userAgentBackgroundCallback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                guardCounter2 =(stateCounter2 +101)%128;
            }

            @Override
            public final void onFail(@Nullable Object data, @NonNull HyprStatusResult hyprStatusResult) {
                stateCounter2 =(guardCounter2 +55)%128;
                if (App.isShowDebug(context, -1L)) {
                    int val = stateCounter2 +121;
                    guardCounter2 = val%128;
                    if((val) %2 !=0) {
                        self.getLogTag();
                        throw null;
                    }
                    self.getLogTag();
                }
                // All failure handling is delegated, passing the raw response data and the OOB
                // version used for the request.
                self.handleFailure(context,userAgentData, userAgentBackgroundCallback, appProfile, hyprStatusResult, oobVersion, data);
            }
        };
        stateCounter = (guardCounter+55)%128;
        return callback;
    }

    /**
     * Validates the five fields in a fixed order: device id, machine id, machine username, token
     * HMAC and token value. TextUtils.isEmpty treats both null and "" as empty. The first empty
     * field is logged and thrown as a HyprException with code 1305, a distinct sub code from
     * 114460 to 114464, a localized display message and the CONTACT_SUPPORT action. For example,
     * an empty machineId with a valid deviceId throws sub code 114461.
     */
    @NonNull
    private JsonObject buildPushTokenJson(final Context context, final String updatePushTokenEndpoint, final String deviceId, final String machineId, final String machineUsername, final String newTokenHMAC, final String newTokenValue, final int oobVersion) throws HyprException, JSONException {
        int next = stateCounter+99;
        guardCounter = next%128;
         if(next %2 !=0) {
             TextUtils.isEmpty(deviceId);
             throw null;
         }else{
             if (TextUtils.isEmpty(deviceId)) {
                 String message = "getInitialRequest deviceId not populated";
                 this.logMessage(context,1L, message, 67585L, (Throwable)null);
                 throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114460, context.getString(R.string.hypr_error_display_op_push_token_req_device_id_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
             } else {
                 if (TextUtils.isEmpty(machineId)) {
                     String message = "getInitialRequest machineId not populated";
                     this.logMessage(context,1L, message, 67585L, (Throwable)null);
                     throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114461, context.getString(R.string.hypr_error_display_op_push_token_req_machine_id_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                 } else {
                     if (TextUtils.isEmpty(machineUsername)) {
                         String message = "getInitialRequest machineUsername not populated";
                         this.logMessage(context,1L, message, 67585L, (Throwable)null);
                         throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114462, context.getString(R.string.hypr_error_display_op_push_token_req_machine_username_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                     } else {
                         if (TextUtils.isEmpty(newTokenHMAC)) {
                             String message = "getInitialRequest newTokenHMAC not populated";
                             this.logMessage(context,1L, message, 67585L, (Throwable)null);
                             throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114463, context.getString(R.string.hypr_error_display_op_push_token_req_new_token_hmac_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                         } else {
                             if (TextUtils.isEmpty(newTokenValue)) {
                                 String message = "getInitialRequest newTokenValue not populated";
                                 this.logMessage(context,1L, message, 67585L, (Throwable)null);
                                 throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114464, context.getString(R.string.hypr_error_display_op_push_token_req_new_token_value_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                             }

                             // Reached only when all five fields are non-empty.
                             ServerOobVersionedUpdatePushToken updatePushTokenData = new ServerOobVersionedUpdatePushToken(deviceId, machineId, machineUsername, newTokenHMAC, newTokenValue);
                             // Stamps the body with the OOB version read from the profile's OOB
                             // setup, the same version given to createRequest and the callback.
                             updatePushTokenData.setVersion(oobVersion);
                             String className = this.getClassName();
                             String endpoint = updatePushTokenEndpoint;
                             String payload = updatePushTokenData.getJsonObjectStringNoEx();
                             // Logs the endpoint and the full serialized JSON payload at level 16
                             // before the body is returned.
                             this.logMessage(context,16L, className + " request endpointUrl:" + endpoint + " - payload: " + payload, 2049L, (Throwable)null);

                             // Returns the Gson form of the same data, which start passes to
                             // webStatusRegConfirm as the request body.
                             JsonObject json = updatePushTokenData.getGsonObject();
                             stateCounter = (guardCounter+63)%128;
                             return json;
                         }
                     }
                 }

             }
         }
    }

    /**
     * Entry point. It resolves the version and URL, prepares the callback, builds and validates
     * the request, and then sends it. The outcome is reported only through
     * userAgentBackgroundCallback.
     */
    @Override
    public final void start(@NonNull Context context, @NonNull HyprUA.HyprUAData userAgentData, @NonNull HyprUA.HyprUABackgroundCallback userAgentBackgroundCallback, @NonNull HyprAppProfile appProfile) throws HyprException, JSONException {
        stateCounter = (guardCounter+51)%128;
        // Read once so the callback, the request and the body all use one version.
        int oobVersion = appProfile.getOobVersionFromOobSetup(context);
        HyprUafFidoData fidoData = appProfile.getUafFidoData();
        String endpointUrl = this.getEndpointUrl(context,appProfile);
        HyprRPA.HyprRPACallback callback = this.createCallback(context, userAgentData, userAgentBackgroundCallback, appProfile, oobVersion);
        // createRequest runs first, then buildPushTokenJson and its HMAC are evaluated as
        // arguments. A validation failure therefore throws out of start before sendRequest, and
        // nothing is sent. The device id comes from BaseOp, while the machine fields come from the
        // remote device.
        Observable<Response<Void>> request = this.createRequest(context, userAgentData, fidoData, oobVersion, this.getClassName(), endpointUrl, this.isAsync(),this.getAuthToken(context,appProfile))
                .webStatusRegConfirm(endpointUrl,
                this.buildPushTokenJson(context, endpointUrl,
                        BaseOp.getDeviceId(context), this.getHyprRemoteDevice().getMachineId(),
                        this.getHyprRemoteDevice().getMachineUserName(), this.computeTokenHmac(),
                        this.getPushToken(), oobVersion));


        // Hands the prepared request to the adapter, which invokes the callback from
        // createCallback when the call finishes.
        userAgentData.getHyprRPA().sendRequest(context, this.getClassName(), request, callback, this.isAsync(), this.getOperation());
        int next = stateCounter + 97;
        guardCounter = next%128;
        if ((next % 2) != 0) {
            throw null;
        }
    }

    @Override
    @NonNull
    public final String getLogTag() {
        // Prefixes the class name, giving "HYPR_CM_UpdatePushTokenBackgroundOp".
        String logTag = "HYPR_CM_" + this.getClassName();
        int next = stateCounter+13;
        guardCounter = next%128;
        if(next %2 !=0) {
            int val = 63 /0;
        }
        return logTag;
    }
}
