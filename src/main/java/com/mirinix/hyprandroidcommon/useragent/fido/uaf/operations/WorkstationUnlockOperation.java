/*
 * Sends a workstation unlock request for the current remote device and applies the server's answer
 * to stored device, session and profile data. initiateOperation checks the operation data and
 * settles a negotiated version and an unlock type. It builds the request body and endpoint URL,
 * then sends through the relying party adapter's V1 or V3 call. The anonymous callback from
 * buildCallback receives the reply, saves the unlock payload and, for V3 replies, updates offline
 * access, VDI, certificate and counter state. It ends in the user agent callback's success or in a
 * failure path, and server failures go to checkVersionOrFail with the version that was used.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.OfflineMode;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobNewCert;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeUnlockRespV1;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeUnlockRespV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeUnlockV1;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeUnlockV4;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprUnlockType;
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
 * Plugs the workstation unlock step into BaseOperation; the per-operation work is in
 * initiateOperation and the callback it builds, while the relying party adapter does the network
 * call.
 */
public final class WorkstationUnlockOperation extends BaseOperation {

    private final static long serialVersionUID = 42L;

    /**
     * Log tag, also passed to HyprPerf so the request and response timestamps of this operation
     * share one label.
     */
    private final String tag = "HYPR_CM_" + WorkstationUnlockOperation.class.getSimpleName();

    /**
     * The ordinal of this constant is what test-mode error injection in onSuccess compares
     * against, so changing it changes which test settings apply here.
     */
    @Override
    @NonNull
    public final BaseOp.Operation getOperation() {
        return BaseOp.Operation.WorkstationUnlockOp;
    }

