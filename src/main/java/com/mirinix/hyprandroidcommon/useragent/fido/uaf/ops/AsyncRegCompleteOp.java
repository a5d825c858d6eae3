/*
 * Completes an out-of-band asynchronous device registration by calling the server's async register
 * endpoint and acting on the registration state that the server returns in a response header.
 * start sends a bodiless request expecting an AsyncRegCompleteResp, and patch posts the current
 * session id to the same URL; both route their result through one callback built by
 * createRegisterCallback. On success the callback branches on the state: a pending-ack state
 * validates workstation login and offline-token material and then calls performPatch, a FIDO-send
 * state calls performPoll, whose poll override reruns start, and a complete state resets the
 * current remote device and reports success. Failures, and unknown states, go through
 * handleFailure, and errors found after a successful response first hard-reset the current remote
 * device.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegCompleteResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegCompleteRespPayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncServer;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncWorkstation;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobSession;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprAsyncRegistrationState;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineState;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import org.json.JSONException;

import retrofit2.Response;

@Keep
public final class AsyncRegCompleteOp extends BaseForegroundOp {

    @Override
    public final boolean isAsync() {
        // This flag is passed to both createRequest and sendRequest in start and patch, so every
        // request from this op is built and sent as non-async.
        return false;
    }

    @Override
    @NonNull
    public final BaseOp.Operation getOperation() {
        return BaseOp.Operation.AsyncRegCompleteOp;
    }

    @Override
    public final boolean isSupportTokenHeader() throws HyprException {
        // Requests from this op are built without the token header.
        return false;
    }

    @Override
    @NonNull
    public final String getClassName() {
        return AsyncRegCompleteOp.class.getSimpleName();
    }

    @Override
    @NonNull
    public final String getLogTag() {
        // Yields "HYPR_CM_AsyncRegCompleteOp", matching the class name used in the log messages
        // below.
        return "HYPR_CM_" + getClassName();
    }

    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile appProfile) throws HyprException {
        // start and patch both target this single URL, the base domain joined to the OOB async
        // register endpoint with one slash; they differ only in request shape and expected
        // response.
        return appProfile.getUafFidoData().getBaseDomainUrl(context) + "/" + appProfile.getUafFidoData().getApiEndpoints().getOobDeviceRegisterAsyncEndpoint();
    }

    @Override
    public final void patch(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprUA.HyprUAData hyprUAData, @NonNull HyprUA.HyprUACallback hyprUACallback, @NonNull HyprAppProfile appProfile) throws HyprException, JSONException {
        // The OOB version is read on each call and handed both to the request builder and to the
        // callback, which passes it on to handleFailure.
        int oobVersionFromOobSetup = appProfile.getOobVersionFromOobSetup(hyprBaseActivity);
        String endpointUrl = getEndpointUrl(hyprBaseActivity, appProfile);
        HyprRPA.HyprRPACallback registerCallback = createRegisterCallback(hyprBaseActivity, endpointUrl, hyprUAData, hyprUACallback, appProfile, oobVersionFromOobSetup);
        // Unlike start, this request carries a body, the session payload, and is typed as a
        // bodiless Response, so the callback's result here is not an AsyncRegCompleteResp.
        Observable<Response<Void>> oobDeviceAsyncRegComplete = createRequest(hyprBaseActivity, hyprUAData, appProfile.getUafFidoData(), oobVersionFromOobSetup, getClassName(), endpointUrl, isAsync(), "").oobDeviceAsyncRegComplete(endpointUrl, buildSessionPayload(hyprBaseActivity, endpointUrl, appProfile));
        // The same callback handles this response, so the patch reply is also dispatched on the
        // registration-state header.
        hyprUAData.getHyprRPA().sendRequest(hyprBaseActivity, getClassName(), oobDeviceAsyncRegComplete, registerCallback, isAsync(), getOperation());
    }

    // Polling repeats the completion request.
    @Override
    public final void poll(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprUA.HyprUAData hyprUAData, @NonNull HyprUA.HyprUACallback hyprUACallback, @NonNull HyprAppProfile appProfile) throws HyprException {
        // No delay or attempt limit is applied here; each poll builds a new callback and request
        // exactly as start does.
        start(hyprBaseActivity, hyprUAData, hyprUACallback, appProfile);
    }

    @Override
    public final void start(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprUA.HyprUAData hyprUAData, @NonNull HyprUA.HyprUACallback hyprUACallback, @NonNull HyprAppProfile appProfile) throws HyprException {
        int oobVersionFromOobSetup = appProfile.getOobVersionFromOobSetup(hyprBaseActivity);
        String endpointUrl = getEndpointUrl(hyprBaseActivity, appProfile);
        HyprRPA.HyprRPACallback registerCallback = createRegisterCallback(hyprBaseActivity, endpointUrl, hyprUAData, hyprUACallback, appProfile, oobVersionFromOobSetup);
        // This bodiless call expects an AsyncRegCompleteResp, the type
        // handleAddMachineInfoResponse requires when the state is pending-ack.
        Observable<AsyncRegCompleteResp> oobDeviceAsyncRegComplete = createRequest(hyprBaseActivity, hyprUAData, appProfile.getUafFidoData(), oobVersionFromOobSetup, getClassName(), endpointUrl, isAsync(), "").oobDeviceAsyncRegComplete(endpointUrl);
        hyprUAData.getHyprRPA().sendRequest(hyprBaseActivity, getClassName(), oobDeviceAsyncRegComplete, registerCallback, isAsync(), getOperation());
    }

    @NonNull
    private JsonObject buildSessionPayload(@NonNull Context context, @NonNull String endpointUrl, @NonNull HyprAppProfile appProfile) throws HyprException, JSONException {
        // The payload sent by patch holds only the id of the current session from the current
        // user's remote-device data.
        String sessionId = appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getSessionId();
        if (App.isShowDebug(context, -1L)) {
            getLogTag();
        }
        BaseJsonObject serverOobSession = new ServerOobSession(sessionId);
        logMessage(context, 16L, getClassName() + " endpointUrl:" + endpointUrl + " - payload: " + serverOobSession.getJsonObjectStringNoEx(), 2049L, (Throwable) null);
        // Returned as a Gson JsonObject so it can be passed directly as the request body in patch.
        return serverOobSession.getGsonObject();
    }

    @NonNull
    public final HyprAsyncRegistrationState getRegistrationState(@NonNull Context context, @NonNull HyprAppProfile appProfile) {
        try {
            // The state comes from the "HYPR-Registration-State" response header; any exception,
            // including from the header lookup or mapping, yields INVALID_STATUS, which falls to
            // the default branch of both callback switches.
            return HyprAsyncRegistrationState.getAsyncRegistrationState(getResponseHeader(context, appProfile, "HYPR-Registration-State"));
        } catch (Exception e) {
            return HyprAsyncRegistrationState.INVALID_STATUS;
        }
    }

    @NonNull
    private HyprRPA.HyprRPACallback createRegisterCallback(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull String endpointUrl, @NonNull HyprUA.HyprUAData hyprUAData, @NonNull HyprUA.HyprUACallback hyprUACallback, @NonNull HyprAppProfile appProfile, int oobVersion) {
        // The anonymous callback captures the activity, URL, profile, UA data and OOB version, so
        // every branch below works on the same profile and reports through the same
        // hyprUACallback.
        return new HyprRPA.HyprRPACallback() {
            @Override
            public final void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
                // Even on failure the registration state is read: TIMEOUT and CANCELED override
                // the display code and text with specific messages, while any other state keeps
                // the result the caller supplied.
                switch (AsyncRegCompleteOp.this.getRegistrationState(hyprBaseActivity, appProfile)) {
                    case TIMEOUT:
                        hyprStatusResult.setDisplayCode(114611);
                        hyprStatusResult.setDisplayText(hyprBaseActivity.getString(R.string.hypr_error_display_op_async_reg_timeout));
                        break;
                    case CANCELED:
                        hyprStatusResult.setDisplayCode(114612);
                        hyprStatusResult.setDisplayText(hyprBaseActivity.getString(R.string.hypr_error_display_op_async_reg_canceled));
                        break;
                    default:
                        break;
                }
                // Every failure path ends here, whether or not a state-specific display message
                // was set.
                AsyncRegCompleteOp.this.handleFailure(hyprBaseActivity, hyprUAData, hyprUACallback, appProfile, hyprStatusResult, oobVersion, obj);
            }

            @Override
            public final void onSuccess(@Nullable Object obj) {
                // The request is marked completed before the state is examined, so this runs even
                // when the state branch then fails.
                AsyncRegCompleteOp.this.onRequestCompleted(hyprBaseActivity);
                switch (AsyncRegCompleteOp.this.getRegistrationState(hyprBaseActivity, appProfile)) {
                    case PENDING_ACK:
                        handleAddMachineInfoResponse(obj);
                        return;
                    case FIDO_SEND:
                        // The server is still waiting on the FIDO step, so the request is
                        // repeated; this loops through poll and start until the header reports
                        // another state.
                        AsyncRegCompleteOp.this.performPoll(hyprBaseActivity, hyprUAData, hyprUACallback, appProfile);
                        return;
                    case COMPLETE:
                        handleCompleteMachineSetup(obj);
                        return;
                    default:
                        // An unknown or unreadable state becomes a TRY_AGAIN failure with display
                        // code 114610; onFail reads the state again and keeps that code unless the
                        // state now reads TIMEOUT or CANCELED.
                        onFail(obj, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1021, hyprBaseActivity.getString(R.string.hypr_error_async_reg_complete_state_invalid), 114610, hyprBaseActivity.getString(R.string.hypr_error_display_op_async_reg_state_invalid), HyprStatusResult.ResolveAction.TRY_AGAIN));
                        return;
                }
            }

            private void handleCompleteMachineSetup(@Nullable Object obj) {
                try {
                    AsyncRegCompleteOp.this.logMessage(hyprBaseActivity, 16L, AsyncRegCompleteOp.this.getClassName() + " response completeMachineSetup endpointUrl:" + endpointUrl + " - payload: " + obj, 2049L, (Throwable) null);
                    // The device reference is taken before softResetCurRemoteDevice runs, and that
                    // reference is the one marked NO_STATUS afterwards.
                    HyprRemoteDevice curRemoteDevice = appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
                    appProfile.getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(hyprBaseActivity);
                    if (curRemoteDevice != null) {
                        curRemoteDevice.setMachineState(hyprBaseActivity, HyprMachineState.NO_STATUS);
                        hyprUACallback.onSuccess(hyprBaseActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
                        return;
                    }
                    // With no current device the registration cannot be finalized, and reportError
                    // also hard-resets the device data.
                    reportError("completeMachineSetup remoteDevice null", obj);
                } catch (Exception e) {
                    // Any exception here, including one thrown from hyprUACallback.onSuccess, is
                    // turned into a reported failure.
                    reportError("completeMachineSetup exception: " + e, obj);
                }
            }

            private void handleAddMachineInfoResponse(@Nullable Object obj) {
                HyprRemoteDevice curRemoteDevice;
                // A null result also fails this check, since instanceof is false for null, and the
                // op-level reportError is used with display code 114613.
                if (!(obj instanceof AsyncRegCompleteResp)) {
                    AsyncRegCompleteOp.this.reportError(hyprBaseActivity, hyprUACallback, "addMachineInfoAndSendPatch response not valid: " + obj, 114613, hyprBaseActivity.getString(R.string.hypr_error_display_op_async_reg_complete_callback_resp_invalid));
                    return;
                }
                AsyncRegCompleteResp asyncRegCompleteResp = (AsyncRegCompleteResp) obj;
                AsyncRegCompleteOp.this.logMessage(hyprBaseActivity, 16L, AsyncRegCompleteOp.this.getClassName() + " response addMachineInfoAndSendPatch endpointUrl:" + endpointUrl + " - payload: " + asyncRegCompleteResp.getJsonObjectStringNoEx(), 2049L, (Throwable) null);
                try {
                    curRemoteDevice = appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
                } catch (HyprException e) {
                    reportError("addMachineInfoAndSendPatch remoteDevice null from hyprException", obj);
                    return;
                }
                if (curRemoteDevice != null) {
                    try {
                        AsyncRegCompleteRespPayload response = asyncRegCompleteResp.getResponse();
                        AsyncServer server = response.getServer();
                        AsyncWorkstation workstation = response.getWorkstation();
                        // Only workstation app types validate login and offline material; any
                        // other type goes straight to performPatch.
                        if (HyprRpAppType.isWorkstation(appProfile.getHyprRpAppType())) {
                            if (App.isShowDebug(hyprBaseActivity, -1L)) {
                                AsyncRegCompleteOp.this.getLogTag();
                                asyncRegCompleteResp.getResponse().getWorkstation().getLogin().getLoginCert();
                            }
                            ServerOobRpConfigV2 customerConfigV2 = appProfile.getCustomerConfigV2();
                            if (App.isShowDebug(hyprBaseActivity, -1L)) {
                                AsyncRegCompleteOp.this.getLogTag();
                                customerConfigV2.isWorkstationLoginEnabled();
                            }
                            // When workstation login is disabled, both the login-cert and
                            // offline-token checks are skipped and the patch is still sent.
                            if (customerConfigV2.isWorkstationLoginEnabled()) {
                                // isProcessedLoginCert receives the machine user name, the
                                // encrypted login cert with its auth value and IV, the server's
                                // encryption counter, the workstation key-agreement public key and
                                // its auth value, and the signing cert; a false result aborts
                                // before any patch.
                                if (!AsyncRegCompleteOp.this.isProcessedLoginCert(hyprBaseActivity, curRemoteDevice, curRemoteDevice.getMachineUserName(), workstation.getLogin().getLoginCert(), workstation.getLogin().getLoginCertAuth(), workstation.getLogin().getIvLoginCert(), server.getEncCounter(), workstation.getKeyAgreement().getPublicKey(), workstation.getKeyAgreement().getPublicKeyAuth(), workstation.getLogin().getSigningCert())) {
                                    AsyncRegCompleteOp.this.logMessage(hyprBaseActivity, 1L, "addMachineInfoAndSendPatch ServerOobVersionedDeviceRegistrationsResponseV3 isProcessedLoginCert not valid", 67585L, (Throwable) null);
                                    reportError("addMachineInfoAndSendPatch ServerOobVersionedDeviceRegistrationsResponseV3 isProcessedLoginCert not valid", obj);
                                    return;
                                }
                                // Offline tokens are checked only when login is enabled and
                                // offline access V3 is also enabled.
                                if (appProfile.getServerOobRpConfigOfflineAccessV3().isEnabled()) {
                                    if (!AsyncRegCompleteOp.this.getOfflineMode().isValidOfflineTokenPayloadV3(hyprBaseActivity, workstation.getLogin().getSigningCert(), workstation.getOffline().getTokens(), workstation.getOffline().getTokensAuth())) {
                                        AsyncRegCompleteOp.this.logMessage(hyprBaseActivity, 1L, "addMachineInfoAndSendPatch ServerOobVersionedDeviceRegistrationsResponseV3 isValidOfflineTokenPayloadV3 not valid", 67585L, (Throwable) null);
                                        reportError("addMachineInfoAndSendPatch ServerOobVersionedDeviceRegistrationsResponseV3 isValidOfflineTokenPayloadV3 not valid", obj);
                                        return;
                                    }
                                    // Tokens are stored on the device only after they validate
                                    // against the signing cert from the same response.
                                    curRemoteDevice.setOfflineTokens(hyprBaseActivity, workstation.getOffline().getTokens());
                                }
                            }
                        }
                        // Reached only after every enabled check passes, or when none apply.
                        AsyncRegCompleteOp.this.performPatch(hyprBaseActivity, hyprUAData, hyprUACallback, appProfile);
                    } catch (Exception e) {
                        // Exceptions such as a missing section in the response payload land here
                        // and are reported instead of escaping the callback.
                        reportError("addMachineInfoAndSendPatch exception: " + e, obj);
                    }
                } else {
                    reportError("addMachineInfoAndSendPatch remoteDevice null", obj);
                }
            }

            // Unlike the op's five-argument reportError, this helper first hard-resets the current
            // remote device, then fails with code 1109, display code 114361 and a CONTACT_SUPPORT
            // action.
            private void reportError(@NonNull String message, @Nullable Object obj) {
                try {
                    appProfile.getCurUserProfile().getRemoteDeviceDatas().hardResetCurRemoteDevice(hyprBaseActivity);
                } catch (HyprException e) {
                    // A failed reset is only logged; the failure below is still reported so the
                    // caller always gets a result.
                    AsyncRegCompleteOp.this.logMessage(hyprBaseActivity, 1L, "onFailFromOnSuccess hardResetCurRemoteDevice hyprException: " + e, 67585L, e);
                }
                AsyncRegCompleteOp.this.handleFailure(hyprBaseActivity, hyprUAData, hyprUACallback, appProfile, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1109, message, 114361, hyprBaseActivity.getString(R.string.hypr_error_display_op_dev_reg_resp_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT), oobVersion, obj);
            }
        };
    }
}
