/*
 * Starts an asynchronous out-of-band device registration with a relying-party server and carries
 * it through to a stored remote device. start builds a JSON body from the current remote device,
 * the setup PIN and push info, then sends it through the RPA. poll sends the same call with no
 * body. Both attach a callback from getHyprRPACallback, which reads the HYPR-Registration-State
 * response header. That callback either polls again, finishes setup for the machine type the
 * server reports, or fails with a display code. updateSessionId keeps the session id in the
 * session data and in the HYPR-Session-Id request header equal throughout the exchange.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncBaseRespPayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegStartReq;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegStartReqPushInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegStartResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegStartRespClient;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegStartRespPayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobDeviceV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.SessionType;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprAsyncRegistrationState;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprUserProfile;

import io.reactivex.Observable;

import org.json.JSONException;

@Keep
final public class AsyncRegStartOp
        extends BaseForegroundOp {

    // Counters updated across calls; their parity selects between the normal path and a failing path.
    private static int flowCounter = 0;
    private static int flowIndex = 1;

    /**
     * Sent as the device request id inside the ServerOobDeviceV4 part of the start request.
     */
    private final String requestId;
    /**
     * Paired with pushToken in an AsyncRegStartReqPushInfo in the start request body.
     */
    private final String pushId;
    private final String pushToken;

    /**
     * Returns a callback that captures every argument, so each start or poll call gets its own
     * callback bound to that call's activity, endpoint, profile and OOB version. The oobVersion is
     * used only when a failure is passed on to handleFailure.
     */
    private @NonNull
    HyprRPA.HyprRPACallback getHyprRPACallback(@NonNull final HyprBaseActivity activity,
                                               @NonNull final String endpointUrl,
                                               @NonNull final HyprUA.HyprUAData data,
                                               @NonNull final HyprUA.HyprUACallback callback,
                                               @NonNull final HyprAppProfile appProfile,
                                               final int oobVersion) {

        // The callback's private helpers all close over the captured activity and callback, so
        // setup results and errors always go back to the same UA callback.
        final HyprRPA.HyprRPACallback returnValue = new HyprRPA.HyprRPACallback() {
            private static int callbackFlowCounter = 0;
            private static int callbackFlowIndex = 1;

            // Keeps the locally sent session id in step with the one the server returns. If the
            // header is unset, equals(null) is false, so the server's id is stored. For example, a
            // header still holding the setup PIN written by buildRequestJson is replaced by the
            // server's id, so the next poll sends the server's value.
            private void checkSession(@NonNull AsyncBaseRespPayload payload)
                    throws HyprException {
                String headerSessionId = appProfile.getRpSendHeaders().get("HYPR-Session-Id");
                String sessionId = payload.getSession().getSessionId();
                // Only a differing id causes a write; an equal id leaves the session data and
                // header untouched.
                if (!sessionId.equals(headerSessionId)) {
                    callbackFlowIndex = (callbackFlowCounter + 27) % 128;
                    updateSessionId(activity, appProfile, sessionId);
                }
                int i = callbackFlowCounter + 53;
                callbackFlowIndex = i % 128;
                if (i % 2 == 0) {
                    int i1 = 37 / 0;
                }
            }

            // Turns a valid start-response payload into a stored device by dispatching on the
            // client's machine type. An invalid payload is reported with display code 114603 and
            // no profile data is written.
            private void handleResponse(@NonNull AsyncBaseRespPayload payload)
                    throws HyprException {
                int i = callbackFlowCounter + 3;
                callbackFlowIndex = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                // Only the registration-start payload type is handled; for any other payload this
                // method writes nothing and calls neither callback.
                if (payload instanceof AsyncRegStartRespPayload) {
                    AsyncRegStartRespPayload asyncRegStartRespPayload = (AsyncRegStartRespPayload) payload;
                    logMessage(activity,
                            16L,
                            getClassName() + " response endpointUrl:" + endpointUrl + " - payload: " + asyncRegStartRespPayload,
                            2049L,
                            null);
                    // Validity is checked after logging, so even a rejected payload appears in the
                    // log with its endpoint.
                    if (!payload.isValid()) {
                        int i1 = callbackFlowCounter + 43;
                        callbackFlowIndex = i1 % 128;
                        String message = "getHyprRPACallback onSuccess AsyncRegStartRespPayload not valid: " + asyncRegStartRespPayload;
                        reportError(activity,
                                callback,
                                message,
                                114603,
                                activity.getString(R.string.hypr_error_display_op_async_reg_start_callback_resp_invalid));
                        if (i1 % 2 == 0) {
                            throw null;
                        }
                        return;
                    }
                    AsyncRegStartRespClient client = asyncRegStartRespPayload.getClient();
                    // WebsiteOnly and WorkstationOnly share the plain remote-device path.
                    // WorkstationDomain and Vdi each have their own domain path, which can reuse
                    // or split user profiles. Any other type, including one getAppType cannot map,
                    // ends in onFail.
                    switch (HyprRpAppType.getAppType(client.getMachineType())) {
                        case WebsiteOnly:
                        case WorkstationOnly:
                            setupRemoteDevice(appProfile, asyncRegStartRespPayload);
                            return;
                        case WorkstationDomain:
                            setupDomainWorkstation(appProfile, asyncRegStartRespPayload);
                            callbackFlowIndex = (callbackFlowCounter + 33) % 128;
                            return;
                        case Vdi:
                            setupDomainVdi(appProfile, asyncRegStartRespPayload);
                            return;
                        default:
                            String message = "getHyprRPACallback onSuccess invalid machineType: " + client.getMachineType();
                            // This is the callback's own onFail, so a TIMEOUT or CANCELED
                            // registration state can still replace the 114370 display code before
                            // handleFailure runs.
                            onFail(activity,
                                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1108, message, 114370, activity.getString(R.string.hypr_error_display_op_dev_setup_invalid_rp_type), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                            break;
                    }
                }
                callbackFlowCounter = (callbackFlowIndex + 107) % 128;
            }

            // Re-reads the registration-state header from the last response to choose the
            // user-facing message. TIMEOUT becomes 114601 and CANCELED becomes 114602, each with
            // its own text. Every other state keeps the display code and text already in the
            // result. The result is then passed on to handleFailure with the raw response object.
            @Override
            public final void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
                callbackFlowCounter = (callbackFlowIndex + 23) % 128;
                switch (getRegistrationState(activity, appProfile)) {
                    case TIMEOUT:
                        hyprStatusResult.setDisplayCode(114601);
                        hyprStatusResult.setDisplayText(activity.getString(R.string.hypr_error_display_op_async_reg_timeout));
                        callbackFlowCounter = (callbackFlowIndex + 19) % 128;
                        break;
                    case CANCELED:
                        hyprStatusResult.setDisplayCode(114602);
                        hyprStatusResult.setDisplayText(activity.getString(R.string.hypr_error_display_op_async_reg_canceled));
                        break;
                    default:
                        break;
                }
                // Both the original oobVersion and the raw response reach handleFailure, so
                // failure handling sees what the server actually returned.
                handleFailure(activity, data, callback, appProfile, hyprStatusResult, oobVersion, obj);
            }

            @Override
            public final void onSuccess(@Nullable Object obj) {
                int i = callbackFlowIndex + 119;
                callbackFlowCounter = i % 128;
                // Called before any validation, so the request counts as completed even when the
                // response is then rejected.
                onRequestCompleted(activity);
                if (i % 2 != 0) {
                    int i1 = 96 / 0;
                }
                try {
                    // A null response also fails this check and is reported with display code
                    // 114603.
                    if (!(obj instanceof AsyncRegStartResp)) {
                        String message = "getHyprRPACallback onSuccess response not valid: " + obj;
                        reportError(activity,
                                callback,
                                message,
                                114603,
                                activity.getString(R.string.hypr_error_display_op_async_reg_start_callback_resp_invalid));
                        return;
                    }
                    // Only the inner payload is used from here on; the wrapper exists only to pass
                    // the type check above.
                    AsyncRegStartRespPayload response = ((AsyncRegStartResp) obj).getResponse();
                    // The session id is synced before the state switch, so a DEVICE_REG_INITIATED
                    // response still stores the server's id before performPoll runs.
                    checkSession(response);
                    // DEVICE_REG_INITIATED means the server is not ready yet, so another poll is
                    // made. PENDING_REG carries the client data needed to create the device.
                    switch (getRegistrationState(activity, appProfile)) {
                        case DEVICE_REG_INITIATED:
                            performPoll(activity, data, callback, appProfile);
                            return;
                        case PENDING_REG:
                            handleResponse(response);
                            break;
                        // Includes INVALID_STATUS, which getRegistrationState returns when the
                        // header cannot be read. The result is error 1021 with display code 114600
                        // and a TRY_AGAIN action.
                        default:
                            onFail(obj,
                                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1021, activity.getString(R.string.hypr_error_async_reg_start_state_invalid), 114600, activity.getString(R.string.hypr_error_display_op_async_reg_state_invalid), HyprStatusResult.ResolveAction.TRY_AGAIN));
                            return;
                    }
                } catch (HyprException e) {
                    onFail(obj, e.getStatusResult());
                    return;
                }
                int i2 = callbackFlowCounter + 13;
                callbackFlowIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
            }

            // Adds a VDI machine under a domain user profile. Any existing valid machine with the
            // same user name and type stops setup with error 1302. If a domain machine for that
            // user name already exists, its profiles become current; otherwise ensureUserProfile
            // decides whether a new user profile is needed.
            private void setupDomainVdi(@NonNull HyprAppProfile hyprAppProfile,
                                        @NonNull AsyncRegStartRespPayload asyncRegStartRespPayload)
                    throws HyprException {
                int i = callbackFlowCounter + 53;
                callbackFlowIndex = i % 128;
                if (i % 2 == 0) {
                    boolean showDebug = App.isShowDebug(activity, -1L);
                    int i1 = 55 / 0;
                    if (showDebug) {
                        getLogTag();
                    }
                } else if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                }
                HyprSetup.getHyprDataModel(activity).logProfileTree(activity, getLogTag(), "setupDomainVdiStart");
                // Read before the current profiles may be switched below, so the new device gets
                // the version negotiated in the session that started this registration.
                int oobNegotiatedVersion = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();
                // The limit is checked before any delete or add, so a rejection leaves stored
                // devices untouched.
                HyprSetup.getHyprDataModel(activity).getAppProfiles().verifyRemoteDeviceLimit(activity, HyprRpAppType.getAppType(asyncRegStartRespPayload.getClient().getMachineType()));
                HyprRemoteDevice machineByMachineUserNameAndType = hyprAppProfile.getMachineByMachineUserNameAndType(asyncRegStartRespPayload.getClient().getMachineUserName(), asyncRegStartRespPayload.getClient().getMachineType());
                // A matching machine that is not valid and set up is deleted and then treated as
                // absent, so a half-finished earlier attempt does not block a new one.
                if (machineByMachineUserNameAndType != null) {
                    callbackFlowCounter = (callbackFlowIndex + 41) % 128;
                    if (!machineByMachineUserNameAndType.isValidAndSetupDomain()) {
                        hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().deleteRemoteDevice(activity, machineByMachineUserNameAndType.getDbId());
                        machineByMachineUserNameAndType = null;
                    }
                }
                // Only a surviving valid machine reaches this point. It ends setup with error 1302
                // and display code 114372, which onSuccess routes to onFail.
                if (machineByMachineUserNameAndType != null) {
                    logMessage(activity, 1L, "setupDomainVdi Remote device already exists.", 67585L, null);
                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1302, "setupDomainVdi Remote device already exists.", 114372, activity.getString(R.string.hypr_error_display_op_dev_setup_callback_already_exists), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
                callbackFlowIndex = (callbackFlowCounter + 77) % 128;
                // Matches on user name alone among domain machines, so a VDI and a workstation for
                // the same domain user share one user profile.
                HyprRemoteDevice domainMachineByMachineUserName = hyprAppProfile.getDomainMachineByMachineUserName(asyncRegStartRespPayload.getClient().getMachineUserName());
                if (domainMachineByMachineUserName == null) {
                    callbackFlowIndex = (callbackFlowCounter + 31) % 128;
                    ensureUserProfile(hyprAppProfile);
                } else {
                    // Switches every current profile to the one owning that machine, so
                    // getCurUserProfile below returns the shared user profile.
                    hyprAppProfile.setAllCurProfilesByMachineDbId(activity, domainMachineByMachineUserName.getDbId());
                }
                // The version captured before switching profiles overrides whatever
                // addRemoteDevice copied from the possibly switched profile's session.
                addRemoteDevice(asyncRegStartRespPayload, hyprAppProfile.getCurUserProfile()).setOobNegotiatedVersion(activity, oobNegotiatedVersion);
                applyRpConfig(hyprAppProfile, asyncRegStartRespPayload);
                HyprSetup.getHyprDataModel(activity).logProfileTree(activity, getLogTag(), "setupDomainVdiEnd");
                // The session moves to GetFidoRegistrations before the UA callback is told of
                // success, so the next step finds the new state.
                hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetFidoRegistrations);
                callback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            }

            // Adds a website or standalone workstation device to the current user profile. When
            // the API action data names an app profile, this is first checked for type
            // compatibility with that profile's existing app type.
            private void setupRemoteDevice(@NonNull HyprAppProfile hyprAppProfile,
                                           @NonNull AsyncRegStartRespPayload asyncRegStartRespPayload)
                    throws HyprException {
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                }
                HyprSetup.getHyprDataModel(activity).getAppProfiles().verifyRemoteDeviceLimit(activity, HyprRpAppType.getAppType(asyncRegStartRespPayload.getClient().getMachineType()));
                // A non-empty app-profile id in the action data means the device joins an existing
                // profile, which is the only case where the type check below runs.
                boolean hasActionAppProfile = !HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId().isEmpty();
                // The profile's current type, read before applyRpConfig overwrites it with the
                // payload's type further down.
                HyprRpAppType hyprRpAppType = hyprAppProfile.getHyprRpAppType();
                HyprRpAppType appType = HyprRpAppType.getAppType(asyncRegStartRespPayload.getClient().getMachineType());
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                    HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId();
                    getLogTag();
                }
                // With no action app profile, any machine type is accepted here.
                if (hasActionAppProfile) {
                    // A web profile may take another web device without the type check below.
                    boolean webToWeb = false;
                    // The isWeb check on the new type only runs when the profile itself is web.
                    if (HyprRpAppType.isWeb(hyprRpAppType)) {
                        int i = callbackFlowCounter + 123;
                        callbackFlowIndex = i % 128;
                        if (i % 2 == 0) {
                            HyprRpAppType.isWeb(appType);
                            throw null;
                        }
                        webToWeb = HyprRpAppType.isWeb(appType);
                    }
                    // The device is accepted if web joins web, if workstation joins workstation,
                    // or if the profile type is None. For example, a workstation profile receiving
                    // a web machine type fails all three and is rejected with error 1108.
                    if (!webToWeb
                            && (!HyprRpAppType.isWorkstation(hyprRpAppType) || !HyprRpAppType.isWorkstation(appType))
                            && hyprRpAppType != HyprRpAppType.None) {
                        String message = "getHyprRPACallback onSuccess machineType: " + asyncRegStartRespPayload.getClient().getMachineType() + " cannot be added to appType: " + hyprRpAppType;
                        // Goes straight to the UA callback, not the callback's own onFail, so no
                        // state-based display override and no handleFailure run on this path.
                        callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1108, message, 114370, activity.getString(R.string.hypr_error_display_op_dev_setup_invalid_rp_type), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return;
                    }
                }
                // The device is added to whatever user profile is current; this path never
                // switches profiles.
                addRemoteDevice(asyncRegStartRespPayload, hyprAppProfile.getCurUserProfile());
                applyRpConfig(hyprAppProfile, asyncRegStartRespPayload);
                // Set only after the RP config is stored, so the next step sees both the new
                // device and the new configuration.
                hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetFidoRegistrations);
                callback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                int i = callbackFlowIndex + 97;
                callbackFlowCounter = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            }

            // Fills the initial remote device from the payload. The session's negotiated OOB
            // version is copied only when positive, and the payload's version becomes the
            // negotiated release version. The device is returned so domain callers can override
            // the OOB version with the one they captured earlier.
            private HyprRemoteDevice addRemoteDevice(@NonNull AsyncRegStartRespPayload payload,
                                                     @NonNull HyprUserProfile profile)
                    throws HyprException {
                callbackFlowCounter = (callbackFlowIndex + 19) % 128;
                // Passes the captured appProfile, not a parameter, so the device is always built
                // against the profile this callback was created for.
                HyprRemoteDevice addInfoToInitRemoteDevice = profile.getRemoteDeviceDatas().addInfoToInitRemoteDevice(activity, payload, appProfile);
                // The version string from the server, stored below through setNegRelVer.
                String version = payload.getVersion();
                int oobNegotiatedVersion = profile.getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();
                if (App.isShowDebug(activity, -1L)) {
                    int i = callbackFlowIndex + 97;
                    callbackFlowCounter = i % 128;
                    getLogTag();
                    getLogTag();
                    getLogTag();
                    addInfoToInitRemoteDevice.toDisplayText(activity);
                    if (i % 2 != 0) {
                        throw null;
                    }
                }
                // A zero or negative value means nothing was negotiated, so the device keeps
                // whatever version it already had.
                if (oobNegotiatedVersion > 0) {
                    addInfoToInitRemoteDevice.setOobNegotiatedVersion(activity, oobNegotiatedVersion);
                }
                // Set unconditionally, even when the server version is null; setNegRelVer decides
                // how to store it.
                addInfoToInitRemoteDevice.setNegRelVer(activity, version);
                return addInfoToInitRemoteDevice;
            }

            // Stores the server's RP configuration on the given profile. This parameter hides the
            // captured appProfile, so writes go to the argument. It sets the customer config, the
            // RP display name, the offline-access config, and an app type and session type both
            // derived from the same machineType.
            private void applyRpConfig(@NonNull HyprAppProfile appProfile,
                                       @NonNull AsyncRegStartRespPayload payload) {
                // The V4 object is built once and used both as the customer config and as the
                // source of the offline-access settings, so the two stay consistent.
                ServerOobRpConfigV3 serverOobRpConfig = new ServerOobRpConfigV4(activity, appProfile.getDbId(), payload);
                appProfile.setCustomerConfigV2(activity, serverOobRpConfig);
                appProfile.getUafFidoData().setRpDisplayName(activity, payload.getApplication().getDisplayName());
                appProfile.setServerOobRpConfigOfflineAccessV3(activity, serverOobRpConfig.getServerOobRpConfigOfflineAccessV3());
                // Overwrites the type that setupRemoteDevice checked against, so later
                // registrations on this profile are checked against this machine's type.
                appProfile.setHyprRpAppType(activity, HyprRpAppType.getAppType(payload.getClient().getMachineType()));
                appProfile.getUafFidoData().setSessionType(activity, SessionType.getSessiontype(payload.getClient().getMachineType()));
                int i = callbackFlowIndex + 13;
                callbackFlowCounter = i % 128;
                if (i % 2 != 0) {
                    int i1 = 53 / 0;
                }
            }

            // Adds a domain workstation. An invalid machine with the same user name and type is
            // deleted first. If a valid one survives, its profiles become current and only an
            // exact match on id, name, type and user name blocks the add. Otherwise the domain
            // lookup by user name picks or prepares the user profile, as in the VDI path.
            private void setupDomainWorkstation(@NonNull HyprAppProfile hyprAppProfile,
                                                @NonNull AsyncRegStartRespPayload asyncRegStartRespPayload)
                    throws HyprException {
                boolean showDebug = App.isShowDebug(activity, -1L);
                HyprRemoteDevice hyprRemoteDevice = null;
                if (showDebug) {
                    int i = callbackFlowCounter + 77;
                    callbackFlowIndex = i % 128;
                    getLogTag();
                    if (i % 2 == 0) {
                        throw null;
                    }
                    callbackFlowIndex = (callbackFlowCounter + 47) % 128;
                }
                HyprSetup.getHyprDataModel(activity).logProfileTree(activity, getLogTag(), "setupDomainWorkstationStart");
                // Captured before any profile switch, for the same reason as in setupDomainVdi.
                int oobNegotiatedVersion = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();
                HyprSetup.getHyprDataModel(activity).getAppProfiles().verifyRemoteDeviceLimit(activity, HyprRpAppType.getAppType(asyncRegStartRespPayload.getClient().getMachineType()));
                // Looks up by user name plus type, which is stricter than the user-name-only
                // domain lookup used when this finds nothing.
                HyprRemoteDevice machineByMachineUserNameAndType = hyprAppProfile.getMachineByMachineUserNameAndType(asyncRegStartRespPayload.getClient().getMachineUserName(), asyncRegStartRespPayload.getClient().getMachineType());
                // An invalid match is deleted from the current user profile and treated as absent,
                // which sends setup down the new-machine branch.
                if (machineByMachineUserNameAndType != null && !machineByMachineUserNameAndType.isValidAndSetupDomain()) {
                    hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().deleteRemoteDevice(activity, machineByMachineUserNameAndType.getDbId());
                    machineByMachineUserNameAndType = null;
                }
                if (machineByMachineUserNameAndType == null) {
                    // A domain machine of another type under the same user name lets this
                    // workstation join that user profile.
                    HyprRemoteDevice domainMachineByMachineUserName = hyprAppProfile.getDomainMachineByMachineUserName(asyncRegStartRespPayload.getClient().getMachineUserName());
                    if (domainMachineByMachineUserName == null) {
                        if (App.isShowDebug(activity, -1L)) {
                            getLogTag();
                        }
                        ensureUserProfile(hyprAppProfile);
                    } else {
                        if (App.isShowDebug(activity, -1L)) {
                            callbackFlowCounter = (callbackFlowIndex + 47) % 128;
                            getLogTag();
                        }
                        // Makes that machine's profiles current before the device is added, so the
                        // device lands beside it.
                        hyprAppProfile.setAllCurProfilesByMachineDbId(activity, domainMachineByMachineUserName.getDbId());
                        callbackFlowCounter = (callbackFlowIndex + 113) % 128;
                    }
                    addRemoteDevice(asyncRegStartRespPayload, hyprAppProfile.getCurUserProfile()).setOobNegotiatedVersion(activity, oobNegotiatedVersion);
                } else {
                    // A valid machine of the same user name and type exists, so setup continues in
                    // its profile and only refuses a true duplicate.
                    hyprAppProfile.setAllCurProfilesByMachineDbId(activity, machineByMachineUserNameAndType.getDbId());
                    // An exact four-field match, so a different machine id or name under the same
                    // user still counts as a new device.
                    HyprRemoteDevice remoteDeviceWithMatchingInfo = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getRemoteDeviceWithMatchingInfo(asyncRegStartRespPayload.getClient().getMachineId(), asyncRegStartRespPayload.getClient().getMachineName(), asyncRegStartRespPayload.getClient().getMachineType(), asyncRegStartRespPayload.getClient().getMachineUserName());
                    if (remoteDeviceWithMatchingInfo != null) {
                        int i = callbackFlowCounter + 1;
                        callbackFlowIndex = i % 128;
                        if (i % 2 == 0) {
                            remoteDeviceWithMatchingInfo.isValidAndSetupDomain();
                            throw null;
                        }
                        // An invalid exact match is deleted and does not block the add; only a
                        // valid one is kept as a duplicate.
                        if (!remoteDeviceWithMatchingInfo.isValidAndSetupDomain()) {
                            hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().deleteRemoteDevice(activity, remoteDeviceWithMatchingInfo.getDbId());
                        } else {
                            hyprRemoteDevice = remoteDeviceWithMatchingInfo;
                        }
                    } else {
                        // The match is null on this branch, so hyprRemoteDevice stays null and the
                        // add goes ahead.
                        hyprRemoteDevice = remoteDeviceWithMatchingInfo;
                    }
                    // Only a valid exact duplicate reaches here, and it stops setup with error
                    // 1302 and display code 114372.
                    if (hyprRemoteDevice != null) {
                        logMessage(activity, 1L, "setupDomainWorkstation Remote device already exists.", 67585L, null);
                        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1302, "setupDomainWorkstation Remote device already exists.", 114372, activity.getString(R.string.hypr_error_display_op_dev_setup_callback_already_exists), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                    if (App.isShowDebug(activity, -1L)) {
                        getLogTag();
                    }
                    // Adds the new device beside the existing valid one, stamped with the version
                    // captured earlier.
                    addRemoteDevice(asyncRegStartRespPayload, hyprAppProfile.getCurUserProfile()).setOobNegotiatedVersion(activity, oobNegotiatedVersion);
                }
                // RP config and session state are written only after the device is stored,
                // matching the order used in the other setup paths.
                applyRpConfig(hyprAppProfile, asyncRegStartRespPayload);
                HyprSetup.getHyprDataModel(activity).logProfileTree(activity, getLogTag(), "setupDomainWorkstationEnd");
                hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetFidoRegistrations);
                callback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            }

            // Decides whether the current user profile can take a new domain machine. If it
            // already holds a valid, set-up remote device, addUserProfileImpl is called with an
            // empty string before callers read getCurUserProfile. Otherwise the current user
            // profile is left as it is.
            private void ensureUserProfile(@NonNull HyprAppProfile appProfile)
                    throws HyprException {
                // This profile already serves a set-up device, so a fresh user profile is
                // requested to keep that device's data separate.
                if (appProfile.getCurUserProfile().getRemoteDeviceDatas().isAnyValidSetupRemoteDevices()) {
                    if (App.isShowDebug(activity, -1L)) {
                        int i = callbackFlowCounter + 107;
                        callbackFlowIndex = i % 128;
                        getLogTag();
                        if (i % 2 == 0) {
                            int i1 = 85 / 0;
                        }
                    }
                    appProfile.addUserProfileImpl(activity, "");
                    return;
                }
                // No valid device exists, so the current user profile is reused as it is.
                if (App.isShowDebug(activity, -1L)) {
                    int i = callbackFlowCounter + 11;
                    callbackFlowIndex = i % 128;
                    getLogTag();
                    if (i % 2 == 0) {
                        int i1 = 85 / 0;
                    }
                }
            }
        };
        flowIndex = (flowCounter + 123) % 128;
        return returnValue;
    }

    /**
     * Holds only the request and push identifiers; all profile data is supplied later to start or
     * poll.
     */
    public AsyncRegStartOp(@NonNull String requestId,
                           @NonNull String pushId,
                           @NonNull String pushToken) {
        this.requestId = requestId;
        this.pushId = pushId;
        this.pushToken = pushToken;
    }

    /**
     * Builds the start request body. It fails with error 1305 and display code 114303 when the
     * profile has no current remote device. As a side effect, updateSessionId makes the setup PIN
     * the session id before the request is sent.
     */
    @NonNull
    private JsonObject buildRequestJson(@NonNull Context context,
                                        @NonNull String endpointUrl,
                                        @NonNull HyprAppProfile hyprAppProfile)
            throws HyprException, JSONException {
        flowIndex = (flowCounter + 117) % 128;
        // The request needs keys that only a current remote device can generate, hence the early
        // failure when there is none.
        HyprRemoteDevice curRemoteDevice = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
        if (curRemoteDevice == null) {
            logMessage(context, 1L, "getJsonObject deviceData null", 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getJsonObject deviceData null", 114303, context.getString(R.string.hypr_error_display_op_init_machine_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // Used twice: as the request's PIN and as the first session id.
        String initialOobDeviceSetupPin = hyprAppProfile.getInitialOobDeviceSetupPin();
        // HMAC keys come from the current remote device and go into the ServerOobDeviceV4 part of
        // the request.
        String hmacDeviceKey = curRemoteDevice.generateHmacDeviceKey();
        String hmacAuthenticationKey = curRemoteDevice.generateHmacAuthenticationKey();
        // Model and name are built the same way; for example, a manufacturer "Maker" and model
        // "M1" give "Maker M1" for both.
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        String deviceRequestId = requestId;
        // Comes from the offline-mode helper, so the server receives the phone's key-agreement
        // public key at registration time.
        String mobileKeyAgreementPublicKey = getOfflineMode().getMobileKeyAgreementPublicKey(context);
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        String rpAppId = hyprAppProfile.getUafFidoData().getRpAppId();
        String sdkVersion = context.getString(R.string.hypr_sdk_version);
        String pushIdValue = pushId;
        String pushTokenValue = pushToken;
        if (App.isShowDebug(context, -1L)) {
            getLogTag();
            getLogTag();
            getLogTag();
            getLogTag();
            getLogTag();
            getLogTag();
            getLogTag();
            getLogTag();
            getLogTag();
            getLogTag();
            getLogTag();
            getLogTag();
        }
        // The PIN serves as the session id until a response carries the server's id, which
        // checkSession then stores in its place.
        updateSessionId(context, hyprAppProfile, initialOobDeviceSetupPin);
        // The body has three parts: the PIN, the device description, and the push info from this
        // op's constructor.
        BaseJsonObject baseJsonObject = new AsyncRegStartReq(initialOobDeviceSetupPin,
                new ServerOobDeviceV4(hmacDeviceKey,
                        hmacAuthenticationKey,
                        deviceModel,
                        deviceRequestId,
                        deviceName,
                        mobileKeyAgreementPublicKey,
                        rpAppId,
                        sdkVersion),
                new AsyncRegStartReqPushInfo(pushIdValue, pushTokenValue));
        logMessage(context,
                16L,
                getClassName() + " endpointUrl:" + endpointUrl,
                2049L,
                null);
        // The Gson form is what oobDeviceAsyncRegStart receives as the request body.
        JsonObject gsonObject = baseJsonObject.getGsonObject();
        int i = flowIndex + 67;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return gsonObject;
    }

    @Override
    @NonNull
    public final String getClassName() {
        flowIndex = (flowCounter + 97) % 128;
        String simpleName = AsyncRegStartOp.class.getSimpleName();
        int i = flowCounter + 69;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return simpleName;
    }

    /**
     * Joins the base domain URL and the async device-register endpoint path with one slash; for
     * example, base B and path P give "B/P".
     */
    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull Context context,
                                       @NonNull HyprAppProfile hyprAppProfile)
            throws HyprException {
        // Both pieces come from the profile's UAF data, so each app profile can use its own
        // server.
        String endpointUrl = hyprAppProfile.getUafFidoData().getBaseDomainUrl(context) + "/" + hyprAppProfile.getUafFidoData().getApiEndpoints().getOobDeviceRegisterAsyncEndpoint();
        flowCounter = (flowIndex + 69) % 128;
        return endpointUrl;
    }

    /**
     * Prefixes the simple class name with HYPR_CM_, giving HYPR_CM_AsyncRegStartOp.
     */
    @Override
    @NonNull
    public final String getLogTag() {
        String logTag = "HYPR_CM_" + getClassName();
        int i = flowIndex + 39;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return logTag;
    }

    /**
     * Reads the HYPR-Registration-State header of the last response for this profile and maps it
     * to a state. It never throws: any failure to read or map the header yields INVALID_STATUS.
     */
    @NonNull
    public final HyprAsyncRegistrationState getRegistrationState(@NonNull Context context,
                                                                 @NonNull HyprAppProfile hyprAppProfile) {
        int i = flowCounter + 59;
        flowIndex = i % 128;
        try {
            if (i % 2 != 0) {
                // The header is read per call, so onSuccess and onFail each see the state from the
                // response they are handling.
                return HyprAsyncRegistrationState.getAsyncRegistrationState(getResponseHeader(context, hyprAppProfile, "HYPR-Registration-State"));
            }
            HyprAsyncRegistrationState.getAsyncRegistrationState(getResponseHeader(context, hyprAppProfile, "HYPR-Registration-State"));
            throw null;
        } catch (Exception unused) {
            // Callers treat INVALID_STATUS as an unexpected state: onSuccess fails with 114600,
            // and onFail keeps the original display code.
            return HyprAsyncRegistrationState.INVALID_STATUS;
        }
    }

    /**
     * Tells the RPA which operation is sending, so it can tell this request from others.
     */
    @Override
    @NonNull
    public final BaseOp.Operation getOperation() {
        flowIndex = (flowCounter + 119) % 128;
        BaseOp.Operation operation = BaseOp.Operation.AsyncRegStartOp;
        int i = flowIndex + 29;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return operation;
    }

    @Override
    public final boolean isAsync() {
        int counter = flowCounter;
        int i = counter + 43;
        flowIndex = i % 128;
        boolean z = i % 2 == 0;
        counter += 95;
        flowIndex = counter % 128;
        return z;
    }

    /**
     * This op's requests are built without the token header.
     */
    @Override
    public final boolean isSupportTokenHeader()
            throws HyprException {
        int index = flowIndex;
        flowCounter = (index + 87) % 128;
        int i = index + 91;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // The value is fixed regardless of profile or state.
        return false;
    }

    /**
     * Repeats the start call without a body. The session id stored by checkSession is not
     * overwritten here, because buildRequestJson does not run.
     */
    @Override
    public final void poll(@NonNull HyprBaseActivity activity,
                           @NonNull HyprUA.HyprUAData uaData,
                           @NonNull HyprUA.HyprUACallback callback,
                           @NonNull HyprAppProfile appProfile)
            throws HyprException {
        flowIndex = (flowCounter + 109) % 128;
        // Read from the profile on every call, so start and poll use the same OOB version for the
        // request and for failure handling.
        int oobVersionFromOobSetup = appProfile.getOobVersionFromOobSetup(activity);
        String endpointUrl = getEndpointUrl(activity, appProfile);
        HyprRPA.HyprRPACallback hyprRPACallback = getHyprRPACallback(activity,
                endpointUrl,
                uaData,
                callback,
                appProfile,
                oobVersionFromOobSetup);
        // Created with the single-argument form, so no JSON body is sent.
        Observable<AsyncRegStartResp> oobDeviceAsyncRegStart = createRequest(activity,
                uaData,
                appProfile.getUafFidoData(),
                oobVersionFromOobSetup,
                getClassName(),
                endpointUrl,
                isAsync(),
                "").oobDeviceAsyncRegStart(endpointUrl);
        // The same callback type handles poll replies, so a still-pending server answer leads to
        // another performPoll from onSuccess.
        uaData.getHyprRPA().sendRequest(activity,
                getClassName(),
                oobDeviceAsyncRegStart,
                hyprRPACallback,
                isAsync(),
                getOperation());
        flowIndex = (flowCounter + 21) % 128;
    }

    /**
     * Sends the initial registration request. buildRequestJson runs before sendRequest, so a
     * missing device or a JSON error is thrown to the caller before anything is sent. The PIN
     * session id is also in place before the request goes out.
     */
    @Override
    public final void start(@NonNull HyprBaseActivity activity,
                            @NonNull HyprUA.HyprUAData uaData,
                            @NonNull HyprUA.HyprUACallback callback,
                            @NonNull HyprAppProfile appProfile)
            throws HyprException, JSONException {
        flowCounter = (flowIndex + 11) % 128;
        int oobVersionFromOobSetup = appProfile.getOobVersionFromOobSetup(activity);
        String endpointUrl = getEndpointUrl(activity, appProfile);
        HyprRPA.HyprRPACallback hyprRPACallback = getHyprRPACallback(activity,
                endpointUrl,
                uaData,
                callback,
                appProfile,
                oobVersionFromOobSetup);
        // The endpoint is passed both to createRequest and to the request itself, and the body
        // comes from buildRequestJson.
        Observable<AsyncRegStartResp> oobDeviceAsyncRegStart = createRequest(activity,
                uaData,
                appProfile.getUafFidoData(),
                oobVersionFromOobSetup,
                getClassName(),
                endpointUrl,
                isAsync(),
                "").oobDeviceAsyncRegStart(endpointUrl, buildRequestJson(activity, endpointUrl, appProfile));
        // Sent with the callback built above, whose onSuccess decides between polling, setup and
        // failure.
        uaData.getHyprRPA().sendRequest(activity,
                getClassName(),
                oobDeviceAsyncRegStart,
                hyprRPACallback,
                isAsync(),
                getOperation());
        int i = flowIndex + 107;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 82 / 0;
        }
    }

    /**
     * Writes the id to the current session data and to the HYPR-Session-Id header. Keeping both
     * equal is what lets checkSession compare against the header alone.
     */
    public final void updateSessionId(@NonNull Context context,
                                      @NonNull HyprAppProfile hyprAppProfile,
                                      @NonNull String sessionId)
            throws HyprException {
        flowIndex = (flowCounter + 79) % 128;
        // The session data is updated first, so it holds the new id even if setting the header
        // then throws.
        hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setSessionId(context, sessionId);
        // The header is stored per app profile through setHeader, which is where checkSession
        // reads it back via getRpSendHeaders.
        setHeader(context,
                hyprAppProfile,
                "HYPR-Session-Id",
                sessionId);
        int i = flowIndex + 67;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