    /**
     * Preconditions: the relying party, the FIDO data, the current remote device and the app
     * profile must all be non-null. Each missing one throws HyprException with codes 1305 and
     * 114300 before any request is built or sent.
     */
    @SuppressWarnings("RedundantThrows")
    @Override
    public final void initiateOperation(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData uafOperationData, @NonNull final HyprUserAgentCallback callBack) throws HyprException, JSONException {

        final BaseFidoRelyingPartyAdapter relyingPartyAdapter = getRelyingParty();
        final HyprUafFidoData hyprUafFidoData = uafOperationData.getFidoData();

        if (relyingPartyAdapter == null || hyprUafFidoData == null) {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, "initiateOperation relying party or fidoData null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation relying party or fidoData null", 114300, activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        final HyprRemoteDevice remoteDevice = uafOperationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice();

        if (remoteDevice == null) {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, "initiateOperation machine null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation machine null", 114300, activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        final HyprAppProfile hyprAppProfile = uafOperationData.getHyprAppProfile();

        if (hyprAppProfile == null) {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, "initiateOperation hyprAppProfile null");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation hyprAppProfile null", 114300, activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }


        // When no version was negotiated, both the device's stored OOB version and the local value
        // are forced to 2. Example: an unset profile gives rpVersion 2, so the V1 request body and
        // sendWorkstationUnlockV1 are used.
        int rpVersion = hyprAppProfile.getNegotiatedRpVersion(activity);

        if (!hyprAppProfile.isNegotiatedVersionSet(activity)) {
            // default to version 2 if not set
            remoteDevice.setOobNegotiatedVersion(activity, 2);
            rpVersion = 2;
        }

        // MOBILE unless all three tests below pass: version 4 or higher, a domain account machine
        // type and a valid QR auth payload. Example: a domain account with a valid QR payload at
        // version 3 still sends MOBILE.
        String unlockType = HyprUnlockType.MOBILE.name();

        if (rpVersion >= 4) {
            if (HyprRpAppType.isDomainAccount(remoteDevice.getMachineType())) {
                if (hyprAppProfile.getQrCodePayload().isValidQrAuth()) {
                    unlockType = HyprUnlockType.QR.name();
                }
            }
        }

        // Both values are reassigned above, so these final copies are what the anonymous callback
        // can capture; the same values go into the request and into the reply handling.
        final String localUnlockType = unlockType;
        final int localNegVersion = rpVersion;

        // The callback is built before the request so the adapter gets it with the send call; it
        // keeps the unlock type for counter handling and the version for the failure path.
        final BaseJsonObjectCallback callbackListener = buildCallback(activity, uafOperationData, callBack, localUnlockType, localNegVersion);

        // The session id comes from the current session data; an empty id makes buildRequest
        // throw, so nothing is sent.
        final JsonObject initialRequest = buildRequest(activity
                , uafOperationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getSessionId()
                , localUnlockType
                , localNegVersion);

        final String apiCall = buildUrl(activity, hyprUafFidoData, uafOperationData.isUseApiEndpointToken());

        // Paired with the REQ_FROM_SERVER timestamp written in both onSuccess and onFail.
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, tag, "Unlock To Server", "");

        // Together with buildRequest this gives three cases. Version 2 or below sends a V1 body
        // through the V1 call without a token. Version 3 sends a V1 body through the V3 call.
        // Version 4 and up send a V4 body, which carries unlockType, through the V3 call. The V3
        // call also gets the token from getTokenOrEmpty.
        if (rpVersion <= 2) {
            relyingPartyAdapter.sendWorkstationUnlockV1(activity, callbackListener, initialRequest, apiCall);
        } else {
            relyingPartyAdapter.sendWorkstationUnlockV3(activity, callbackListener, initialRequest, apiCall, BaseOperation.getTokenOrEmpty(hyprAppProfile, uafOperationData.isUseApiEndpointToken()));
        }
    }

    /**
     * An id that TextUtils.isEmpty rejects, null or "", throws with codes 1305 and 114430.
     * Versions below 4 use the V1 model, which holds the session id and version only. From 4 up
     * the V4 model also carries unlockType. The version number itself is always written into the
     * body.
     */
    @NonNull
    private JsonObject buildRequest(@NonNull final Context context, @NonNull final String sessionId, @NonNull final String unlockType,
                                    final int rpVersion) throws HyprException, JSONException {

        final JsonObject initialRequest;

        if (TextUtils.isEmpty(sessionId)) {
            if (App.isShowRelease(context, 66561L)) {
                Log.e(tag, "getInitialRequest invalid sessionId");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest invalid sessionId", 114430, context.getString(R.string.hypr_error_display_op_ws_unlock_sessionid_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else if (rpVersion < 4) {
            final ServerOobVersionedDeviceWsAuthorizeUnlockV1 versionedDeviceWsAuthorizeUnlock = new ServerOobVersionedDeviceWsAuthorizeUnlockV1(sessionId);
            versionedDeviceWsAuthorizeUnlock.setVersion(rpVersion);
            initialRequest = versionedDeviceWsAuthorizeUnlock.getGsonObject();
        } else {
            final ServerOobVersionedDeviceWsAuthorizeUnlockV4 versionedDeviceWsAuthorizeUnlock = new ServerOobVersionedDeviceWsAuthorizeUnlockV4(sessionId, unlockType);
            versionedDeviceWsAuthorizeUnlock.setVersion(rpVersion);
            initialRequest = versionedDeviceWsAuthorizeUnlock.getGsonObject();
        }

        return initialRequest;

    }

    /**
     * Joins the base domain and the endpoint path with one slash. The token flag picks the device
     * API unlock endpoint over the versioned OOB endpoint, and the same flag decides the token
     * handed to the V3 send.
     */
    @NonNull
    private static String buildUrl(@NonNull final Context context, @NonNull final HyprUafFidoData fidoData, final boolean isUseApiEndpointToken) throws HyprException {

        final String apiCall;
        if (isUseApiEndpointToken) {
            apiCall = fidoData.getBaseDomainUrl(context) + "/" + fidoData.getApiEndpoints().getDeviceApiWsUnlockEndpoint();
        } else {
            apiCall = fidoData.getBaseDomainUrl(context) + "/" + fidoData.getApiEndpoints().getOobVersionedDeviceWsAuthorizeUnlockEndpoint();
        }

        return apiCall;

    }

    /**
     * Each path through onSuccess ends in a single outcome call: onFail in test mode,
     * callBack.onSuccess, or onCallbackFail. onFail always forwards to checkVersionOrFail with the
     * version this request used.
     */
    @NonNull
    private BaseJsonObjectCallback buildCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData uafOperationData, @NonNull final HyprUserAgentCallback callBack, @NonNull String unlockType, final int negVersion) {

        return new BaseJsonObjectCallback() {

            @Override
            public final void onSuccess(final BaseJsonObject serverOobDeviceSetupResponse) {

                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Unlock Response From Server", "");

                // When test-mode error codes are on and the chosen operation index equals this
                // operation's ordinal, the server reply is ignored. A status 1002 with server and
                // HTTP error codes from the test settings goes through onFail, so it takes the
                // same version-check path as a real server failure.
                if (HyprTestDataModel.getInstance().isErrorCodeUsed(activity) && HyprTestDataModel.getInstance().getErrorCodeOperation(activity) == getOperation().ordinal()) {
                    if (App.isShowRelease(activity, 66049L)) {
                        Log.e(tag, "onComplete Override and setting error from Test Mode Options");
                    }

                    final HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1002, "Server Error", HyprTestDataModel.getInstance().getServerErrorCode(activity)
                            , "Display Code Set from Test Mode Options", HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    hyprStatusResult.setHttpExceptionErrorCode(HyprTestDataModel.getInstance().getHttpErrorCode(activity));
                    onFail(hyprStatusResult);
                    return;
                }

                // A valid V1 payload is stored on the remote device data and reported as success
                // at once. An invalid one falls through to the V3 check and then to the generic
                // failure below.
                if (serverOobDeviceSetupResponse instanceof ServerOobVersionedDeviceWsAuthorizeUnlockRespV1) {
                    final ServerOobVersionedDeviceWsAuthorizeUnlockRespV1 response = (ServerOobVersionedDeviceWsAuthorizeUnlockRespV1) serverOobDeviceSetupResponse;

                    if (response.getRespReq().isValid()) {
                        // valid response
                        uafOperationData.getHyprUserData().getRemoteDeviceDatas().setServerOobVersionedAuthorizeUnlockPayload(activity, response.getRespReq());
                        callBack.onSuccess(activity);
                        return;
                    }
                }

                // The V3 reply first saves the same unlock payload, then writes the offline access
                // config and the VDI flag to the app profile. That order means those writes stay
                // in place even if the device check, counter check or certificate step fails
                // later.
                if (serverOobDeviceSetupResponse instanceof ServerOobVersionedDeviceWsAuthorizeUnlockRespV3) {
                    final ServerOobVersionedDeviceWsAuthorizeUnlockRespV3 response = (ServerOobVersionedDeviceWsAuthorizeUnlockRespV3) serverOobDeviceSetupResponse;

                    if (response.getRespReq().isValid()) {
                        uafOperationData.getHyprUserData().getRemoteDeviceDatas().setServerOobVersionedAuthorizeUnlockPayload(activity, response.getRespReq());
                        try {
                            // The profile is taken from the global data model's current profile,
                            // not from uafOperationData; the session and counter writes further
                            // down also go through this profile.
                            final HyprAppProfile hyprAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
                            hyprAppProfile.setServerOobRpConfigOfflineAccessV3(activity, response.getRespReq().getServerOobRpConfigOfflineAccessV3());
                            hyprAppProfile.getCustomerConfigV2().setVdiEnabled(activity, hyprAppProfile.getDbId(), response.getRespReq().isVdiEnabled());
                            final HyprRemoteDevice curRemoteDevice = uafOperationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice();

                            // A missing device fails with codes 1110 and 114433, but the payload
                            // and profile settings already saved above are not rolled back.
                            if (curRemoteDevice == null) {
                                if (App.isShowRelease(activity, 66561L)) {
                                    Log.e(tag, "getBaseJsonObjectCallback onSuccess deviceData null");
                                }

                                onCallbackFail(activity, callBack,
                                        new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                                1110,
                                                "getBaseJsonObjectCallback onSuccess deviceData null",
                                                114433,
                                                activity.getString(R.string.hypr_error_display_op_ws_unlock_callback_resp_machine_empty),
                                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

                                return;
                            }

                            // Catches any Exception from the certificate and counter handling and
                            // reports code 114432 with the exception text in the message.
                            try {
                                // True only when initiateOperation chose QR, which needs version 4
                                // or higher, a domain account and a valid QR payload.
                                final boolean isQr = !TextUtils.isEmpty(unlockType) && unlockType.equals(HyprUnlockType.QR.name());

                                final OfflineMode baseOfflineAccess = getOfflineMode();

                                final ServerOobNewCert serverOobNewCert = response.getRespReq().getServerOobNewCert();

                                // Certificate renewal runs only when the server sent a valid new
                                // cert and MOBILE_AUTO_CERT_RENEWAL is enabled for this machine's
                                // database id. That feature lookup defaults to false. Otherwise
                                // this step is skipped and the counter check below decides the
                                // result.
                                if (serverOobNewCert.isValid()){
                                    if(BaseOperation.createDbAdapter().isFeatureEnabledByMachineProfileDbId(activity, curRemoteDevice.getDbId(), HyprFeatureData.HyprFeatureName.MOBILE_AUTO_CERT_RENEWAL, false)) {
                                        // Checks the new signing cert together with the key
                                        // agreement public key and its auth value. The result
                                        // decides whether the session takes the new cert or only
                                        // an event is recorded.
                                        boolean reregisterSuccessful = isValidRegLoginCertKeyAgreementPayloadV3(activity,serverOobNewCert.getSigningCert(), serverOobNewCert.getKeyAgreementPublicKey(), serverOobNewCert.getKeyAgreementPublicKeyAuth());
                                        if (!reregisterSuccessful) {
                                            if (App.isShowRelease(activity, 66561L)) {
                                                Log.e(tag, "getBaseJsonObjectCallback onSuccess ServerOobNewCert sent but login cert not valid. Falling back to existing cert since newCert was invalid.");
                                            }
                                            // the invalid new cert is only recorded as an event, the unlock goes on with the existing cert
                                            String msg = "getBaseJsonObjectCallback onSuccess ServerOobNewCert sent but login cert not valid. Falling back to existing cert since newCert was invalid.";
                                            // Status 114435 is attached to the in-progress event
                                            // of type MobileCertificateReenrollment; it is never
                                            // passed to onCallbackFail.
                                            final HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                                    1110,
                                                    msg,
                                                    114435,
                                                    activity.getString(R.string.hypr_error_display_op_ws_unlock_callback_resp_new_cert_invalid),
                                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

                                            HyprSetup.getHyprDataModel(activity).getHyprEvents().modOrAddCurHyprEventByTypeInProg(activity, HyprEvent.HyprEventType.MobileCertificateReenrollment, hyprStatusResult, false);
                                        } else {
                                            App.isShowDebug(activity, -1L);
                                            // If no current event exists, the type and message
                                            // update is skipped, but the session still takes the
                                            // new cert and counter.
                                            HyprEvent hyprEvent = HyprSetup.getHyprDataModel(activity).getHyprEvents().getCurHyprEvent();

                                            if (hyprEvent != null) {
                                                hyprEvent.setHyprEventType(activity, HyprEvent.HyprEventType.MobileCertificateReenrollment);

                                                hyprEvent.setMessage(activity, "Mobile Certificate Reenrollment");
                                            }
                                            // update cur session with the new cert and counter
                                            hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setServerOobNewCert(serverOobNewCert);
                                            hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setQrUnlockEncCounter(response.getRespReq().getEncCounter());
                                        }
                                    }
                                }

                                // A QR unlock with a non-empty counter stores it on the session
                                // data with no comparison. Otherwise the reply counter must be
                                // larger than the device's stored one by OfflineMode's rule, and
                                // it then replaces the stored one. Any other case fails with
                                // 114431. Example: a non-QR reply repeating the stored counter
                                // fails, and a QR reply with an empty counter is compared like a
                                // non-QR one.
                                if (isQr && !TextUtils.isEmpty(response.getRespReq().getEncCounter())) {
                                    hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setQrUnlockEncCounter(response.getRespReq().getEncCounter());
                                }
                                else if (baseOfflineAccess.isNewCounterLargerThanExisting(response.getRespReq().getEncCounter(), curRemoteDevice.getEncCounter())) {
                                    // update counter
                                    curRemoteDevice.setEncCounter(activity, response.getRespReq().getEncCounter());
                                } else {
                                    if (App.isShowRelease(activity, 66561L)) {
                                        Log.e(tag, "getBaseJsonObjectCallback onSuccess encCounter failure");
                                    }
                                    onCallbackFail(activity, callBack,
                                            new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                                    1110,
                                                    "getBaseJsonObjectCallback onSuccess encCounter failure",
                                                    114431,
                                                    activity.getString(R.string.hypr_error_display_op_ws_unlock_callback_resp_counter_error),
                                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

                                    return;
                                }
                            } catch (Exception e) {
                                final String msg = "getBaseJsonObjectCallback onSuccess encCounter exception: " + e.toString();
                                if (App.isShowRelease(activity, 66561L)) {
                                    Log.e(tag, msg);
                                }
                                onCallbackFail(activity, callBack,
                                        new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                                1110,
                                                msg,
                                                114432,
                                                activity.getString(R.string.hypr_error_display_op_ws_unlock_callback_resp_offline_exception),
                                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

                                return;
                            }
                        } catch (HyprException hyprException) {
                            // A HyprException raised while updating the profile is passed on with
                            // its own status result, not a new 1110 status.
                            final String msg = "getBaseJsonObjectCallback hyprException:" + hyprException.toString();
                            if (App.isShowRelease(activity, 66561L)) {
                                Log.e(tag, msg);
                            }
                            onCallbackFail(activity, callBack, hyprException.getStatusResult());
                            return;
                        }

                        // Reached only after the device was found and the counter was accepted or
                        // stored; certificate problems do not block it.
                        callBack.onSuccess(activity);
                        return;
                    }

                }

                // Covers every reply that is neither a valid V1 nor a valid V3 response, including
                // invalid payloads of either type. String concatenation writes the reply's
                // toString, or "null", into the message.
                final String msg = "getBaseJsonObjectCallback onSuccess not ServerOobDeviceSetupResponse instance:" + serverOobDeviceSetupResponse;

                if (App.isShowRelease(activity, 66561L)) {
                    Log.e(tag, msg);
                }

                onCallbackFail(activity, callBack,
                        new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                1110,
                                msg,
                                114434,
                                activity.getString(R.string.hypr_error_display_op_ws_unlock_callback_resp_invalid),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }

            // Real server failures and test-mode injected failures both land here. Each is
            // stamped, then handed to checkVersionOrFail along with the version the request used.
            @Override
            public final void onFail(@NonNull final HyprStatusResult hyprStatusResult) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, tag, "Unlock Response From Server", "");
                checkVersionOrFail(activity, uafOperationData, callBack, hyprStatusResult, negVersion);
            }
        };
    }
}
