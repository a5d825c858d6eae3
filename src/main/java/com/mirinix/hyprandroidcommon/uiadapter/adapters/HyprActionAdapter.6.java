package com.mirinix.hyprandroidcommon.uiadapter.adapters;
import android.content.Context;
import android.text.TextUtils;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.QrFallbackData;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionBaseFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.deeplink.HyprDeeplinkAcceptRegistrationFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptAuthenticationFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptAuthenticationPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptTransactionFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationProgressFragment;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpDeregQueue;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpUrlAttemptData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprDbIdsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.QrDataOp;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.List;

@Keep
public class HyprActionAdapter implements Serializable {
    // Counters that drive the parity checks spread through this class.
    private static int opaqueSeed = 1;
    private static int opaqueState;

    private ActivityResultData activityResult;

    /**
     * Starts the QR data operation for the current app profile. A profile without a fallback app
     * name is reported through onActionFail instead.
     */
    private void performQrDataOperation(@NonNull HyprBaseActivity baseActivity, @NonNull HyprUA ua) throws HyprException {
        int seed = opaqueSeed + 79;
        opaqueState = seed % 128;
        if (seed % 2 != 0) {
            getAppProperties((Context) baseActivity).getAppProfiles().getCurAppProfile().getQrFallbackData().getAppName().isEmpty();
            throw null;
        }
        final HyprAppProfile appProfile = getAppProperties((Context) baseActivity).getAppProfiles().getCurAppProfile();
        final QrFallbackData qrFallbackData = appProfile.getQrFallbackData();
        // An empty app name stops the flow before any QR operation starts. The error string is
        // used for both message fields and points the user to support.
        if (qrFallbackData.getAppName().isEmpty()) {
            final String errorString = baseActivity.getString(R.string.hypr_error_display_qr_cede_appname);
            final HyprStatusResult displayErrorResult = new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1016,
                    errorString, 114071, errorString,
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            );

            onActionFail(baseActivity, displayErrorResult);
            return;
        }
        // continueQrFallback is called only after performOperation returns without throwing. A
        // HyprException from either call propagates to the caller.
        ua.performOperation(baseActivity, getQrDataCallback(), new QrDataOp(qrFallbackData), appProfile);
        continueQrFallback(baseActivity);
        opaqueState = (opaqueSeed + 31) % 128;
    }

    private static void runOperation(@NonNull HyprBaseActivity baseActivity,
                               @NonNull HyprUA ua, @NonNull HyprUA.HyprUACallback displayCallback,
                               @NonNull HyprAppProfile appProfile) {
        int seed = opaqueState + 47;
        opaqueSeed = seed % 128;
        try {
            // If the refresh request cannot start, displayCallback hears about it here. On
            // success, the rest of the flow continues inside displayCallback.
            requestRefreshToken(baseActivity, ua, appProfile, displayCallback);
        } catch (HyprException e) {
            displayCallback.onFail(baseActivity, e.getStatusResult());
            return;
        }
        if (seed % 2 == 0) {
            int unreachable = 13 / 0;
        }
        int next = opaqueState + 55;
        opaqueSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Handles the profile at rpUrlAttemptData.index. Results arrive asynchronously through
     * displayCallback rather than as a return value.
     */
    public final void processProfile(
            @NonNull HyprBaseActivity baseActivity,
            @NonNull HyprUA ua,
            @NonNull HyprUserAgentOperation operation,
            @NonNull HyprRpDeregQueue rpDeregQueue,
            @NonNull HyprRpUrlAttemptData rpUrlAttemptData,
            @NonNull List<HyprAppProfile> hyprAppProfiles,
            @NonNull HyprUserAgentOperation.HyprOperationCallback displayCallback) {

        // rpUrlAttemptData.index picks the profile and must stay below hyprAppProfiles.size(). An
        // out-of-range index throws IndexOutOfBoundsException, which the HyprException catch below
        // does not handle.
        final HyprAppProfile hyprAppProfile = hyprAppProfiles.get(rpUrlAttemptData.index);

        try {
            // There are three paths. If the token-device feature is off, machine status runs with
            // false. If the feature is on and both token id and token are non-empty, machine
            // status runs directly with the token callback. Otherwise a refresh token is requested
            // first, and createUaCallback runs machine status with true once it succeeds.
            if (getFeatureSettings().isFeatureEnabled(baseActivity, hyprAppProfile.getDbId(),
                    HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false)) {
                if (!TextUtils.isEmpty(hyprAppProfile.getTokenId())) {
                    opaqueState = (opaqueSeed + 99) % 128;
                    if (!TextUtils.isEmpty(hyprAppProfile.getToken())) {
                        operation.performMachineStatus(baseActivity, createTokenMachineStatusCallback(operation, hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile, true);
                        opaqueSeed = (opaqueState + 55) % 128;
                    } else {
                        runOperation(baseActivity, ua, createUaCallback(operation, hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile);
                    }
                } else {
                    runOperation(baseActivity, ua, createUaCallback(operation, hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile);
                }
            } else {
                operation.performMachineStatus(baseActivity, createMachineStatusCallback(hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile, false);
                int seed = opaqueSeed + 63;
                opaqueState = seed % 128;
                if (seed % 2 != 0) {
                    int unreachable = 47 / 0;
                }
            }
        } catch (HyprException e) {
            // Failures from the feature lookup or from starting machine status are reported to
            // displayCallback rather than thrown to the caller.
            displayCallback.onFail(baseActivity, e.getStatusResult());
        }
    }

    /**
     * Builds the callback that runs once a refresh token has been requested. On success it updates
     * machine status with the token flag set.
     */
    private HyprUA.HyprUACallback createUaCallback(@NonNull HyprUserAgentOperation operation,
            @NonNull HyprAppProfile hyprAppProfile, @NonNull HyprRpDeregQueue rpDeregQueue, @NonNull HyprUserAgentOperation.HyprOperationCallback displayCallback) {
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private static int callbackSeed = 1;
            private static int callbackState;

            @Override
            public final void onFail(@NonNull HyprBaseActivity baseActivity, @NonNull HyprStatusResult eStatus) {
                int seed = callbackState + 103;
                callbackSeed = seed % 128;
                writeLog(baseActivity, 1L, "getRefreshTokenForUpdateMachineStatusCallback onFail", 67585L, null);
                displayCallback.onFail(baseActivity, eStatus);
                int next = callbackState + 23;
                callbackSeed = next % 128;
                if (next % 2 == 0) {
                    int unreachable = 9 / 0;
                }
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity baseActivity, @NonNull HyprStatusResult eStatus) {
                callbackSeed = (callbackState + 93) % 128;
                try {
                    operation.performMachineStatus(baseActivity, createMachineStatusCallback(hyprAppProfile, rpDeregQueue, displayCallback), hyprAppProfile, true);
                } catch (HyprException e) {
                    writeLog(baseActivity, 1L, "getRefreshTokenForUpdateMachineStatusCallback onSuccess exception: " + e, 67585L, e);

                    // The failure is routed through a fresh machine-status callback so
                    // displayCallback still learns of it. The exception itself is only written to
                    // the log.
                    createMachineStatusCallback(hyprAppProfile, rpDeregQueue, displayCallback)
                            .onFail(baseActivity, eStatus);
                }
            }
        };
        opaqueSeed = (opaqueState + 53) % 128;
        return callback;
    }

    /**
     * Builds the callback that walks hyprAppProfiles one index at a time until synchronization
     * completes.
     */
    private HyprUserAgentOperation.HyprOperationCallback createAccountsCallback(
            @NonNull HyprUA ua, @NonNull HyprUserAgentOperation operation, @NonNull HyprRpDeregQueue rpDeregQueue,
            @NonNull List<HyprAppProfile> hyprAppProfiles, @NonNull HyprRpUrlAttemptData rpUrlAttemptData)
    {
        HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {
            private static int callbackState;
            private static int callbackSeed = 1;

            @Override
            public final void onFail(@NonNull HyprBaseActivity baseActivity, @NonNull HyprStatusResult eStatus) {
                int seed = callbackState + 91;
                callbackSeed = seed % 128;
                if (seed % 2 == 0) {
                    writeLog(baseActivity, 0L, "refreshAccounts: fail" + eStatus, 67585L, null);
                    if (App.isShowDebug(baseActivity, -1L)) {
                        getLogTag();
                    }
                } else {
                    writeLog(baseActivity, 1L, "refreshAccounts: fail" + eStatus, 67585L, null);
                    if (App.isShowDebug(baseActivity, -1L)) {
                        getLogTag();
                    }
                }

                if (rpUrlAttemptData.isCompleteSynchronized(baseActivity, hyprAppProfiles.get(rpUrlAttemptData.index).getDbId())) {
                    int next = callbackState + 103;
                    callbackSeed = next % 128;
                    processDeregQueue(baseActivity, rpDeregQueue);
                    if (next % 2 == 0) {
                        int unreachable = 13 / 0;
                    }
                    callbackSeed = (callbackState + 19) % 128;
                } else {
                    // A failed refresh still moves on to the next profile, so one failing profile
                    // does not stop the others. This callback passes itself back as
                    // displayCallback, so each later profile reports here too.
                    ++rpUrlAttemptData.index;
                    processProfile(baseActivity, ua, operation, rpDeregQueue, rpUrlAttemptData, hyprAppProfiles, this);
                }
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity baseActivity) {
                int seed = callbackSeed + 119;
                callbackState = seed % 128;
                if (seed % 2 != 0) {
                    App.isShowDebug(baseActivity, -1L);
                    throw null;
                }
                if (App.isShowDebug(baseActivity, -1L)) {
                    getLogTag();
                    callbackSeed = (callbackState + 7) % 128;
                }

                if (!rpUrlAttemptData.isCompleteSynchronized(baseActivity, hyprAppProfiles.get(rpUrlAttemptData.index).getDbId())) {
                    // The index only advances while synchronization is incomplete. Once
                    // isCompleteSynchronized reports true for the current profile, the dereg queue
                    // is processed instead.
                    ++rpUrlAttemptData.index;
                    processProfile(baseActivity, ua, operation, rpDeregQueue, rpUrlAttemptData, hyprAppProfiles, this);
                    return;
                }
                callbackState = (callbackSeed + 23) % 128;
                processDeregQueue(baseActivity, rpDeregQueue);
            }
        };
        opaqueSeed = (opaqueState + 7) % 128;
        return callback;
    }

    private HyprUserAgentOperation.HyprOperationCallback createOperationCallback(
            @NonNull HyprUserAgentOperation operation, @NonNull HyprAppProfile hyprAppProfile) {
        HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {
            private static int callbackState;
            private static int callbackSeed = 1;

            @Override
            public final void onFail(@NonNull HyprBaseActivity baseActivity, @NonNull HyprStatusResult eStatus) {
                // 401 and 403 both mean the token must be refreshed. The retry goes through
                // createRefreshTokenCallback using the shared getHyprUA() instance.
                if (eStatus.getHttpExceptionErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED
                        || eStatus.getHttpExceptionErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                    HyprActionAdapter.runRefreshTokenOperation(HyprActionAdapter.this, baseActivity, HyprActionAdapter.getHyprUA(),
                            createRefreshTokenCallback(operation, hyprAppProfile), hyprAppProfile);
                } else if (eStatus.getErrorCode() == 1162
                        && eStatus.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS")) {
                    callbackState = (callbackSeed + 45) % 128;

                    if (eStatus.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas) {
                        final HyprDbIdsDatas hyprDbIdsDatas = (HyprDbIdsDatas) eStatus.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");
                        if (hyprDbIdsDatas != null && hyprDbIdsDatas.getHyprUserMachineDbIds().size() > 0) {
                            int seed = callbackSeed + 121;
                            callbackState = seed % 128;
                            try {
                                showUserMachineDuplicate(baseActivity, hyprDbIdsDatas);
                            } catch (HyprException e) {
                                // If the duplicate screen cannot be shown, its own status result
                                // is reported instead of eStatus.
                                onActionFail(baseActivity, e.getStatusResult());
                                return;
                            }
                            if (seed % 2 != 0) {
                                int unreachable = 33 / 0;
                            }
                        } else {
                            onActionFail(baseActivity, eStatus);
                        }
                    } else {
                        onActionFail(baseActivity, eStatus);
                        callbackState = (callbackSeed + 53) % 128;
                    }
                } else {
                    onActionFail(baseActivity, eStatus);
                    callbackState = (callbackSeed + 53) % 128;
                }
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity baseActivity) {
                callbackSeed = (callbackState + 19) % 128;
                onActionSuccess(baseActivity);
                int seed = callbackSeed + 77;
                callbackState = seed % 128;
                if (seed % 2 != 0) {
                    throw null;
                }
            }
        };
        opaqueSeed = (opaqueState + 101) % 128;
        return callback;
    }

    /**
     * Chooses what a push event shows based on its payload and the fragment currently in
     * fragment_login_activity.
     */
    private void handlePushEvent(@NonNull final HyprBaseActivity baseActivity, final HyprEvent hyprEvent) throws HyprException {
        Fragment currentFragment = baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(baseActivity, -1L)) {
            getLogTag();
        }
        // Registration pushes only refresh accounts. They never touch the current session data or
        // the accept screens.
        if (getPushPayloadEvent(baseActivity).equals("com.mirinix.shove.registration")) {
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
            }
            refreshAccounts(baseActivity, getHyprUA(), getAppProperties((Context) baseActivity).getHyprApiSessionData().getHyprRpUrlAttemptData());
            int seed = opaqueState + 93;
            opaqueSeed = seed % 128;
            if (seed % 2 == 0) {
                int unreachable = 51 / 0;
            }
            return;
        }

        final HyprSessionData hyprSessionData = getAppProperties((Context) baseActivity).getAppProfiles().getCurAppProfile()
                .getCurUserProfile().getRemoteDeviceDatas()
                .getCurSessionData();

        // The session enters Start before any screen is chosen. This happens even when an accept
        // or progress screen is already showing and nothing new is displayed.
        hyprSessionData.setLoginToRemoteDeviceState(HyprSessionData.LoginToRemoteDeviceState.Start);

        if (App.isShowDebug(baseActivity, -1L)) {
            opaqueSeed = (opaqueState + 61) % 128;
            getLogTag();
            hyprSessionData.getTransactionData();
        }

        if (hyprSessionData.getTransactionData().isValid()) {
            // An accept or progress fragment that is already current is left in place, so repeated
            // pushes do not stack a second screen.
            if (!(currentFragment instanceof HyprPushNotificationAcceptTransactionFragment)
                    && !(currentFragment instanceof HyprPushNotificationProgressFragment)) {
                final HyprAcceptTransactionBaseFragmentData transactionBaseFragmentData = new HyprAcceptTransactionBaseFragmentData(hyprSessionData.getTransactionData().getAmount(),
                        hyprSessionData.getTransactionData().getType(), hyprSessionData.getTransactionData().getText());
                // Any failure building the override fragment falls back to the default screen with
                // the same transaction data.
                try {
                    showAcceptTransactionFragment(baseActivity, transactionBaseFragmentData);
                } catch (Exception e) {
                    showDefaultAcceptTransactionFragment(baseActivity, transactionBaseFragmentData);
                }
                return;
            }
            if (App.isShowDebug(baseActivity, -1L)) {
                int seed = opaqueState + 89;
                opaqueSeed = seed % 128;
                getLogTag();
                if (seed % 2 == 0) {
                    int unreachable = 23 / 0;
                }
                return;
            }
        } else {
            if (!(currentFragment instanceof HyprPushNotificationAcceptAuthenticationFragment)
                    && !(currentFragment instanceof HyprPushNotificationProgressFragment)) {
                // The prompt is skipped only when this resource equals "true", ignoring case, and
                // the event is SessionWebsiteAuth. hyprEvent is dereferenced only on that path, so
                // a null event fails only when the resource is "true".
                final String skippingOverrideJustBecauseItsFoo = baseActivity.getString(R.string.hypr_accept_transaction_prompt_skipping_override);
                boolean skippingOverride = false;
                if (!TextUtils.isEmpty(skippingOverrideJustBecauseItsFoo)) {
                    opaqueSeed = (opaqueState + 101) % 128;
                    if (skippingOverrideJustBecauseItsFoo.equalsIgnoreCase("true")) {
                        if (hyprEvent.getHyprEventType() == HyprEvent.HyprEventType.SessionWebsiteAuth) {
                            skippingOverride = true;
                        }
                    }
                }
                getLogTag();
                if (skippingOverride) {
                    // When skipping, authentication is accepted through the presenter's OK action
                    // without displaying any fragment.
                    final HyprPushNotificationAcceptAuthenticationPresenter presenter =
                            new HyprPushNotificationAcceptAuthenticationPresenter(() -> acceptAuthentication(baseActivity));
                    presenter.onOk(baseActivity);
                    return;
                }
                // Any failure showing the override fragment falls back to the default
                // accept-authentication screen.
                try {
                    showAcceptAuthenticationFragment(baseActivity);
                } catch (Exception e) {
                    showDefaultAcceptAuthenticationFragment(baseActivity);
                }
                return;
            }
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
            }
        }
        int seed = opaqueState + 15;
        opaqueSeed = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
    }

    private void performRequestOperation(@NonNull HyprBaseActivity baseActivity, @Nullable List<String> hyprUafTransactionConfirmationDisplayHint, @NonNull Request request, @Nullable String transaction, @Nullable HyprPersonaExtraData extraData, @Nullable String authenticationExtension, @NonNull HyprUserAgentOperation operation) throws HyprException {
        int seed = opaqueSeed + 53;
        opaqueState = seed % 128;
        if (seed % 2 != 0) {
            Request unusedRequest = Request.GetInfo;
            throw null;
        }
        List<String> deregisterAaids = null;
        // Only a Deregister request with a non-empty hint list passes that same list as
        // deregisterAaids; every other case passes null. The hint list is forwarded as the display
        // hint either way.
        if (request == Request.Deregister && hyprUafTransactionConfirmationDisplayHint != null && hyprUafTransactionConfirmationDisplayHint.size() > 0) {
            opaqueSeed = (opaqueState + 125) % 128;
            deregisterAaids = hyprUafTransactionConfirmationDisplayHint;
        }
        operation.performOperation(baseActivity, request, hyprUafTransactionConfirmationDisplayHint, getOperationCallback(), deregisterAaids, transaction, extraData, authenticationExtension);
    }

    private void showDeeplinkAcceptFragment(
            @NonNull AppCompatActivity appCompatActivity)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        opaqueState = (opaqueSeed + 79) % 128;
        // The resource must name a subclass of HyprDeeplinkAcceptRegistrationFragment with an
        // accessible no-argument constructor. Reflection failures propagate as the declared
        // exceptions, while a class of the wrong type fails with ClassCastException.
        String className = appCompatActivity.getString(R.string.hypr_deeplink_accept_fragment_class_override);

        if (App.isShowDebug(appCompatActivity, -1L)) {
            getLogTag();
            opaqueState = (opaqueSeed + 27) % 128;
        }

        final HyprDeeplinkAcceptRegistrationFragment deeplinkAcceptRegistrationFragment = (HyprDeeplinkAcceptRegistrationFragment) (Class.forName(className).newInstance());

        // The fragment goes into the same container that handlePushEvent inspects for the current
        // fragment.
        replaceFragmentUniqueByResId(appCompatActivity, R.id.fragment_login_activity, deeplinkAcceptRegistrationFragment);
        int seed = opaqueSeed + 67;
        opaqueState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
    }
}
