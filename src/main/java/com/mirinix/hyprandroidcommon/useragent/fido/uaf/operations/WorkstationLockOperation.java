/*
 * Sends a workstation lock request to the relying party for the currently selected remote device.
 * initiateOperation checks the adapter, FIDO data, remote device and app profile, then reads the
 * negotiated RP version once. It uses that version to build the response callback, version the
 * JSON body and choose the send path. The body and the lock URL go to the adapter's V4 send
 * method, and versions below 4 raise a HyprException without calling the adapter. The callback
 * logs a response timestamp, can turn a success into a test-mode error, and sends failures to
 * checkVersionOrFail with the captured version.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsLockV4;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.BaseOp;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

/**
 * Operation that implements Workstation lock
 */
public final class WorkstationLockOperation extends BaseOperation {

    private static final long serialVersionUID = 42L;
    /**
     * Instance tag shared by logging and perf timestamps in every method here, including the
     * anonymous callback, which reads it through the enclosing instance.
     */
    private final String tag = "HYPR_CM_" + WorkstationLockOperation.class.getSimpleName();

    /**
     * Joins the base domain and an endpoint path with a single slash, so base B and endpoint E
     * give B/E. When the API endpoint token flag is set it uses the device API lock endpoint,
     * otherwise the OOB versioned device lock endpoint. The same flag also selects the token in
     * initiateOperation, so URL and token stay paired.
     */
    @NonNull
    private static String buildLockUrl(@NonNull Context context, @NonNull HyprUafFidoData fidoData, boolean useApiEndpointToken) throws HyprException {
        String url;
        if(useApiEndpointToken) {
            url = fidoData.getBaseDomainUrl(context) + "/" + fidoData.getApiEndpoints().getDeviceApiWsLockEndpoint();
        } else {
            url = fidoData.getBaseDomainUrl(context) + "/" + fidoData.getApiEndpoints().getOobVersionedDeviceWsLockEndpoint();
        }
        return url;
    }

