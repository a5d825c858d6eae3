/*
 * Builds and sends the two server calls of a FIDO UAF registration: the initial registration
 * request and, once the FIDO client has answered, its completion response. initiateOperation
 * gathers the user, app id, action id and remote device state, gets the JSON body from
 * getInitialRequest, and hands it to the relying party adapter along with a callback from the base
 * class. completeOperation turns the client's completion string into JSON and sends it the same
 * way. Each step takes the out-of-band route, with a URI picked by the negotiated relying party
 * version, or the direct route, depending on isOobEnabled(). Missing required objects end in a
 * HyprException with status 1305.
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
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfGetReg;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoRegInitV1;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoRegInitV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoRegNoSetupSession;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobSessionBase;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

/**
 * Registration operation. It builds the initial registration request, sends it to the relying
 * party adapter, and later posts the client's completion response. Both steps take either the
 * out-of-band (OOB) path or the direct path, depending on isOobEnabled().
 */
public final class RegisterOperation extends BaseOperation {

    /**
     * Fixed version id that Java serialization checks when it reads back a serialized instance of
     * this class.
     */
    private static final long serialVersionUID = 42L;

    private static int udpSeq = 1;
    private static int dnsSeq;

    /**
     * Returns the log tag: the prefix HYPR_CM_ joined to the class's simple name, giving
     * HYPR_CM_RegisterOperation. It is rebuilt on each call rather than stored.
     */
    @NonNull
    private String getTag() {
        final String TAG = "HYPR_CM_" + RegisterOperation.class.getSimpleName();
        int i = dnsSeq + 39;
        udpSeq = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return TAG;
    }

