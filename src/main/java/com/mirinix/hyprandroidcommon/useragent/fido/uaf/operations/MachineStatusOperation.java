/*
 * Asks the server for the status of the machines paired with the current app profile, then works
 * out which locally stored machines should be removed. initiateOperation checks its inputs, picks
 * the status URL, builds the request body with getInitialRequest and sends it through the relying
 * party adapter with a callback from createStatusCallback. When a valid response arrives,
 * buildStatusDatas walks every user profile of the app profile. For each one it updates the stored
 * machine states from the server's machine list and collects the database ids of machines to drop,
 * either from the server's explicit removed list or by finding local machines the server no longer
 * reports. The result goes to the caller's callback, and failures go through checkVersionOrFail.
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
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobMachineV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsStatus;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsStatusResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsStatusRespMachine;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineState;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprDbIdsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprUserMachineDbIdsData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevices;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprUserProfile;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.BaseOp;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Status Interface Operation
 * {@link BaseOp.Operation#MachineStatusOp}
 */
public final class MachineStatusOperation extends BaseOperation {
    private static final long serialVersionUID = 42L;
    // Control-flow counters; the odd/even checks below depend on them.
    private static int flowIndex = 1;
    private static int flowSeed;
    // Control-flow counters used by the status response callback.
    private static int callbackFlowIndex = 1;
    private static int callbackFlowSeed;
    /**
     * The Tag.
     */
    private final String tag = "HYPR_CM_" + MachineStatusOperation.class.getSimpleName();

    /**
     * Builds the status endpoint URL as the base domain URL, a slash and an endpoint path. When
     * isUseTokenDefault is true the device web-service status endpoint is used; otherwise the
     * out-of-band versioned device web-service status endpoint is used. For example, base B with
     * endpoint E gives "B/E". Any exception from getBaseDomainUrl propagates to initiateOperation.
     */
    @NonNull
    private static String getStatusUrl(@NonNull final Context c,
                                       @NonNull final HyprUafFidoData fidoData,
                                       final boolean isUseTokenDefault) throws HyprException {
        flowSeed = (flowIndex + 89) % 128;
        if (isUseTokenDefault) {
            return fidoData.getBaseDomainUrl(c)
                    + "/"
                    + fidoData.getApiEndpoints().getDeviceApiWsStatusEndpoint();
        } else {
            String r = fidoData.getBaseDomainUrl(c)
                    + "/"
                    + fidoData.getApiEndpoints().getOobVersionedDeviceWsStatusEndpoint();
            int next = flowIndex + 29;
            flowSeed = next % 128;
            if (next % 2 != 0) {
                int failure = 71 / 0;
            }
            return r;
        }
    }

