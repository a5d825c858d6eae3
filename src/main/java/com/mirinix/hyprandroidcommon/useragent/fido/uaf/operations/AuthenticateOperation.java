/*
 * Runs the authentication step of a FIDO UAF flow against a relying-party adapter, in two calls:
 * initiateOperation sends the first request and completeOperation sends the authenticator's
 * answer. When the operation data carries a prefetched request, initiateOperation hands it
 * straight to the authenticator, and completeOperation then reports success to the callback
 * without contacting the server. Otherwise getInitialRequest builds an Auth JSON body: user
 * context, extras with app id and chosen action id, and, in OOB mode, an envelope holding a
 * session object picked from the remote device and session state. Both send steps pick the OOB
 * endpoint by the negotiated RP version read from the current app profile. The static flowStep and
 * flowState counters are shared by every instance and are changed as a side effect by most
 * methods, logTag included.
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
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetContext;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetExtras;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfGetAuth;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoAuthInitV1;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoAuthInitV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobSessionBase;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

/**
 * Authentication related methods for Fido Uaf Client Module.
 */
public final class AuthenticateOperation extends BaseOperation {
    private static final long serialVersionUID = 42;
    // Counters that only steer the parity checks in the methods below.
    private static int flowStep = 0;
    private static int flowState = 1;

    /**
     * Rebuilds the tag on every call from a fixed prefix and the simple class name. It also
     * rewrites flowState, so the bare logTag() calls inside the debug blocks are not idle:
     * removing them changes the counter values that later parity checks read.
     */
    @NonNull
    private String logTag() {
        String tag = new StringBuilder("HYPR_CM_").append(AuthenticateOperation.class.getSimpleName()).toString();
        flowState = (flowStep + 99) % 128;
        return tag;
    }

    /**
     * Looks up the app profile stored for a remote device's machine-profile db id in the shared
     * data model. When the lookup throws a HyprException it returns null, and getInitialRequest
     * treats that the same as finding no profile, so the generic action-id chain is used.
     */
    @Nullable
    private static HyprAppProfile findAppProfile(@NonNull Context context, @NonNull String machineProfileDbId) {
        int step = flowState + 51;
        flowStep = step % 128;
        int i = step % 2;
        // Only HyprException is turned into a null result; any other exception from the data model
        // reaches the caller.
        try {
            HyprAppProfile appProfileByMachineProfileDbId;
            if (i == 0) {
                appProfileByMachineProfileDbId = HyprSetup.getHyprDataModel(context).getAppProfiles().getAppProfileByMachineProfileDbId(machineProfileDbId);
            } else {
                appProfileByMachineProfileDbId = HyprSetup.getHyprDataModel(context).getAppProfiles().getAppProfileByMachineProfileDbId(machineProfileDbId);
                int parityTrap = 46 / 0;
            }
            flowState = (flowStep + 77) % 128;
            return appProfileByMachineProfileDbId;
        } catch (HyprException e) {
            return null;
        }
    }

