/*
 * Registers this phone with a remote device (a workstation or a web registration) through the
 * relying party's out-of-band versioned device-registration endpoint. initiateOperation gathers
 * the session id, HMAC keys, manufacturer and model hints and the app's device id, plus a mobile
 * key-agreement public key when the negotiated version is 3 or more. buildRequest packs these into
 * a V2 or V3 payload, and the adapter sends it with a callback from createCallback. On success the
 * callback checks the response, stores the login certificate and offline tokens for workstation
 * profiles, records a certificate-expiry event, soft-resets the current remote device and reports
 * success. Each failure inside the callback hard-resets the current remote device before
 * reporting.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobDevice;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobDeviceV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobSession;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceRegistrationsResponseV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceRegistrationsResponseV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceRegistrationsV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceRegistrationsV3;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEventMetadataCertExpiry;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineState;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

/**
 * Uses inherited helpers that are not defined here: getRelyingParty, getOfflineMode,
 * isValidRegLoginCertKeyAgreementPayloadV3, setLoginCertRegV3, onCallbackFail and
 * checkVersionOrFail.
 */
public final class OobRpDeviceRegistrationOperationV2 extends BaseOperation {
    /**
     * Prefix for every log line and perf timestamp written by this operation.
     */
    private final String tag = "APP_CM_" + OobRpDeviceRegistrationOperationV2.class.getSimpleName();
    private static final long serialVersionUID = 42;

    /**
     * Builds the JSON body for the registration request. Every field except mobileKeyPublicKey
     * must be non-empty. mobileKeyPublicKey may be empty because initiateOperation passes "" when
     * the negotiated version is below 3. For example, version 2 yields a ServerOobDevice with five
     * fields stamped with version 2, and version 3 yields a ServerOobDeviceV3 with the key as a
     * sixth field, stamped with version 3.
     */
    @NonNull
    private JsonObject buildRequest(
            @NonNull Context appContext, @NonNull String sessionId,
            @NonNull String hmacDeviceKey, @NonNull String hmacAuthKey,
            @NonNull String serviceHint, @NonNull String deviceId,
            @NonNull String displayHint, @NonNull String mobileKeyPublicKey,
            int negotiatedRpVersion ) throws JSONException, HyprException {

        // The key is left out of this check on purpose, so a V2 request with an empty key is
        // accepted.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(hmacDeviceKey)
                || TextUtils.isEmpty(hmacAuthKey) || TextUtils.isEmpty(serviceHint)
                || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(displayHint)) {

            if (App.isShowRelease(appContext, 66561L)) {
                Log.e(tag, "getInitialRequest invalid inputs");
            }

            // The exception propagates out of initiateOperation, so an empty input stops the
            // operation before anything is sent and before any remote-device reset happens.
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "getInitialRequest invalid inputs",
                    114360,
                    appContext.getString(R.string.hypr_error_display_op_dev_reg_req_empty_param),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // Both payload shapes wrap the same session object.
        ServerOobSession serverOobSession = new ServerOobSession(sessionId);

        // Any version of 2 or less, including values that initiateOperation later rejects, gets
        // the V2 shape without the mobile key.
        if (negotiatedRpVersion <= 2) {
            ServerOobDevice serverOobDevice = new ServerOobDevice(
                    hmacDeviceKey, hmacAuthKey, serviceHint, deviceId, displayHint);

            ServerOobVersionedDeviceRegistrationsV2 serverOobVersionedDeviceRegistration = new ServerOobVersionedDeviceRegistrationsV2(
                    serverOobSession, serverOobDevice);

            // The negotiated value is written into the payload itself, so the server sees the
            // version the client chose rather than a class default.
            serverOobVersionedDeviceRegistration.setVersion(negotiatedRpVersion);

            return serverOobVersionedDeviceRegistration.getGsonObject();

        } else {

            // Version 3 and above carries the mobile key-agreement public key, which the server
            // needs for the V3 login-certificate exchange.
            ServerOobDeviceV3 serverOobDevice = new ServerOobDeviceV3(
                    hmacDeviceKey, hmacAuthKey, serviceHint, deviceId, displayHint, mobileKeyPublicKey);

            ServerOobVersionedDeviceRegistrationsV3 serverOobVersionedDeviceRegistration = new ServerOobVersionedDeviceRegistrationsV3(
                    serverOobSession, serverOobDevice);

            serverOobVersionedDeviceRegistration.setVersion(negotiatedRpVersion);

            return serverOobVersionedDeviceRegistration.getGsonObject();
        }
    }