    /**
     * Checks the five identifiers in a fixed order: session, RP app id, device, machine, user
     * name. The first empty one throws with status 1305 and its own code from 114500 to 114504, so
     * only one problem is reported per call. TextUtils.isEmpty treats null the same as an empty
     * string.
     */
    @NonNull
    private
    JsonObject buildRequestJson(@NonNull Context context, @NonNull String sessionId, @NonNull String rpAppId, @NonNull String deviceId, @NonNull String machineId,
                                @NonNull String machineUserName, int negotiatedVersion) throws HyprException, JSONException {
        if (TextUtils.isEmpty(sessionId)) {
            if (App.isShowRelease(context, 66561L)) Log.e(tag, "getInitialRequest invalid sessionId");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest invalid sessionId",
                    114500, context.getString(R.string.hypr_error_display_op_ws_lock_sessionid_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (TextUtils.isEmpty(rpAppId)) {
            if (App.isShowRelease(context, 66561L)) Log.e(tag, "getInitialRequest invalid rpAppId");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest invalid rpAppId",
                    114501, context.getString(R.string.hypr_error_display_op_ws_lock_rpAppId_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (TextUtils.isEmpty(deviceId)) {
            if (App.isShowRelease(context, 66561L)) Log.e(tag, "getInitialRequest invalid deviceId");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest invalid deviceId",
                    114502, context.getString(R.string.hypr_error_display_op_ws_lock_deviceId_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (TextUtils.isEmpty(machineId)) {
            if (App.isShowRelease(context, 66561L)) Log.e(tag, "getInitialRequest invalid machineId");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest invalid machineId",
                    114503, context.getString(R.string.hypr_error_display_op_ws_lock_machineId_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (TextUtils.isEmpty(machineUserName)) {
            if (App.isShowRelease(context, 66561L)) Log.e(tag, "getInitialRequest invalid machineUserName");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest invalid machineUserName",
                    114504, context.getString(R.string.hypr_error_display_op_ws_lock_machineUserName_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // The version is set after construction so the serialized Gson object carries the
        // negotiated RP version, not whatever default the model starts with.
        ServerOobVersionedDeviceWsLockV4 data = new ServerOobVersionedDeviceWsLockV4(sessionId, rpAppId, deviceId, machineId, machineUserName);
        //Version the data based on the negotiated RP version
        data.setVersion(negotiatedVersion);
        return data.getGsonObject();
    }

    /**
     * The returned callback captures the activity, operation data, user-agent callback and
     * negotiated version. A response handled later still uses the version that was in force when
     * the request was built.
     */
    @NonNull
    private
    BaseJsonObjectCallback createCallback(@NonNull final HyprBaseActivity activity,
                                          @NonNull final HyprUafOperationData hyprFidoData,
                                          @NonNull final HyprUserAgentCallback callback, final int negotiatedVersion) {
        return new BaseJsonObjectCallback() {
            @Override
            public final
            void onSuccess(BaseJsonObject result) {
                // The timestamp is taken before the test-mode check, so a test-injected failure
                // logs it here and again in onFail, giving two response timestamps for one reply.
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Lock Response From Server", "");
                //----------- TEST MODE ---------------
                if (HyprTestDataModel.getInstance().isErrorCodeUsed(activity) && HyprTestDataModel.getInstance().getErrorCodeOperation(activity) == getOperation().ordinal()) {
                    // Runs only when test mode has an error code enabled and its target operation
                    // ordinal matches this operation. The server's success is then replaced by a
                    // status built from the test model's server and HTTP error codes.
                    if (App.isShowRelease(activity, 66049L)) Log.e(tag, "onComplete Override and setting error from Test Mode Options");
                    HyprStatusResult hyperError = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1002,
                            "Server Error",
                            HyprTestDataModel.getInstance().getServerErrorCode(activity),
                            "Display Code Set from Test Mode Options",
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    hyperError.setHttpExceptionErrorCode(HyprTestDataModel.getInstance().getHttpErrorCode(activity));
                    // The injected error goes through onFail, so it takes the same version-check
                    // path as a real failure, and the return keeps callback.onSuccess from also
                    // firing.
                    onFail(hyperError);
                    return;
                }
                callback.onSuccess(activity);
            }

            @Override
            public final
            void onFail(@NonNull HyprStatusResult errorResult) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Lock Response From Server", "");
                // The version captured when the callback was created is passed on, and the base
                // class decides how the failure reaches the user-agent callback.
                checkVersionOrFail(activity,hyprFidoData, callback, errorResult, negotiatedVersion);
            }
        };
    }

    @NonNull
    @Override
    public final
    BaseOp.Operation getOperation() {
        // Also the value whose ordinal the test-mode check in the callback compares against.
        return BaseOp.Operation.WorkstationLockOp;
    }

    @Override
    public final
    void initiateOperation(@NonNull HyprBaseActivity activity, @NonNull HyprUafOperationData hyprFidoData, @NonNull final HyprUserAgentCallback callback)
            throws HyprException, JSONException {
        // Every precondition is checked before any request data is built, so a missing adapter,
        // FIDO data, device or profile throws status 1305 and nothing is sent.
        BaseFidoRelyingPartyAdapter adapter = getRelyingParty();
        HyprUafFidoData fidoData = hyprFidoData.getFidoData();
        if (adapter == null || fidoData == null) {
            if (App.isShowRelease(activity, 66561L)) Log.e(tag, "initiateOperation relying party or fidoData null");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation relying party or fidoData null",
                    114300, activity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // The current remote device supplies the machine id and machine user name for the lock
        // body.
        HyprRemoteDevice deviceData = hyprFidoData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice();
        if (deviceData == null) {
            if (App.isShowRelease(activity, 66561L)) Log.e(tag, "initiateOperation deviceData null");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation deviceData null",
                    114303, activity.getString(R.string.hypr_error_display_op_init_machine_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        //Check for negotiated version
        HyprAppProfile appProfile = hyprFidoData.getHyprAppProfile();
        if (appProfile == null) {
            if (App.isShowRelease(activity, 66561L)) Log.e(tag, "initiateOperation hyprAppProfile null");
            throw new HyprException(
            new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation hyprAppProfile null",
                    114300, activity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // Read once and reused for the callback, the JSON version field and the dispatch check
        // below, so all three agree.
        int negotiatedVersion = appProfile.getNegotiatedRpVersion(activity);
        //Build the callback post RP version parsing, pass to adapter to handle version
        BaseJsonObjectCallback callback2 = createCallback(activity, hyprFidoData, callback, negotiatedVersion);
        // The device id comes from this app's own properties, while the session id comes from the
        // current remote session data.
        String deviceId = new HyprAppProperties(activity).getDeviceId();
        String sessionId = hyprFidoData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getSessionId();
        // Empty identifiers throw inside buildRequestJson, so the URL is built and the request
        // timestamp logged only for a valid body.
        JsonObject requestData = buildRequestJson(activity, sessionId, hyprFidoData.getFidoData().getRpAppId(), deviceId, deviceData.getMachineId(), deviceData.getMachineUserName(), negotiatedVersion);
        String url = buildLockUrl(activity, fidoData, hyprFidoData.isUseApiEndpointToken());
        // Logged before the version check, so a rejected low version still records a request
        // timestamp even though nothing is sent.
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, tag, "Lock To Server", "");
        // With a negotiated version of 4 or higher the request is sent. A version of 3, for
        // example, reaches the else branch and throws status 1020 with code 114302.
        if (negotiatedVersion >= 4) {
            // The token comes from the same API endpoint token flag that chose the URL in
            // buildLockUrl. getTokenOrEmpty is used so the adapter always gets a string.
            adapter.sendWorkstationLockV4(activity, callback2, requestData, url, BaseOperation.getTokenOrEmpty(appProfile, hyprFidoData.isUseApiEndpointToken()));
        } else {
            //Versions below 4 are not supported
            String err = "initiateOperation invalid version: " + negotiatedVersion;
            if (App.isShowRelease(activity, 66561L)) Log.e(tag, err);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1020, err,
                    114302, activity.getString(R.string.hypr_error_display_op_init_low_version),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }
}
