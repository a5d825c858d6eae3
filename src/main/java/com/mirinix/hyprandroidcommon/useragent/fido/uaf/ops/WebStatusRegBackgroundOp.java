/*
 * Registers a set of remote devices for web status and turns the server's reply into web machines,
 * then reports the per-machine results back in a follow-up confirm operation. start validates and
 * builds the request from the devices, sends it, and hands the reply to an RPA callback. That
 * callback matches each returned machine to a device by its ws user name and id, creates a web
 * machine for each match, and queues a WebStatusRegConfirmBackgroundOp carrying one confirm entry
 * per match. A reply of the wrong type or with no machines goes to reportFailure, which sends a
 * failure confirm for every device. createCallback wraps the caller's callback around the confirm
 * step, deleting its device list whenever the outcome is a failure.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.WebStatusRegArrayReq;
import com.mirinix.hyprandroidcommon.fidomodel.data.WebStatusRegArrayResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.WebStatusRegConfirmReq;
import com.mirinix.hyprandroidcommon.fidomodel.data.WebStatusRegReq;
import com.mirinix.hyprandroidcommon.fidomodel.data.WebStatusRegResp;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@Keep
public final class WebStatusRegBackgroundOp extends BaseBackgroundOp {

    /**
     * Fixed value so Java serialization of this op stays compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 42;

    /**
     * Devices whose machine user name and id are sent, and against which the reply's machines are
     * matched; the list is held by reference as passed in.
     */
    private final List<HyprRemoteDevice> devices;

    public WebStatusRegBackgroundOp(@NonNull final List<HyprRemoteDevice> devices) {
        this.devices = devices;
    }

    @Override
    public final @NonNull Operation getOperation() {
        return Operation.WebStatusRegBackgroundOp;
    }

    @Override
    public final @NonNull String getClassName() {
        return WebStatusRegBackgroundOp.class.getSimpleName();
    }

    @Override
    public final @NonNull String getLogTag() {
        // With the simple class name this yields "HYPR_CM_WebStatusRegBackgroundOp".
        return "HYPR_CM_" + getClassName();
    }

    public final @NonNull List<HyprRemoteDevice> getHyprRemoteDevicesWs() {
        return devices;
    }

    @Override
    public final @NonNull String getEndpointUrl(@NonNull final Context context, @NonNull final HyprAppProfile appProfile) throws HyprException {
        final HyprUafFidoData uafFidoData = appProfile.getUafFidoData();
        final String baseDomainUrl = uafFidoData.getBaseDomainUrl(context);
        // Joined with a single "/" and no normalising, so base "B" and path "P" give "B/P".
        return baseDomainUrl + "/" + uafFidoData.getApiEndpoints().getWebStatusReg();
    }

    /**
     * Builds the transport callback; the devices list and oobVersion are captured here so the
     * reply is matched against exactly the devices that were sent.
     */
    private @NonNull HyprRPA.HyprRPACallback createRpaCallback(@NonNull final Context context, @NonNull final HyprUA hyprUA,
                                                               @NonNull final HyprUA.HyprUAData data, @NonNull final HyprUA.HyprUABackgroundCallback callback,
                                                               @NonNull final HyprAppProfile appProfile, @NonNull final List<HyprRemoteDevice> hyprRemoteDevices,
                                                               final int oobVersion) {

        return new HyprRPA.HyprRPACallback() {

            @Override
            public void onSuccess(@Nullable final Object response) {
                // Runs before any branch, so every transport success is marked complete whatever
                // the payload turns out to be.
                onRequestCompleted(context);

                if ((response instanceof WebStatusRegArrayResp)) {
                    final WebStatusRegArrayResp resp = (WebStatusRegArrayResp) response;
                    if (!resp.getMachines().isEmpty()) {
                        // The URL is only needed for the log line, so a lookup failure is
                        // swallowed and processing of the reply continues.
                        try {
                            final String endpointUrl = getEndpointUrl(context, appProfile);
                            logMessage(context, 16L, getClassName() + " response endpointUrl:" + endpointUrl + " - payload: " + resp.getJsonObjectStringNoEx(),
                                    2049L, null/*exception*/);
                        } catch (final HyprException ex) { /* ignore */ }

                        final List<WebStatusRegConfirmReq> confirms = new ArrayList<>();
                        final List<HyprRemoteDevice> created = new ArrayList<>();

                        // Every machine is checked against every device: a machine with no
                        // matching device gets no confirm entry, and a device matching two
                        // machines yields two web machines and two entries.
                        for (final WebStatusRegResp machine : resp.getMachines()) {
                            for (final HyprRemoteDevice rd : hyprRemoteDevices) {
                                if (machine.getMachineUserNameWs().equals(rd.getMachineUserName()) &&
                                        machine.getMachineIdWs().equals(rd.getMachineId())) {
                                    int webMachineCreated;
                                    // A failed creation still adds a confirm entry, with code
                                    // 114662 instead of 0, so the server hears about each matched
                                    // machine, but the device is left out of created.
                                    try {
                                        created.add(addWebMachine(context, appProfile, rd, machine.getMachineUserNameWeb(),
                                                machine.getMachineIdWeb(), resp.getWebAuthAction()));
                                        webMachineCreated = 0;
                                    } catch (final HyprException ex) {
                                        final String msg = "getHyprRPACallback onSuccess exception when creating web machine" +
                                                " machineUserNameWeb: " + machine.getMachineUserNameWeb() + " machineIdWeb: " + machine.getMachineIdWeb();
                                        logMessage(context, 1L, msg, 67585L, ex/*exception*/);
                                        webMachineCreated = 114662;
                                    }
                                    confirms.add(new WebStatusRegConfirmReq(webMachineCreated, machine.getMachineUserNameWeb(),
                                            machine.getMachineIdWeb(), machine.getMachineUserNameWs(), machine.getMachineIdWs()));
                                }
                            }
                        }
                        // A zero code and empty text make the wrapper pass the confirm's own
                        // result through; if the confirm fails, the web machines just created are
                        // deleted.
                        final HyprUA.HyprUABackgroundCallback confirmCallback = createCallback(callback, appProfile,
                                created, 0/*displayCode*/, ""/*displayText*/);
                        final WebStatusRegConfirmBackgroundOp webStatusRegConfirmBGOp = new WebStatusRegConfirmBackgroundOp(created, confirms);
                        hyprUA.performOperation(context, confirmCallback, webStatusRegConfirmBGOp, appProfile);
                        // Returning here keeps the empty-reply failure report below from also
                        // being sent.
                        return;
                    }

                    // A well-typed reply with no machines is treated as invalid, and every sent
                    // device gets a failure confirm.
                    reportFailure(context, hyprUA, callback, appProfile, hyprRemoteDevices,
                            "getHyprRPACallback onSuccess WebStatusRegArrayResp empty value for machine",
                            context.getString(R.string.hypr_error_display_op_web_status_reg_callback_resp_invalid),
                            null/*exception*/);
                    return;
                }

                // Also reached when response is null, since instanceof is false for null.
                reportFailure(context, hyprUA, callback, appProfile, hyprRemoteDevices,
                        "getHyprRPACallback onSuccess not WebStatusRegArrayResp instance: " + response,
                        context.getString(R.string.hypr_error_display_op_web_status_reg_callback_resp_invalid),
                        null/*exception*/);
            }

            @Override
            public void onFail(@Nullable final Object response, @NonNull final HyprStatusResult hyprStatusResult) {
                // Transport failures skip the confirm step and go straight to the shared failure
                // handling, with the OOB version read in start.
                handleFailure(context, data, callback, appProfile, hyprStatusResult, oobVersion, response);
            }
        };
    }

    /**
     * Wraps the caller's callback for the confirm step. displayCode 0 with empty displayText means
     * pass-through; any other pair overrides the result shown to the caller, and devices are
     * deleted on every failure path.
     */
    public final @NonNull HyprUA.HyprUABackgroundCallback createCallback(@NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile appProfile,
                                                                          @NonNull final List<HyprRemoteDevice> devices, final int displayCode, @NonNull final String displayText) {
        return new HyprUA.HyprUABackgroundCallback() {

            @Override
            public void onSuccess(@NonNull final Context context, @NonNull final HyprStatusResult hyprStatusResult) {
                if (App.isShowDebug(context, -1L)) {
                    getLogTag();
                }

                // A zero display code with no display text means the confirm step succeeded
                if (displayCode == 0 && TextUtils.isEmpty(displayText)) {
                    if (App.isShowDebug(context, -1L)) {
                        getLogTag();
                    }
                    callback.onSuccess(context, hyprStatusResult);
                    return;
                }

                if (App.isShowDebug(context, -1L)) {
                    getLogTag();
                }

                // Reached only when an override was given: the confirm itself succeeded, but the
                // caller still gets onFail. From reportFailure the list is empty, so nothing is
                // deleted and the caller sees 114661 with the custom text.
                for (final HyprRemoteDevice d : devices) {
                    deleteDevice(context, appProfile, d);
                }
                hyprStatusResult.setDisplayCode(displayCode);
                hyprStatusResult.setDisplayText(displayText);
                callback.onFail(context, hyprStatusResult);
            }

            @Override
            public void onFail(@NonNull final Context context, @NonNull final HyprStatusResult hyprStatusResult) {
                if (App.isShowDebug(context, -1L)) {
                    Log.e(getLogTag(), "getWebStatusRegConfirmCallback onFail hyprStatusResult: " + hyprStatusResult.getDisplayText());
                }

                // Deletion happens before the pass-through check, so the created web machines are
                // removed whichever failure text the caller receives.
                for (final HyprRemoteDevice d : devices) {
                    deleteDevice(context, appProfile, d);
                }

                // Without an override the confirm's own failure result reaches the caller
                // unchanged.
                if (displayCode == 0 && TextUtils.isEmpty(displayText)) {
                    callback.onFail(context, hyprStatusResult);
                    return;
                }

                hyprStatusResult.setDisplayCode(displayCode);
                hyprStatusResult.setDisplayText(displayText);
                callback.onFail(context, hyprStatusResult);
            }
        };
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final boolean isSupportTokenHeader() {
        return true;
    }

    @Override
    public final void start(@NonNull Context context, @NonNull HyprUA.HyprUAData data, @NonNull HyprUA.HyprUABackgroundCallback callback,
                            @NonNull HyprAppProfile appProfile) throws HyprException, JSONException {
        // Read once and shared by the request builder and the callback so both use the same OOB
        // version.
        final int oobVersion = appProfile.getOobVersionFromOobSetup(context);

        // Built before the request so it is ready when sendRequest may call it; BaseOp.getHyprUA()
        // supplies the agent later used to run the confirm op.
        final HyprRPA.HyprRPACallback hyprRPACallback = createRpaCallback(context, BaseOp.getHyprUA(), data, callback,
                appProfile, getHyprRemoteDevicesWs(), oobVersion);

        final HyprUafFidoData uafFidoData = appProfile.getUafFidoData();
        final String endpointUrl = getEndpointUrl(context, appProfile);
        // The request body is built eagerly, so validation in buildRequestJson throws from start
        // before anything is sent.
        final Observable<WebStatusRegArrayResp> observable = createRequest(context, data, uafFidoData, oobVersion, getClassName(), endpointUrl,
                isAsync(), getAuthToken(context, appProfile)).webStatusReg(endpointUrl, buildRequestJson(context, endpointUrl, BaseOp.getDeviceId(context),
                appProfile.getUafFidoData().getRpAppId(), getHyprRemoteDevicesWs()));

        // isAsync() is always true here, so the reply arrives through hyprRPACallback rather than
        // inline.
        data.getHyprRPA().sendRequest(context, getClassName(), observable, hyprRPACallback, isAsync(), getOperation());
    }

    private @NonNull JsonObject buildRequestJson(@NonNull final Context context, @NonNull final String endpointUrl,
                                                 @NonNull final String clientId, @NonNull final String rpAppId,
                                                 @NonNull final List<HyprRemoteDevice> hyprRemoteDevicesWs)
            throws HyprException, JSONException {
        // Any empty client id, empty RP app id or empty device list aborts with status 1305, code
        // 114660 and a contact-support action, after logging.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(rpAppId) || hyprRemoteDevicesWs.isEmpty()) {
            final String msg = "getJsonObject invalid empty field hyprRemoteDevicesWs";
            logMessage(context, 1L, msg, 67585L, null/*exception*/);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305, msg, 114660,
                    context.getString(R.string.hypr_error_display_op_web_status_reg_req_fields_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        final List<WebStatusRegReq> machines = new ArrayList<>();
        for (final HyprRemoteDevice rd : hyprRemoteDevicesWs) {
            // Devices lacking a user name or id are dropped silently: of two devices, one with an
            // empty id, only one entry is sent, and if all are dropped the machines list goes out
            // empty.
            if (!TextUtils.isEmpty(rd.getMachineUserName()) && !TextUtils.isEmpty(rd.getMachineId())) {
                machines.add(new WebStatusRegReq(rd.getMachineUserName(), rd.getMachineId()));
            }
        }

        final WebStatusRegArrayReq req = new WebStatusRegArrayReq(clientId, rpAppId, machines);
        logMessage(context, 16L, getClassName() + " request endpointUrl:" + endpointUrl + " - payload: " +
                req.getJsonObjectStringNoEx(), 2049L, null/*exception*/);
        // The Gson form is what the webStatusReg call takes as its body.
        return req.getGsonObject();
    }

    public static @NonNull HyprRemoteDevice addWebMachine(@NonNull final Context context, @NonNull final HyprAppProfile appProfile,
                                                          @NonNull final HyprRemoteDevice remoteDevice, @NonNull final String machineUserNameWeb,
                                                          @NonNull final String machineIdWeb, @NonNull final String webAuthAction)
            throws HyprException {
        // The user profile is located through the device's db id, and the new web machine is
        // recorded under that profile's remote-device data; a HyprException from either step
        // propagates to the caller.
        return appProfile.getUserProfileByMachineProfileDbId(remoteDevice.getDbId()).getRemoteDeviceDatas()
                .addWebMachineFromWs(context, appProfile.getAppProfileName(), machineUserNameWeb, machineIdWeb,
                        webAuthAction, remoteDevice);
    }

    /**
     * Logs the failure, then still runs a confirm so the server is told that each sent device
     * failed, and finally fails the caller's callback with the given display text.
     */
    public final void reportFailure(@NonNull final Context context, @NonNull final HyprUA hyprUA,
                                    @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile appProfile,
                                    @NonNull final List<HyprRemoteDevice> devices, @NonNull final String msg, @NonNull final String customDisplayText,
                                    @Nullable final Exception ex) {
        logMessage(context, 1L, msg, 67585L, ex);
        final HyprUA.HyprUABackgroundCallback reportCallback = createCallback(callback, appProfile,
                new ArrayList<>(), 114661, customDisplayText);
        final List<WebStatusRegConfirmReq> items = new ArrayList<>();
        for (final HyprRemoteDevice d : devices) {
            // Web user name and id are empty because no web machine exists for these entries; code
            // 114661 marks them failed.
            items.add(new WebStatusRegConfirmReq(114661, "", "",
                    d.getMachineUserName(), d.getMachineId()));
        }
        // The confirm op also gets an empty created list, matching the wrapper above.
        hyprUA.performOperation(context, reportCallback, new WebStatusRegConfirmBackgroundOp(new ArrayList<>(), items), appProfile);
    }

    /**
     * Null devices are ignored, and a delete failure is only logged, so callers looping over
     * several devices still attempt every one.
     */
    public final void deleteDevice(@NonNull final Context context, @NonNull final HyprAppProfile appProfile, @Nullable final HyprRemoteDevice remoteDevice) {
        if (remoteDevice != null) {
            try {
                final String dbId = remoteDevice.getDbId();
                appProfile.getUserProfileByMachineProfileDbId(dbId).getRemoteDeviceDatas()
                        .deleteRemoteDevice(context, dbId);
            } catch (final HyprException exHypr) {
                final String msg = "deleteWebMachineProfile attempting delete of web machine exception";
                logMessage(context, 1L, msg, 67585L, exHypr);
            }
        }

    }
}