    /**
     * Builds the JSON body of the first registration call. A GetReg object for the Reg operation
     * and the user name is always made. Without OOB it is returned as is. With OOB it is wrapped,
     * together with a session object, into a V1 or V2 registration init object. The caller
     * receives whatever getGsonObject() gives for the outermost object, ready to send.
     */
    @NonNull
    public final JsonObject getInitialRequest(@NonNull Context ctx, @NonNull String userName,
                                          @NonNull String appId, @NonNull String actionId,
                                          boolean enableLpPolicyOverride, boolean useOob,
                                          boolean useDefaultActionId, @Nullable HyprRemoteDevice hyprRemoteDevice,
                                          @Nullable HyprSessionData hyprSessionData, int fidoUriVersion)
            throws HyprException, JSONException {

        // Server get reg is always used for the registration request
        ServerConfGetReg serverConfGetReg = new ServerConfGetReg(Operation.Reg.name(),
                new GetContext(userName, null), null);

        // Extras start empty and only gain non-empty values, so an empty appId leaves the app id
        // unset instead of sending an empty string.
        GetExtras getExtras = new GetExtras();
        if (!TextUtils.isEmpty(appId)) {
            getExtras.setAppId(appId);
        }

        if (useOob) {
            // If override local policy enabled use the rp apps reg action id
            // else if default action id use the remote device default
            // else use the rp apps reg action id.
            dnsSeq = (udpSeq + 25) % 128;
            // Action id priority: with the local policy override on, a non-empty actionId wins.
            // Otherwise, when the default is wanted, the remote device's non-empty default reg
            // action is used. Failing both, any non-empty actionId is used. Example: override off,
            // useDefaultActionId true, device default "D" and actionId "A" gives "D"; the same
            // with override on gives "A". With override on but actionId empty, the device default
            // is still tried.
            if (enableLpPolicyOverride && !TextUtils.isEmpty(actionId)) {
                getExtras.setActionId(actionId);
            }
            else if (useDefaultActionId && hyprRemoteDevice != null &&
                    !TextUtils.isEmpty(hyprRemoteDevice.getDefaultRegAction())) {
                int i = udpSeq + 53;
                dnsSeq = i % 128;
                getExtras.setActionId(hyprRemoteDevice.getDefaultRegAction());
                if (i % 2 != 0) {
                    throw null;
                }
            }
            else if (!TextUtils.isEmpty(actionId)) {
                getExtras.setActionId(actionId);
            }
        }

        // Extras are attached only when isValid() accepts them; otherwise the GetReg object is
        // sent with no extras at all.
        if (getExtras.isValid()) {
            serverConfGetReg.setGetExtras(getExtras);
        }

        // If using OOB then update the GetReg object by wrapping it in a ServerOobFidoRegInit object.
        if (useOob) {
            ServerOobSessionBase serverOobSessionBase;
            int i = udpSeq + 119;
            int seq = i % 128;
            dnsSeq = seq;
            if (i % 2 != 0) {
                int crash = 45 / 0;
            }
            // Becomes true only when useDefaultActionId is set, a remote device is given and
            // session data exists. Every other OOB call takes the local device branch further
            // down.
            boolean hasRemoteDeviceSession = false;
            if (useDefaultActionId) {
                seq += 43;
                int nextSeq = seq % 128;
                udpSeq = nextSeq;
                if (seq % 2 == 0) {
                    throw null;
                }
                if (hyprRemoteDevice != null) {
                    nextSeq += 21;
                    dnsSeq = nextSeq % 128;
                    if (nextSeq % 2 != 0) {
                        throw null;
                    }
                    hasRemoteDeviceSession = hyprSessionData != null;
                }
            }
            if (hasRemoteDeviceSession) {
                // The session id doubles as the key handle passed to both setup-session builders
                // below. It is read once here, before the branching.
                String remoteDeviceKeyHandle = hyprSessionData.getSessionId();
                if (App.isShowDebug(ctx, -1L)) {
                    int j = udpSeq + 73;
                    dnsSeq = j % 128;
                    getTag();
                    getTag();
                    hyprRemoteDevice.isValidAndSetup();
                    getTag();
                    hyprRemoteDevice.getMachine();
                    getTag();
                    hyprSessionData.getSessionId();
                    if (j % 2 != 0) {
                        throw null;
                    }
                }
                // Session choice, checked in this order. A session not yet at FidoStarted, with
                // the device valid and set up, gives getFidoInitNoIdSession. FidoStarted with a
                // machine name and a session id gives getFidoSetupSession. FidoStarted with a
                // session id but no machine name gives getFidoVersionedDeviceSetupSession.
                // Everything else gives getFidoRegNoSetupSession. Example: FidoStarted with a
                // machine name set but an empty session id fails all three tests and ends in the
                // no-setup session.
                boolean sessionStartedFido = hyprSessionData.getAddRemoteDeviceState() ==
                        HyprSessionData.AddRemoteDeviceState.FidoStarted;
                // If there is a device to setup and a session started, setup the device, else
                // just register.
                if (!sessionStartedFido && hyprRemoteDevice.isValidAndSetup()) {
                    if (App.isShowDebug(ctx, -1L)) {
                        getTag();
                    }
                    serverOobSessionBase = getFidoInitNoIdSession(ctx, hyprRemoteDevice);
                } else {
                    // Session started with a machine name and a session id
                    boolean hasMachineSession = false;
                    // The machine-name test comes first, so a started session that also has a
                    // machine name is set up through getFidoSetupSession and never reaches the
                    // versioned builder.
                    if (sessionStartedFido && !TextUtils.isEmpty(hyprRemoteDevice.getMachineName())) {
                        int j = dnsSeq + 39;
                        udpSeq = j % 128;
                        if (j % 2 == 0) {
                            TextUtils.isEmpty(hyprSessionData.getSessionId());
                            throw null;
                        }
                        hasMachineSession = !TextUtils.isEmpty(hyprSessionData.getSessionId());
                    }
                    if (hasMachineSession) {
                        if (App.isShowDebug(ctx, -1L)) {
                            getTag();
                        }
                        serverOobSessionBase = getFidoSetupSession(ctx, hyprRemoteDevice, remoteDeviceKeyHandle);
                    } else {
                        // Session started with a session id only
                        boolean hasSession = false;
                        // hasSession stays false unless the session reached FidoStarted. A session
                        // in any other state, whose device is not valid and set up, therefore
                        // falls through to getFidoRegNoSetupSession.
                        if (sessionStartedFido) {
                            dnsSeq = (udpSeq + 97) % 128;
                            hasSession = !TextUtils.isEmpty(hyprSessionData.getSessionId());
                        }
                        if (hasSession) {
                            int j = dnsSeq + 37;
                            udpSeq = j % 128;
                            boolean showDebug = App.isShowDebug(ctx, -1L);
                            if (j % 2 == 0) {
                                int crash = 69 / 0;
                            }
                            if (showDebug) {
                                int k = udpSeq + 25;
                                dnsSeq = k % 128;
                                getTag();
                                if (k % 2 != 0) {
                                    throw null;
                                }
                            }
                            serverOobSessionBase = getFidoVersionedDeviceSetupSession(ctx, hyprRemoteDevice,
                                    remoteDeviceKeyHandle);
                        } else {
                            if (App.isShowDebug(ctx, -1L)) {
                                getTag();
                            }
                            // Fallback when no started session with an id applies. It is built
                            // from the remote device alone, without the key handle.
                            serverOobSessionBase = getFidoRegNoSetupSession(ctx, hyprRemoteDevice);
                        }
                    }
                }
            } else {
                // Create the server OOB reg session using a local device id.
                if (App.isShowDebug(ctx, -1L)) {
                    getTag();
                }
                // Without a remote device session, the OOB session is identified only by this
                // installation's device id from the app properties.
                HyprAppProperties hyprAppProperties = new HyprAppProperties(ctx);
                serverOobSessionBase = new ServerOobFidoRegNoSetupSession(hyprAppProperties.getDeviceId());
            }
            if (App.isShowDebug(ctx, -1L)) {
                getTag();
            }

            // Only version 1 uses the V1 wrapper. Every other value, 0 and negatives included,
            // takes the V2 wrapper and records the number in it, so version 3 yields a V2 object
            // carrying version 3.
            if (fidoUriVersion == 1) {
                ServerOobFidoRegInitV1 serverOobFidoRegInitV1 = new ServerOobFidoRegInitV1(serverOobSessionBase,
                        serverConfGetReg);
                return serverOobFidoRegInitV1.getGsonObject();
            }
            else {
                ServerOobFidoRegInitV2 serverOobFidoRegInitV2 = new ServerOobFidoRegInitV2(serverOobSessionBase,
                        serverConfGetReg);
                serverOobFidoRegInitV2.setVersion(fidoUriVersion);
                return serverOobFidoRegInitV2.getGsonObject();
            }
        }
        // Direct route: the GetReg object goes out unwrapped, and no session object is built.
        return serverConfGetReg.getGsonObject();
    }