    /**
     * Starts the status request and returns before the answer arrives; the outcome is reported
     * only through the callback built by createStatusCallback. Missing inputs (adapter, FIDO data,
     * app profile, device id or app id) throw a checked exception before anything is sent, so the
     * caller must handle both the thrown exception and the asynchronous onFail path.
     */
    @Override
    public void initiateOperation(@NonNull final HyprBaseActivity context,
                                  @NonNull final HyprUafOperationData uafOperationData,
                                  @NonNull final HyprUserAgentCallback callback) throws HyprException, JSONException {

        final BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        final HyprUafFidoData fidoData = uafOperationData.getFidoData();

        if (relyingParty != null) {
            int next = flowSeed + 21;
            flowIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }

        // The adapter and the FIDO data must both be present, because the URL, the app id in the
        // request and the send call all depend on them. Either one missing fails with display code
        // 114300 and the generic init-null message.
        if (relyingParty == null || fidoData == null) {
            if (App.isShowRelease(context, 66561L)) {
                Log.e(tag, "initiateOperation relying party or fidoData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "initiateOperation relying party or fidoData null",
                    114300,
                    context.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        final HyprAppProfile hyprAppProfile = uafOperationData.getHyprAppProfile();

        // The app profile supplies the profile db id, the negotiated version and the token.
        // Without it the operation fails with the same 114300 code used for a missing adapter.
        if (hyprAppProfile == null) {
            if (App.isShowRelease(context, 66561L)) {
                Log.e(tag, "initiateOperation hyprAppProfile null");
                flowIndex = (flowSeed + 77) % 128;
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "initiateOperation hyprAppProfile null",
                    114300,
                    context.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // The same isUseApiEndpointToken flag chooses both the endpoint here and the token passed
        // to getTokenOrEmpty below, so the URL and the credential stay consistent.
        final String url = getStatusUrl(context, fidoData, uafOperationData.isUseApiEndpointToken());
        // The profile is captured by db id rather than by object. buildStatusDatas looks the
        // profile up again from the data model when the response arrives, so it works on the
        // stored copy.
        final String profileDbId = hyprAppProfile.getDbId();
        final int negotiatedRpVersion = hyprAppProfile.getNegotiatedRpVersion(context);

        // The callback is built before the request is sent and captures the profile db id and the
        // negotiated version, so a later change to the profile does not affect how this response
        // is handled.
        final BaseJsonObjectCallback responseCallback
                = createStatusCallback(context, uafOperationData, callback, profileDbId, negotiatedRpVersion);

        final String sdkVersion = context.getString(R.string.hypr_sdk_version);
        final HyprAppProperties hyprAppProperties = new HyprAppProperties(context);

        // Validation of the device id and the app id happens here, after the callback is built but
        // before any network call, so an empty id throws synchronously and nothing is sent.
        final JsonObject jsonObjectToServer = getInitialRequest(context, hyprAppProperties.getDeviceId(),
                uafOperationData.getFidoData().getRpAppId(), negotiatedRpVersion, sdkVersion);

        if (App.isShowDebug(context, -1L)) {
            flowIndex = (flowSeed + 7) % 128;
            uafOperationData.getHyprUserData().getUserName();
            uafOperationData.getHyprUserData().getRemoteDeviceDatas().toDisplayText(context);
        }

        // Records a request timestamp for performance tracking; each response path in the callback
        // records the matching REQ_FROM_SERVER timestamp.
        HyprPerf.getInstance().addTimestamp(context, HyprTimestampType.REQ_TO_SERVER,
                16777216L, null, tag, "Workstation Status To Server", "");

        // Hands the body, URL and token to the adapter, which delivers the parsed response to
        // onSuccess or an error to onFail.
        relyingParty.sendWorkstationStatus(context, responseCallback, jsonObjectToServer, url,
                getTokenOrEmpty(hyprAppProfile, uafOperationData.isUseApiEndpointToken()));

    }

    /**
     * Wraps the response handling in an anonymous callback. onSuccess accepts only a
     * ServerOobVersionedDeviceWsStatusResp, converts it into removal ids through buildStatusDatas
     * and passes them to the caller; any other object, or an exception while building, becomes a
     * failure with code 1115 and display code 114402 or 114403.
     */
    @NonNull
    private BaseJsonObjectCallback createStatusCallback(@NonNull final HyprBaseActivity context,
                                                        @NonNull final HyprUafOperationData uafOperationData,
                                                        @NonNull final HyprUserAgentCallback callback,
                                                        @NonNull final String profileDbId,
                                                        final int negotiatedRpVersion) {


        final BaseJsonObjectCallback responseCallback = new BaseJsonObjectCallback() {
            @Override
            public void onSuccess(final BaseJsonObject baseJsonObject) {
                // Logged first, so the response timestamp is recorded even when the test-mode
                // override below turns the response into an error.
                HyprPerf.getInstance().addTimestamp(context, HyprTimestampType.REQ_FROM_SERVER,
                        16777216L, null, tag, "Workstation Status Response From Server", "");
                // Test mode can force a failure for a chosen operation. When the configured
                // operation matches this operation's ordinal, a server-error result is built from
                // the configured server and HTTP codes and routed through onFail, so it follows
                // the same checkVersionOrFail path as a real error.
                if (HyprTestDataModel.getInstance().isErrorCodeUsed(context)) {
                    int next = callbackFlowSeed + 105;
                    callbackFlowIndex = next % 128;
                    if (next % 2 == 0) {
                        HyprTestDataModel.getInstance().getErrorCodeOperation(context);
                        getOperation().ordinal();
                        throw null;
                    }
                    if (HyprTestDataModel.getInstance().getErrorCodeOperation(context) == getOperation().ordinal()) {
                        if (App.isShowRelease(context, 66049L)) {
                            Log.e(tag, "onComplete Override and setting error from Test Mode Options");
                        }
                        final HyprStatusResult hyprErrorInfo =
                                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                        1002,
                                        "Server Error",
                                        HyprTestDataModel.getInstance().getServerErrorCode(context),
                                        "Display Code Set from Test Mode Options",
                                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                        hyprErrorInfo.setHttpExceptionErrorCode(HyprTestDataModel.getInstance().getHttpErrorCode(context));
                        onFail(hyprErrorInfo);
                        // Returning here stops the real response from also being delivered, so the
                        // caller sees only the forced failure.
                        return;
                    }
                }


                try {

                    // Any other response type, including null, is treated as invalid. A null
                    // argument fails the instanceof test and ends up in the else branch.
                    if (baseJsonObject instanceof ServerOobVersionedDeviceWsStatusResp) {
                        final ServerOobVersionedDeviceWsStatusResp serverResp =
                                (ServerOobVersionedDeviceWsStatusResp) baseJsonObject;

                        final HyprDbIdsDatas hyprDbIdsDatas =
                                buildStatusDatas(context, profileDbId, serverResp);

                        // On success the caller gets the app profile db id and one entry per user
                        // that has machines to remove; users with nothing to remove are left out.
                        callback.onSuccess(context, hyprDbIdsDatas);

                    } else {
                        String error = "getBaseJsonObjectCallback onSuccess not ServerOobVersionedDeviceWsStatusResp instance:"
                                + baseJsonObject;

                        if (App.isShowRelease(context, 66561L)) {
                            Log.e(tag, error);
                        }

                        // Invalid responses go to onCallbackFail directly, not through onFail, so
                        // checkVersionOrFail is not consulted for them.
                        onCallbackFail(context, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                1115,
                                error,
                                114402,
                                context.getString(R.string.hypr_error_display_op_ws_status_callback_resp_invalid),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

                    }
                } catch (HyprException ex) {
                    // Any exception thrown while building the status data ends up here and is
                    // reported with display code 114403, whatever its actual cause, despite the
                    // app-profile wording of the message.
                    String error = "getBaseJsonObjectCallback onSuccess HyprAppProfile empty: " + ex;
                    if (App.isShowRelease(context, 66561L)) {
                        Log.e(tag, error, ex);
                    }
                    onCallbackFail(context, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1115,
                            error,
                            114403,
                            context.getString(R.string.hypr_error_display_op_ws_status_callback_app_profile_empty),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    callbackFlowSeed = (callbackFlowIndex + 109) % 128;
                }

            }


            // Network or server errors arrive here. After the response timestamp is recorded, the
            // error goes to checkVersionOrFail together with the negotiated version captured when
            // the request was built.
            @Override
            public void onFail(@NonNull HyprStatusResult hyprErrorInfo) {
                callbackFlowSeed = (callbackFlowIndex + 23) % 128;
                HyprPerf.getInstance().addTimestamp(context, HyprTimestampType.REQ_FROM_SERVER,
                        16777216L, null, tag, "Workstation Status Response From Server", "");
                checkVersionOrFail(context, uafOperationData, callback, hyprErrorInfo, negotiatedRpVersion);
                callbackFlowSeed = (callbackFlowIndex + 39) % 128;
            }
        };
        int next = flowSeed + 81;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return responseCallback;
    }

    /**
     * Builds the JSON body from the device id, the relying party app id and the SDK version
     * string, with the protocol version set to the negotiated one. Empty or null ids are rejected,
     * device id first, with display codes 114400 and 114401. These errors are logged without
     * checking the release logging flag used elsewhere.
     */
    @NonNull
    private JsonObject getInitialRequest(@NonNull final Context context,
                                         @NonNull final String deviceId,
                                         @NonNull final String rpAppId,
                                         final int negotiatedRpVersion,
                                         @NonNull String sdkVersion) throws HyprException, JSONException {
        flowSeed = (flowIndex + 73) % 128;
        if (TextUtils.isEmpty(deviceId)) {
            Log.e(tag, "getInitialRequest deviceId not populated");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "getInitialRequest deviceId not populated",
                    114400,
                    context.getString(R.string.hypr_error_display_op_ws_status_req_devid_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else if (TextUtils.isEmpty(rpAppId)) {
            Log.e(tag, "getInitialRequest rpAppId not populated");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "getInitialRequest rpAppId not populated",
                    114401,
                    context.getString(R.string.hypr_error_display_op_ws_status_req_rpappid_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else {
            final ServerOobVersionedDeviceWsStatus serverDeviceWsStatus =
                    new ServerOobVersionedDeviceWsStatus(deviceId, rpAppId, sdkVersion);
            // The version field carries the negotiated relying party version, so the server
            // answers in the format agreed for this profile.
            serverDeviceWsStatus.setVersion(negotiatedRpVersion);
            JsonObject gsonObject = serverDeviceWsStatus.getGsonObject();
            int next = flowIndex + 13;
            flowSeed = next % 128;
            if (next % 2 != 0) {
                int failure = 70 / 0;
            }
            return gsonObject;
        }
    }

    /**
     * Copies server-reported state onto the matching local devices, changing the devices in place.
     * A local device matches a server entry only when both the machine id and the machine user
     * name are equal. Every matching device is updated, so duplicates are all changed. Each server
     * entry's machine must be a ServerOobMachineV4, or the cast throws ClassCastException. Each
     * pass compares every server entry with every local device.
     */
    public void updateMachinesStatusFromServerStatusResponse(@NonNull final Context context,
                                                             @NonNull final HyprRemoteDevices devices,
                                                             @NonNull final List<ServerOobVersionedDeviceWsStatusRespMachine> serverRespInfo) {
        flowIndex = (flowSeed + 43) % 128;
        for (ServerOobVersionedDeviceWsStatusRespMachine statusRespMachine : serverRespInfo) {
            final ServerOobMachineV4 oobMachineV4 = (ServerOobMachineV4) statusRespMachine.getMachine();
            for (HyprRemoteDevice dev : devices.getHyprRemoteDeviceData()) {

                if (dev.getMachineId().equals(oobMachineV4.getMachineId())) {
                    int next = flowSeed + 51;
                    flowIndex = next % 128;
                    if (next % 2 == 0) {
                        boolean sameUser = dev.getMachineUserName().equals(oobMachineV4.getMachineUserName());
                        int failure = 8 / 0;
                        if (!sameUser) {
                            continue;
                        }
                    } else if (!dev.getMachineUserName().equals(oobMachineV4.getMachineUserName())) {
                        continue;
                    }
                    if (App.isShowDebug(context, -1L)) {
                        oobMachineV4.getNegRelVer();
                    }
                    // The negotiated release version is overwritten only when the server sends a
                    // non-empty value; a null or blank value keeps the local one.
                    if (!(oobMachineV4.getNegRelVer() == null || TextUtils.isEmpty(oobMachineV4.getNegRelVer()))) {
                        dev.setNegRelVer(context, oobMachineV4.getNegRelVer());
                    }

                    // The state is always replaced, using the mapping of the server's raw state
                    // value to a machine state constant.
                    dev.setMachineState(context, HyprMachineState.getHyprMachineState(statusRespMachine.getState()));


                    if (App.isShowDebug(context, -1L)) {
                        flowSeed = (flowIndex + 59) % 128;
                        dev.getMachineId();
                        statusRespMachine.getState();
                        flowSeed = (flowIndex + 25) % 128;
                    }
                }
            }
        }
    }

    /**
     * Builds the removal data for the app profile stored under profileDbId. For each user profile
     * it first updates machine states from the server's machine list, when one is present, and
     * then computes the machine db ids to remove. A user is added to the result only when that
     * list is non-empty. The app profile db id is always set, so an empty result still names the
     * profile.
     */
    public HyprDbIdsDatas buildStatusDatas(@NonNull final HyprBaseActivity context,
                                           @NonNull final String profileDbId,
                                           @NonNull final ServerOobVersionedDeviceWsStatusResp serverResp) throws HyprException {
        // The profile is loaded again from the data model rather than taken from the request, so
        // the in-place state updates below apply to the stored device records.
        final HyprAppProfile hyprAppProfile = HyprSetup.getHyprDataModel(context).getAppProfiles().getAppProfileByDbId(profileDbId);
        final HyprDbIdsDatas dbIdsDatas = new HyprDbIdsDatas();
        dbIdsDatas.setAppProfileDbId(profileDbId);
        final List<HyprUserMachineDbIdsData> userMachineDbIdsDataList = new ArrayList<>();
        final List<HyprUserProfile> userProfileList = hyprAppProfile.getUserProfiles();

        for (HyprUserProfile userProfile : userProfileList) {

            final HyprUserMachineDbIdsData userMachineDbIdsData = new HyprUserMachineDbIdsData();
            userMachineDbIdsData.setUserProfileDbId(userProfile.getDbId());
            if (App.isShowDebug(context, -1L)) {
                flowIndex = (flowSeed + 49) % 128;
                userProfile.getUserName();
                userProfile.getRemoteDeviceDatas().toDisplayText(context);
            }

            // State updates are skipped when the server sent no machine list, but removal ids can
            // still come from the removed-machines list.
            if (serverResp.getMachines() != null) {


                updateMachinesStatusFromServerStatusResponse(context, userProfile.getRemoteDeviceDatas(), serverResp.getMachines());
                flowIndex = (flowSeed + 67) % 128;
            }

            final List<String> statusRespMachines = getMachineIdsToRemoveFromStatusResponse(
                    userProfile.getRemoteDeviceDatas(), serverResp);

            if (statusRespMachines.size() > 0) {
                userMachineDbIdsData.setMachineProfileDbIds(statusRespMachines);
                userMachineDbIdsDataList.add(userMachineDbIdsData);
                flowSeed = (flowIndex + 13) % 128;
            }
            flowSeed = (flowIndex + 55) % 128;
        }

        dbIdsDatas.setHyprUserMachineDbIds(userMachineDbIdsDataList);
        return dbIdsDatas;
    }

    /**
     * Chooses how removals are found. An explicit removed-machines list, even an empty one, takes
     * priority. With no removed list and no machine list nothing is removed. With only a machine
     * list, every local machine the server did not report is removed. So a non-null but empty
     * removed list means no removals even if the machine list omits local machines.
     */
    public List<String> getMachineIdsToRemoveFromStatusResponse(@NonNull final HyprRemoteDevices devices,
                                                                @NonNull final ServerOobVersionedDeviceWsStatusResp statusResp) {
        int next = flowSeed + 39;
        flowIndex = next % 128;
        List<ServerOobVersionedDeviceWsStatusRespMachine> removedMachines = statusResp.getRemovedMachines();
        if (next % 2 == 0) {
            int failure = 74 / 0;
        }
        List<String> missingMachinesFromServerStatusResponse;
        if (!(removedMachines == null)) {
            flowSeed = (flowIndex + 35) % 128;
            missingMachinesFromServerStatusResponse = getRemovedMachineDbIdsFromServerStatusResponse(devices, statusResp.getRemovedMachines());
            flowIndex = (flowSeed + 117) % 128;
        } else if (statusResp.getMachines() == null) {
            missingMachinesFromServerStatusResponse = new ArrayList<>();
        } else {
            missingMachinesFromServerStatusResponse = getMissingMachinesFromServerStatusResponse(devices, statusResp.getMachines());
            flowSeed = (flowIndex + 105) % 128;
        }
        return missingMachinesFromServerStatusResponse;
    }

    /**
     * Returns the db ids of local devices that match an entry in the server's removed list by both
     * machine id and user name. Server entries with no local match are ignored. Matches are not
     * de-duplicated, so a machine listed twice yields its db id twice.
     */
    public List<String> getRemovedMachineDbIdsFromServerStatusResponse(@NonNull final HyprRemoteDevices devices, @NonNull List<ServerOobVersionedDeviceWsStatusRespMachine> removedMachines) {
        final List<String> machineDbIdsToRemove = new ArrayList<>();

        for (ServerOobVersionedDeviceWsStatusRespMachine removedMachine : removedMachines) {
            flowIndex = (flowSeed + 57) % 128;
            final ServerOobMachineV4 serverOobMachineV4 =
                    (ServerOobMachineV4) removedMachine.getMachine();
            flowSeed = (flowIndex + 105) % 128;
            for (HyprRemoteDevice dev : devices.getHyprRemoteDeviceData()) {
                if (dev.getMachineId().equals(serverOobMachineV4.getMachineId()) && dev.getMachineUserName().equals(serverOobMachineV4.getMachineUserName())) {
                    if (App.isDebug()) {
                        int next = flowSeed + 63;
                        flowIndex = next % 128;
                        if (next % 2 == 0) {
                            dev.getMachineUserName();
                            dev.getMachineUserName();
                            int failure = 28 / 0;
                        } else {
                            dev.getMachineUserName();
                            dev.getMachineUserName();
                        }
                    }
                    machineDbIdsToRemove.add(dev.getDbId());
                }
            }
        }

        return machineDbIdsToRemove;

    }

    /**
     * Returns the db ids of local devices that the server's machine list does not mention,
     * matching on machine id and user name. A device whose machine id is "VDI_VALUE_NOT_SET" is
     * never returned. For example, with local devices A (m1, u), B (m2, u) and C
     * (VDI_VALUE_NOT_SET), and a server list holding only m1 for u, the on-server set is {A}, so
     * the result is [B].
     */
    public List<String> getMissingMachinesFromServerStatusResponse(@NonNull final HyprRemoteDevices devices,
                                                                   @NonNull final List<ServerOobVersionedDeviceWsStatusRespMachine> serverRespInfo) {


        final List<String> machineDbIdsOnServer = new ArrayList<>();
        for (ServerOobVersionedDeviceWsStatusRespMachine statusRespMachine : serverRespInfo) {
            final ServerOobMachineV4 oobMachineV4 = (ServerOobMachineV4) statusRespMachine.getMachine();
            for (HyprRemoteDevice dev : devices.getHyprRemoteDeviceData()) {

                if (dev.getMachineId().equals(oobMachineV4.getMachineId()) && dev.getMachineUserName().equals(oobMachineV4.getMachineUserName())) {
                    int next = flowSeed + 63;
                    flowIndex = next % 128;
                    if (next % 2 == 0) {
                        machineDbIdsOnServer.add(dev.getDbId());
                        throw null;
                    }
                    machineDbIdsOnServer.add(dev.getDbId());


                }
            }
        }
        // The second pass compares db ids, so a local device counts as present if any matching
        // server entry added its db id in the first pass.
        final List<String> missingMachineDbIds = new ArrayList<>();
        for (HyprRemoteDevice device : devices.getHyprRemoteDeviceData()) {
            flowIndex = (flowSeed + 111) % 128;
            if (!machineDbIdsOnServer.contains(device.getDbId()) && !device.getMachineId().equals("VDI_VALUE_NOT_SET")) {
                missingMachineDbIds.add(device.getDbId());
            }
        }
        return missingMachineDbIds;
    }

    /**
     * Identifies this operation as the machine status operation; onSuccess compares its ordinal
     * with the configured test-mode operation.
     */
    @NonNull
    @Override
    public BaseOp.Operation getOperation() {
        int next = flowSeed + 109;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return BaseOp.Operation.MachineStatusOp;
    }
}
