/*
 * Reacts to the app's lifecycle: on ON_STOP and ON_START it cancels any registration that was left
 * in progress, and on ON_START it can also queue pending-authentication checks and feature-flag
 * refreshes on the shared executor. Registration progress lives in two settings flags and an
 * encrypted pin. handleBackgroundRegistration reads them, and both cancel callbacks clear all
 * three once the cancel operation reports either outcome. Each background task builds an operation
 * and hands it, with a HyprUABackgroundCallback, to the HyprUA singleton against an app profile
 * looked up through the data model. The nested receiver wrapper delivers the local broadcast that
 * refreshFeatureFlags sends when it finishes, so UI code must register before that point to hear
 * it.
 */
package com.mirinix.hyprandroidcommon.ui.observers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprInternalAdapter;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRemoteDeviceAttemptData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.AsyncRegCancelBackgroundOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.FeaturesBackgroundOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.PendingAuthenticationCheckOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.RegistrationCancelBackgroundOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.SettingsBackgroundOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.WebStatusRegBackgroundOp;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lifecycle observer whose handlers must be annotated with OnLifecycleEvent to be invoked. The
 * encrypted pin accessors it calls come from BaseData, while the two registration flags go through
 * HyprPrefs settings.
 */
@Keep
public class HyprLifecycleObserver extends BaseData implements LifecycleObserver {
    /**
     * Preference keys: the pin key is read and written through the encrypted accessors, and the
     * two flag keys through HyprPrefs settings, so they live in different stores.
     */
    public static final String PREF_BG_REG_PIN = "PREF_BG_REG_PIN";
    public static final String PREF_BG_SR = "PREF_BG_SR";
    public static final String PREF_BG_ASYNC_SR = "PREF_BG_ASYNC_SR";
    /**
     * Built from the runtime class name, so a subclass logs under its own simple name rather than
     * this class's.
     */
    private final String TAG = "HYPR_CM_" + this.getClass().getSimpleName();

