/*
 * Sends a browser deregister request to the relying party for a set of remote machines linked to
 * the current user. initiateOperation checks that the relying party, FIDO data and current app
 * profile exist, then picks the endpoint and reads the negotiated relying-party version. It stores
 * that version on the current session, resolves the selected remote devices from their database
 * ids, and builds the JSON request with buildRequest. A perf timestamp is then recorded and the
 * request is sent. The callback from createCallback reports success directly and passes any
 * failure, with the same negotiated version, to checkVersionOrFail.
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
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobMachine;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobMachineV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceBrowserDeregister;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * One deregister operation whose request shape depends on the negotiated relying-party version,
 * with one instance per operation object.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class WebsiteDeregisterOperation extends BaseOperation {
    private static final long serialVersionUID = 42;

    // Built from the runtime class at construction, so a subclass logs under its own simple name
    // rather than this class's name.
    private final String tag = "HYPR_CM_" + getClass().getSimpleName();

    /** Builds the browser deregister request for the given remote devices. */
    @NonNull
    private JsonObject buildRequest(
            @NonNull Context context, @NonNull String deviceId,
            @NonNull String rpAppId,
            @NonNull List<HyprRemoteDevice> remoteDeviceDatas,
            @NonNull String sessionId,
            @SuppressWarnings("SameParameterValue") int version) throws HyprException, JSONException {

        App.isShowDebug(context, -1L);

        // TextUtils.isEmpty is true for both null and "", so a missing device id fails here before
        // any machine is examined.
        if (TextUtils.isEmpty(deviceId)) {
            if (App.isShowRelease(context, 66561L))
                Log.e(tag, "getInitialRequest deviceId not populated");

            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest deviceId not populated", 114380, context.getString(R.string.hypr_error_display_op_web_dereg_req_devid_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // An empty device list fails early with its own error code, separate from the later case
        // where devices exist but none are usable.
        if (remoteDeviceDatas.size() == 0) {
            if (App.isShowRelease(context, 66561L))
                Log.e(tag, "getInitialRequest remoteDeviceDatas not populated");

            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest remoteDeviceDatas not populated", 114381, context.getString(R.string.hypr_error_display_op_web_dereg_req_machines_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        List<ServerOobMachine> oobMachines = new ArrayList<>();
        for (HyprRemoteDevice deviceData : remoteDeviceDatas) {
            // From version 4 a machine entry also needs the machine user name. For example, at
            // version 4 a device with a machine id but no user name is logged and skipped, while
            // at version 3 the same device would be sent as a plain ServerOobMachine.
            if (version >= 4) {
                if (TextUtils.isEmpty(deviceData.getMachineId()) || TextUtils.isEmpty(deviceData.getMachineUserName())) {
                    if (App.isShowRelease(context, 66561L))
                        Log.e(tag, "getInitialRequest machineId or machineUserName empty deviceData:" + deviceData.toString());
                    // Skipping rather than throwing lets the remaining valid devices still be
                    // deregistered in the same request.
                    continue;
                }

                ServerOobMachineV4 oobMachine = new ServerOobMachineV4(deviceData.getMachineId(), rpAppId, deviceData.getMachineUserName());
                oobMachines.add(oobMachine);
            } else {
                if (TextUtils.isEmpty(deviceData.getMachineId())) {
                    if (App.isShowRelease(context, 66561L))
                        Log.e(tag, "getInitialRequest machineId empty deviceData:" + deviceData.toString());
                    continue;
                }
                ServerOobMachine oobMachine = new ServerOobMachine(deviceData.getMachineId(), rpAppId);
                oobMachines.add(oobMachine);
            }
        }

        // Reached when every device was skipped for missing fields, so the request needs at least
        // one valid machine to be sent.
        if (oobMachines.size() == 0) {
            if (App.isShowRelease(context, 66561L))
                Log.e(tag, "getInitialRequest machines not populated");

            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "getInitialRequest machines not populated", 114382, context.getString(R.string.hypr_error_display_op_web_dereg_req_ret_machines_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        ServerOobVersionedDeviceBrowserDeregister operationRequest =
                new ServerOobVersionedDeviceBrowserDeregister(deviceId, oobMachines, sessionId);
        // The same version that chose between the V4 and older machine shapes is written into the
        // request, so the two stay consistent.
        operationRequest.setVersion(version);

        return operationRequest.getGsonObject();
    }

    // The flag picks between the device API deregister path and the versioned browser deregister
    // path, each joined to the base domain with a single slash.
    @NonNull
    private static String buildEndpointUrl(
            @NonNull Context context, @NonNull HyprUafFidoData fidoData, boolean isUseApiEndpointToken) throws HyprException {
        if (isUseApiEndpointToken)
            return fidoData.getBaseDomainUrl(context) + "/" + fidoData.getApiEndpoints().getDeviceApiDeregisterEndpoint();
        else
            return fidoData.getBaseDomainUrl(context) + "/" + fidoData.getApiEndpoints().getOobVersionedDeviceBrowserDeregisterEndpoint();
    }

    // Captures rpVersion at creation so failure handling sees the version that was actually used
    // to build the request.
    @NonNull
    private BaseJsonObjectCallback createCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData,
                                                  @NonNull final HyprUserAgentCallback callback, final int rpVersion) {
        return new BaseJsonObjectCallback() {
            @Override
            public final void onSuccess(BaseJsonObject result) {
                // The response timestamp is recorded on both success and failure paths, before
                // control passes to the caller's callback.
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Browser Dereg Response From Server", "");

                callback.onSuccess(activity);
            }

            @Override
            public final void onFail(@NonNull HyprStatusResult statusResult) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Browser Dereg Response From Server", "");

                // Failures are not reported to the callback here but go through
                // checkVersionOrFail, inherited from BaseOperation, together with the negotiated
                // version.
                checkVersionOrFail(activity, operationData, callback, statusResult, rpVersion);
            }
        };

    }

    @Override
    public void initiateOperation(@NonNull HyprBaseActivity activity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback callback)
            throws HyprException, JSONException {
        BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        HyprUafFidoData fidoData = operationData.getFidoData();

        // Both values are needed later for the endpoint, rpAppId and sending, so either being null
        // stops the operation with one shared error code.
        if (relyingParty == null || fidoData == null) {
            if (App.isShowRelease(activity, 66561L))
                Log.e(tag, "initiateOperation relying party or fidoData null");

            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "initiateOperation relying party or fidoData null", 114300, activity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        HyprAppProfile hyprAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
        // The profile is needed for the request token. This check shares error code 114300 with
        // the previous one, so the two cases differ only in the log text.
        if (hyprAppProfile == null) {
            if (App.isShowRelease(activity, 66561L))
                Log.e(tag, "initiateOperation hyprAppProfile null");

            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305,
                    "initiateOperation hyprAppProfile null", 114300, activity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        String endpoint = buildEndpointUrl(activity, fidoData, operationData.isUseApiEndpointToken());

        // These lines re-read the current profile through HyprSetup instead of reusing
        // hyprAppProfile. The negotiated version is stored on the current session before the
        // request is built, so it is recorded even if buildRequest later throws.
        int rpVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);
        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobNegotiatedVersion(rpVersion);

        BaseJsonObjectCallback jsonObjectCallback = createCallback(activity, operationData, callback, rpVersion);

        List<HyprRemoteDevice> remoteDeviceDatas = new ArrayList<>();
        // Ids with no matching device are only logged when debug output is on and are otherwise
        // dropped silently. If none resolve, buildRequest rejects the empty list.
        for (String dbId : operationData.getRemoteDeviceDataDbIds()) {
            HyprRemoteDevice deviceData = operationData.getHyprUserData().getRemoteDeviceDatas().getRemoteDevice(dbId);
            if (deviceData != null)
                remoteDeviceDatas.add(deviceData);
            else {
                if (App.isShowDebug(activity, -1L))
                    Log.e(tag, "performWorkstationDeregister not found remoteDeviceDbId:" + dbId);
            }
        }

        // The device id comes from app properties and the session id from the user's current
        // session data. The rpVersion passed here decides the machine format inside buildRequest.
        JsonObject request = buildRequest(activity, new HyprAppProperties(activity).getDeviceId(), fidoData.getRpAppId(),
                remoteDeviceDatas, operationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getSessionId(), rpVersion);
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, tag, "Browser Dereg Req To Server", "");

        // The token uses the same isUseApiEndpointToken flag as the endpoint, so the URL and token
        // are always chosen as a pair.
        relyingParty.sendBrowserDeregister(activity, jsonObjectCallback, request, endpoint, getTokenOrEmpty(hyprAppProfile, operationData.isUseApiEndpointToken()));
    }
}
