/*
 * Turns SDK operations (profile setup, authentication, workstation control, web login, QR
 * scanning, resets) into requests that run inside HyprResultsActivity. Most public methods write a
 * support log entry, fill a HyprApiActionData with an action kind and its parameters, and call
 * startAction with a callback wrapper. startAction stores the wrapper in CallbackHolder and
 * launches HyprResultsActivity with the action data as an Intent extra; if HyprApp is not
 * initialized, it reports a failure to the wrapper instead. The wrap methods adapt the single
 * onResult(isSuccess, statusResult) into typed callbacks, pulling QR data, registrations or a
 * password out of the result. Web login runs in two stages: a session-id authentication whose
 * success sets mIsWebAuthStartedFromSessionId and starts the pending authentication, then a
 * push-notification action that reads and resets that flag.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprAddAppData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprGetRegistrationsData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprQrScanData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushPayloadAdapter;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * This class is used to hold all API calls for HYPR User Interface Adapters.
 */
@Keep
public class HyprActions {
    /**
     * Lazily created shared instance returned by getInstance; mIsWebAuthStartedFromSessionId lives
     * on it, so the web login flow only works when its steps go through this same object.
     */
    private static HyprActions instance;
    /**
     * Set true by buildActionCallback's onSuccess and read-then-cleared by
     * startPushNotificationIntent, so only the first push-notification action after a successful
     * session-id authentication is tagged SessionWebsiteAuth.
     */
    protected boolean mIsWebAuthStartedFromSessionId;

    /**
     * Provides access to the actions.
     * @return {@link HyprActions}
     */
    public static HyprActions getInstance() {
        // Created on the first call and reused afterwards, so instance state such as the web-auth
        // flag carries over between calls.
        if (instance == null) {
            instance = new HyprActions();
        }
        return instance;
    }

