/*
 * Sends the workstation "unlock complete" request to the relying-party server for the current
 * unlock session, then applies the server's reply to the stored remote device. initiateOperation
 * validates the operation data and builds the session-specific endpoint URL. It then takes one of
 * two routes. The QR route runs when the negotiated version is 4 or more, the machine is a domain
 * account and the QR payload passes isValidQrAuth. Every other case takes the mobile route, which
 * adds two chained HMAC values. Both routes gather login-certificate material, possibly from a
 * newer certificate the server attached to the session, build a version-specific JSON body and
 * send it through the relying-party adapter. A shared callback then renews stored certificates,
 * completes web-registration pairing, stores offline tokens and reports to the caller.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.HMAC;
import com.mirinix.hyprandroidcommon.crypto.LoginCertInfo;
import com.mirinix.hyprandroidcommon.crypto.OfflineMode;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerBaseResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobNewCert;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeCompleteRespV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeCompleteV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeCompleteV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeCompleteV4;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEventMetadataCertExpiry;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineWebRegState;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprUnlockType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprUserProfile;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * This class handles workstation unlock complete request to the RP server
 */
public final class WorkstationUnlockCompleteOperationV2 extends BaseOperation
{
    private static final long serialVersionUID = 42L;

    /**
     * Prefix plus the simple class name; every log line and every performance timestamp written
     * here is tagged with it.
     */
    private final String logTag = "HYPR_CM_" + WorkstationUnlockCompleteOperationV2.class.getSimpleName();

    /**
     * Joins the base domain URL, a slash, the chosen endpoint path and the session id, with
     * nothing inserted between endpoint and id; for example base B, endpoint E and session S1 give
     * B + "/" + E + "S1". A true flag selects the device-API unlock endpoint and false selects the
     * versioned authorize-complete endpoint.
     */
    @NonNull
    private static String buildCompleteUrl(@NonNull Context context, @NonNull HyprUafFidoData fidoData, boolean isUseApiEndpointToken, @NonNull HyprSessionData sessionData) throws HyprException
    {
        String requestKey;
        if (!isUseApiEndpointToken) {
            requestKey = "/" + fidoData.getApiEndpoints().getOobVersionedDeviceWsAuthorizeCompleteEndpoint() + sessionData.getSessionId();
        } else {
            requestKey = "/" + fidoData.getApiEndpoints().getDeviceApiWsUnlockCompleteEndpoint() + sessionData.getSessionId();
        }
        String baseDomainUrl = fidoData.getBaseDomainUrl(context);

        requestKey = baseDomainUrl + requestKey;

        return requestKey;
    }