    /**
     * Starts registration. It needs both a relying party adapter from the base class and FIDO data
     * on the operation data. If either is null, it logs when release logging is enabled and throws
     * a HyprException with status 1305 and a CONTACT_SUPPORT action. Otherwise it builds the
     * request, records a timestamp and sends it. The server's answer is handled by the callback
     * from getInitResponseCallback, not by this method.
     */
    @Override
    public final void initiateOperation(@NonNull HyprBaseActivity hyprBaseActivity,
                           @NonNull HyprUafOperationData operationData,
                           @NonNull HyprUserAgentCallback userAgentCallback)
            throws HyprException, JSONException {

        BaseFidoRelyingPartyAdapter baseFidoRelyingPartyAdapter = getRelyingParty();
        HyprUafFidoData fidoData = operationData.getFidoData();
        if (baseFidoRelyingPartyAdapter != null) {
            dnsSeq = (udpSeq + 77) % 128;
        }
        if (baseFidoRelyingPartyAdapter != null && fidoData != null) {
            if (App.isShowDebug(hyprBaseActivity, -1L)) {
                udpSeq = (dnsSeq + 113) % 128;
                getTag();
            }

            // Read once and used for the init callback, for getInitialRequest and for the URI
            // choice, so the body's shape and the endpoint it goes to come from the same version.
            int fidoUriVersion = HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile()
                    .getNegotiatedRpVersion(hyprBaseActivity);

            BaseJsonObjectCallback initResponseCallback = getInitResponseCallback(hyprBaseActivity,
                    operationData, userAgentCallback, 1104, fidoUriVersion);

            HyprAppProperties hyprAppProperties = new HyprAppProperties(hyprBaseActivity);
            // The local policy override flag comes from an app property keyed by a string
            // resource. When set, it lets the relying party's reg action id win over the remote
            // device default in getInitialRequest.
            boolean enableLpPolicyOverride = hyprAppProperties.isStringResIdOverrideEnabled(hyprBaseActivity,
                    R.string.hypr_local_policy_override);
            // isRelayFido() feeds the useDefaultActionId parameter. The relay setting therefore
            // decides both whether the remote device's default action id is used and whether the
            // remote-device session branches are reached at all. The current remote device and
            // session data may be null here.
            JsonObject initialRequest = getInitialRequest(hyprBaseActivity, operationData.getUserName(),
                    fidoData.getRpAppId(),
                    fidoData.getRpAppActionIdReg(),
                    enableLpPolicyOverride, isOobEnabled(), isRelayFido(),
                    operationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice(),
                    operationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData(),
                    fidoUriVersion);

            // The timestamp is taken after the body is built and before either send, so it marks
            // the request leaving for the server.
            HyprPerf.getInstance().addTimestamp(hyprBaseActivity,
                    HyprTimestampType.REQ_TO_SERVER, 16777216L, null, getTag(),
                    "Reg Req To Server", "");

            if (isOobEnabled()) {
                String fidoRegReqUri;
                // Update the fidoUri to the version specified
                if (fidoUriVersion == 1) {
                    // The URI is the base domain URL, a slash and the endpoint. Version 1 uses the
                    // plain OOB reg request endpoint and any other version the versioned one,
                    // matching the V1 or V2 body built above.
                    fidoRegReqUri = fidoData.getBaseDomainUrl(hyprBaseActivity) + "/" +
                            fidoData.getApiEndpoints().getOobRegReqEndpoint();
                    udpSeq = (dnsSeq + 95) % 128;
                } else {
                    fidoRegReqUri = fidoData.getBaseDomainUrl(hyprBaseActivity) + "/" +
                            fidoData.getApiEndpoints().getOobVersionedRegReqEndpoint();
                }

                if (App.isShowDebug(hyprBaseActivity, -1L)) {
                    udpSeq = (dnsSeq + 105) % 128;
                    getTag();
                    dnsSeq = (udpSeq + 1) % 128;
                }
                baseFidoRelyingPartyAdapter.sendOobFidoRegistrationRequest(
                        hyprBaseActivity, initResponseCallback, initialRequest, fidoRegReqUri);
            } else {
                if (App.isShowDebug(hyprBaseActivity, -1L)) {
                    dnsSeq = (udpSeq + 67) % 128;
                    getTag();
                }
                // The direct send passes no URI, so the address is left to the adapter.
                baseFidoRelyingPartyAdapter.sendRegistrationRequest(
                        hyprBaseActivity, initResponseCallback, initialRequest);
            }
            // Returning here keeps the error path below for the case where the adapter or the FIDO
            // data is missing.
            return;
        }
        if (App.isShowRelease(hyprBaseActivity, 66561L)) {
            Log.e(getTag(), "initiateOperation relying party or fidoData null");
        }
        // Status 1305 with a user-facing message from resources. It is thrown whether or not the
        // log line above was written.
        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1305,
                "initiateOperation relying party or fidoData null",
                114300,
                hyprBaseActivity.getString(R.string.hypr_error_display_op_init_null),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    /**
     * Finishes registration by posting the FIDO client's completion response. The base class step
     * runs first. After that, a null callback, null operation data, or a missing adapter or FIDO
     * data each log when release logging is on and throw a HyprException with status 1305. The
     * server reply goes to the callback from getCompResponseCallback, tagged with the Register
     * request name.
     */
    @Override
    public final void completeOperation(@NonNull HyprBaseActivity hyprBaseActivity,
                           @Nullable HyprUserAgentCallback userAgentCallback,
                           @Nullable HyprUafOperationData operationData,
                           @NonNull String fidoClientCompResp)
            throws HyprException, JSONException {

        // Called before any of the null checks, so the base step runs even when this method then
        // throws.
        super.completeOperation(hyprBaseActivity, userAgentCallback, operationData, fidoClientCompResp);

        // The callback is checked first, so when both the callback and the operation data are
        // null, the error names the callback.
        if (userAgentCallback == null) {
            dnsSeq = (udpSeq + 51) % 128;
            if (App.isShowRelease(hyprBaseActivity, 66561L)) {
                Log.e(getTag(), "completeOperation userAgentCallback null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "completeOperation userAgentCallback null",
                    114300,
                    hyprBaseActivity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        if (operationData == null) {
            udpSeq = (dnsSeq + 117) % 128;
            if (App.isShowRelease(hyprBaseActivity, 66561L)) {
                udpSeq = (dnsSeq + 15) % 128;
                Log.e(getTag(), "completeOperation operationData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "completeOperation operationData null",
                    114300,
                    hyprBaseActivity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        BaseFidoRelyingPartyAdapter baseFidoRelyingPartyAdapter = getRelyingParty();
        HyprUafFidoData fidoData = operationData.getFidoData();
        if (baseFidoRelyingPartyAdapter != null) {
            udpSeq = (dnsSeq + 113) % 128;
        }
        if (baseFidoRelyingPartyAdapter != null && fidoData != null) {
            BaseJsonObjectCallback compResponseCallback = getCompResponseCallback(hyprBaseActivity,
                    userAgentCallback, 1104, Request.Register.name());

            // The body is built from the client's completion string with the same OOB and relay
            // flags as the initial request, plus the session id of the current session data.
            JsonObject compRespObj = getCompRespJson(hyprBaseActivity, fidoClientCompResp,
                    isOobEnabled(), isRelayFido(),
                    operationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getSessionId());

            // Overwrite the fido client app id from the response
            setFidoAppIdFromCompResp(hyprBaseActivity, fidoClientCompResp);

            // The timestamp is recorded before the route is chosen, so OOB and direct sends are
            // timed from the same point.
            HyprPerf.getInstance().addTimestamp(hyprBaseActivity, HyprTimestampType.REQ_TO_SERVER,
                            16777216L, null, getTag(), "Reg Comp Req To Server", "");

            if (isOobEnabled()) {
                String fidoRegRespUri;
                // Lookup the selected relying party profile
                int fidoUriVersion = HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles()
                        .getCurAppProfile().getNegotiatedRpVersion(hyprBaseActivity);
                // The version is read again here from the current app profile rather than carried
                // over from initiateOperation. Version 1 picks the plain OOB reg response endpoint
                // and any other value the versioned one.
                if (fidoUriVersion == 1) {
                    fidoRegRespUri = fidoData.getBaseDomainUrl(hyprBaseActivity) + "/" +
                            fidoData.getApiEndpoints().getOobRegRespEndpoint();
                } else {
                    fidoRegRespUri = fidoData.getBaseDomainUrl(hyprBaseActivity) + "/" +
                            fidoData.getApiEndpoints().getOobVersionedRegRespEndpoint();
                    udpSeq = (dnsSeq + 81) % 128;
                }
                if (App.isShowDebug(hyprBaseActivity, -1L)) {
                    getTag();
                }
                baseFidoRelyingPartyAdapter.sendOobFidoRegistrationResponse(hyprBaseActivity,
                        compResponseCallback, compRespObj, fidoRegRespUri);
                udpSeq = (dnsSeq + 17) % 128;
            } else {
                if (App.isShowDebug(hyprBaseActivity, -1L)) {
                    getTag();
                }
                // As with the initial request, the direct route passes no URI and leaves the
                // address to the adapter.
                baseFidoRelyingPartyAdapter.sendRegistrationResponse(hyprBaseActivity, compResponseCallback, compRespObj);
            }
            return;
        }
        if (App.isShowRelease(hyprBaseActivity, 66561L)) {
            int i = udpSeq + 87;
            dnsSeq = i % 128;
            if (i % 2 != 0) {
                Log.e(getTag(), "initiateOperation relying party or fidoData null");
                throw null;
            } else {
                Log.e(getTag(), "initiateOperation relying party or fidoData null");
            }
        }
        // The same 1305 error as the earlier checks, thrown when the adapter or the FIDO data is
        // missing.
        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1305,
                "initiateOperation relying party or fidoData null",
                114300,
                hyprBaseActivity.getString(R.string.hypr_error_display_op_init_null),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }
}