    /**
     * Adds an app profile.
     * @param caller given Activity
     * @param appData given {@link HyprAddAppData}
     * @param callback {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void addAppProfile(@NonNull final Activity caller, @NonNull HyprAddAppData appData,
                                  @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        // Support log entry carrying the method name and the class tag; the numeric arguments are
        // passed to HyprSupportLog unchanged, and the same entry pattern opens most action methods
        // below.
        HyprSupportLog.addEntry(caller, 256L,
                "addAppProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // The whole HyprAddAppData object travels inside the action data; no field of it is
        // checked here.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.AddAppProfile);
        hyprApiActionData.setAddAppData(appData);
        // wrapCallback accepts a null callback, so the action still runs; when the result arrives,
        // the wrapper only writes an error to Logcat.
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Adds this device to an existing app profile using a pin code.
     * @param caller given Activity
     * @param appProfileDbId given String
     * @param pin of App Profile
     * @param callback {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void addMachineToAppProfileWithPinDirect(@NonNull final Activity caller, @NonNull final String appProfileDbId,
                                                    @NonNull final String pin,
                                                    @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "addMachineToAppProfileWithPinDirect",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // resolveOobDeviceSetupAction also clears the initial-registration flag in CallbackHolder,
        // so calling this method uses up that flag even if the action later fails.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(resolveOobDeviceSetupAction());
        hyprApiActionData.setAppProfileDbId(appProfileDbId);
        // Direct entry with the pin placed in extraInfo; the pin has no dedicated field on the
        // action data.
        hyprApiActionData.setOobEntryType(HyprApiActionData.OobEntryType.Direct);
        // The pin string is stored as given, without any format check here.
        hyprApiActionData.setExtraInfo(pin);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Adds this device to an existing app profile by prompting user to enter a pin code.
     * @param caller given Activity
     * @param appProfileDbId given appProfileDbId
     * @param callback {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void addMachineToAppProfileWithPinEntry(@NonNull final Activity caller, @NonNull final String appProfileDbId,
                                                   @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "addMachineToAppProfileWithPinEntry",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Shares the OOB action resolution with the other addMachine methods, so it may also be
        // the one that consumes the initial-registration flag.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(resolveOobDeviceSetupAction());
        hyprApiActionData.setAppProfileDbId(appProfileDbId);
        // Pin entry type with no extraInfo, unlike the Direct variant; this is the only difference
        // between the two pin methods.
        hyprApiActionData.setOobEntryType(HyprApiActionData.OobEntryType.Pin);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Adds this device to a new or existing app profile utilizing a JSON profile payload.
     * @param caller given Activity
     * @param profile given String representing JSON profile payload
     * @param callback {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void addMachineWithJsonPayload(@NonNull final Activity caller, @NonNull final String profile,
                                          @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "addMachineWithJsonPayload",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // No appProfileDbId is set, so the target profile has to come from the JSON payload
        // itself.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(resolveOobDeviceSetupAction());
        // Same Direct entry type as the pin method, but with the JSON profile in extraInfo instead
        // of a pin.
        hyprApiActionData.setOobEntryType(HyprApiActionData.OobEntryType.Direct);
        hyprApiActionData.setExtraInfo(profile);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Adds this device to a new or existing app profile utilizing a JSON profile payload with an
     * encrypted pin.
     * @param caller given Activity
     * @param encryptedProfile given Profile
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void addMachineWithJsonPayloadWithEncryptedPin(@NonNull final Activity caller,
                                                          @NonNull final String encryptedProfile,
                                                          @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "addMachineWithJsonPayloadWithEncryptedPin",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        HyprApiActionData hyprApiActionData = new HyprApiActionData(resolveOobDeviceSetupAction());
        // DirectEnc marks extraInfo as the encrypted payload; the plain-JSON variant uses Direct
        // with the same field.
        hyprApiActionData.setOobEntryType(HyprApiActionData.OobEntryType.DirectEnc);
        hyprApiActionData.setExtraInfo(encryptedProfile);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Uses a Magic Link to setup a device against a app profile.
     * @param caller given Activity
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void addMachineWithMagicLink(@NonNull final Activity caller, @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "addMachineWithMagicLink",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Magic link setup has no parameters of its own; its inputs come from stored session data.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(resolveOobDeviceSetupAction());
        hyprApiActionData.setOobEntryType(HyprApiActionData.OobEntryType.MagicLink);
        // rpUrl and token come from the session data held by the data model at call time, not from
        // parameters, so they must be stored before this method is called.
        hyprApiActionData.setRpUrl(HyprSetup.getHyprDataModel(caller).getHyprApiSessionData().getUriRpUrl());
        // Each HyprSetup.getHyprDataModel(caller) call reads the current model, so both values
        // come from the same session data unless it changes between these two lines.
        hyprApiActionData.setToken(HyprSetup.getHyprDataModel(caller).getHyprApiSessionData().getUriToken());
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Reads a QR Code to setup a device against a app profile.
     * @param caller given Activity
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void addMachineWithQrScanner(@NonNull final Activity caller, @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "addMachineWithQrScanner",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        HyprApiActionData hyprApiActionData = new HyprApiActionData(resolveOobDeviceSetupAction());
        // QrCode entry with no extraInfo; scanning and reading the code happen in the launched
        // flow.
        hyprApiActionData.setOobEntryType(HyprApiActionData.OobEntryType.QrCode);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Adds a new user profile for authentication events.
     * @param caller given Activity
     * @param appProfileDbId given String
     * @param userProfileName given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void addUserProfile(@NonNull final Activity caller,
                               @NonNull final String appProfileDbId,
                               @NonNull final String userProfileName,
                               @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "addUserProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // AddUserProfile needs both the owning app profile id and the new user profile's name.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.AddUserProfile);
        hyprApiActionData.setAppProfileDbId(appProfileDbId);
        hyprApiActionData.setUserProfileName(userProfileName);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Authenticate a transaction on an existing user profile for authentication events.
     * @param caller given Activity
     * @param userProfileDbId given userProfileDbId
     * @param txtToSign given String
     * @param hyprActionCallback {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void authenticateTransactionUserProfile(@NonNull final Activity caller,
                                                   @NonNull final String userProfileDbId,
                                                   @NonNull final String txtToSign,
                                                   @NonNull final HyprActionCallbacks.HyprActionCallback hyprActionCallback) {
        HyprSupportLog.addEntry(caller, 256L,
                "authenticateTransactionUserProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // AuthenticateTransaction carries the text to sign next to the user profile id.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.AuthenticateTransaction);
        hyprApiActionData.setUserProfileDbId(userProfileDbId);
        hyprApiActionData.setTransactionText(txtToSign);
        startAction(caller, hyprApiActionData, wrapCallback(hyprActionCallback));
    }

    /**
     * Authenticate on an existing user profile for authentication events
     * @param caller given Activity
     * @param userProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void authenticateUserProfile(@NonNull final Activity caller,
                                        @NonNull final String userProfileDbId,
                                        @NonNull final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "authenticateUserProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Plain authentication needs only the user profile id; compare
        // offlineAuthenticateUserProfile, which differs only in the action kind.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.Authenticate);
        hyprApiActionData.setUserProfileDbId(userProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Authenticate a web account via the Uri carried by the given Intent.
     * @param caller given Activity
     * @param deepLinkIntent given Intent
     * @param callback {@link HyprActionCallbacks.HyprWebLoginCallback}
     */
    public void authenticateWebAccountWithDeepLink(@NonNull final Activity caller,
                                                   @NonNull final Intent deepLinkIntent,
                                                   @Nullable final HyprActionCallbacks.HyprWebLoginCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "authenticateWebAccountWithDeepLink",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // getData returns null when the Intent carries no URI, including after an earlier call
        // cleared it below.
        Uri deepLinkData = deepLinkIntent.getData();
        if (deepLinkData == null) {
            failWebLogin(caller, callback, "authenticateWebAccountWithDeepLink deepLinkIntent.getData() is null");
            return;
        }
        // rpUrl is expected to hold a full URL with "/rp/" in it, whose last path segment is the
        // session id.
        final String rpUrlWithSessionId = deepLinkData.getQueryParameter("rpUrl");
        // rpAppId stays an empty string rather than null when the query parameter is absent; the
        // parameter is looked up twice.
        String rpAppId = "";
        if(deepLinkData.getQueryParameter("rpAppId") != null) {
            rpAppId = deepLinkData.getQueryParameter("rpAppId");
        }
        // The contains check makes indexOf("/rp/") non-negative, so the substring below cannot go
        // out of range.
        if (rpUrlWithSessionId != null && rpUrlWithSessionId.contains("/rp/")) {
            try {
                // Throws MalformedURLException when the text has no known protocol or cannot be
                // parsed; that case goes to the catch below.
                final URL webAuthUrl = new URL(rpUrlWithSessionId);
                // rpUrl keeps everything before the first "/rp/". For a value ending in
                // "/rp/a/s1", it keeps the scheme and host part.
                final String rpUrl = rpUrlWithSessionId.substring(0, rpUrlWithSessionId.indexOf("/rp/"));
                // String.split drops trailing empty strings. A path "/rp/a/s1/" gives ["", "rp",
                // "a", "s1"], so sessionId is "s1" with or without the trailing slash.
                final String[] pathSegments = webAuthUrl.getPath().split("/");
                final String sessionId = pathSegments[pathSegments.length - 1];

                // Clearing the data means a second call with the same Intent fails at the null
                // check above instead of authenticating again.
                deepLinkIntent.setData(null);

                // Hands off to the five-argument overload, which attaches the session-id web login
                // callback chain.
                authenticateWebAccountWithRpUrlAndSessionId(caller, rpUrl, sessionId, rpAppId, callback);
            }  catch (MalformedURLException ex) {
                failWebLogin(caller, callback, "authenticateWebAccountWithWebAuthInfo webAuthInfo is invalid");
            }
        } else {
            // Covers both a missing rpUrl parameter and a value without "/rp/".
            failWebLogin(caller, callback, "authenticateWebAccountWithDeepLink rpUrlWithSessionId is null or invalid");
        }
    }