    /**
     * Creates the response handler for one request. It captures the activity, the operation data
     * and the user-agent callback. negotiatedRpVersion is only used on the failure path, where it
     * is passed to checkVersionOrFail.
     */
    @NonNull
    private BaseJsonObjectCallback createCallback(
            @NonNull final HyprBaseActivity activity,
            @NonNull final HyprUafOperationData uafOperationData,
            @NonNull final HyprUserAgentCallback hyprUserAgentCallback,
            final int negotiatedRpVersion) {

        return new BaseJsonObjectCallback() {
            @Override
            public void onSuccess(BaseJsonObject baseJsonObject) {

                // Marks the arrival of the response. onFail records the same label, so both
                // outcomes close the request timing.
                HyprPerf.getInstance().addTimestamp(
                        activity,
                        HyprTimestampType.REQ_FROM_SERVER,
                        16777216L,
                        null,
                        tag,
                        "Rp Device Registration Response From Server",
                        "");

                HyprRemoteDevice remoteDevice;
                // The remote device is read from the global data model at response time, not taken
                // from uafOperationData, so it reflects whatever device is current when the server
                // answers.
                try {
                    HyprUserData hyprUserData = HyprSetup
                            .getHyprDataModel(activity)
                            .getAppProfiles()
                            .getCurUserData();

                    remoteDevice = hyprUserData.getRemoteDeviceDatas()
                            .getCurRemoteDevice();
                } catch (HyprException hyprException) {
                    final String displayText = "initiateOperation onSuccess remoteDevice null from hyprException";
                    failWith(displayText, hyprException.getStatusResult());
                    return;
                }

                // Without a current remote device there is nothing to attach a certificate or
                // state to, so the registration fails.
                if (remoteDevice == null) {
                    final String msg = "initiateOperation onSuccess remoteDevice null";
                    failWith(msg, null);
                    return;
                }

                // The response must be the versioned V2 response type and its server status must
                // be valid. Otherwise the object's string form is appended to the failure message
                // for diagnosis.
                if (!(baseJsonObject instanceof ServerOobVersionedDeviceRegistrationsResponseV2)
                        || !((ServerOobVersionedDeviceRegistrationsResponseV2) baseJsonObject).getServerOobStatus().isValid()) {

                    final String displayText =
                            "initiateOperation onSuccess not ServerOobVersionedDeviceRegistrationsResponseV2 instance:" + baseJsonObject;
                    failWith(displayText, null);
                    return;
                }

                App.isShowDebug(activity, -1L);

                // This cast is safe because the check above rejected every other type.
                final ServerOobVersionedDeviceRegistrationsResponseV2 versioned =
                        (ServerOobVersionedDeviceRegistrationsResponseV2) baseJsonObject;

                try {

                    // userData comes from the current app profile. Its remote-device list is
                    // soft-reset at the end of both branches.
                    final HyprAppProfile appProfile =
                            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

                    final HyprUserData userData = appProfile.getCurUserProfile();

                    HyprRpAppType hyprRpAppType = appProfile.getHyprRpAppType();
                    // Workstation profiles go through the login-certificate handling below. Every
                    // other app type only links a web registration when that feature is on.
                    if (HyprRpAppType.isWorkstation(hyprRpAppType)) {

                        if (App.isShowDebug(activity, -1L)) {
                            versioned.getLoginCert();
                        }

                        final ServerOobRpConfigV2 rpConfigV2 = appProfile.getCustomerConfigV2();

                        if (App.isShowDebug(activity, -1L)) {
                            rpConfigV2.isWorkstationLoginEnabled();
                        }

                        // When FIDO2 authentication is enabled, a missing login certificate is
                        // allowed instead of being an error.
                        final boolean isFeatureEnabledFido2Auth = appProfile.isFeatureEnabledFido2Auth(activity);

                        // Chooses between three paths. A V3 response with workstation login
                        // enabled goes through the signed V3 certificate path. Otherwise, with
                        // FIDO2 enabled, nothing is stored. Otherwise the plain V2 certificate
                        // path runs, which needs a certificate only if workstation login is
                        // enabled.
                        if (baseJsonObject instanceof ServerOobVersionedDeviceRegistrationsResponseV3
                                && rpConfigV2.isWorkstationLoginEnabled()) {

                            final ServerOobVersionedDeviceRegistrationsResponseV3 versionedV3 =
                                    (ServerOobVersionedDeviceRegistrationsResponseV3) versioned;

                            // An empty or null login certificate counts as absent.
                            final boolean loginCertExist = !TextUtils.isEmpty(versionedV3.getLoginCert());

                            App.isShowDebug(activity, -1L);

                            // With FIDO2 on and no certificate sent, both certificate storage and
                            // offline-token handling are skipped and registration still succeeds.
                            // For example, FIDO2 on with an empty certificate goes here, and FIDO2
                            // off with an empty certificate goes to validation.
                            if (isFeatureEnabledFido2Auth && !loginCertExist) {

                                App.isShowDebug(activity, -1L);

                                // skip login cert

                            } else {

                                App.isShowDebug(activity, -1L);

                                // The signing certificate, key-agreement public key and its auth
                                // value are checked together before anything is stored. A mismatch
                                // aborts the registration.
                                if (!isValidRegLoginCertKeyAgreementPayloadV3(activity, versionedV3.getSigningCert(),
                                        versionedV3.getKeyAgreementPublicKey(), versionedV3.getKeyAgreementPublicKeyAuth())) {

                                    if (App.isShowRelease(activity, -1L)) {
                                        Log.e(tag, "initiateOperation onSuccess ServerOobVersionedDeviceRegistrationsResponseV3 isValidRegLoginCertKeyAgreementPayloadV3 not valid");
                                    }

                                    failWith("initiateOperation onSuccess ServerOobVersionedDeviceRegistrationsResponseV3 isValidRegLoginCertKeyAgreementPayloadV3 not valid", null);
                                    return;
                                }

                                // Stores the encrypted certificate material on remoteDevice. The
                                // expiry check below reads these fields back from remoteDevice, so
                                // it must run after this call.
                                setLoginCertRegV3(activity, remoteDevice, versionedV3.getLoginCert(), versionedV3.getLoginCertAuth(),
                                        versionedV3.getIvLoginCert(), versionedV3.getEncCounter(),
                                        versionedV3.getKeyAgreementPublicKey(), versionedV3.getSigningCert());

                                if (App.isShowDebug(activity, -1L)) {

                                    HyprSetup.getHyprDataModel(activity).getHyprEvents().toDebugAll(activity);
                                }

                                // record how long the stored login certificate stays valid
                                HyprStatusResult certRemainingDaysResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);

                                certRemainingDaysResult.setDisplayText("Mobile Certificate Expiry on Reg");
                                // Starts with empty extra info; it is overwritten below with the
                                // success or failure message.
                                certRemainingDaysResult.setExtraInfo("");

                                final HyprEvent certExpiryHyprEvent = HyprSetup.getHyprDataModel(activity).getHyprEvents()
                                        .addHyprEventInProg(activity, HyprEvent.HyprEventType.MobileCertRenewalExpiryCheck, certRemainingDaysResult, true);

                                // Ties the event to the current remote device so the expiry record
                                // identifies which machine the certificate belongs to.
                                HyprSetup.getHyprDataModel(activity).getHyprEvents()
                                        .populateCurRemoteDevice(activity, certExpiryHyprEvent, remoteDevice);

                                try {

                                    final String remoteDeviceName = remoteDevice.getMachineUserName();
                                    final String remoteDeviceId = remoteDevice.getDeviceId(activity);
                                    final String remoteLoginCert = remoteDevice.getLoginCert();
                                    final String remoteEncCounter = remoteDevice.getEncCounter();
                                    final String remoteKeyAgreementPublicKey = remoteDevice.getKeyAgreementPublicKey();

                                    // Computes the remaining validity of the just-stored login
                                    // certificate in days from the device's name, id, certificate,
                                    // counter and key-agreement key.
                                    final long certRemainingDays = getOfflineMode().getPKCS12CertRemainingDays(
                                            activity, remoteDeviceName, remoteDeviceId,
                                            remoteLoginCert, remoteEncCounter, remoteKeyAgreementPublicKey);

                                    // The metadata is keyed by the event's database id and tagged
                                    // as a login certificate.
                                    HyprEventMetadataCertExpiry certExpiry = new HyprEventMetadataCertExpiry(activity,
                                            certExpiryHyprEvent.getHyprEventDbId(), "LOGIN_CERT",  certRemainingDays);

                                    certExpiryHyprEvent.setHyprEventMetadataCertExpiry(certExpiry);

                                    certRemainingDaysResult.setExtraInfo("Successfully retrieved remaining days");

                                    certExpiryHyprEvent.setCurHyprEventByStatusResult(activity, certRemainingDaysResult);
                                    // The event's success flag follows the metadata's own success
                                    // value, not just the absence of an exception.
                                    certExpiryHyprEvent.setSuccessful(activity, certExpiry.isSuccess());

                                } catch (HyprException hyprException) {

                                    certRemainingDaysResult.setExtraInfo("Failed to retrieve remaining days: " + hyprException.getStatusResult().getLowestLevelExtraInfo());
                                    certExpiryHyprEvent.setCurHyprEventByStatusResult(activity, certRemainingDaysResult);
                                    certExpiryHyprEvent.setSuccessful(activity, false);

                                } catch (Exception e) {

                                    certRemainingDaysResult.setExtraInfo("Failed to retrieve remaining days: " + e.toString());
                                    certExpiryHyprEvent.setCurHyprEventByStatusResult(activity, certRemainingDaysResult);
                                    certExpiryHyprEvent.setSuccessful(activity, false);
                                }

                                if (App.isShowDebug(activity, -1L)) {

                                    HyprSetup.getHyprDataModel(activity).getHyprEvents().toDebugAll(activity);
                                }

                                // Offline tokens are handled only inside the V3 certificate path,
                                // and only when offline access is enabled in the profile.
                                if (appProfile.getServerOobRpConfigOfflineAccessV3().isEnabled()) {

                                    App.isShowDebug(activity, -1L);

                                    boolean isOfflineTokenHash;
                                    HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);

                                    try {
                                        // The tokens are verified against the signing certificate
                                        // and the tokens' auth value from the same response.
                                        isOfflineTokenHash = getOfflineMode().isValidOfflineTokenPayloadV3(
                                                activity, versionedV3.getSigningCert(),
                                                versionedV3.getOfflineTokens(), versionedV3.getOfflineTokensAuth());
                                    } catch (HyprException hyprException) {
                                        // Keeps the validator's own failure status so it can be
                                        // passed on as the lower-level cause.
                                        hyprStatusResult = hyprException.getStatusResult();
                                        isOfflineTokenHash = false;
                                    }

                                    if (!isOfflineTokenHash) {

                                        // The generic invalid-offline-payload error replaces the
                                        // held result only when that result reports success. A
                                        // status taken from an exception is kept as it is.
                                        if (hyprStatusResult.isSuccess()) {
                                            hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                                    1109,
                                                    "initiateOperation onSuccess ServerOobVersionedDeviceRegistrationsResponseV3 isValidRegOfflineTokenPayloadV3 not valid",
                                                    114363,
                                                    activity.getString(R.string.hypr_error_display_op_dev_reg_callback_resp_invalid_offline_payload),
                                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                                        }

                                        final String msg = "initiateOperation onSuccess ServerOobVersionedDeviceRegistrationsResponseV3 isValidRegOfflineTokenPayloadV3 not valid";
                                        failWith(msg, hyprStatusResult);

                                        return;
                                    }

                                    // Tokens are stored on the device only after they pass
                                    // validation.
                                    remoteDevice.setOfflineTokens(activity, versionedV3.getOfflineTokens());
                                }
                            }

                        } else if (isFeatureEnabledFido2Auth) {

                            // skip login cert

                        } else {

                            // V2 path: when workstation login is enabled, a certificate is
                            // required, and there is no FIDO2 exemption here because FIDO2 was
                            // handled by the branch above.
                            if (rpConfigV2.isWorkstationLoginEnabled()) {

                                if (TextUtils.isEmpty(versioned.getLoginCert())) {

                                    App.isShowDebug(activity, -1L);

                                    final String msg = "initiateOperation onSuccess ServerOobVersionedDeviceRegistrationsResponseV2 no cert sent:";

                                    failWith(msg + versioned, null);

                                    return;
                                }

                                // The V2 certificate is stored as sent, with no signature or
                                // key-agreement check.
                                remoteDevice.setLoginCert(activity, versioned.getLoginCert());

                            }
                        }

                        // The current remote device is soft-reset and its machine state cleared
                        // before the caller is told of success, so the caller sees settled state.
                        userData.getRemoteDeviceDatas().softResetCurRemoteDevice(activity);

                        remoteDevice.setMachineState(activity, HyprMachineState.NO_STATUS);

                        hyprUserAgentCallback.onSuccess(activity);

                    } else {

                        // Non-workstation profiles with web registration enabled link the device
                        // to its corresponding web registration before the same reset and success
                        // steps.
                        if (appProfile.isFeatureEnabledWebReg(activity)) {
                            userData.getRemoteDeviceDatas().addCorrespondingWebRegWs(activity, remoteDevice);
                        }

                        userData.getRemoteDeviceDatas().softResetCurRemoteDevice(activity);

                        remoteDevice.setMachineState(activity, HyprMachineState.NO_STATUS);

                        hyprUserAgentCallback.onSuccess(activity);
                    }

                } catch (HyprException hyprException) {
                    final String displayText =
                            "initiateOperation onSuccess hyprException: " + hyprException.toString();
                    failWith(displayText, hyprException.getStatusResult());
                    return;
                } catch (Exception e) {

                    final String displayText = "initiateOperation onSuccess exception: " + e.toString();
                    failWith(displayText, null);
                }
            }