    /**
     * Starts from an empty string and keeps it if the encrypted read throws, so a read failure
     * looks the same to callers as "no pin stored".
     */
    public String getRegistrationPin(@NonNull Context context) {
        String returnValue = "";
        try {
            returnValue = getEncDataUpgradeSp(context, PREF_BG_REG_PIN, "");
        } catch (Exception e) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "get Background pin exception", e);
            }
        }
        return returnValue;
    }

    /**
     * Clears the pin by writing an empty string rather than removing the key, which
     * getRegistrationPin and handleBackgroundRegistration both treat as no pin.
     */
    public void resetRegistrationPin(@NonNull Context context) {
        try {
            setEncDataUpgradeSp(context, PREF_BG_REG_PIN, "");
        } catch (Exception e) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "reset Background pin exception", e);
            }
        }
    }

    /**
     * Both flags default to false when never written, so a fresh install triggers no cancel
     * operation.
     */
    public boolean getStartedAsyncReg(@NonNull Context context) {
        return HyprPrefs.getSettingsParam(context, PREF_BG_ASYNC_SR, false);
    }

    public void setStartedAsyncReg(@NonNull Context context, boolean val) {
        HyprPrefs.setSettingsParam(context, PREF_BG_ASYNC_SR, val);
    }

    public boolean getStartedReg(@NonNull Context context) {
        return HyprPrefs.getSettingsParam(context, PREF_BG_SR, false);
    }

    public void setStartedReg(@NonNull Context context, boolean val) {
        HyprPrefs.setSettingsParam(context, PREF_BG_SR, val);
    }

    /**
     * Picks at most one cancel. The pin-based cancel needs both the started flag and a non-empty
     * pin; otherwise only the async flag is consulted. Example: started true, pin "" and async
     * true runs the async cancel; started true, pin "1234" runs the pin cancel even if async is
     * also true. The flags are cleared only from the operation callbacks, so if the cancel has not
     * returned before the next start or stop, it is sent again.
     */
    private void handleBackgroundRegistration(@NonNull Context context) {
        // The pin is read here, before scheduling, so the queued task works on this value even if
        // the stored pin changes meanwhile.
        final String pin = getRegistrationPin(context);
        if (getStartedReg(context) && !pin.isEmpty()) {
            // Runs on the shared executor so the lifecycle callback, which arrives on the main
            // thread, does not wait for the network operation.
            App.getExecutorService().execute(() -> {
                cancelRegAfterBackground(context, pin);
            });
        } else if (getStartedAsyncReg(context)) {
            App.getExecutorService().execute(() -> {
                cancelAsyncRegAfterBackground(context);
            });
        }
    }

    /**
     * Loads the stored pending-authentication data and returns whatever the adapter reports for
     * broadcasting it.
     */
    public static boolean sendPendingAuthenticationBroadcast(@NonNull Context context) {
        HyprPnaData hyprPnaData = new HyprPnaData(context);
        return HyprInternalAdapter.sendAuthenticationBroadcast(hyprPnaData.getPendingAuthenticationData(context));
    }

    /**
     * Runs the web-status registration check for one profile. Any exception is caught and, at
     * most, logged, so a failure here never reaches the executor task that called it.
     */
    private void checkWebStatusRegMachines(@NonNull Context context, @NonNull final HyprAppProfile appProfile) {
        try {
            HyprSupportLog.addEntry(context, 512L, "checkWebStatusRegMachines", TAG, 2049L, null);
            List<HyprRemoteDevice> webStatusRegMachines =
                    appProfile.getWebStatusRegMachines(context);
            // With no machines there is nothing to check, so the call logs and returns without
            // starting an operation or calling the callback.
            if (webStatusRegMachines.isEmpty()) {
                HyprSupportLog.addEntry(context, 1L,
                        "checkWebStatusRegMachines ws list empty", TAG,
                        67585L, null);
                return;
            }
            // The callback does nothing beyond logging on failure; a success needs no follow-up
            // here.
            final HyprUA.HyprUABackgroundCallback callback = new HyprUA.HyprUABackgroundCallback() {
                @Override
                public void onFail(@NonNull Context context,
                                   @NonNull HyprStatusResult hyprStatusResult) {
                    HyprSupportLog.addEntry(context, 1L,
                            "checkWebStatusRegMachines" + " fail HyprStatusResult: "
                                    + hyprStatusResult, TAG, 67585L, null);
                }

                @Override
                public void onSuccess(@NonNull Context context,
                                      @NonNull HyprStatusResult hyprStatusResult) {
                    App.isShowDebug(context, -1L);
                }
            };
            WebStatusRegBackgroundOp op = new WebStatusRegBackgroundOp(webStatusRegMachines);
            HyprUA ua = HyprUA.getInstance();
            ua.performOperation(context, callback, op, appProfile);
        } catch (Exception e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e(TAG, "checkWebStatusRegMachines ignoring exception", e);
            }
        }
    }

    /**
     * Fans out one pending-authentication check per web-only account that has the app-launch
     * feature enabled. All operations share one attempt-data object, so only the first success
     * broadcasts.
     */
    private void checkPendingAuthenticationForAllAccounts(@NonNull Context context) {
        try {
            HyprSupportLog.addEntry(context, 512L,
                    "checkAllAccountsForPendingAuthentication", TAG, 2049L, null);

            // Collected first so the complete id list can be placed in the shared data before any
            // operation starts.
            List<String> attemptedDbIds = new ArrayList<>();
            List<HyprMachineProfileData> accounts = HyprApp.getDbAdapter().getAllValidAndSetupMachineProfileDatasByType(context,  HyprRpAppType.WebsiteOnly);
            for (HyprMachineProfileData machineProfileData : accounts) {
                final String dbId = machineProfileData.getDbId();
                boolean isEnabled = HyprApp.getDbAdapter().isFeatureEnabledByMachineProfileDbId(context, dbId, HyprFeatureData.HyprFeatureName.PENDING_AUTHENTICATION_APP_LAUNCH, true);
                if (isEnabled) {
                    attemptedDbIds.add(dbId);
                }
            }
            if (App.isShowDebug(context, -1L)) {
                Arrays.toString(attemptedDbIds.toArray());
            }
            // An empty list means no account qualifies; nothing is started and no broadcast is
            // sent.
            if (attemptedDbIds.isEmpty()) {
                HyprSupportLog.addEntry(context, 1L,
                        "checkPendingAuthenticationForDbIds web account dbId list empty", TAG,
                        67585L, null);
                return;
            }

            // Shared by every operation and callback in the loop below. The found flag starts
            // false so the first successful check can claim it. Example: with three accounts where
            // two succeed, the first success broadcasts and the second sees the flag already set.
            final HyprRemoteDeviceAttemptData data = new HyprRemoteDeviceAttemptData();
            data.setPendingAuthAlreadyFound(false);
            data.setAttemptedDbIds(attemptedDbIds);
            for (final String dbId : attemptedDbIds) {
                App.isShowDebug(context, -1L);
                // The profile is cast from the adapter's return type; each dbId gets its own
                // profile and operation.
                final HyprAppProfile appProfile = (HyprAppProfile)HyprApp.getDbAdapter().getAppProfileByMachineProfileDbId(context, dbId);

                final HyprUA.HyprUABackgroundCallback callback = new HyprUA.HyprUABackgroundCallback() {
                    @Override
                    public void onFail(@NonNull Context context,
                                       @NonNull HyprStatusResult hyprStatusResult) {
                        if (App.isShowDebug(context, -1L)) {
                            data.isCompleteSynchronized(context, dbId);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull Context context,
                                          @NonNull HyprStatusResult hyprStatusResult) {
                        if (!data.isPendingAuthAlreadyFound()) {
                            data.setPendingAuthAlreadyFound(true);
                            HyprLifecycleObserver.sendPendingAuthenticationBroadcast(context);
                            App.isShowDebug(context, -1L);
                        }
                    }
                };
                // The operation receives both its own dbId and the shared data, which ties each
                // check to the common attempt state.
                PendingAuthenticationCheckOp op = new PendingAuthenticationCheckOp(dbId, data);
                HyprUA ua = HyprUA.getInstance();
                ua.performOperation(context, callback, op, appProfile);
            }
        } catch (Exception e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e(TAG, "checkAllAccountsForPendingAuthentication ignoring exception", e);
            }
        }
    }

    /**
     * Every call goes back through HyprSetup instead of caching the model in a field, so callers
     * see whatever model HyprSetup currently holds.
     */
    public static HyprDataModel getDataModel(@NonNull Context context) {
        return HyprSetup.getHyprDataModel(context);
    }

    /**
     * Static accessor that lets the anonymous callbacks below reach the enclosing instance's TAG
     * via HyprLifecycleObserver.this.
     */
    public static String tagOf(HyprLifecycleObserver sc) {
        return sc.TAG;
    }

    /**
     * Queues one executor task per profile at this RP URL that has the single web-status
     * registration feature. refreshFeatureFlags calls it after a successful refresh for that URL.
     */
    public final void checkWebStatusRegForRpUrl(@NonNull Context context, @NonNull String rpUrl) {
        HyprDataModel dataModel = getDataModel(context);
        List<HyprAppProfile> appProfiles = dataModel.getAppProfiles().getHyprAppProfilesByRpUrl(context, rpUrl);
        for (final HyprAppProfile appProfile : appProfiles) {
            if (appProfile.isFeatureEnabledSingleWsWebReg(context)) {
                App.getExecutorService().execute(() -> {
                    checkWebStatusRegMachines(context, appProfile);
                });
            }
        }
    }

    /**
     * Refreshes feature flags once per distinct RP base URL. A URL qualifies through the first
     * profile that passes all the validity checks and has a negotiated RP version of at least 4.
     * Example: if profiles A (version 3) and B (version 4) share a URL, A adds nothing and B adds
     * the URL once.
     */
    private void refreshFeatureFlags(Context context) {
        HyprSupportLog.addEntry(context, 512L, "refreshFeatureFlags", TAG, 2049L, null);
        HyprUA ua = HyprUA.getInstance();

        List<HyprAppProfile> appProfiles = getDataModel(context).getAppProfiles().getAppProfiles();
        List<String> rpUrls = new ArrayList<>();
        for (HyprAppProfile appProfile : appProfiles) {
            if (appProfile.isValid()
                    && appProfile.hasValidRpTypeWithSetupMachines()
                    && appProfile.getUafFidoData().isValid()
                    && appProfile.getUafFidoData().isValidBaseDomainUrl(context)
                    && !TextUtils.isEmpty(appProfile.getUafFidoData().getRpAppId())) {
                String rpUrl = appProfile.getUafFidoData().getBaseDomainUrlNoChecks();
                // The duplicate check comes before the version check, so a later qualifying
                // profile can still add a URL that an earlier low-version profile skipped.
                if (!rpUrls.contains(rpUrl)) {
                    if (appProfile.getNegotiatedRpVersion(context) >= 4) {
                        rpUrls.add(rpUrl);
                    }
                }
            }
        }
        // When no URL qualifies, the method returns without sending the finished broadcast, so
        // registered listeners get no callback from this refresh.
        if (rpUrls.size() <= 0) {
            HyprSupportLog.addEntry(context, 1L, "refreshFeatureFlags rpUrls list empty", TAG, 67585L, null);
            return;
        }
        for (final String rpUrl : rpUrls) {
            App.isShowDebug(context, -1L);
            // The app ids for the URL are resolved once and captured by the callback, so the retry
            // uses the same list.
            final List<String> rpAppIdsByRpUrl = getDataModel(context).getAppProfiles().getRpAppIdsByRpUrl(context, rpUrl);
            // Each URL gets its own callback instance; the attempted field gives that URL exactly
            // one retry.
            startFeaturesOrSettingsOp(context, ua, rpUrl, rpAppIdsByRpUrl, new HyprUA.HyprUABackgroundCallback() {
                private boolean attempted = false;
                // Resolves the profile the same way startFeaturesOrSettingsOp does: the settings
                // profile first, else the profile for the URL and the first app id. get(0) throws
                // on an empty list, and that exception is caught and logged.
                private void refreshAppProfile(@NonNull Context context) {
                    HyprAppProfile rp = getDataModel(context).getAppProfiles().getSettingsHyprAppProfile(context, rpUrl, rpAppIdsByRpUrl);
                    if (rp == null) {
                        try {
                            rp = getDataModel(context).getAppProfiles().getAppProfileByUrlAndAppId(rpUrl, rpAppIdsByRpUrl.get(0));
                        } catch (Exception e) {
                            if (App.isShowDebug(context, -1L)) {
                                Log.e(tagOf(HyprLifecycleObserver.this), "refreshFeatureFlags ignoring exception", e);
                            }
                        }
                    }
                    if (rp != null) {
                        if (App.isShowDebug(context, -1L)) {
                            rp.getUafFidoData().getBaseDomainUrlNoChecks();
                            rp.getAppProfileName();
                        }
                    }
                }
                @Override
                public void onSuccess(@NonNull final Context context, @NonNull HyprStatusResult hyprStatusResult) {
                    refreshAppProfile(context);
                    // On success, listeners are told the refresh finished before the per-URL
                    // web-status check is queued.
                    getDataModel(context).getHyprLifecycleBroadcastReceiver().sendBroadcast(context);
                    checkWebStatusRegForRpUrl(context, rpUrl);
                }

                @Override
                public void onFail(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                    refreshAppProfile(context);
                    // If it fails once, retry one more time, and then send the broadcast
                    if (!attempted) {
                        attempted = true;
                        try {
                            // Passing this reuses the same callback, so a second failure finds
                            // attempted true and goes to the broadcast branch. If restarting
                            // throws, no broadcast is sent for this URL.
                            startFeaturesOrSettingsOp(context, ua, rpUrl, rpAppIdsByRpUrl, this);
                        } catch (Exception e) {
                            if (App.isShowDebug(context, -1L)) {
                                Log.e(tagOf(HyprLifecycleObserver.this), "getRefreshFeatureFlagsCallback ignoring exception", e);
                            }
                        }
                    } else {
                        // After the retry also fails, the finished broadcast is still sent so
                        // listeners are not left waiting.
                        getDataModel(context).getHyprLifecycleBroadcastReceiver().sendBroadcast(context);
                    }
                }
            });
        }
    }

    /**
     * Chooses a SettingsBackgroundOp when a settings profile exists for the URL and app ids;
     * otherwise it runs a FeaturesBackgroundOp against the profile for the URL and first app id.
     * With an empty app id list nothing is started, so neither callback of the given listener
     * runs.
     */
    public final void startFeaturesOrSettingsOp(@NonNull Context context, @NonNull  HyprUA ua, @NonNull String rpUrl, @NonNull List<String> appIds, @NonNull HyprUA.HyprUABackgroundCallback callback) {
        if (!appIds.isEmpty()) {
            HyprAppProfile appProfile = getDataModel(context).getAppProfiles().getSettingsHyprAppProfile(context, rpUrl, appIds);
            App.isShowDebug(context, -1L);
            if (appProfile != null) {
                SettingsBackgroundOp op = new SettingsBackgroundOp(appIds);
                ua.performOperation(context, callback, op, appProfile);
            } else {
                try {
                    // Exceptions from this lookup or from starting the operation are caught and
                    // only logged, which again means the callback is not invoked.
                    HyprAppProfile rp = getDataModel(context).getAppProfiles().getAppProfileByUrlAndAppId(rpUrl, appIds.get(0));
                    FeaturesBackgroundOp op = new FeaturesBackgroundOp();
                    ua.performOperation(context, callback, op, rp);
                } catch (Exception e) {
                    if (App.isShowDebug(context, -1L)) {
                        Log.e(TAG, "startFeaturesOrSettingsOp ignoring exception", e);
                    }
                }
            }
        }
    }

    /**
     * Sends the async registration cancel against the current app profile. Both outcomes clear the
     * two flags and the pin, so the next lifecycle event does not resend it.
     */
    private void cancelAsyncRegAfterBackground(Context context) {
        try {
            HyprUA ua = HyprUA.getInstance();
            final HyprUA.HyprUABackgroundCallback callback = new HyprUA.HyprUABackgroundCallback() {
                @Override
                public void onFail(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                    HyprSupportLog.addEntry(context, 1L, "getFlowGotInterruptedBackgroundCallback onFail hyprStatusResult: " + hyprStatusResult, TAG, 67585L, null);
                    // Clears both flags, not just the async one, so neither branch of
                    // handleBackgroundRegistration fires again after this result.
                    setStartedReg(context, false);
                    setStartedAsyncReg(context, false);
                    resetRegistrationPin(context);
                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                    App.isShowDebug(context, -1L);
                    setStartedReg(context, false);
                    setStartedAsyncReg(context, false);
                    resetRegistrationPin(context);
                }
            };
            AsyncRegCancelBackgroundOp op = new AsyncRegCancelBackgroundOp();
            HyprDataModel dataModel = getDataModel(context);
            ua.performOperation(context, callback, op, dataModel.getAppProfiles().getCurAppProfile());
        } catch (Exception e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e(TAG, "cancelRegAfterBackground ignoring exception", e);
            }
        }
    }

    /**
     * Same flow as the async cancel, but the operation carries the pin read before scheduling, and
     * both outcomes again reset all three stored values.
     */
    private void cancelRegAfterBackground(Context context, String pin) {
        try {
            HyprUA ua = HyprUA.getInstance();
            final HyprUA.HyprUABackgroundCallback callback = new HyprUA.HyprUABackgroundCallback() {
                @Override
                public void onFail(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                    HyprSupportLog.addEntry(context, 1L, "getFlowGotInterruptedBackgroundCallback onFail hyprStatusResult: " + hyprStatusResult, TAG, 67585L, null);
                    setStartedReg(context, false);
                    setStartedAsyncReg(context, false);
                    resetRegistrationPin(context);
                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
                    App.isShowDebug(context, -1L);
                    setStartedReg(context, false);
                    setStartedAsyncReg(context, false);
                    resetRegistrationPin(context);
                }
            };
            RegistrationCancelBackgroundOp op = new RegistrationCancelBackgroundOp(pin);
            HyprDataModel dataModel = getDataModel(context);
            ua.performOperation(context, callback, op, dataModel.getAppProfiles().getCurAppProfile());
        } catch (Exception e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e(TAG, "cancelRegAfterBackground ignoring exception", e);
            }
        }
    }

    /**
     * Runs on ON_STOP. It handles any pending registration first, then clears the session's
     * pending-authentication data and the OOB push flag, then stops FIDO2 and marks the app as
     * background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Context context = HyprInternalAdapter.getAppContext();
        handleBackgroundRegistration(context);
        // clean session data
        try {
            HyprPnaData hyprPnaData = new HyprPnaData(context);
            hyprPnaData.clearPendingAuthenticationData(context);
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobPushAuthorizationStarted(false);
        } catch (HyprException e) {
            if (App.isShowRelease(context, 66561L)) {
                Log.e(TAG, "onBackGround cleanStateAuth", e);
            }
        }
        HyprSupportLog.addEntry(context, 512L, "onMoveToBackground", TAG, 2049L, null);
        App.isShowDebug(context, -1L);
        HyprSetup.getHyprFido2(context).stop(context);
        HyprSetup.setIsForeground(false);
    }

    /**
     * Runs on ON_START. The foreground flag is set before the optional tasks are queued, and each
     * task depends on its own string-resource override.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Context context = HyprInternalAdapter.getAppContext();
        handleBackgroundRegistration(context);
        HyprSupportLog.addEntry(context, 512L, "onMoveToForeground", TAG, 2049L, null);
        App.isShowDebug(context, -1L);
        HyprSetup.setIsForeground(true);
        // A new HyprAppProperties is built for each check, and each enabled task runs on the
        // shared executor rather than on the main thread.
        if (new HyprAppProperties(context).isStringResIdOverrideEnabled(context, R.string.hypr_check_for_pending_auth_on_app_resume_override)) {
            App.getExecutorService().execute(() -> {
                checkPendingAuthenticationForAllAccounts(context);
            });
        }
        if (new HyprAppProperties(context).isStringResIdOverrideEnabled(context, R.string.hypr_refresh_feature_flags_on_app_resume_override)) {
            App.getExecutorService().execute(() -> {
                refreshFeatureFlags(context);
            });
        }
    }

    /**
     * Holds at most one local broadcast receiver. Registering again while one is held keeps the
     * first callback and ignores the new one; unregistering drops the receiver so a new callback
     * can be registered.
     */
    @Keep
    public static class HyprLifecycleFeatureFlagsFinishedBroadcastReceiver {
        private BroadcastReceiver receiver = null;
        public void registerBroadcastReceiver(@NonNull Context context, @NonNull final HyprLifecycleFeatureFlagsFinishedCallback callback) {
            App.isShowDebug(context, -1L);
            if (receiver == null) {
                receiver = new BroadcastReceiver(){
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        App.isShowDebug(context, -1L);
                        callback.onStart();
                    }
                };
                // This action string must match the one in sendBroadcast; LocalBroadcastManager
                // delivers only within this process.
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("INTENT_KEY_FF_FINISHED_BROADCAST"));
            }
        }

        public boolean sendBroadcast(@NonNull Context context) {
            Intent intent = new Intent("INTENT_KEY_FF_FINISHED_BROADCAST");
            // LocalBroadcastManager returns true only when at least one registered receiver
            // matched, so false means nobody was listening at that moment.
            boolean result = LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            App.isShowDebug(context, -1L);
            return result;
        }

        public void unregisterBroadcastReceiver(@NonNull Context context) {
            App.isShowDebug(context, -1L);
            if (receiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    /**
     * Implemented by UI code; onStart is invoked from the receiver's onReceive each time the
     * finished broadcast arrives.
     */
    @Keep
    public interface HyprLifecycleFeatureFlagsFinishedCallback {
        void onStart();
    }
}