    /**
     * Reports a failed web login to the callback.
     * @param caller given Activity
     * @param callback  {@link HyprActionCallbacks.HyprWebLoginCallback}
     * @param logMessage - message to log
     */
    private static void failWebLogin(@NonNull final Activity caller,
                                     @Nullable final HyprActionCallbacks.HyprWebLoginCallback callback,
                                     final String logMessage) {
        App.isShowDebug(caller, -1L);
        // With a null callback, the failure is not reported anywhere beyond the debug call above.
        if (callback != null ) {
            // The failure is reported as the Authentication login type, with a localized display
            // message from resources and CONTACT_SUPPORT as the resolve action; the numeric codes
            // are passed as they are.
            callback.onFailure(HyprActionCallbacks.WebLoginType.Authentication,
                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1306,
                            logMessage,
                            115001,
                            caller.getResources().getString(R.string.hypr_error_display_action_failed_input_not_valid),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Authenticate a web account via an Input String which contains a URL that needs processed.
     * @param caller given Activity
     * @param webAuthInfo given String
     * @param callback {@link HyprActionCallbacks.HyprWebLoginCallback}
     */
    public void authenticateWebAccountWithWebAuthInfo(@NonNull final Activity caller,
                                                      @NonNull final String webAuthInfo,
                                                      @Nullable final HyprActionCallbacks.HyprWebLoginCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "authenticateWebAccountWithWebAuthInfo",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Only text that contains the QR landing marker is parsed; anything else fails right away
        // in the else branch.
        if(webAuthInfo.contains("/rp/oob/qr/client/landing/")) {
            try {
                final URL webAuthUrl = new URL(webAuthInfo);
                // rpUrl is the text before the first occurrence of the landing marker, so it keeps
                // the scheme, host and any path prefix before "/rp/".
                final String rpUrl = webAuthInfo.substring(0, webAuthInfo.indexOf("/rp/oob/qr/client/landing/"));
                final String[] pathSegments = webAuthUrl.getPath().split("/");
                // For the path "/rp/oob/qr/client/landing/app1/s9", the segments are ["", "rp",
                // "oob", "qr", "client", "landing", "app1", "s9"], so sessionId is "s9".
                final String sessionId = pathSegments[pathSegments.length - 1];
                String rpAppId = "";
                // In the same example, the second-to-last segment "app1" becomes rpAppId. For
                // ".../landing/s9", that segment is "landing" and rpAppId stays empty.
                if(!pathSegments[pathSegments.length - 2].equals("landing")) {
                    rpAppId = pathSegments[pathSegments.length - 2];
                }
                authenticateWebAccountWithRpUrlAndSessionId(caller, rpUrl, sessionId, rpAppId, callback);
            }  catch (MalformedURLException ex) {
                failWebLogin(caller, callback, "authenticateWebAccountWithWebAuthInfo webAuthInfo is invalid");
            }
        } else {
            // Input without the marker gets the same log message as a malformed URL, so the two
            // cases look the same to the callback.
            failWebLogin(caller, callback, "authenticateWebAccountWithWebAuthInfo webAuthInfo is invalid");
        }
    }

    /**
     * Authenticate a web account using the rpUrl and sessionId.
     * @param caller given Activity
     * @param rpUrl given String
     * @param sessionId given String
     * @param callback {@link HyprActionCallbacks.HyprWebLoginCallback}
     */
    @Deprecated
    public void authenticateWebAccountWithRpUrlAndSessionId(@NonNull final Activity caller,
                                                            @NonNull final String rpUrl,
                                                            @NonNull final String sessionId,
                                                            @Nullable final HyprActionCallbacks.HyprWebLoginCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "authenticateWebAccountWithRpUrlAndSessionId",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Builds the same action as the five-argument overload but leaves rpAppId unset on the
        // action data.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.AuthenticateWithSessionId);
        hyprApiActionData.setRpUrl(rpUrl);
        hyprApiActionData.setExtraInfo(sessionId);
        // The caller's web login callback is not called when this step succeeds;
        // buildActionCallback instead starts the pending-authentication stage, and the caller
        // hears the outcome of that stage.
        HyprActionCallbacks.HyprActionCallback hyprActionCallback = buildActionCallback(caller, callback);
        startAction(caller, hyprApiActionData, wrapCallback(hyprActionCallback));
    }

    /**
     * Authenticate a web account using the rpUrl and sessionId.
     * @param caller given Activity
     * @param rpUrl given String
     * @param sessionId given String
     * @param rpAppId given String
     * @param callback {@link HyprActionCallbacks.HyprWebLoginCallback}
     */
    public void authenticateWebAccountWithRpUrlAndSessionId(@NonNull final Activity caller,
                                                            @NonNull final String rpUrl,
                                                            @NonNull final String sessionId,
                                                            @Nullable final String rpAppId,
                                                            @Nullable final HyprActionCallbacks.HyprWebLoginCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "authenticateWebAccountWithRpUrlAndSessionId",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // AuthenticateWithSessionId: rpUrl and the session id (in extraInfo) identify the web
        // session to approve.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.AuthenticateWithSessionId);
        hyprApiActionData.setRpUrl(rpUrl);
        hyprApiActionData.setExtraInfo(sessionId);
        // rpAppId is passed as given; the deep-link and web-auth paths pass an empty string, not
        // null, when there is no app id.
        hyprApiActionData.setRpAppId(rpAppId);
        // Success chains into startPendingAuthentication through buildActionCallback; failure goes
        // straight to callback.onFailure as Authentication.
        HyprActionCallbacks.HyprActionCallback hyprActionCallback = buildActionCallback(caller, callback);
        startAction(caller, hyprApiActionData, wrapCallback(hyprActionCallback));
    }

    /**
     * Checks the server for pending Authentication requests to be processed by the app.
     * @param caller given Activity
     * @param appProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void checkServerForPendingAuthentication(@NonNull final Activity caller,
                                                    @NonNull final String appProfileDbId,
                                                    @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "checkServerForPendingAuthentication",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // PendingAuthenticationCheck asks for pending authentications for one profile; the result
        // comes back through the plain success/failure callback.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.PendingAuthenticationCheck);
        hyprApiActionData.setMachineProfileDbId(appProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Permanently deletes an app profile.
     * @param caller given Activity
     * @param appProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void deleteAppProfile(@NonNull final Activity caller,
                                  @NonNull final String appProfileDbId,
                                  @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "deleteAppProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // DeleteAppProfile is chosen by the action kind alone, with the profile id as its only
        // parameter.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.DeleteAppProfile);
        hyprApiActionData.setAppProfileDbId(appProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Permanently delete a user profile.
     * @param caller given Activity
     * @param userProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void deleteUserProfile(@NonNull final Activity caller,
                                  @NonNull String userProfileDbId,
                                  @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "deleteUserProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // DeleteUserProfile carries only the user profile id.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.DeleteUserProfile);
        hyprApiActionData.setUserProfileDbId(userProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Delete a web account.
     * @param caller given Activity
     * @param machineProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void deleteWebAccount(@NonNull final Activity caller,
                                 @NonNull final String machineProfileDbId,
                                 @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "deleteWebAccount",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Single-account delete: the id goes in machineProfileDbId. deleteWebAccounts uses the
        // same DeleteWebsite action with a list in extraInfos instead.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.DeleteWebsite);
        hyprApiActionData.setMachineProfileDbId(machineProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Deletes a collection of web accounts.
     * @param caller given Activity
     * @param machineProfileDbIds given List of Strings
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void deleteWebAccounts(@NonNull final Activity caller,
                                  @NonNull final List<String> machineProfileDbIds,
                                  @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "deleteWebAccounts",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // The list is passed as is; an empty list still starts the DeleteWebsite action, and no
        // per-item check happens here.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.DeleteWebsite);
        hyprApiActionData.setExtraInfos(machineProfileDbIds);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Deletes a workstation.
     * @param caller given Activity
     * @param machineProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void deleteWorkstation(@NonNull final Activity caller,
                                  @NonNull final String machineProfileDbId,
                                  @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "deleteWorkstation",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Single-workstation delete through machineProfileDbId; the plural method below shares the
        // DeleteWorkstation action but fills extraInfos.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.DeleteWorkstation);
        hyprApiActionData.setMachineProfileDbId(machineProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Delete a collection of workstations.
     * @param caller given Activity
     * @param machineProfileDbIds given List Strings
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void deleteWorkstations(@NonNull final Activity caller,
                                   @NonNull final List<String> machineProfileDbIds,
                                   @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "deleteWorkstations",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // As with web accounts, a single delete and a batch delete differ only in which field of
        // the action data is filled.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.DeleteWorkstation);
        hyprApiActionData.setExtraInfos(machineProfileDbIds);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Deregisters a collection of Authenticators for a given user profile.
     * @param caller given Activity
     * @param userProfileDbId given String
     * @param aaids given List of Strings
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void deregisterAaidsUserProfile(@NonNull final Activity caller,
                                           @NonNull final String userProfileDbId,
                                           @NonNull final List<String> aaids,
                                           @NonNull final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "deregisterAaidsUserProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);

        // Deregister with an explicit list of authenticator ids; the deregister-all method below
        // uses the same action without setting aaids.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.Deregister);
        hyprApiActionData.setUserProfileDbId(userProfileDbId);
        hyprApiActionData.setAaids(aaids);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Deregisters all Authenticators for a given user profile
     * @param caller given Activity
     * @param userProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void deregisterAllAuthenticatorsForUserProfile(@NonNull final Activity caller,
                                                          @NonNull final String userProfileDbId,
                                                          @NonNull final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "deregisterAllAuthenticatorsForUserProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);


        // Same Deregister action as deregisterAaidsUserProfile, but with no aaids list set on the
        // action data.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.Deregister);
        hyprApiActionData.setUserProfileDbId(userProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Starts an OOB device setup with the QrFallback entry type and the action string in
     * extraInfo; unlike most public methods, it writes no support log entry.
     */
    public void getQrData(@NonNull final Activity caller,
                          @Nullable final HyprActionCallbacks.HyprActionCallback callback,
                          final String qrData,
                          final String action) {
        // Like the addMachine methods, this may consume the initial-registration flag through
        // resolveOobDeviceSetupAction.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(resolveOobDeviceSetupAction());
        hyprApiActionData.setOobEntryType(HyprApiActionData.OobEntryType.QrFallback);
        hyprApiActionData.setExtraInfo(action);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Retrieves the collection of registered Authenticators for a given profile.
     * @param caller given Activity
     * @param userProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprGetRegistrationsCallback}
     */
    public void getRegisteredAuthenticatorsForUserProfile(@NonNull final Activity caller,
                                                          @NonNull final String userProfileDbId,
                                                          @NonNull final HyprActionCallbacks.HyprGetRegistrationsCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "getRegisteredAuthenticatorsForUserProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // GetRegistrations returns its data inside the status result, which the wrapper below
        // takes out.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.GetRegistrations);
        hyprApiActionData.setUserProfileDbId(userProfileDbId);
        // wrapGetRegistrationsCallback reports success only when the result is a success and also
        // carries registrations data.
        startAction(caller, hyprApiActionData, wrapGetRegistrationsCallback(callback));
    }

    /**
     * Locks a workstation.
     * @param caller given Activity
     * @param machineProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void lockWorkstation(@NonNull final Activity caller,
                                @NonNull final String machineProfileDbId,
                                @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "lockWorkstation",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // LockWorkstation carries only the machine profile id.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.LockWorkstation);
        hyprApiActionData.setMachineProfileDbId(machineProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Submits the SDK's logging data.
     * @param caller given Activity
     * @param addAppProfileJson given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public final void logSubmission(@NonNull final Activity caller,
                               @NonNull final String addAppProfileJson,
                               @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        // Unlike most methods here, no support log entry is written before the LogSubmission
        // action starts.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.LogSubmission);
        hyprApiActionData.setAppProfileDbId(addAppProfileJson);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Authenticate offline on an existing user profile for authentication events
     * @param caller given Activity
     * @param userProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void offlineAuthenticateUserProfile(@NonNull final Activity caller,
                                               @NonNull final String userProfileDbId,
                                               @NonNull final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "offlineAuthenticateUserProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Same shape as authenticateUserProfile; only the AuthenticateOffline action kind differs.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.AuthenticateOffline);
        hyprApiActionData.setUserProfileDbId(userProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Unlocks a workstation while offline.
     * @param caller given Activity
     * @param machineProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprWorkstationOfflineUnlockCallback}
     */
    public void offlineUnlockWorkstation(@NonNull final Activity caller,
                                         @NonNull String machineProfileDbId,
                                         @Nullable final HyprActionCallbacks.HyprWorkstationOfflineUnlockCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "offlineUnlockWorkstation",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // The offline unlock result is a password read from the status result's success payload.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.OfflineUnlockWorkstation);
        hyprApiActionData.setMachineProfileDbId(machineProfileDbId);
        // wrapOfflineUnlockCallback treats an empty success payload as a failure even when the
        // action succeeded.
        startAction(caller, hyprApiActionData, wrapOfflineUnlockCallback(callback));
    }

    /**
     * Scans a QR code.
     * @param caller  given Activity
     * @param callback {@link HyprActionCallbacks.HyprQrScanCallback}
     */
    public void qrScan(@NonNull final Activity caller,
                       @Nullable final HyprActionCallbacks.HyprQrScanCallback callback) {

        HyprSupportLog.addEntry(caller, 256L,
                "qrScan",
                "HYPR_CM_HyprActions",
                2049L,
                null);

        // QrScan takes no inputs; the scanned data comes back in the status result's extra data.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.QrScan);
        // wrapQrScanCallback calls onSuccess only when non-empty HyprQrScanData can be taken from
        // the result.
        startAction(caller, hyprApiActionData, wrapQrScanCallback(callback));
    }

    /**
     * Refreshes the account information.
     * @param caller given Activity
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void refreshAccounts(@NonNull final Activity caller,
                                @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "refreshAccounts",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // RefreshAccounts needs no parameters beyond the caller.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.RefreshAccounts);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Starts a RefreshFeatureFlags action with no parameters and reports through the plain
     * success/failure callback.
     */
    public void refreshFeatureFlags(@NonNull final Activity caller,
                                    @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "refreshFeatureFlags",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.RefreshFeatureFlags);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Updates the status of a machine profile.
     * @param caller given Activity
     * @param machineProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void refreshMachineStatus(@NonNull final Activity caller,
                                     @NonNull String machineProfileDbId,
                                     @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "refreshMachineStatus",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // UpdateWorkstationStatus is started with the given id as its only parameter.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.UpdateWorkstationStatus);
        hyprApiActionData.setAppProfileDbId(machineProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Registers a collection of Authenticators for a given user profile.
     * @param caller given Activity
     * @param userProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void registerAuthenticatorsForUserProfile(@NonNull final Activity caller,
                                                     @NonNull final String userProfileDbId,
                                                     @NonNull final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "registerAuthenticatorsForUserProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Register carries only the user profile id; no authenticator list is given here.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.Register);
        hyprApiActionData.setUserProfileDbId(userProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Resets an App Profile.
     * @param caller given Activity
     * @param appProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void resetAppProfile(@NonNull final Activity caller,
                                @NonNull final String appProfileDbId,
                                @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "resetAppProfile",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // ResetAppProfile targets one app profile; resetApplication below has no target.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.ResetAppProfile);
        hyprApiActionData.setAppProfileDbId(appProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Resets the application.
     * @param caller given Activity
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void resetApplication(@NonNull final Activity caller, @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "resetApplication",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // ResetApp carries no parameters at all.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.ResetApp);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Retrieve a collection of certs awaiting enrollment.
     * @param caller given Activity
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void retrieveAllPendingCerts(@NonNull final Activity caller, @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "retrieveAllPendingCerts",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // The action data is built inline because RetrieveAllPendingCerts needs no parameters.
        startAction(caller, new HyprApiActionData(HyprApiAction.RetrieveAllPendingCerts), wrapCallback(callback));
    }

    /**
     * Starts pending Authentication
     * @param caller given Activity
     * @param webLoginCallback  {@link HyprActionCallbacks.HyprWebLoginCallback}
     */
    public void startPendingAuthentication(@NonNull final Activity caller,
                                           @Nullable final HyprActionCallbacks.HyprWebLoginCallback webLoginCallback) {
        HyprSupportLog.addEntry(caller, 256L,
                "startPendingAuthentication",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // The pending data is read synchronously into authData before the clear is scheduled
        // below, so the payload is held in memory before the stored copy is removed.
        final HyprPnaData data = new HyprPnaData(caller);
        final Map<String, String> authData = data.getPendingAuthenticationData(caller);

        // The clear runs on App's executor, off the calling thread; nothing in this method waits
        // for it.
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                data.clearPendingAuthenticationData(caller);
            }
        });

        // The intent carries the payload id and payload taken from the map, so that the db adapter
        // receives them through onNewIntent.
        Intent pnaIntent = new Intent();
        pnaIntent.putExtra("INTENT_KEY_PUSH_PAYLOAD_ID", HyprPushPayloadAdapter.getPushPayloadIdFromMap(caller, authData));
        pnaIntent.putExtra("INTENT_KEY_PUSH_PAYLOAD",  HyprPushPayloadAdapter.getPushPayloadFromMap(caller, authData));

        // The payload is handed to the db adapter before startPushNotificationIntent resolves the
        // web login type and launches the push-notification action.
        HyprSetup.getHyprDbAdapter().onNewIntent(caller, pnaIntent);
        startPushNotificationIntent(caller, webLoginCallback);
    }

    /**
     * Starts the process for handling incoming push notifications.
     * @param caller given Activity
     * @param webLoginCallback  {@link HyprActionCallbacks.HyprWebLoginCallback}
     */
    public void startPushNotificationIntent(@NonNull final Activity caller, @Nullable final HyprActionCallbacks.HyprWebLoginCallback webLoginCallback) {
        HyprSupportLog.addEntry(caller, 256L,
                "startPushNotificationIntent",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // Clears the stored pending authentication data in the background; when reached from
        // startPendingAuthentication, this is a second clear scheduled after the first.
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
            new HyprPnaData(caller).clearPendingAuthenticationData(caller);
            }
        });
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.PushNotification);

        // The flag is consumed here: it is read and reset in one step, so only one
        // push-notification action per successful session-id authentication is tagged.
        if (mIsWebAuthStartedFromSessionId) {
            mIsWebAuthStartedFromSessionId = false;
            // The SessionWebsiteAuth event type marks this push action as the follow-up of a
            // session-id web login.
            hyprApiActionData.setEventType(HyprEvent.HyprEventType.SessionWebsiteAuth);
        }

        // The login type is resolved once, before launch, and is fixed inside the wrapper; the
        // callback gets that type for both success and failure.
        startAction(caller, hyprApiActionData, wrapWebLoginCallback(webLoginCallback, resolveWebLoginType(caller)));
    }

    /**
     * Sets CallbackHolder's initial-registration flag so the next OOB device setup uses
     * InitialOobDeviceSetup; resolveOobDeviceSetupAction clears it again.
     */
    public void startingInitialReg(){
        CallbackHolder.getInstance().setInitialRegistration(true);
    }

    /**
     * Unlocks a workstation.
     * @param caller given Activity
     * @param machineProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void unlockWorkstation(@NonNull final Activity caller,
                                  @NonNull final String machineProfileDbId,
                                  @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "unlockWorkstation",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // UnlockWorkstation carries only the machine profile id; the QR variants below add or
        // replace inputs.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.UnlockWorkstation);
        hyprApiActionData.setMachineProfileDbId(machineProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Unlocks a workstation using QR JSON data.
     * @param caller given Activity
     * @param machineProfileDbId given String
     * @param extraInfo given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void unlockWorkstationQrJson(@NonNull final Activity caller,
                                        @NonNull final String machineProfileDbId,
                                        @NonNull final String extraInfo,
                                        @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "unlockWorkstationQrJson",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // The QR JSON text travels in extraInfo next to the profile id.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.UnlockWorkstationQrJson);
        hyprApiActionData.setUserProfileDbId(machineProfileDbId);
        hyprApiActionData.setExtraInfo(extraInfo);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Unlocks a workstation using a QR scan.
     * @param caller given Activity
     * @param machineProfileDbId given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void unlockWorkstationQrScan(@NonNull final Activity caller,
                                        @NonNull final String machineProfileDbId,
                                        @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "unlockWorkstationQrScan",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // UnlockWorkstationQrScan carries only the profile id; the QR code is read in the launched
        // flow.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.UnlockWorkstationQrScan);
        hyprApiActionData.setUserProfileDbId(machineProfileDbId);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    /**
     * Updates the existing stored push token.
     * @param caller given Activity
     * @param newPushToken given String
     * @param callback  {@link HyprActionCallbacks.HyprActionCallback}
     */
    public void updatePushToken(@NonNull final Activity caller,
                                @NonNull final String newPushToken,
                                @Nullable final HyprActionCallbacks.HyprActionCallback callback) {
        HyprSupportLog.addEntry(caller, 256L,
                "updatePushToken",
                "HYPR_CM_HyprActions",
                2049L,
                null);
        // The new push token is sent in extraInfo; no format or empty check happens here.
        HyprApiActionData hyprApiActionData = new HyprApiActionData(HyprApiAction.UpdatePushToken);
        hyprApiActionData.setExtraInfo(newPushToken);
        startAction(caller, hyprApiActionData, wrapCallback(callback));
    }

    //---------------------------------------------------------------------
    // Internal APIs
    //---------------------------------------------------------------------
    /**
     * Starts an Action
     * @param caller  given Activity
     * @param hyprApiActionData {@link HyprApiActionData}
     * @param hyprActionCallbackWrapper {@link HyprActionCallbacks.HyprActionCallbackWrapper}
     */
    private static void startAction(@NonNull final Activity caller,
                                    @NonNull final HyprApiActionData hyprApiActionData,
                                    @Nullable final HyprActionCallbacks.HyprActionCallbackWrapper hyprActionCallbackWrapper) {

        // Checked first so that no activity is launched before HyprApp is initialized.
        if (isHyprInitialized()) {
            // The wrapper goes to CallbackHolder rather than into the Intent, and this happens
            // before startActivity.
            CallbackHolder.getInstance().setWrapper(hyprActionCallbackWrapper);
            Intent hyprResultsIntent = new Intent(caller, HyprResultsActivity.class);
            // The action data travels as an Intent extra, so HyprApiActionData must be a type that
            // Intent.putExtra accepts.
            hyprResultsIntent.putExtra("INTENT_KEY_ACTION_DATA", hyprApiActionData);
            // Starts the results activity from the caller; the outcome arrives later through the
            // stored wrapper, not as a return value.
            caller.startActivity(hyprResultsIntent);
        } else {
            // Logs the refusal with its own numeric arguments, separate from the per-method entry
            // written by the public caller.
            HyprSupportLog.addEntry(caller, 1L,
                    "Action could not be started because HYPR is not initialized",
                    "HYPR_CM_HyprActions",
                    67585L,
                    null);
            // The wrap methods never return null, so every public caller here gets the
            // not-initialized failure delivered to its wrapper.
            if (hyprActionCallbackWrapper != null) {
               // Reported synchronously on the calling thread with isSuccess false, before
               // startAction returns.
               hyprActionCallbackWrapper.onResult(false, notInitializedResult());
            }
        }
    }

    private static boolean isHyprInitialized() {
        return HyprApp.isInitialized();
    }

    private static HyprStatusResult notInitializedResult() {
        // The same English text is used as both the log message and the display message, with
        // CONTACT_SUPPORT as the resolve action.
        return new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1500,
                "Action could not be started because HYPR is not initialized", 115000,
                "Action could not be started because HYPR is not initialized", HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
    }

    /**
     * Public and final so other code can build the same adapter; a null callback gives a wrapper
     * that only logs.
     */
    public final HyprActionCallbacks.HyprActionCallbackWrapper wrapCallback(@Nullable final HyprActionCallbacks.HyprActionCallback hyprActionCallback) {
        return new HyprActionCallbacks.HyprActionCallbackWrapper() {
            @Override
            public void onResult(boolean isSuccess, @NonNull HyprStatusResult statusResult) {
                // A null callback is tolerated: the result is dropped with a Logcat error instead
                // of throwing.
                if (hyprActionCallback == null) {
                    Log.e("HYPR_CM_HyprActions", "hyprActionCallback was null");
                } else if (isSuccess) {
                    hyprActionCallback.onSuccess(statusResult);
                } else {
                    hyprActionCallback.onFailure(statusResult);
                }
            }
        };
    }

    private HyprActionCallbacks.HyprActionCallbackWrapper wrapQrScanCallback(@Nullable final HyprActionCallbacks.HyprQrScanCallback qrScanCallback) {
        return new HyprActionCallbacks.HyprActionCallbackWrapper() {
            @Override
            public void onResult(final boolean isSuccess, @NonNull final HyprStatusResult statusResult) {

                // Returns before extracting data, so a missing callback causes no extraction work
                // or extraction logs.
                if (qrScanCallback == null) {
                    Log.e("HYPR_CM_HyprActions", "qrScanCallback was null");
                    return;
                }
                // Extraction runs even when isSuccess is false; the result is only used on
                // success.
                HyprQrScanData data = extractQrScanData(statusResult);

                // A successful action with missing or empty scan data is reported through
                // onFailure with the same statusResult.
                if (isSuccess && data != null) {
                    qrScanCallback.onSuccess(data, statusResult);
                } else {
                    qrScanCallback.onFailure(statusResult);
                }
            }
        };
    }

    /**
     * The webLoginType argument is fixed when the wrapper is built, not when the result arrives.
     */
    private HyprActionCallbacks.HyprActionCallbackWrapper wrapWebLoginCallback(@Nullable final HyprActionCallbacks.HyprWebLoginCallback webLoginCallback, @NonNull final HyprActionCallbacks.WebLoginType webLoginType) {
        return new HyprActionCallbacks.HyprActionCallbackWrapper() {
            @Override
            public void onResult(boolean isSuccess, @NonNull HyprStatusResult statusResult) {
                // A null callback only produces a Logcat error; both outcomes are then dropped.
                if (webLoginCallback == null) {
                    Log.e("HYPR_CM_HyprActions", "webLoginCallback was null");
                } else if (isSuccess) {
                    webLoginCallback.onSuccess(webLoginType, statusResult);
                } else {
                    webLoginCallback.onFailure(webLoginType, statusResult);
                }
            }
        };
    }

    private HyprActionCallbacks.HyprActionCallbackWrapper wrapGetRegistrationsCallback(@Nullable final HyprActionCallbacks.HyprGetRegistrationsCallback registrationsCallback) {
        return new HyprActionCallbacks.HyprActionCallbackWrapper() {
            @Override
            public void onResult(final boolean isSuccess, @NonNull final HyprStatusResult statusResult) {

                // As with QR scans, a null callback returns early before the registrations are
                // read.
                if (registrationsCallback == null) {
                    Log.e("HYPR_CM_HyprActions", "getRegistrationsCallback was null");
                    return;
                }
                HyprGetRegistrationsData data = getRegistrations(statusResult);

                // A successful action with no registrations data in the result is reported through
                // onFailure.
                if (isSuccess && data != null) {
                    registrationsCallback.onSuccess(data, statusResult);
                } else {
                    registrationsCallback.onFailure(statusResult);
                }
            }
        };
    }

    /**
     * Extracts the non-empty QR scan data carried by the given result.
     * @param statusResult {@link HyprStatusResult}
     * @return the QR scan data, or null if missing, empty or unreadable
     */
    @Nullable
    public static HyprQrScanData extractQrScanData(@NonNull final HyprStatusResult statusResult) {

        // instanceof is false for null, so a key mapped to null also goes to the else branch; the
        // map is looked up three times.
        if (statusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_QR_SCAN_DATA")
                && statusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_QR_SCAN_DATA") instanceof HyprQrScanData) {
            // The catch covers failures in the lookup, the cast and isEmpty, and turns them into a
            // null return with a logged error.
            try {
                HyprQrScanData data = (HyprQrScanData) statusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_QR_SCAN_DATA");

                // Empty scan data is treated the same as missing data, so the QR wrapper reports
                // failure for it.
                if (data != null && !data.isEmpty()) {
                    App.isDebug();
                    return data;
                }
                Log.e("HYPR_CM_HyprActions", "QR Scan empty");
                return null;
            } catch (Exception ex) {
                Log.e("HYPR_CM_HyprActions", "qrScanCallback exception", ex);
                return null;
            }
        } else {
            Log.e("HYPR_CM_HyprActions", "HyprQrScanData was not available in HyprStatusResult");
            return null;
        }
    }

    /**
     * Extracts the registrations carried by the given result.
     * @param statusResult {@link HyprStatusResult}
     * @return the registrations, or null if not present
     */
    public static HyprGetRegistrationsData getRegistrations(@NonNull final HyprStatusResult statusResult) {

        // A key mapped to null gives null, the same as an absent key, and the registrations
        // wrapper then reports failure.
        HyprGetRegistrationsData data = null;
        if (statusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_GET_REGISTRATIONS")) {
            // The value is cast directly to HyprGetRegistrationsData, with no instanceof check
            // before it.
            data = (HyprGetRegistrationsData) statusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_GET_REGISTRATIONS");
        }
        return data;
    }

    private HyprActionCallbacks.HyprActionCallbackWrapper wrapOfflineUnlockCallback(@Nullable final HyprActionCallbacks.HyprWorkstationOfflineUnlockCallback offlineUnlockCallback) {
        return new HyprActionCallbacks.HyprActionCallbackWrapper() {
            @Override
            public void onResult(final boolean isSuccess, @NonNull final HyprStatusResult statusResult) {

                if (offlineUnlockCallback == null) {
                    Log.e("HYPR_CM_HyprActions", "offlineUnlockCallback was null");
                    return;
                }
                // The password is the status result's success payload, read through
                // getSuccessPayload.
                String password = getSuccessPayload(statusResult);

                // Success needs both a successful action and a non-empty password; an empty
                // payload goes to onFailure.
                if (isSuccess && !password.isEmpty()) {
                    offlineUnlockCallback.onSuccess(password, statusResult);
                } else {
                    offlineUnlockCallback.onFailure(statusResult);
                }
            }
        };
    }

    /**
     * Wraps and calls the server's response back to the associated callbacks.
     * @param caller given Activity
     * @param webLoginCallback {@link HyprActionCallbacks.HyprWebLoginCallback}
     * @return HyprActionCallback
     */
    private HyprActionCallbacks.HyprActionCallback buildActionCallback(@NonNull final Activity caller, @Nullable final HyprActionCallbacks.HyprWebLoginCallback webLoginCallback) {
        // Adapts a web login callback to the plain action callback used by the session-id
        // authentication methods.
        return new HyprActionCallbacks.HyprActionCallback() {
            @Override
            public void onSuccess(@NonNull HyprStatusResult statusResult) {
                App.isShowDebug(caller, -1L);
                // The flag is set before startPendingAuthentication, because that call ends in
                // startPushNotificationIntent, which reads and clears it.
                mIsWebAuthStartedFromSessionId = true;
                // The web login callback is passed on, so the caller hears about the pushed
                // authentication rather than this step.
                startPendingAuthentication(caller, webLoginCallback);
            }

            @Override
            public void onFailure(@NonNull HyprStatusResult statusResult) {
                App.isShowDebug(caller, -1L);
                // Failures of the session-id step are always reported as the Authentication login
                // type.
                if (webLoginCallback != null ) {
                    webLoginCallback.onFailure(HyprActionCallbacks.WebLoginType.Authentication, statusResult);
                }
            }
        };
    }

    /**
     * Public static accessor used by the offline unlock wrapper to read the password from the
     * result.
     */
    public static String getSuccessPayload(@NonNull final HyprStatusResult statusResult) {

        return statusResult.getSuccessPayload();
    }

    /**
     * Determine the API Action to the resolve with OOB Machine Profile starts.
     * @return Action to be executed
     */
    private static HyprApiAction resolveOobDeviceSetupAction() {
        // Only use initial registration flow on the first OOB action
        if (CallbackHolder.getInstance().hasInitialRegistration()) {
            // The flag is cleared when the action is chosen, not when it succeeds; after a failed
            // initial setup, a retry uses AddOobDeviceSetup unless startingInitialReg is called
            // again.
            CallbackHolder.getInstance().setInitialRegistration(false);
            return HyprApiAction.InitialOobDeviceSetup;
        } else {
            return HyprApiAction.AddOobDeviceSetup;
        }
    }

    /**
     * Checks are ordered, so when both a registration payload and a transaction payload are
     * available, Registration wins; with neither, the type defaults to Authentication.
     */
    private static HyprActionCallbacks.WebLoginType resolveWebLoginType(@NonNull final Activity caller) {
        if (hasPushPayloadRegistration(caller)) {
            return HyprActionCallbacks.WebLoginType.Registration;
        } else if (hasPushPayloadTransaction(caller)) {
            return HyprActionCallbacks.WebLoginType.Transaction;
        }
        return HyprActionCallbacks.WebLoginType.Authentication;
    }

    private static boolean hasPushPayloadRegistration(@NonNull final Activity caller) {
        // Asks HyprApp's db adapter whether a registration push payload is stored for the caller.
        return HyprApp.getDbAdapter().isPushPayloadRegistrationAvailable(caller);
    }

    private static boolean hasPushPayloadTransaction(@NonNull final Activity caller) {
        // Asks HyprApp's db adapter whether a transaction push payload is stored for the caller.
        return HyprApp.getDbAdapter().isPushPayloadTransactionAvailable(caller);
    }

}