    /**
     * Has three outcomes. It throws when the relying party or the FIDO data is missing. It takes a
     * shortcut when a prefetched request exists. In every other case it makes a server round trip
     * whose reply is handled by the init callback. The parameter named httpRequest is the
     * activity, used here as the Context and as the source of the error strings.
     */
    @Override
    public final void initiateOperation(@NonNull HyprBaseActivity httpRequest, @NonNull HyprUafOperationData hyprUafOperationData, @NonNull HyprUserAgentCallback hyprUserAgentCallback) throws HyprException, JSONException {
        BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        HyprUafFidoData fidoData = hyprUafOperationData.getFidoData();
        if (relyingParty == null || fidoData == null) {
            // Only the log line depends on the release-log check; the exception below is thrown in
            // both cases.
            if (App.isShowRelease(httpRequest, 66561)) {
                Log.e(logTag(), "initiateOperation relying party or fidoData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation relying party or fidoData null", 114300, httpRequest.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else if (!TextUtils.isEmpty(hyprUafOperationData.getPreFetchRequest())) {
            if (App.isShowDebug(httpRequest, -1)) {
                logTag();
            }
            sendToAuthenticator(httpRequest, hyprUserAgentCallback, hyprUafOperationData.getPreFetchRequest(), hyprUafOperationData.getAaid());
        } else {
            if (App.isShowDebug(httpRequest, -1)) {
                int step = flowStep + 101;
                flowState = step % 128;
                if (step % 2 == 0) {
                    logTag();
                    hyprUafOperationData.getUserName();
                    throw null;
                }
                logTag();
                hyprUafOperationData.getUserName();
            }
            // The negotiated version drives three things: the body format built by
            // getInitialRequest, the endpoint chosen below, and the init callback, so the reply is
            // read in the same version it was requested in.
            int negotiatedRpVersion = HyprSetup.getHyprDataModel(httpRequest).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(httpRequest);
            BaseJsonObjectCallback initResponseCallback = getInitResponseCallback(httpRequest, hyprUafOperationData, hyprUserAgentCallback, 1105, negotiatedRpVersion);
            // When this override flag is set, getInitialRequest lets the caller's default and
            // step-up action ids win over those from the session and the remote device.
            boolean isStringResIdOverrideEnabled = new HyprAppProperties(httpRequest).isStringResIdOverrideEnabled(httpRequest, R.string.hypr_local_policy_override);
            // The machine id stays empty unless the current profile holds a valid QR auth payload.
            // At RP version 4 or higher, an empty id selects the plain unlock session instead of
            // the VDI session.
            String machineId = "";
            if (HyprSetup.getHyprDataModel(httpRequest).getAppProfiles().getCurAppProfile().getQrCodePayload().isValidQrAuth()) {
                machineId = HyprSetup.getHyprDataModel(httpRequest).getAppProfiles().getCurAppProfile().getQrCodePayload().getMachineId();
                flowStep = (flowState + 49) % 128;
            }
            String machineId2 = machineId;
            // The OOB flag is passed as includeRpFidoSession, which wraps the body in a session
            // envelope. The relay flag is passed as fidoRegister, which decides whether a session
            // object is built for that envelope. The current remote device and session data may be
            // null here.
            JsonObject initialRequest = getInitialRequest(httpRequest, hyprUafOperationData.getUserName(), hyprUafOperationData.getTransactionContext(), fidoData.getRpAppId(), fidoData.getRpAppActionIdAuth(), fidoData.getRpAppActionIdAuthStepUp(), isStringResIdOverrideEnabled, isOobEnabled(), isRelayFido(), hyprUafOperationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice(), hyprUafOperationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData(), machineId2, negotiatedRpVersion);
            // The timestamp is taken before either send path runs, so it marks the moment the
            // request leaves for the server.
            HyprPerf.getInstance().addTimestamp(httpRequest, HyprTimestampType.REQ_TO_SERVER, 16777216, null, logTag(), "Auth Req To Server", "");
            // In OOB mode the URL is the base domain, a slash, and an endpoint path. Version 1
            // uses the unversioned auth-request endpoint, and every other version uses the
            // versioned one. For example, rpVersion 3 gives the base domain followed by "/" and
            // the versioned endpoint.
            if (isOobEnabled()) {
                String stringBuilder2;
                if (negotiatedRpVersion == 1) {
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append(fidoData.getBaseDomainUrl(httpRequest));
                    stringBuilder3.append("/");
                    stringBuilder3.append(fidoData.getApiEndpoints().getOobAuthReqEndpoint());
                    stringBuilder2 = stringBuilder3.toString();
                    flowStep = (flowState + 51) % 128;
                } else {
                    StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append(fidoData.getBaseDomainUrl(httpRequest));
                    stringBuilder4.append("/");
                    stringBuilder4.append(fidoData.getApiEndpoints().getOobVersionedAuthReqEndpoint());
                    stringBuilder2 = stringBuilder4.toString();
                    flowState = (flowStep + 71) % 128;
                }
                if (App.isShowDebug(httpRequest, -1)) {
                    int step = flowStep + 63;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        logTag();
                        throw null;
                    }
                    logTag();
                }
                relyingParty.sendOobFidoAuthenticationRequest(httpRequest, initResponseCallback, initialRequest, stringBuilder2);
                return;
            }
            if (App.isShowDebug(httpRequest, -1)) {
                logTag();
            }
            // Without OOB the adapter's standard authentication call is used, and no explicit URL
            // is passed.
            relyingParty.sendAuthenticationRequest(httpRequest, initResponseCallback, initialRequest);
        }
    }

    /**
     * Builds the Auth request body. The user name must be non-empty. The action id is chosen by a
     * priority chain that depends on whether a push authorization has started, whether the
     * transaction data is valid, the override flag, and the kind of remote device. In OOB mode the
     * result is wrapped together with a session object in a V1 or V2 envelope.
     */
    @NonNull
    public final JsonObject getInitialRequest(@NonNull Context context, @NonNull String userName, @Nullable String transactionContext, @NonNull String appId, @NonNull String defaultAuthActionId, @NonNull String pushAuthDefaultStepUpAction, boolean isStringResIdOverrideEnabled, boolean includeRpFidoSession, boolean fidoRegister, @Nullable HyprRemoteDevice remoteDevice, @Nullable HyprSessionData curSessionData, @NonNull String machineId, int rpVersion) throws HyprException, JSONException {
        // An empty or null user name is rejected, with error 114310 written to the support log,
        // before any part of the request is built.
        if (TextUtils.isEmpty(userName)) {
            HyprSupportLog.addEntry(context, 1, "getInitialRequest username empty", logTag(), 66561, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest username empty", 114310, context.getString(R.string.hypr_error_display_op_auth_req_username_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        ServerConfGetAuth serverConfGetAuth = new ServerConfGetAuth();
        serverConfGetAuth.setOp(Operation.Auth.name());
        // An empty transaction context is normalized to null, so "" and null produce the same
        // GetContext.
        if (TextUtils.isEmpty(transactionContext)) {
            serverConfGetAuth.setGetContext(new GetContext(userName, null));
        } else {
            serverConfGetAuth.setGetContext(new GetContext(userName, transactionContext));
        }
        GetExtras getExtras = new GetExtras();
        // The app id is added to the extras only when it is non-empty; otherwise the extras carry
        // no app id.
        if (!TextUtils.isEmpty(appId)) {
            int step = flowState + 19;
            flowStep = step % 128;
            if (step % 2 != 0) {
                getExtras.setAppId(appId);
                throw null;
            }
            getExtras.setAppId(appId);
        }
        // Null device or session inputs are replaced with fresh local objects, so the code below
        // can call their getters without null checks. The replacements are not passed back to the
        // caller.
        if (remoteDevice == null) {
            remoteDevice = new HyprRemoteDevice();
        }
        if (curSessionData == null) {
            curSessionData = new HyprSessionData();
        }
        ServerOobSessionBase serverOobSessionBase = null;
        if (App.isShowDebug(context, -1)) {
            logTag();
            curSessionData.isOobPushAuthorizationStarted();
            logTag();
            curSessionData.getActionId();
            logTag();
            remoteDevice.getDefaultAuthAction();
            logTag();
            logTag();
        }
        // Push flow with valid transaction data: when the override flag is on and a step-up action
        // exists, the step-up action wins outright. Otherwise the first non-empty value is taken,
        // in this order: the override default, the session action, the device default, the step-up
        // action, then the default. Example: override off, session action empty, device default
        // "A" gives "A".
        if (curSessionData.isOobPushAuthorizationStarted()) {
            if (curSessionData.getTransactionData() != null && curSessionData.getTransactionData().isValid()) {
                if (isStringResIdOverrideEnabled && !TextUtils.isEmpty(pushAuthDefaultStepUpAction)) {
                    flowStep = (flowState + 81) % 128;
                    getExtras.setActionId(pushAuthDefaultStepUpAction);
                } else {
                    if (isStringResIdOverrideEnabled) {
                        flowState = (flowStep + 37) % 128;
                    }
                    if (isStringResIdOverrideEnabled && !TextUtils.isEmpty(defaultAuthActionId)) {
                        getExtras.setActionId(defaultAuthActionId);
                    } else if (!TextUtils.isEmpty(curSessionData.getActionId())) {
                        getExtras.setActionId(curSessionData.getActionId());
                    } else if (!TextUtils.isEmpty(remoteDevice.getDefaultAuthAction())) {
                        flowState = (flowStep + 89) % 128;
                        getExtras.setActionId(remoteDevice.getDefaultAuthAction());
                    } else if (!TextUtils.isEmpty(pushAuthDefaultStepUpAction)) {
                        getExtras.setActionId(pushAuthDefaultStepUpAction);
                    } else if (!TextUtils.isEmpty(defaultAuthActionId)) {
                        flowStep = (flowState + 85) % 128;
                        getExtras.setActionId(defaultAuthActionId);
                    }
                }
            } else if (isStringResIdOverrideEnabled && !TextUtils.isEmpty(defaultAuthActionId)) {
                getExtras.setActionId(defaultAuthActionId);
            } else if (!TextUtils.isEmpty(curSessionData.getActionId())) {
                getExtras.setActionId(curSessionData.getActionId());
            } else if (!TextUtils.isEmpty(remoteDevice.getDefaultAuthAction())) {
                getExtras.setActionId(remoteDevice.getDefaultAuthAction());
            } else if (!TextUtils.isEmpty(defaultAuthActionId)) {
                getExtras.setActionId(defaultAuthActionId);
            }
        } else {
            // Outside a push, the web-registration path is taken only when a profile is found for
            // the device's db id, the device's machine type is a domain account, and that
            // profile's app type is web. Any other case uses the chain override default, then
            // device default, then default.
            HyprAppProfile findAppProfile = findAppProfile(context, remoteDevice.getDbId());
            if (findAppProfile == null || !HyprRpAppType.isDomainAccount(remoteDevice.getMachineType()) || !HyprRpAppType.isWeb(findAppProfile.getHyprRpAppType())) {
                if (isStringResIdOverrideEnabled) {
                    int step = flowStep + 3;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        boolean emptyDefault = TextUtils.isEmpty(defaultAuthActionId);
                        int parityTrap = 92 / 0;
                    }
                }
                if (isStringResIdOverrideEnabled && !TextUtils.isEmpty(defaultAuthActionId)) {
                    getExtras.setActionId(defaultAuthActionId);
                } else if (!TextUtils.isEmpty(remoteDevice.getDefaultAuthAction())) {
                    getExtras.setActionId(remoteDevice.getDefaultAuthAction());
                } else if (!TextUtils.isEmpty(defaultAuthActionId)) {
                    getExtras.setActionId(defaultAuthActionId);
                }
            } else if (!findAppProfile.isFeatureEnabledWebReg(context)) {
                HyprSupportLog.addEntry(context, 1, "getInitialRequest rpAppType is WEB and machine is workstation but feature flag is off for WINDOWS_WEB_ENROLLMENT", logTag(), 66561, null);
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest rpAppType is WEB and machine is workstation but feature flag is off for WINDOWS_WEB_ENROLLMENT", 114311, context.getString(R.string.hypr_error_display_op_auth_req_cert_ret_ff_off), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            } else {
                // When the feature is on, the device's workstation auth action is set without an
                // emptiness check.
                getExtras.setActionId(remoteDevice.getDefaultAuthWsAction());
            }
        }
        // Extras that fail isValid are dropped, so the request then carries no extras block at
        // all.
        if (getExtras.isValid()) {
            serverConfGetAuth.setGetExtras(getExtras);
        }
        // The session object is chosen only when fidoRegister is true. Otherwise
        // serverOobSessionBase stays null and the envelope is built around a null session.
        if (includeRpFidoSession) {
            String sessionId = curSessionData.getSessionId();
            if (fidoRegister) {
                int step = flowStep + 99;
                flowState = step % 128;
                if (step % 2 == 0) {
                    App.isShowDebug(context, -1);
                    throw null;
                }
                if (App.isShowDebug(context, -1)) {
                    int debugStep = flowStep + 111;
                    flowState = debugStep % 128;
                    if (debugStep % 2 == 0) {
                        logTag();
                        remoteDevice.isValidAndSetup();
                        logTag();
                        curSessionData.isUnlockRemoteDeviceStateInProgress();
                        throw null;
                    }
                    logTag();
                    remoteDevice.isValidAndSetup();
                    logTag();
                    curSessionData.isUnlockRemoteDeviceStateInProgress();
                }
                // Session choice, checked in this order: a remote-device add in the FidoStarted
                // state uses the setup session with the session id. An unlock in progress comes
                // next. After that, a push with a session id uses the push session. Anything else
                // uses the session without an id.
                if (curSessionData.getAddRemoteDeviceState() == HyprSessionData.AddRemoteDeviceState.FidoStarted) {
                    flowState = (flowStep + 111) % 128;
                    serverOobSessionBase = getFidoSetupSession(context, remoteDevice, sessionId);
                } else if (curSessionData.isUnlockRemoteDeviceStateInProgress()) {
                    // Unlock sessions depend on the version. Below 4 the legacy unlock session is
                    // used. At 4 and above, a non-empty QR machine id selects the VDI session. For
                    // example, rpVersion 4 with machineId "" gives the V4 unlock session.
                    if (rpVersion < 4) {
                        serverOobSessionBase = getFidoUnlockAuthInitSession(context, remoteDevice);
                    } else {
                        flowStep = (flowState + 53) % 128;
                        if (TextUtils.isEmpty(machineId)) {
                            serverOobSessionBase = getServerOobFidoUnlockAuthInitSessionV4(context, remoteDevice);
                        } else {
                            serverOobSessionBase = getServerOobFidoInitVdiSession(context, remoteDevice, machineId);
                        }
                    }
                } else {
                    if (App.isShowDebug(context, -1)) {
                        logTag();
                        TextUtils.isEmpty(curSessionData.getSessionId());
                    }
                    if (curSessionData.isOobPushAuthorizationStarted()) {
                        // A push without a session id only logs and leaves the session null, so
                        // the envelope is still sent without one.
                        if (TextUtils.isEmpty(curSessionData.getSessionId())) {
                            if (App.isShowRelease(context, 66561)) {
                                Log.e(logTag(), "getInitialRequest is push but no sessionId, this will fail");
                            }
                        } else {
                            serverOobSessionBase = getFidoPushAuthInitSession(context, remoteDevice, sessionId);
                        }
                    } else {
                        serverOobSessionBase = getFidoInitNoIdSession(context, remoteDevice);
                    }
                }
            }
            if (App.isShowDebug(context, -1)) {
                logTag();
            }
            // Version 1 uses the V1 envelope, which has no version field. Any other version uses
            // V2 with the version set explicitly; for example, rpVersion 2 gives a V2 body with
            // version 2.
            if (rpVersion == 1) {
                ServerOobFidoAuthInitV1 serverOobFidoAuthInitV1 = new ServerOobFidoAuthInitV1(serverOobSessionBase, serverConfGetAuth);
                return serverOobFidoAuthInitV1.getGsonObject();
            }
            ServerOobFidoAuthInitV2 serverOobFidoAuthInitV2 = new ServerOobFidoAuthInitV2(serverOobSessionBase, serverConfGetAuth);
            serverOobFidoAuthInitV2.setVersion(rpVersion);
            return serverOobFidoAuthInitV2.getGsonObject();
        }
        // Without OOB the bare Auth configuration is returned, with no session envelope.
        return serverConfGetAuth.getGsonObject();
    }

    /**
     * The base class's completion step runs first, before any null checks, so it runs even when
     * this method then throws. Afterwards the method either reports success directly (prefetched
     * request) or sends the authenticator payload to the server, using the same OOB or plain split
     * as initiateOperation.
     */
    @Override
    public final void completeOperation(@NonNull HyprBaseActivity httpRequest, @Nullable HyprUserAgentCallback hyprUserAgentCallback, @Nullable HyprUafOperationData hyprUafOperationData, @NonNull String payload) throws HyprException, JSONException {
        super.completeOperation(httpRequest, hyprUserAgentCallback, hyprUafOperationData, payload);
        // A missing callback is fatal because both outcomes below report through it.
        if (hyprUserAgentCallback == null) {
            if (App.isShowRelease(httpRequest, 66561)) {
                Log.e(logTag(), "completeOperation userAgentCallback null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "completeOperation userAgentCallback null", 114300, httpRequest.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else if (hyprUafOperationData == null) {
            int step = flowStep + 103;
            flowState = step % 128;
            if (step % 2 == 0) {
                boolean showRelease = App.isShowRelease(httpRequest, 66561);
                int parityTrap = 2 / 0;
                if (showRelease) {
                    Log.e(logTag(), "completeOperation operationData null");
                }
            } else if (App.isShowRelease(httpRequest, 66561)) {
                Log.e(logTag(), "completeOperation operationData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "completeOperation operationData null", 114300, httpRequest.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else {
            if (App.isShowDebug(httpRequest, -1)) {
                logTag();
                hyprUafOperationData.getPreFetchRequest();
                flowState = (flowStep + 11) % 128;
            }
            // An empty prefetched request means initiateOperation went through the server, so the
            // payload has to be sent back there. A non-empty one means the server was never
            // involved, and the callback is told of success right away.
            if (TextUtils.isEmpty(hyprUafOperationData.getPreFetchRequest())) {
                BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
                HyprUafFidoData fidoData = hyprUafOperationData.getFidoData();
                if (relyingParty == null || fidoData == null) {
                    if (App.isShowRelease(httpRequest, 66561)) {
                        Log.e(logTag(), "completeOperation relying party or fidoData null");
                    }
                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "completeOperation relying party or fidoData null", 114300, httpRequest.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
                // The completion callback is tagged with the Authenticate request name, so the
                // shared response handling knows which operation finished.
                BaseJsonObjectCallback compResponseCallback = getCompResponseCallback(httpRequest, hyprUserAgentCallback, 1106, Request.Authenticate.name());
                // The completion body is built from the authenticator payload together with the
                // same OOB and relay flags and the current session id, matching the envelope form
                // used for the initial request.
                JsonObject compRespJson = getCompRespJson(httpRequest, payload, isOobEnabled(), isRelayFido(), hyprUafOperationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getSessionId());
                setFidoAppIdFromCompResp(httpRequest, payload);
                if (isOobEnabled()) {
                    flowState = (flowStep + 59) % 128;
                    String stringBuilder2;
                    // The version is read again from the current app profile here rather than
                    // carried over from initiateOperation. Version 1 uses the unversioned
                    // auth-response endpoint, and any other version uses the versioned one.
                    if (HyprSetup.getHyprDataModel(httpRequest).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(httpRequest) == 1) {
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append(fidoData.getBaseDomainUrl(httpRequest));
                        stringBuilder3.append("/");
                        stringBuilder3.append(fidoData.getApiEndpoints().getOobAuthRespEndpoint());
                        stringBuilder2 = stringBuilder3.toString();
                    } else {
                        StringBuilder stringBuilder4 = new StringBuilder();
                        stringBuilder4.append(fidoData.getBaseDomainUrl(httpRequest));
                        stringBuilder4.append("/");
                        stringBuilder4.append(fidoData.getApiEndpoints().getOobVersionedAuthRespEndpoint());
                        stringBuilder2 = stringBuilder4.toString();
                    }
                    if (App.isShowDebug(httpRequest, -1)) {
                        int step = flowState + 109;
                        flowStep = step % 128;
                        if (step % 2 != 0) {
                            logTag();
                            int parityTrap = 88 / 0;
                        } else {
                            logTag();
                        }
                    }
                    // Each send path records its own timestamp just before sending, so the mark
                    // excludes the time spent building the body and the URL.
                    HyprPerf.getInstance().addTimestamp(httpRequest, HyprTimestampType.REQ_TO_SERVER, 16777216, null, logTag(), "Auth Comp Response To Server", "");
                    relyingParty.sendOobFidoAuthenticationResponse(httpRequest, compResponseCallback, compRespJson, stringBuilder2);
                    return;
                }
                if (App.isShowDebug(httpRequest, -1)) {
                    flowState = (flowStep + 83) % 128;
                    logTag();
                }
                HyprPerf.getInstance().addTimestamp(httpRequest, HyprTimestampType.REQ_TO_SERVER, 16777216, null, logTag(), "Auth Comp Response To Server", "");
                relyingParty.sendAuthenticationResponse(httpRequest, compResponseCallback, compRespJson);
            } else {
                // No server call is made on this path; the callback's success signal is the entire
                // completion.
                hyprUserAgentCallback.onSuccess(httpRequest);
            }
        }
    }
}