            // Called when the request itself failed. The timestamp is recorded, the current remote
            // device is hard-reset and the server's status goes to checkVersionOrFail together
            // with the negotiated version.
            @Override
            public void onFail(@NonNull HyprStatusResult hyprStatusResult) {

                HyprPerf.getInstance().addTimestamp(
                        activity,
                        HyprTimestampType.REQ_FROM_SERVER,
                        16777216L,
                        null,
                        tag,
                        "Rp Device Registration Response From Server",
                        "");

                // A failed reset is only logged, so the server failure is still passed on.
                try {
                    uafOperationData.getHyprUserData().getRemoteDeviceDatas().hardResetCurRemoteDevice(activity);
                } catch (HyprException hyprException) {

                    if (App.isShowRelease(activity, 66561L)) {
                        Log.e(tag, "initiateOperation onFail exception", hyprException);
                    }
                }

                checkVersionOrFail(activity, uafOperationData, hyprUserAgentCallback, hyprStatusResult, negotiatedRpVersion);
            }

            // Common failure exit for the success handler. It hard-resets the current remote
            // device, wraps the message in a response-invalid error and reports it through
            // onCallbackFail. Callers return right after calling it.
            private void failWith(@NonNull final String msg, @Nullable final HyprStatusResult lowerHyprStatusResult) {

                try {
                    uafOperationData.getHyprUserData().getRemoteDeviceDatas().hardResetCurRemoteDevice(activity);
                } catch (HyprException hyprException) {

                    if (App.isShowRelease(activity, 66561L)) {
                        Log.e(tag, "initiateOperation onFail from onSuccess hardReset", hyprException);
                    }
                }

                // Every response-side failure shares this code and display text. The message and
                // the lower-level cause carry the detail.
                final HyprStatusResult hyprStatusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1109,
                        msg,
                        114361,
                        activity.getString(R.string.hypr_error_display_op_dev_reg_resp_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

                // lowerHyprStatusResult may be null when the failure comes from a check rather
                // than from another component.
                hyprStatusResult.setLowerLevelHyprStatusResult(lowerHyprStatusResult);

                onCallbackFail(activity, hyprUserAgentCallback, hyprStatusResult);
            }
        };
    }

    /**
     * Checks its inputs, builds and sends the registration request, and returns without waiting.
     * The result arrives later through the callback. Errors found before sending are thrown to the
     * caller, with no reset of remote-device state.
     */
    @Override
    public void initiateOperation(
            @NonNull HyprBaseActivity activity,
            @NonNull HyprUafOperationData uafOperationData,
            @NonNull HyprUserAgentCallback hyprUserAgentCallback)
            throws HyprException, JSONException {

        final BaseFidoRelyingPartyAdapter relyingPartyAdapter = getRelyingParty();
        final HyprUafFidoData fidoData = uafOperationData.getFidoData();

        // Both the adapter and the FIDO data are needed to form the endpoint and send, so a
        // missing one stops the operation before any network call.
        if (relyingPartyAdapter == null || fidoData == null) {

            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, "initiateOperation relying party or fidoData null");
            }

            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "initiateOperation relying party or fidoData null",
                    114300,
                    activity.getString(R.string.hypr_error_display_op_init_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // The endpoint is the base domain, a slash and the versioned device-register path; for
        // example, base B and path P give B/P.
        String endpoint = fidoData.getBaseDomainUrl(activity)
                + "/" + fidoData.getApiEndpoints().getOobVersionedDeviceRegisterEndpoint();

        final HyprRemoteDevice deviceData =
                uafOperationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice();

        // The HMAC keys below are generated from this device, so a missing current device stops
        // the operation.
        if (deviceData == null) {
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, "initiateOperation deviceData null");
            }

            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "initiateOperation deviceData null",
                    114303,
                    activity.getString(R.string.hypr_error_display_op_init_machine_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // An empty session id passes this step and is rejected later in buildRequest.
        String sessionId = uafOperationData.getHyprUserData().getRemoteDeviceDatas()
                .getCurSessionData().getSessionId();
        String hmacDeviceKey = deviceData.generateHmacDeviceKey();
        String hmacAuthKey = deviceData.generateHmacAuthenticationKey();
        // The service hint and the display hint are both the manufacturer and model joined by a
        // space; for example, manufacturer M and model X give "M X".
        String serviceHint = Build.MANUFACTURER + " " + Build.MODEL;
        String deviceId = new HyprAppProperties(activity).getDeviceId();
        String displayHint = Build.MANUFACTURER + " " + Build.MODEL;
        App.isShowDebug(activity, -1L);

        // The version is read once and passed to the payload builder, the callback and the send
        // choice, so all three agree.
        final int negotiatedRpVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);

        if (App.isShowDebug(activity, -1L)) {
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getServerOobRpConfigOfflineAccessV3().isEnabled();
        }

        // The mobile key is fetched only for version 3 and above. Lower versions send an empty
        // key, which buildRequest accepts.
        String mobileKeyPublicKey = "";
        if (negotiatedRpVersion >= 3) {
            mobileKeyPublicKey = getOfflineMode().getMobileKeyAgreementPublicKey(activity);
        }

        // Any empty required field makes this call throw, so nothing is sent.
        JsonObject jsonObject = buildRequest(activity, sessionId, hmacDeviceKey,
                hmacAuthKey, serviceHint, deviceId, displayHint, mobileKeyPublicKey, negotiatedRpVersion);
        BaseJsonObjectCallback baseJsonObjectCallback = createCallback(activity,
                uafOperationData, hyprUserAgentCallback, negotiatedRpVersion);

        // The outgoing timestamp pairs with the one recorded in either callback method.
        HyprPerf.getInstance().addTimestamp(
                activity,
                HyprTimestampType.REQ_TO_SERVER,
                16777216L,
                null,
                tag,
                "Rp Device Registration Req To Server",
                "");

        // The payload is already built by this point. A version below 2 passes through
        // buildRequest's V2 branch and is then rejected here without sending. For example, version
        // 2 uses the V2 send, versions 3 and 4 use the V3 send, and version 1 throws.
        if (negotiatedRpVersion == 2) {
            relyingPartyAdapter.sendOobDeviceRegistrationV2(
                    activity, baseJsonObjectCallback, jsonObject, endpoint);
        } else if (negotiatedRpVersion >= 3) {
            relyingPartyAdapter.sendOobDeviceRegistrationV3(
                    activity, baseJsonObjectCallback, jsonObject, endpoint);
        } else {

            final String msg = "initiateOperation invalid version: " + negotiatedRpVersion;

            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, msg);
            }

            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1020,
                    msg,
                    114302,
                    activity.getString(R.string.hypr_error_display_op_init_low_version),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }
}