    /**
     * Sends the unlock complete request to server to start online auth for this workstation unlock
     * @param activity
     * @param operationData
     * @param callback
     * @throws HyprException
     */
    @Override
    public final void initiateOperation(@NonNull HyprBaseActivity activity, @NonNull HyprUafOperationData operationData,
            @NonNull HyprUserAgentCallback callback) throws HyprException, JSONException
    {
        // Both the adapter and fidoData are needed before any request can be built, so either
        // being null fails at once with the init-null display string and CONTACT_SUPPORT, before
        // anything is sent.
        BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
        HyprUafFidoData fidoData = operationData.getFidoData();
        if ((relyingParty == null) || (fidoData == null))
        {
            String extraInfo = "initiateOperation relying party or fidoData null";
            if (App.isShowRelease(activity, 66561L))
            {
                Log.e(logTag, extraInfo);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, extraInfo,
                    114300, activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // The app profile supplies the negotiated version, the QR payload and the token path, so
        // it is checked next and fails with the same status values as the null adapter case.
        HyprAppProfile hyprAppProfile = operationData.getHyprAppProfile();
        if (hyprAppProfile == null)
        {
            String extraInfo = "initiateOperation hyprAppProfile null";
            if (App.isShowRelease(activity, 66561L))
            {
                Log.e(logTag, extraInfo);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, extraInfo,
                    114300, activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // Check set active remoteDevice/login/ws machine data
        HyprRemoteDevice remoteDevice = operationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice();
        // Device and session are both read from the current selection in the user's remote-device
        // data, so an earlier step must already have set that selection.
        HyprSessionData sessionData = operationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData();
        if (remoteDevice == null)
        {
            String extraInfo = "initiateOperation remoteDevice null";
            if (App.isShowRelease(activity, 66561L))
            {
                Log.e(logTag, extraInfo);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, extraInfo,
                    114420, activity.getString(R.string.hypr_error_display_op_ws_unlock_comp_machine_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // TextUtils.isEmpty treats null and "" alike; a session id is required because
        // buildCompleteUrl appends it to the path and buildUnlockRequest also rejects an empty
        // one.
        if (TextUtils.isEmpty(sessionData.getSessionId()))
        {
            String extraInfo = "initiateOperation sessionId empty";
            if (App.isShowRelease(activity, 66561L))
            {
                Log.e(logTag, extraInfo);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, extraInfo,
                    114421, activity.getString(R.string.hypr_error_display_op_ws_unlock_comp_sessionid_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // The URL is built once here and handed to whichever route runs, so both routes post to
        // the same session-specific endpoint.
        String requestKey = buildCompleteUrl(activity, fidoData, operationData.isUseApiEndpointToken(), sessionData);

        // The negotiated version decides the route here and, further down, the body class and the
        // adapter method; for example 4 with a QR-authenticated domain-account machine goes to
        // unlockWorkstation, while 3 always takes the mobile route.
        int version = hyprAppProfile.getNegotiatedRpVersion(activity);
        if (version >= 4)
        {
            // QR unlock needs both a domain-account machine type and a QR payload that passes
            // isValidQrAuth; if either check fails, a version 4 or higher request falls through to
            // the mobile route below.
            if (HyprRpAppType.isDomainAccount(remoteDevice.getMachineType()) && hyprAppProfile.getQrCodePayload().isValidQrAuth())
            {
                // QR unlock
                unlockWorkstation(activity, operationData, callback, relyingParty, remoteDevice, sessionData, requestKey, hyprAppProfile);
                return;
            }
        }

        // Mobile unlock
        sendUnlockCompleteV3(activity, operationData, callback, relyingParty, remoteDevice, sessionData, requestKey, hyprAppProfile, version);
    }

    /* ---- Supporting Methods -------------------------------------------------------------------------------- */

    // region Supporting Methods
    private void unlockWorkstation(@NonNull HyprBaseActivity activity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback callback,
            @NonNull BaseFidoRelyingPartyAdapter relyingParty, @NonNull HyprRemoteDevice remoteDevice, @NonNull HyprSessionData sessionData, @NonNull String requestKey, @NonNull HyprAppProfile hyprAppProfile)
            throws HyprException, JSONException
    {
        // QR route. No HMACs are computed, so the body is built with isHmacReq false and empty
        // HMAC strings. The unlock type is QR, and the machine type comes from the QR payload
        // rather than from the stored device. initiateOperation only calls this after reading a
        // version of 4 or more, and with such a version buildUnlockRequest produces the V4 form,
        // which is sent through the V3 adapter method with a token path.
        boolean showDebug = App.isShowDebug(activity, -1);

        String sessionId = sessionData.getSessionId();
        String machineId = remoteDevice.getDeviceId(activity);
        String loginCert;
        String loginCertAuth;
        String ivLoginCert;
        int remainingOfflineAccessTokenCount;
        String newLoginCert;
        ServerOobRpConfigV2 rpConfigV2 = new ServerOobRpConfigV2(activity, hyprAppProfile.getDbId());
        if (showDebug)
        {
            Log.d(logTag, "unlockWorkstation isWsLoginEnabled: " + rpConfigV2.isWorkstationLoginEnabled());
            Log.d(logTag, "unlockWorkstation hyprRpAppType: " + hyprAppProfile.getHyprRpAppType());
            Log.d(logTag, "unlockWorkstation loginCert empty: " + TextUtils.isEmpty(remoteDevice.getLoginCert()));
            Log.d(logTag, "unlockWorkstation remoteDevice loginCert empty: " + TextUtils.isEmpty(remoteDevice.getLoginCert()));
        }
        // The offline-mode helper is fetched once and reused for the login-cert material and for
        // the mobile key-agreement public key.
        OfflineMode offlineMode = getOfflineMode();
        String qrMachinePublicKey = hyprAppProfile.getQrCodePayload().getMachinePublicKey();
        String machineType = hyprAppProfile.getQrCodePayload().getMachineType();
        // The encryption counter is the session's QR-unlock counter, not the stored device
        // counter, and getLoginCertForQr uses it unchanged even when it adopts a new server
        // certificate.
        String newEncCounter = sessionData.getQrUnlockEncCounter();
        if (showDebug)
        {
            Log.d(logTag, "unlockWorkstation newEncCounter: " + newEncCounter);
        }
        // All request values come from one LoginCertInfo; the to-save cert is kept apart because
        // the callback stores it on a newly created persisted workstation.
        LoginCertInfo loginCertInfo = getLoginCertForQr(activity, remoteDevice, offlineMode, qrMachinePublicKey, newEncCounter, hyprAppProfile);
        loginCert = loginCertInfo.getLoginCertBase64Url();
        loginCertAuth = loginCertInfo.getLoginCertAuthBase64Url();
        ivLoginCert = loginCertInfo.getIvLoginCertBase64Url();
        remainingOfflineAccessTokenCount = loginCertInfo.getRemainingOfflineAccessTokenCount();
        newLoginCert = loginCertInfo.getLoginCertToSaveBase64Url();

        // Only the QR route sends a mobile key-agreement public key; the mobile route leaves this
        // field empty.
        String mobileKeyAgreementPublicKey = offlineMode.getMobileKeyAgreementPublicKey(activity);

        int version = hyprAppProfile.getNegotiatedRpVersion(activity);
        // The callback captures newLoginCert and the version before sending; onFail later hands
        // that same version to checkVersionOrFail.
        BaseJsonObjectCallback callbackV3 = createUnlockCallback(activity, operationData, callback, newLoginCert, version);
        // create ws qr CheckSSO desktopSsos list
        List<ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso> desktopSsos = getDesktopSsos(activity, hyprAppProfile, version);

        // The desktop SSO list may be empty, and the V4 body is still built and sent in that case.
        JsonObject requestJson = buildUnlockRequest(activity, false, sessionId, machineId, "", "",
                loginCert, loginCertAuth, ivLoginCert, remainingOfflineAccessTokenCount,
                mobileKeyAgreementPublicKey, HyprUnlockType.QR.name(), machineType, desktopSsos, version);
        // A REQ_TO_SERVER timestamp is recorded just before sending; the callback records the
        // matching REQ_FROM_SERVER on both success and failure.
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L,
                null, logTag, "Unlock Complete To Server","");
        // getTokenOrEmpty picks the path value from the profile according to the operation's
        // isUseApiEndpointToken flag; only the V3 adapter call takes this argument.
        String urlPath = getTokenOrEmpty(hyprAppProfile, operationData.isUseApiEndpointToken());
        relyingParty.sendWorkstationUnlockCompleteV3(activity, callbackV3, requestJson, requestKey, urlPath);
    }

    /**
     * Tests whether domainHost equals curProfile's base-domain host or the host of any of its
     * white-label URLs. A match on the base host skips the white-label list entirely, and the loop
     * stops at the first white-label match. With an empty white-label list and a different base
     * host, the result stays false.
     */
    private boolean isMatchingUrl(@NonNull Context context, @NonNull String domainHost, @NonNull HyprAppProfile curProfile)
    {
        boolean isMatch = false;
        // getDesktopSsos passes another profile's host here, so this answers whether that host is
        // one of the current profile's hosts.
        String profileDomainHost = curProfile.getUafFidoData().getBaseDomainUrlHost();
        if (App.isShowDebug(context, -1))
        {
            Log.d(logTag, "handleEvent profileDomainHost: " + profileDomainHost);
            Log.d(logTag, "handleEvent profileWhiteLabelHosts: " + curProfile.getWhiteLabelUrls());
        }
        if (domainHost.equals(profileDomainHost))
        {
            isMatch = true;
            if (App.isShowDebug(context, -1))
            {
                Log.d(logTag, "handleEvent isDomainHostEnabled: true");
            }
        } else
        {
            List<String> profileWhiteLabels = curProfile.getWhiteLabelUrls();
            for (String profileWlUrl : profileWhiteLabels)
            {
                String host;
                try
                {
                    // Each white-label entry is parsed with java.net.URL and only getHost is
                    // compared, so scheme, port and path play no part; an entry with scheme, host
                    // and path yields just the host string.
                    URL url = new URL(profileWlUrl);
                    host = url.getHost();
                } catch (Exception e)
                {
                    // An entry that fails to parse becomes an empty host, which can only match an
                    // empty domainHost, and the loop moves on to the next entry.
                    host = "";
                    if (App.isShowDebug(context, -1))
                    {
                        Log.e(logTag, "isMatchingUrl exception", e);
                    }
                }
                // String.equals is case-sensitive, so hosts that differ only in letter case do not
                // match.
                if (domainHost.equals(host))
                {
                    isMatch = true;
                    if (App.isShowDebug(context, -1))
                    {
                        Log.d(logTag, "handleEvent isDomainHostEnabled: true");
                    }
                    break;
                }
            }
        }
        return isMatch;
    }

    /**
     * Returns the login-cert values for the mobile route at version 3 and above. With workstation
     * login disabled, it returns a freshly constructed LoginCertInfo without touching the device
     * or session. Otherwise it starts from the device's stored enc counter, key-agreement public
     * key and login cert. It replaces all three when the session carries a valid ServerOobNewCert
     * whose signed payload verifies, then derives the request values with getLoginCertAuthV3.
     */
    @NonNull
    private LoginCertInfo getLoginCertInfo(@NonNull Context context, @NonNull HyprRemoteDevice remoteDevice, @NonNull ServerOobRpConfigV2 rpConfigV2,
            @NonNull OfflineMode offlineMode, @NonNull HyprAppProfile hyprAppProfile) throws HyprException
    {
        LoginCertInfo result = new LoginCertInfo();

        if (rpConfigV2.isWorkstationLoginEnabled())
        {
            String newEncCounter = remoteDevice.getEncCounter();
            String newKeyAgreementPublicKey = remoteDevice.getKeyAgreementPublicKey();
            String newLoginCert = remoteDevice.getLoginCert();
            // Check for ServerOobNewCert information from cloud
            ServerOobNewCert serverOobNewCert = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getServerOobNewCert();
            // A new certificate is adopted only when the session object reports itself valid and
            // isValidRegLoginCertKeyAgreementPayloadV3 accepts its signing cert, key and key auth;
            // otherwise the stored values are used.
            if (serverOobNewCert.isValid())
            {
                // Validate ServerOobNewCert from cloud, use promoted data and cert if valid
                if (isValidRegLoginCertKeyAgreementPayloadV3(context, serverOobNewCert.getSigningCert(), serverOobNewCert.getKeyAgreementPublicKey(), serverOobNewCert.getKeyAgreementPublicKeyAuth()))
                {
                    if (App.isShowDebug(context, -1))
                    {
                        Log.i(logTag, "getLoginCertInfo using serOobNewCert");
                    }
                    // Once the new cert is adopted, the counter switches to the session's
                    // QR-unlock counter, the same counter the callback later saves on the device
                    // with this cert.
                    newEncCounter = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getQrUnlockEncCounter();
                    newKeyAgreementPublicKey = serverOobNewCert.getKeyAgreementPublicKey();
                    // The login cert is rebuilt from the server's encrypted cert, cert auth and IV
                    // together with a session nonce. That nonce is read through the global data
                    // model's current app profile rather than the hyprAppProfile argument, so both
                    // must refer to the same profile.
                    newLoginCert = getOfflineMode().getLoginCertRegV3(context, remoteDevice.getMachineUserName(), remoteDevice.getDeviceId(context),
                            serverOobNewCert.getLoginCert(), serverOobNewCert.getLoginCertAuth(), serverOobNewCert.getIvLoginCert(),
                            HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile()
                            .getRemoteDeviceDatas().getCurSessionData().getSessionNonce(), newKeyAgreementPublicKey);
                }
            }
            // getLoginCertAuthV3 receives either the stored set of counter, key and cert or the
            // adopted set, never a mix, because the branch above replaces all three together.
            result = offlineMode.getLoginCertAuthV3(context, remoteDevice.getMachineUserName(), remoteDevice.getDeviceId(context),
                    newLoginCert, newEncCounter, newKeyAgreementPublicKey);

            // The remaining-token count is filled only when offline access V3 is enabled;
            // otherwise the LoginCertInfo default goes into the request.
            if (hyprAppProfile.getServerOobRpConfigOfflineAccessV3().isEnabled())
            {
                result.setRemainingOfflineAccessTokenCount(offlineMode.getOfflineTokenCount(context, remoteDevice.getOfflineTokens()));
            }
        }

        return result;
    }

    /**
     * Mobile route. Nothing is computed or sent unless isValidServiceHmac accepts the device and
     * session; a rejection throws with the invalid-HMAC display string. On acceptance, the method
     * computes the device and authentication HMACs, collects login-cert data by version and builds
     * the body. The same version then selects the adapter method.
     */
    private void sendUnlockCompleteV3(@NonNull HyprBaseActivity activity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback callback,
            @NonNull BaseFidoRelyingPartyAdapter relyingParty, @NonNull HyprRemoteDevice remoteDevice, @NonNull HyprSessionData sessionData, @NonNull String requestKey, @NonNull HyprAppProfile hyprAppProfile,
            int version) throws HyprException, JSONException
    {
        boolean showDebug = App.isShowDebug(activity, -1);
        if (showDebug)
        {
            Log.d(logTag, "sendUnlockCompleteV3 remoteDevice: " + remoteDevice.toDisplayText(activity));
            Log.d(logTag, "sendUnlockCompleteV3 remoteDevice hmacDeviceSeed empty: " + TextUtils.isEmpty(remoteDevice.getHmacDeviceSeed()));
            Log.d(logTag, "sendUnlockCompleteV3 sessionData: " + sessionData.toDisplayText());
        }
        // Validate serviceHmac return in initial request
        if (remoteDevice.isValidServiceHmac(activity, sessionData))
        {
            // deviceHmac hashes the session's device nonce with the device seed. authHmac hashes
            // deviceHmac followed by the session nonce with the authentication seed; a device hash
            // "ab" and a nonce "cd" give the input "abcd". This route passes isHmacReq true, so
            // both values must be non-empty or buildUnlockRequest throws.
            String deviceHmac = HMAC.getHash(remoteDevice.getHmacDeviceSeed(), sessionData.getDeviceNonce());
            String authHmacInput = deviceHmac + sessionData.getSessionNonce();
            String authHmac = HMAC.getHash(remoteDevice.getHmacAuthenticationSeed(), authHmacInput);

            String sessionId = sessionData.getSessionId();
            String machineId = remoteDevice.getDeviceId(activity);

            // newLoginCert stays empty on this route, so if the callback creates a persisted
            // workstation it falls back to the device's stored login cert.
            String newLoginCert = "";
            String loginCert;
            String loginCertAuth;
            String ivLoginCert;
            int remainingOfflineAccessTokenCount;

            ServerOobRpConfigV2 rpConfigV2 = new ServerOobRpConfigV2(activity, hyprAppProfile.getDbId());
            if (showDebug)
            {
                Log.d(logTag, "sendUnlockCompleteV3 isWsLoginEnabled: " + rpConfigV2.isWorkstationLoginEnabled());
                Log.d(logTag, "sendUnlockCompleteV3 hyprRpAppType: " + hyprAppProfile.getHyprRpAppType());
                Log.d(logTag, "sendUnlockCompleteV3 loginCert empty: " + TextUtils.isEmpty(remoteDevice.getLoginCert()));
                Log.d(logTag, "sendUnlockCompleteV3 remoteDevice loginCert empty: " + TextUtils.isEmpty(remoteDevice.getLoginCert()));
            }

            // The callback captures the version passed in, the same value that selects the body
            // class and the send method below.
            BaseJsonObjectCallback callbackV3 = createUnlockCallback(activity, operationData, callback, newLoginCert, version);
            OfflineMode offlineMode = getOfflineMode();
            // Both values default to empty. The key is never filled on this route, and the machine
            // type is filled only for version 3 and above; only the V4 body carries either field.
            String machineType = "";
            String mobileKeyAgreementPublicKey = "";

            if (App.isShowDebug(activity, -1))
            {
                Log.d(logTag, "sendUnlockCompleteV3 input version: " + version);
            }

            // Version 2 sends only the stored login cert, with empty cert auth and IV and a token
            // count of -1. Later versions use getLoginCertInfo, which may adopt a server-issued
            // certificate.
            if (version == 2)
            {
                loginCert = requireLoginCert(activity, remoteDevice, rpConfigV2, hyprAppProfile);
                loginCertAuth = "";
                ivLoginCert = "";
                remainingOfflineAccessTokenCount = -1;
            } else
            {
                machineType = remoteDevice.getMachineType();
                LoginCertInfo loginCertInfo = getLoginCertInfo(activity, remoteDevice, rpConfigV2, offlineMode, hyprAppProfile);
                loginCert = loginCertInfo.getLoginCertBase64Url();
                loginCertAuth = loginCertInfo.getLoginCertAuthBase64Url();
                ivLoginCert = loginCertInfo.getIvLoginCertBase64Url();
                remainingOfflineAccessTokenCount = loginCertInfo.getRemainingOfflineAccessTokenCount();
            }
            // create ws qr CheckSSO desktopSsos list as part of the request
            JsonObject requestJson = buildUnlockRequest(activity, true, sessionId, machineId, deviceHmac, authHmac,
                    loginCert, loginCertAuth, ivLoginCert, remainingOfflineAccessTokenCount,
                    mobileKeyAgreementPublicKey, HyprUnlockType.MOBILE.name(), machineType, getDesktopSsos(activity, hyprAppProfile, version), version);
            // This timestamp pairs with the REQ_FROM_SERVER timestamp taken in the callback, the
            // same as on the QR route.
            HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L,
                    null, logTag, "Unlock Complete To Server","");

            // Send by negotiated version
            if (version == 2)
            {
                // Version 2 uses the V2 adapter call with no token path, and 3 or above uses the
                // V3 call with one. A version below 2 reaches the else branch and throws with the
                // low-version display string, after a V2-shaped body has already been built.
                relyingParty.sendWorkstationUnlockCompleteV2(activity, callbackV3, requestJson, requestKey);

            } else if (version >= 3)
            {
                String urlPath = getTokenOrEmpty(hyprAppProfile, operationData.isUseApiEndpointToken());
                relyingParty.sendWorkstationUnlockCompleteV3(activity, callbackV3, requestJson, requestKey, urlPath);

            } else
            {
                String extraInfo = "initiateOperation invalid version: " + version;
                if (App.isShowRelease(activity, 66561L))
                {
                    Log.e(logTag, extraInfo);
                }
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1020, extraInfo,
                        114302, activity.getString(R.string.hypr_error_display_op_init_low_version), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } else
        {
            // Reached when isValidServiceHmac rejects the session; no HMACs are computed and no
            // request is sent.
            String extraInfo = "processTapUnlock serviceHmac is not valid";
            if (App.isShowRelease(activity, 66561L))
            {
                Log.e(logTag, extraInfo);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1110, extraInfo,
                    114422, activity.getString(R.string.hypr_error_display_op_ws_unlock_comp_invalid_hmac), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

        }
    }

    /**
     * Builds the response handler shared by both routes, capturing newLoginCert and version from
     * the caller. onSuccess first requires a current remote device, then branches on the response
     * type. The V3 complete response gets full processing. A response that is not that type but is
     * a ServerBaseResponse only marks offline setup done. Anything else fails. A HyprException
     * that escapes the inner handlers ends in onCallbackFail with that exception's status result.
     */
    @NonNull
    private BaseJsonObjectCallback createUnlockCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback,
            @NonNull final String newLoginCert, final int version)
    {
        return new BaseJsonObjectCallback()
        {
            @Override
            public final void onSuccess(BaseJsonObject jsonObject)
            {
                // The REQ_FROM_SERVER timestamp is taken before any processing, so it measures
                // only the round trip that began at the REQ_TO_SERVER mark.
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L,
                        null, logTag, "Unlock Complete Response From Server","");
                try
                {
                    boolean showDebug = App.isShowDebug(activity, -1);
                    // The device is read again from the operation's current remote-device
                    // selection when the reply arrives; later it may be replaced by a persisted
                    // workstation.
                    HyprRemoteDevice deviceData = operationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice();
                    if (deviceData != null)
                    {
                        if (jsonObject instanceof ServerOobVersionedDeviceWsAuthorizeCompleteRespV3)
                        {
                            ServerOobVersionedDeviceWsAuthorizeCompleteRespV3 completeResp = (ServerOobVersionedDeviceWsAuthorizeCompleteRespV3) jsonObject;
                            // Configuration comes from the global data model's current app
                            // profile, not from the operation data. Its customer config decides
                            // whether the certificate, web-registration and offline-token handling
                            // below runs at all.
                            HyprAppProfile appProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
                            ServerOobRpConfigV2 rpConfigV2 = appProfile.getCustomerConfigV2();
                            if (showDebug)
                            {
                                Log.d(logTag, "getBaseJsonObjectCallback onSuccess rpConfigV2.getIsWorkstationLoginEnabled(): " + rpConfigV2.isWorkstationLoginEnabled());
                            }
                            // With workstation login disabled, a V3 response goes straight to
                            // callback.onSuccess and nothing is stored.
                            if (rpConfigV2.isWorkstationLoginEnabled())
                            {
                                if (showDebug)
                                {
                                    Log.d(logTag, "getBaseJsonObjectCallback onSuccess signingCert: " + deviceData.getSigningCert());
                                    Log.d(logTag, "getBaseJsonObjectCallback onSuccess offlineTokens empty: " + TextUtils.isEmpty(completeResp.getResponse().getOfflineAccessV3().getOfflineTokens()));
                                    Log.d(logTag, "getBaseJsonObjectCallback onSuccess offlineTokensAuth empty: " + TextUtils.isEmpty(completeResp.getResponse().getOfflineAccessV3().getOfflineTokensAuth()));
                                }

                                // Check for server return new cert data to replace old cert
                                ServerOobNewCert serverOobNewCert = appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getServerOobNewCert();
                                if (serverOobNewCert.isValid())
                                {
                                    // Renewal also requires the MOBILE_AUTO_CERT_RENEWAL feature
                                    // for this machine's database id; the lookup is called with
                                    // false as its default.
                                    boolean isEnabledMobileAutoCertRenewal = createDbAdapter().isFeatureEnabledByMachineProfileDbId(activity,
                                            deviceData.getDbId(), HyprFeatureData.HyprFeatureName.MOBILE_AUTO_CERT_RENEWAL, false);
                                    if (showDebug)
                                    {
                                        Log.d(logTag, "getBaseJsonObjectCallback onSuccess serverOobNewCert isEnabledMobileAutoCertRenewal: " + isEnabledMobileAutoCertRenewal);
                                    }
                                    if (isEnabledMobileAutoCertRenewal)
                                    {
                                        try
                                        {
                                            // The payload is verified again before anything is
                                            // written; a failure throws into the catch below,
                                            // which records a failed reenrollment event instead of
                                            // failing the unlock.
                                            if (!isValidRegLoginCertKeyAgreementPayloadV3(activity, serverOobNewCert.getSigningCert(),
                                                    serverOobNewCert.getKeyAgreementPublicKey(), serverOobNewCert.getKeyAgreementPublicKeyAuth()))
                                            {
                                                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1110, "ServerOobNewCert payload not valid",
                                                        114428, activity.getString(R.string.hypr_error_display_op_ws_unlock_comp_callback_resp_new_cert_save_fail), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                                            }
                                            // The registered cert is derived first, and the
                                            // setters below run only after it returns, so an
                                            // exception from getLoginCertRegV3 leaves the stored
                                            // signing cert, key, counter and login cert unchanged.
                                            String regSavedCert = getOfflineMode().getLoginCertRegV3(activity, deviceData.getMachineUserName(), deviceData.getDeviceId(activity),
                                                    serverOobNewCert.getLoginCert(), serverOobNewCert.getLoginCertAuth(), serverOobNewCert.getIvLoginCert(),
                                                    appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getSessionNonce(),
                                                    serverOobNewCert.getKeyAgreementPublicKey());
                                            deviceData.setSigningCert(activity, serverOobNewCert.getSigningCert());
                                            deviceData.setKeyAgreementPublicKey(activity, serverOobNewCert.getKeyAgreementPublicKey());
                                            // The session's QR-unlock counter is saved with the
                                            // new cert, matching the counter the request side
                                            // paired with this cert.
                                            deviceData.setEncCounter(activity, appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getQrUnlockEncCounter());
                                            deviceData.setLoginCert(activity, regSavedCert);
                                            if (showDebug)
                                            {
                                                Log.d(logTag, "getBaseJsonObjectCallback onSuccess ServerOobNewCert saved");
                                                HyprSetup.getHyprDataModel(activity).getHyprEvents().toDebugAll(activity);
                                            }

                                            // The reenrollment event is marked successful here,
                                            // and the expiry check below is recorded as a separate
                                            // event.
                                            HyprStatusResult certReenrollSr = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
                                            certReenrollSr.setDisplayText("Mobile Certificate Reenrollment on Unlock");
                                            certReenrollSr.setExtraInfo("Success");
                                            HyprSetup.getHyprDataModel(activity).getHyprEvents()
                                                    .modOrAddCurHyprEventByTypeInProg(activity, HyprEvent.HyprEventType.MobileCertificateReenrollment, certReenrollSr, true);

                                            if (showDebug)
                                            {
                                                Log.d(logTag, "getBaseJsonObjectCallback onSuccess ServerOobNewCert onSuccess events: ");
                                                HyprSetup.getHyprDataModel(activity).getHyprEvents().toDebugAll(activity);
                                            }

                                            HyprStatusResult certRenewalExpiryCheckSr = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
                                            certRenewalExpiryCheckSr.setDisplayText("Mobile Certificate Expiry on Unlock");
                                            certRenewalExpiryCheckSr.setExtraInfo("");
                                            HyprEvent curHyprEvent = HyprSetup.getHyprDataModel(activity).getHyprEvents()
                                                    .addHyprEventInProg(activity, HyprEvent.HyprEventType.MobileCertRenewalExpiryCheck, certRenewalExpiryCheckSr, true);
                                            try
                                            {
                                                // Remaining days are computed from the values just
                                                // saved on the device, so this must follow the
                                                // setters above. A HyprException or any other
                                                // exception marks the expiry event failed with its
                                                // message instead of aborting the unlock.
                                                long remainingDays = getOfflineMode().getPKCS12CertRemainingDays(activity, deviceData.getMachineUserName(),
                                                        deviceData.getDeviceId(activity), deviceData.getLoginCert(), deviceData.getEncCounter(), deviceData.getKeyAgreementPublicKey());
                                                // The metadata is bound to the event's database id
                                                // with the type "LOGIN_CERT", and the event's
                                                // success follows certExpiry.isSuccess().
                                                HyprEventMetadataCertExpiry certExpiry = new HyprEventMetadataCertExpiry(activity, curHyprEvent.getHyprEventDbId(), "LOGIN_CERT", remainingDays);
                                                curHyprEvent.setHyprEventMetadataCertExpiry(certExpiry);
                                                certRenewalExpiryCheckSr.setExtraInfo("Successfully retrieved remaining days");
                                                curHyprEvent.setCurHyprEventByStatusResult(activity, certRenewalExpiryCheckSr);
                                                curHyprEvent.setSuccessful(activity, certExpiry.isSuccess());
                                            } catch (HyprException hyprException)
                                            {
                                                certRenewalExpiryCheckSr.setExtraInfo("Failed to retrieve remaining days: " + hyprException.getStatusResult().getLowestLevelExtraInfo());
                                                curHyprEvent.setCurHyprEventByStatusResult(activity, certRenewalExpiryCheckSr);
                                                curHyprEvent.setSuccessful(activity, false);
                                            } catch (Exception exception)
                                            {
                                                certRenewalExpiryCheckSr.setExtraInfo("Failed to retrieve remaining days: " + exception.toString());
                                                curHyprEvent.setCurHyprEventByStatusResult(activity, certRenewalExpiryCheckSr);
                                                curHyprEvent.setSuccessful(activity, false);
                                            }

                                            if (showDebug)
                                            {
                                                Log.d(logTag, "getBaseJsonObjectCallback onSuccess After ServerOobNewCert MobileCertExpiryCheck events: ");
                                                HyprSetup.getHyprDataModel(activity).getHyprEvents().toDebugAll(activity);
                                            }
                                        } catch (HyprException hyprException)
                                        {
                                            // Reached when verification or saving throws. The
                                            // failure is recorded on the reenrollment event with
                                            // false, and processing continues to web registration
                                            // and offline tokens.
                                            String extraInfo = "getBaseJsonObjectCallback onSuccess ServerOobNewCert save failed from exception: " + hyprException.toString();
                                            if (App.isShowRelease(activity, 66561L))
                                            {
                                                Log.e(logTag, extraInfo, hyprException);
                                            }
                                            HyprStatusResult sr = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1110, extraInfo,
                                                    114428, activity.getString(R.string.hypr_error_display_op_ws_unlock_comp_callback_resp_new_cert_save_fail), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                                            HyprSetup.getHyprDataModel(activity).getHyprEvents()
                                                    .modOrAddCurHyprEventByTypeInProg(activity, HyprEvent.HyprEventType.MobileCertificateReenrollment, sr, false);
                                        }
                                    }
                                }

                                // Web-registration handling runs only when the current QR payload
                                // passes isValidQrAuth and the profile has web registration
                                // enabled.
                                if (appProfile.getQrCodePayload().isValidQrAuth() && appProfile.isFeatureEnabledWebReg(activity))
                                {
                                    // A device still waiting for its first login is paired here;
                                    // for example QR machine id "WS01" gives the machine name
                                    // "WS01 - VDI", the machine user name as display name, and the
                                    // state Paired.
                                    if (deviceData.getHyprMachineWebRegState() == HyprMachineWebRegState.WaitingForFirstLogin)
                                    {
                                        // First login to desktop app
                                        deviceData.setMachineId(activity, appProfile.getQrCodePayload().getMachineId());
                                        deviceData.setMachineName(activity, appProfile.getQrCodePayload().getMachineId() + " - VDI");
                                        deviceData.setMachineDisplayName(activity, deviceData.getMachineUserName());
                                        deviceData.setHyprMachineWebRegState(activity, HyprMachineWebRegState.Paired);
                                        if (showDebug)
                                        {
                                            Log.d(logTag, "getBaseJsonObjectCallback webRegistration successful: ");
                                        }
                                    }
                                    // Use or create the persisted workstation matching the QR payload
                                    if (HyprRpAppType.isPersistedWorkstation(appProfile.getQrCodePayload().getMachineType()))
                                    {
                                        if (showDebug)
                                        {
                                            Log.d(logTag, "getBaseJsonObjectCallback machineId: " + appProfile.getQrCodePayload().getMachineId()
                                                    + " machineType: " + appProfile.getQrCodePayload().getMachineType()
                                                    + " machineUserName: " + deviceData.getMachineUserName());
                                        }
                                        // The persisted device is looked up by QR machine id, QR
                                        // machine type and the current device's user name; a match
                                        // is reused as it is, without updating its fields.
                                        HyprRemoteDevice persistedDevice = appProfile.getMachineWithMatchingInfo(appProfile.getQrCodePayload().getMachineId(),
                                                appProfile.getQrCodePayload().getMachineType(), deviceData.getMachineUserName());
                                        if (persistedDevice != null)
                                        {
                                            if (showDebug)
                                            {
                                                Log.d(logTag, "getBaseJsonObjectCallback matching machine: " + persistedDevice.toDisplayText(activity));
                                            }
                                        } else
                                        {
                                            // A new persisted entry takes newLoginCert when the
                                            // caller passed one, which only the QR route does, and
                                            // the current device's login cert otherwise. Its name
                                            // is "<machine id> - <machine type>"; for example id
                                            // "WS01" with type T gives "WS01 - T".
                                            String regSavedCert;
                                            if (TextUtils.isEmpty(newLoginCert))
                                            {
                                                regSavedCert = deviceData.getLoginCert();
                                            } else
                                            {
                                                regSavedCert = newLoginCert;
                                            }
                                            persistedDevice = operationData.getHyprUserData().getRemoteDeviceDatas()
                                                    .addPersistedWebRegWs(activity, deviceData, appProfile.getQrCodePayload().getMachinePublicKey(), regSavedCert);
                                            persistedDevice.setMachineId(activity, appProfile.getQrCodePayload().getMachineId());
                                            persistedDevice.setMachineName(activity, appProfile.getQrCodePayload().getMachineId() + " - " + appProfile.getQrCodePayload().getMachineType());
                                            persistedDevice.setMachineDisplayName(activity, persistedDevice.getMachineUserName());
                                            persistedDevice.setMachineType(activity, appProfile.getQrCodePayload().getMachineType());
                                        }
                                        // From here on deviceData refers to the persisted device,
                                        // so the offline tokens and the offline-enabled flag below
                                        // are stored on it instead of the current device.
                                        deviceData = persistedDevice;
                                    }
                                    HyprSetup.getHyprDataModel(activity).logProfileTree(activity, logTag, "getBaseJsonObjectCallback");
                                }

                                // Tokens are handled only when the device has a signing cert to
                                // verify them and the response carries either a token string or a
                                // token-auth string.
                                if (!TextUtils.isEmpty(deviceData.getSigningCert()) && (!TextUtils.isEmpty(completeResp.getResponse().getOfflineAccessV3().getOfflineTokens())
                                        || !TextUtils.isEmpty(completeResp.getResponse().getOfflineAccessV3().getOfflineTokensAuth())))
                                {
                                    if (showDebug)
                                    {
                                        Log.d(logTag, "getBaseJsonObjectCallback setting offlineTokens");
                                    }
                                    OfflineMode offlineMode = getOfflineMode();
                                    HyprStatusResult offlineTokenSr = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT);
                                    boolean isValidTokens = false;
                                    try
                                    {
                                        // A HyprException from verification leaves isValidTokens
                                        // false and keeps its status result for the failure record
                                        // below.
                                        isValidTokens = offlineMode.isValidOfflineTokenPayloadV3(activity, deviceData.getSigningCert(),
                                                completeResp.getResponse().getOfflineAccessV3().getOfflineTokens(), completeResp.getResponse().getOfflineAccessV3().getOfflineTokensAuth());
                                    } catch (HyprException hyprException)
                                    {
                                        offlineTokenSr = hyprException.getStatusResult();
                                    }
                                    if (isValidTokens)
                                    {
                                        if (showDebug)
                                        {
                                            Log.d(logTag, "getBaseJsonObjectCallback can save offline token");
                                        }
                                        // Only verified tokens are added. Unverified ones are
                                        // dropped, and the failure is recorded on the
                                        // MobileCertificateReenrollment event without failing the
                                        // unlock.
                                        offlineMode.addOfflineTokens(activity, deviceData, completeResp.getResponse().getOfflineAccessV3().getOfflineTokens());
                                    } else
                                    {
                                        String extraInfo = "getBaseJsonObjectCallback isValidOfflineModeAuthPayloadV3 not valid";
                                        if (App.isShowRelease(activity, 66561L))
                                        {
                                            Log.e(logTag, extraInfo);
                                        }
                                        HyprStatusResult sr = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1111, extraInfo,
                                                114426, activity.getString(R.string.hypr_error_display_op_ws_unlock_comp_callback_resp_invalid_offline_payload), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                                        // The verifier's status result is attached as the
                                        // lower-level cause only when it does not report success.
                                        if (!offlineTokenSr.isSuccess())
                                        {
                                            sr.setLowerLevelHyprStatusResult(offlineTokenSr);
                                        }

                                        HyprSetup.getHyprDataModel(activity).getHyprEvents()
                                                .modOrAddCurHyprEventByTypeInProg(activity, HyprEvent.HyprEventType.MobileCertificateReenrollment, sr, false);
                                    }
                                }

                                // The offline-enabled flag is set whenever offline access V3 is
                                // enabled, whether or not tokens arrived or verified.
                                if (appProfile.getServerOobRpConfigOfflineAccessV3().isEnabled())
                                {
                                    deviceData.setRpAppOfflineEnabledPerformedSuccessfully(activity, true);
                                }

                                if (showDebug)
                                {
                                    Log.d(logTag, "getBaseJsonObjectCallback onSuccess isValidQrAuth: " + appProfile.getQrCodePayload().isValidQrAuth());
                                    Log.d(logTag, "getBaseJsonObjectCallback onSuccess isPersistedWorkstation: " + HyprRpAppType.isPersistedWorkstation(appProfile.getQrCodePayload().getMachineType()));
                                }
                            }

                            // Call success
                            callback.onSuccess(activity);

                        } else if (jsonObject instanceof ServerBaseResponse)
                        {
                            // A non-V3 ServerBaseResponse sets the offline-enabled flag without
                            // any configuration check before reporting success.
                            deviceData.setRpAppOfflineEnabledPerformedSuccessfully(activity, true);
                            // Call success
                            callback.onSuccess(activity);

                        } else
                        {
                            // Call failure
                            String extraInfo = "getBaseJsonObjectCallback onSuccess not ServerBaseResponse instance:" + jsonObject;
                            if (App.isShowRelease(activity, 66561L))
                            {
                                Log.e(logTag, extraInfo);
                            }
                            // Any other response type fails through onCallbackFail with the
                            // invalid-response display string; the response's string form is kept
                            // in the extra info.
                            HyprStatusResult sr = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1111, extraInfo,
                                    114425, activity.getString(R.string.hypr_error_display_op_ws_unlock_comp_callback_resp_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                            onCallbackFail(activity, callback, sr);
                        }

                    } else
                    {
                        // A null current device fails with the machine-empty display string, and
                        // no response data is applied.
                        String extraInfo = "getBaseJsonObjectCallback onSuccess deviceData null";
                        if (App.isShowRelease(activity, 66561L))
                        {
                            Log.e(logTag, extraInfo);
                        }
                        HyprStatusResult sr = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1110, extraInfo,
                                114427, activity.getString(R.string.hypr_error_display_op_ws_unlock_comp_callback_resp_machine_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                        onCallbackFail(activity, callback, sr);
                    }
                } catch (HyprException hyprException)
                {
                    // Any HyprException not handled by the inner catches lands here and is passed
                    // to onCallbackFail with its own status result, so the caller receives exactly
                    // one outcome.
                    String extraInfo = "getBaseJsonObjectCallback hyprException:" + hyprException.toString();
                    if (App.isShowRelease(activity, 66561L))
                    {
                        Log.e(logTag, extraInfo);
                    }
                    onCallbackFail(activity, callback, hyprException.getStatusResult());
                }
            }

            @Override
            public final void onFail(@NonNull HyprStatusResult hyprStatusResult)
            {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L,
                        null, logTag, "Unlock Complete Response From Server","");
                // A failed request is timestamped like a success and then handed to
                // checkVersionOrFail with the captured version, the caller's callback and the
                // server's status result.
                checkVersionOrFail(activity, operationData, callback, hyprStatusResult, version);
            }
        };
    }

    /**
     * Login-cert source for version 2. Returns the device's stored login cert when the profile's
     * RP app type is a workstation and workstation login is enabled, and throws if that cert is
     * empty. In every other case it returns an empty string, which buildUnlockRequest accepts.
     */
    @NonNull
    private String requireLoginCert(@NonNull Context context, @NonNull HyprRemoteDevice remoteDevice, @NonNull ServerOobRpConfigV2 rpConfigV2,
            @NonNull HyprAppProfile hyprAppProfile) throws HyprException
    {
        String loginCert = "";

        if (HyprRpAppType.isWorkstation(hyprAppProfile.getHyprRpAppType()))
        {
            if (rpConfigV2.isWorkstationLoginEnabled())
            {
                loginCert = remoteDevice.getLoginCert();
                if (App.isShowDebug(context, -1))
                {
                    Log.d(logTag, "requireLoginCert loginCert empty: " + TextUtils.isEmpty(remoteDevice.getLoginCert()));
                }

                // Null and empty are both rejected, because with login enabled the V2 body would
                // otherwise go out without a cert.
                if (TextUtils.isEmpty(loginCert))
                {
                    String extraInfo = "initiateOperation loginCert empty for V2 UnlockComplete of WS with loginEnabled";
                    if (App.isShowRelease(context, 66561L))
                    {
                        Log.e(logTag, extraInfo);
                    }
                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, extraInfo,
                            114423, context.getString(R.string.hypr_error_display_op_ws_unlock_comp_login_cert_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
            }
        }
        return loginCert;
    }

    /**
     * Builds the desktop SSO entries for a V4 body. The list is empty when the feature lookup
     * throws, when MOBILE_INITIATED_WORKSTATION_WEB_LOGON is disabled for the current profile, or
     * when the version is below 4. Otherwise the method walks every valid app profile whose host
     * matches the current profile's hosts and that reports a valid RP type with setup machines. It
     * adds one entry for each setup, web-type remote device across all that profile's user
     * profiles.
     */
    @NonNull
    private List<ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso> getDesktopSsos(@NonNull HyprBaseActivity activity, @NonNull HyprAppProfile curAppProfile, int version)
    {
        List<ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso> desktopSsos = new ArrayList<>();

        boolean isEnabledMobileInitWebLogon;
        try
        {
            isEnabledMobileInitWebLogon = HyprSetup.getHyprDbAdapter().isFeatureEnabled(activity, curAppProfile.getDbId(), HyprFeatureData.HyprFeatureName.MOBILE_INITIATED_WORKSTATION_WEB_LOGON, false);
        } catch (HyprException hyprException)
        {
            HyprSupportLog.addEntry(activity, 1L, "getDesktopSsos isFeatureEnabled exception", logTag,
                    66561L, hyprException);
            // The lookup failure goes to the support log and an empty list is returned, so the
            // unlock request is still sent, without SSO entries.
            return desktopSsos;
        }
        if (isEnabledMobileInitWebLogon)
        {
            if (version >= 4)
            {
                for (HyprAppProfile curProfile : HyprSetup.getHyprDataModel(activity).getAppProfiles().getAppProfiles())
                {
                    // Parse through valid appProfiles
                    if (curProfile.isValid())
                    {
                        // The loop profile's base host is checked against the current profile's
                        // base and white-label hosts; the current profile itself always matches on
                        // its own base host.
                        boolean isDomainHostEnabled = isMatchingUrl(activity, curProfile.getUafFidoData().getBaseDomainUrlHost(), curAppProfile);
                        if (isDomainHostEnabled && curProfile.hasValidRpTypeWithSetupMachines())
                        {
                            for (HyprUserProfile curUserProfile : curProfile.getUserProfiles())
                            {
                                for (HyprRemoteDevice curRemoteDevice : curUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData())
                                {
                                    if (curRemoteDevice.isValidAndSetup() && HyprRpAppType.isWeb(curRemoteDevice.getMachineType()))
                                    {
                                        // Each entry pairs the profile's RP app id with the
                                        // device's machine user name. Its HMAC is getTokenHmac
                                        // over the two joined, keyed by the device's generated
                                        // HMAC key; for example app id "rp1" and user "u1" hash
                                        // "rp1u1".
                                        String sessionKey = curProfile.getUafFidoData().getRpAppId();
                                        String machineUserName = curRemoteDevice.getMachineUserName();
                                        try
                                        {
                                            String sessionHmacKey = curRemoteDevice.generateHmacDeviceKey();
                                            String unhashedHmac = sessionKey + machineUserName;
                                            String hashedHmac = HMAC.getTokenHmac(sessionHmacKey, unhashedHmac);
                                            // A null HMAC or any exception skips only this device:
                                            // the app id and user name are written to the support
                                            // log and the walk continues.
                                            if (hashedHmac != null)
                                            {
                                                ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso desktopSso =
                                                        new ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso(sessionKey, machineUserName, hashedHmac);
                                                desktopSsos.add(desktopSso);
                                            } else
                                            {
                                                String extraInfo = "getDesktopSsos hmac null for " + sessionKey + " / " + machineUserName;
                                                HyprSupportLog.addEntry(activity, 1L, extraInfo, logTag, 66561L, null);
                                            }
                                        } catch (Exception exception)
                                        {
                                            String extraInfo = "getDesktopSsos exception when generating hmac for " + sessionKey + " / " + machineUserName;
                                            HyprSupportLog.addEntry(activity, 1L, extraInfo, logTag, 66561L, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return desktopSsos;
    }

    /**
     * QR-route counterpart of getLoginCertInfo. It runs whatever the workstation-login setting is,
     * and it keeps the caller's enc counter even when a server certificate is adopted. It also
     * passes the QR machine public key when deriving the request values with getLoginCertAuthQr.
     */
    @NonNull
    private LoginCertInfo getLoginCertForQr(@NonNull Context context, @NonNull HyprRemoteDevice remoteDevice, @NonNull OfflineMode offlineMode, @NonNull String qrMachinePublicKey, @NonNull String newEncCounter, @NonNull HyprAppProfile hyprAppProfile) throws HyprException
    {
        String keyAgreementPublicKey = remoteDevice.getKeyAgreementPublicKey();
        String loginCert = remoteDevice.getLoginCert();

        // Check for ServerOobNewCert information from cloud
        ServerOobNewCert serverOobNewCert = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getServerOobNewCert();
        // As on the mobile route, the stored key-agreement key and login cert are replaced only
        // when the session's new-cert object is valid and its signed payload verifies.
        if (serverOobNewCert.isValid())
        {
            if (isValidRegLoginCertKeyAgreementPayloadV3(context, serverOobNewCert.getSigningCert(), serverOobNewCert.getKeyAgreementPublicKey(), serverOobNewCert.getKeyAgreementPublicKeyAuth()))
            {
                if (App.isShowDebug(context, -1))
                {
                    Log.i(logTag, "getLoginCertInfo using serOobNewCert");
                }
                keyAgreementPublicKey = serverOobNewCert.getKeyAgreementPublicKey();
                loginCert = getOfflineMode()
                        .getLoginCertRegV3(context, remoteDevice.getMachineUserName(), remoteDevice.getDeviceId(context),
                                serverOobNewCert.getLoginCert(), serverOobNewCert.getLoginCertAuth(), serverOobNewCert.getIvLoginCert(),
                                HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile()
                                        .getRemoteDeviceDatas().getCurSessionData().getSessionNonce(), serverOobNewCert.getKeyAgreementPublicKey());
            }
        }

        LoginCertInfo result = offlineMode.getLoginCertAuthQr(context, remoteDevice.getMachineUserName(), remoteDevice.getDeviceId(context),
                loginCert, newEncCounter, keyAgreementPublicKey, qrMachinePublicKey);

        // The remaining-token count is set only when offline access V3 is enabled and the machine
        // type is not a non-persisted workstation; otherwise the LoginCertInfo default is sent.
        if (hyprAppProfile.getServerOobRpConfigOfflineAccessV3().isEnabled())
        {
            if (!HyprRpAppType.isNonPersistedWorkstation(remoteDevice.getMachineType()))
            {
                result.setRemainingOfflineAccessTokenCount(offlineMode.getOfflineTokenCount(context, remoteDevice.getOfflineTokens()));
            }
        }

        return result;
    }

    /**
     * Validates the inputs, then maps the version to a request class. Version 2 or lower builds
     * V2, carrying only session, machine, both HMACs and the login cert. Version 3 builds V3,
     * which adds cert auth, IV and the remaining token count. Any higher version, for example 5,
     * builds V4, which also carries the mobile key-agreement key, unlock type, machine type and
     * desktop SSO list.
     */
    @NonNull
    private JsonObject buildUnlockRequest(@NonNull Context context, boolean isHmacReq, @NonNull String sessionId, @NonNull String machineId,
            @NonNull String hmacDeviceData, @NonNull String hmacAuthentication, @NonNull String loginCert,
            @NonNull String loginCertAuth, @NonNull String ivLoginCert, int remainingOfflineAccessTokenCount,
            @NonNull String mobileKeyAgreementPublicKey, @NonNull String unlockType, @NonNull String machineType,
            @NonNull List<ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso> desktopSsos, int version) throws HyprException, JSONException
    {
        // Session and machine ids are required on every route, and an empty value throws before
        // any request object is built.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(machineId))
        {
            if (App.isShowRelease(context, 66561L))
            {
                Log.e(logTag, "getInitialRequest invalid inputs");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest invalid inputs",
                    114424, context.getString(R.string.hypr_error_display_op_ws_unlock_comp_req_param_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else if (isHmacReq && (TextUtils.isEmpty(hmacDeviceData) || TextUtils.isEmpty(hmacAuthentication)))
        {
            // HMAC values are checked only when isHmacReq is true, so the QR route may pass empty
            // strings while the mobile route may not.
            if (App.isShowRelease(context, 66561L))
            {
                Log.e(logTag, "getInitialRequest invalid hmac inputs");
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest invalid hmac inputs",
                    114424, context.getString(R.string.hypr_error_display_op_ws_unlock_comp_req_param_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        if (version <= 2)
        {
            ServerOobVersionedDeviceWsAuthorizeCompleteV2 completeRequest =
                    new ServerOobVersionedDeviceWsAuthorizeCompleteV2(sessionId, machineId, hmacDeviceData, hmacAuthentication, loginCert);
            // setVersion writes the real negotiated version, so a V2-shaped body built for a
            // version below 2 still reports that lower number.
            completeRequest.setVersion(version);
            return completeRequest.getGsonObject();

        } else if (version == 3)
        {
            ServerOobVersionedDeviceWsAuthorizeCompleteV3 completeRequest =
                    new ServerOobVersionedDeviceWsAuthorizeCompleteV3(sessionId, machineId, hmacDeviceData, hmacAuthentication,
                            loginCert, loginCertAuth, ivLoginCert, remainingOfflineAccessTokenCount);
            completeRequest.setVersion(version);
            return completeRequest.getGsonObject();

        } else
        {
            ServerOobVersionedDeviceWsAuthorizeCompleteV4 completeRequest =
                    new ServerOobVersionedDeviceWsAuthorizeCompleteV4(sessionId, machineId, hmacDeviceData, hmacAuthentication,
                            loginCert, loginCertAuth, ivLoginCert, remainingOfflineAccessTokenCount,
                            mobileKeyAgreementPublicKey, unlockType, machineType, desktopSsos);
            // Each branch returns the Gson tree of its request object, which the adapter sends as
            // the body.
            completeRequest.setVersion(version);
            return completeRequest.getGsonObject();
        }
    }

    // endregion
}
