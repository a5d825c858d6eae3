/*
 * Sends a new push token for the current remote device to the relying party's update-push-token
 * endpoint. initiateOperation checks for an adapter and FIDO data and requires a current remote
 * device. From that device it takes the negotiated OOB version and derives an HMAC device key,
 * which it uses to compute an HMAC over the push id from the operation data. buildRequest rejects
 * any empty identifier, username, HMAC or token value before packing them with the version into
 * the server model. The request then goes out through the adapter. The response is reported
 * through the callback from createCallback, which passes failures with the same version to
 * checkVersionOrFail.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.HMAC;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedUpdatePushToken;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

/**
 * An UpdatePushTokenOperation updates the push token registered for the current remote device.
 */
public final class UpdatePushTokenOperation extends BaseOperation {

    /**
     * Log tag, also passed as the tag argument of every HyprPerf timestamp this class records.
     */
    private final String tag = "HYPR_CM_" + UpdatePushTokenOperation.class.getSimpleName();

    /**
     * Fixed serial version for Java serialization of this operation.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Collects device identity and token data, computes the token HMAC and sends the update. The
     * result arrives through the callback, not a return value.
     */
    @Override
    public void initiateOperation(@NonNull final HyprBaseActivity activity, @NonNull HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback)
        throws HyprException, JSONException {

        BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        HyprUafFidoData fidoData = operationData.getFidoData();
        // Every later step dereferences both objects, so if either is null the else branch throws
        // and nothing is sent.
        if (null != relyingParty && null != fidoData) {
            // build endpoint url
            String url = fidoData.getBaseDomainUrl(activity) + '/' + fidoData.getApiEndpoints().getUpdatePushTokenEndpoint();

            // retrieve data
            HyprRemoteDevice curHyprRemoteDevice = operationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice();
            // Without a current remote device there is no version, key, machine id or username to
            // build from, so the operation throws before the callback is created.
            if (null == curHyprRemoteDevice) {
                if (App.isShowRelease(activity, 66561L)) {
                    Log.e(tag, "initiateOperation deviceData null");
                }
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                        "initiateOperation deviceData null", 114303,
                        activity.getString(R.string.hypr_error_display_op_init_machine_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }

            // build callback
            final int oobVersion = curHyprRemoteDevice.getOobNegotiatedVersion();
            // Here the version comes from the remote device, whereas RegistrationCancelOperation
            // reads it from the current app profile.
            BaseJsonObjectCallback cb = createCallback(activity, operationData, callback, oobVersion);

            // prepare data
            HyprAppProperties hyprAppProperties = new HyprAppProperties(activity);
            // The key derived here is used only to compute the token HMAC below.
            String deviceKey = curHyprRemoteDevice.generateHmacDeviceKey();

            // The push id is both signed and sent as the new token value.
            String newTokenValue = operationData.getPushId();
            // May return null; a null or empty HMAC is not checked here but rejected in
            // buildRequest with its own status code.
            String newTokenHmac = computeTokenHmac(deviceKey, newTokenValue);
            App.isShowDebug(activity, -1L);

            // build request
            JsonObject requestJson = buildRequest(activity, hyprAppProperties.getDeviceId(), curHyprRemoteDevice.getMachineId(), curHyprRemoteDevice.getMachineUserName(), newTokenHmac, newTokenValue, oobVersion);

            // send request
            HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, tag, "Update Push Token To Server", "");
            // Reached only with a current remote device; empty fields have already caused
            // buildRequest to throw.
            relyingParty.sendUpdatePushToken(activity, cb, requestJson, url);

        } else {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, "initiateOperation relying party or fidoData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "initiateOperation relying party or fidoData null", 114300,
                    activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Checks five strings in a fixed order (deviceId, machineId, machineUsername, newTokenHmac,
     * newTokenValue) and throws on the first one that is null or empty, each with its own status
     * code. Only one problem is reported per call: if both machineId and newTokenValue are empty,
     * the error names machineId. These errors are logged without the App.isShowRelease check used
     * elsewhere in this class.
     */
    @NonNull
    private JsonObject buildRequest(@NonNull Context ctx, @NonNull String deviceId, @NonNull String machineId,
                                    @NonNull String machineUsername, @Nullable String newTokenHmac, @NonNull String newTokenValue, int version)
            throws HyprException, JSONException {

        if (TextUtils.isEmpty(deviceId)) {
            Log.e(tag, "getInitialRequest deviceId not populated");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest deviceId not populated", 114460,
                    ctx.getString(R.string.hypr_error_display_op_push_token_req_device_id_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        if (TextUtils.isEmpty(machineId)) {
            Log.e(tag, "getInitialRequest machineId not populated");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest machineId not populated", 114461,
                    ctx.getString(R.string.hypr_error_display_op_push_token_req_machine_id_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        if (TextUtils.isEmpty(machineUsername)) {
            Log.e(tag, "getInitialRequest machineUsername not populated");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest machineUsername not populated", 114462,
                    ctx.getString(R.string.hypr_error_display_op_push_token_req_machine_username_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // newTokenHmac is the only @Nullable parameter, and this is where a null result from
        // computeTokenHmac stops the request.
        if (TextUtils.isEmpty(newTokenHmac)) {
            Log.e(tag, "getInitialRequest newTokenHMAC not populated");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest newTokenHMAC not populated", 114463,
                    ctx.getString(R.string.hypr_error_display_op_push_token_req_new_token_hmac_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        if (TextUtils.isEmpty(newTokenValue)) {
            Log.e(tag, "getInitialRequest newTokenValue not populated");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest newTokenValue not populated", 114464,
                    ctx.getString(R.string.hypr_error_display_op_push_token_req_new_token_value_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // All five values are non-empty at this point; the version is set before serialization, as
        // in the cancel operation.
        ServerOobVersionedUpdatePushToken serverObj = new ServerOobVersionedUpdatePushToken(deviceId, machineId, machineUsername, newTokenHmac, newTokenValue);
        serverObj.setVersion(version);
        return serverObj.getGsonObject();
    }

    @Nullable
    private static String computeTokenHmac(@NonNull String deviceKey, @NonNull String newTokenValue) {
        return HMAC.getTokenHmac(deviceKey, newTokenValue);
    }

    /**
     * Records the response timestamp on both paths, so every REQ_TO_SERVER entry gets a matching
     * REQ_FROM_SERVER entry. Failures are handed to checkVersionOrFail with the version captured
     * at send time. Success discards the response body and reports success with only the activity.
     */
    @NonNull
    private BaseJsonObjectCallback createCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback,
                                                  final int curVersion) {
        return new BaseJsonObjectCallback() {
            @Override
            public void onFail(@NonNull HyprStatusResult hyprStatusResult) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Update Push Token Response From Server", "");
                checkVersionOrFail(activity, operationData, callback, hyprStatusResult, curVersion);
            }

            @Override
            public void onSuccess(BaseJsonObject response) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Update Push Token Response From Server", "");
                callback.onSuccess(activity);
            }
        };
    }
}
