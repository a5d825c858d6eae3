package com.mirinix.hyprandroidcommon.uiadapter.adapters;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete.HyprDeleteMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpUrlAttemptData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprAddAppData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprUserProfile;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.CertRetrievalOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.FeaturesRpAppsOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.SettingsOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.UpdatePushTokenBackgroundOp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class HyprActionAdapter implements Serializable {

    private static int stateCounter = 1;
    private static int lastCounter;
    private ActivityResultData activityResultData;

    private void deregisterAndReset(@NonNull final HyprBaseActivity activity,
                                    @NonNull final HyprStatusResult topResult) throws HyprException {
        stateCounter = (lastCounter + 73) % 128;
        boolean isDebug_4 = App.isShowDebug(activity, -1L);
        if(isDebug_4) {
            stateCounter = (lastCounter + 95) % 128;
            logTag();
        }
        // Deregister, then reset the current session data and report the original failure
        final HyprActionAdapter adapter = this;
        // Deregisters with no extra request data; both callback paths end in onActionFail, so this
        // method never reports success.
        HyprUserAgentOperation.getInstance().performOperation(activity,
                Request.Deregister,
                null,
                new HyprUserAgentOperation.HyprOperationCallback() {
                    private static int callbackState = 1;
                    private static int callbackCounter;

                    /*
                     * onDeregServerAaidCleanup
                     *    resets the current session data, then fails with the original result
                     *
                     */
                    @Override
                    public final void onSuccess(@NonNull HyprBaseActivity activity) {
                        if(App.isShowDebug(activity, -1L)) {
                            int i = callbackCounter + 35;
                            callbackState = i % 128;
                            if (i % 2 == 0) {
                                adapter.logTag();
                                throw null;
                            }
                            adapter.logTag();
                        }
                        // A failure to reset the session data is only logged; it must not stop the
                        // failure report below, or the caller would never hear back.
                        try {
                            HyprActionAdapter.getAppData((Context)activity)
                                    .getAppProfiles()
                                    .getCurAppProfile()
                                    .getCurUserProfile()
                                    .getRemoteDeviceDatas()
                                    .getCurSessionData().reset(activity);
                        } catch (HyprException e) {
                            String errMsg_1 = "onDeregServerAaidCleanup onSuccess failed resetting cursessiondata exception: " + e;
                            adapter.logStatus(activity, 1L, errMsg_1, 67585L, e);
                        }
                        if(App.isShowDebug(activity, -1L)) {
                            adapter.logTag();
                        }
                        // The deregistration outcome is never surfaced: on success the caller is
                        // still failed with the original topResult, because deregistration here
                        // only tidies up after that failure.
                        adapter.onActionFail(activity, topResult);
                        int i = callbackCounter + 109;
                        callbackState = i % 128;
                        if (i % 2 == 0) {
                            int i1 = 54 / 0;
                        }
                    }

                    @Override
                    public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                        int i = callbackCounter + 67;
                        callbackState = i % 128;
                        if (i % 2 == 0) {
                            App.isShowDebug(activity, -1L);
                            throw null;
                        }
                        if(App.isShowDebug(activity, -1L)) {
                            Log.e(adapter.logTag(), "onDeregServerAaidCleanup onFail calling onActionFail not using this hyprStatusResult: "+hyprStatusResult);
                            Log.e(adapter.logTag(), "onDeregServerAaidCleanup onFail calling onActionFail is using this topHyprStatusResult: "+topResult);
                        }
                        // Also on deregistration failure the original topResult is reported, not
                        // hyprStatusResult, so the caller always sees the error that started the
                        // cleanup.
                        adapter.onActionFail(activity, topResult);
                        int i1 = callbackCounter + 97;
                        callbackState = i1 % 128;
                        if (i1 % 2 == 0) {
                            throw null;
                        }
                    }

                },
                null,
                null,
                null,
                null);

    }

    /**
     * The looked-up user profile is not kept.
     */
    private static void lookupUserProfile(@NonNull final Context context) throws HyprException {
        stateCounter = (lastCounter + 103) % 128;
        getAppData(context).getAppProfiles().getCurAppProfile().
                getCurUserProfile();

        stateCounter = (lastCounter + 23) % 128;
    }

    private void checkPendingAuth(@NonNull final HyprBaseActivity activity, @NonNull final String remoteDeviceDbId) throws HyprException {
        lastCounter = (stateCounter + 83) % 128;
        // The device id must belong to the current user profile; otherwise the action fails with a
        // contact-support result and no pending-authentication check is started.
        if(!getAppData((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isRemoteDeviceExists(remoteDeviceDbId)) {
            String errMsg = "onPendingAuthenticationCheck remoteDeviceDbId does not exist";
            logStatus(activity, 1L, errMsg, 67585L, null);
            onActionFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1164, errMsg, 115020, activity.getString(R.string.hypr_error_display_actionadapt_pendauthcheck_machine_not_exist),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return;
        }
        HyprAppProfile hyprAppProfile = getAppData((Context) activity).getAppProfiles().getCurAppProfile();
        // The check runs against the current app profile, the same one the existence test above
        // used.
        HyprUserAgentOperation.getInstance().performPendingAuthenticationCheck(activity, pendingAuthCheckCallback(), hyprAppProfile);
        int i = lastCounter + 119;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private void handleLoginFragment(@NonNull AppCompatActivity activity) throws HyprException {

        // ask if fragment exists
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id_2.fragment_login_activity);

        if(App.isShowDebug(activity, -1L)) {
            int i = stateCounter + 115;
            lastCounter = i % 128;
            if (i % 2 != 0) {
                logTag();
                getAppData((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
                throw null;
            }
            logTag();
            getAppData((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }
        // Only one delete-progress fragment may sit in the login container; if one is already
        // shown it is refreshed instead of adding a second.
        if(!(fragment instanceof HyprDeleteMachineProgressFragment)) {
            if(App.isShowDebug(activity, -1L)) {
                lastCounter = (stateCounter + 99) % 128;
                logTag();
            }
            addFragmentUniqueByResId(activity, R.id_2.fragment_login_activity, HyprDeleteMachineProgressFragment.newInstance(
                    new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            activity.getString(R.string.hypr_progress_large_spinner_delete_user_top),
                            "",
                            activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                            true, false, HyprProgressFragmentData.OperationMode.DeleteUserProfile)));
        } else {
            if(App.isShowDebug(activity, -1L)) {
                stateCounter = (lastCounter + 3) % 128;
                logTag();
                lastCounter = (stateCounter + 117) % 128;
            }
            // Calls onResume directly so the existing fragment redraws its progress without being
            // replaced.
            fragment.onResume();
        }
    }

    private void startFeaturesOrSettingsOp(@NonNull final HyprBaseActivity activity,
                                           @NonNull final HyprUA hyprUserAgentOperation,
                                           @NonNull final String rpUrlOrHyprRpId,
                                           @NonNull final List<String> rpAppIds,
                                           @NonNull final HyprUA.HyprUACallback callback
    ) {
        int i = stateCounter + 101;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            rpAppIds.isEmpty();
            throw null;
        }
        // With no rp app ids nothing is started and the callback is not called from here.
        if(!rpAppIds.isEmpty()) {
            HyprAppProfile settingsHyprAppProfile = getAppData((Context) activity).getAppProfiles().getSettingsHyprAppProfile(
                    activity, rpUrlOrHyprRpId, rpAppIds);
            if(!!App.isShowDebug(activity, -1L)) {
                logTag();
            }
            // A settings profile takes precedence; the features operation is only the fallback
            // when none is found for this URL and these app ids.
            if(settingsHyprAppProfile != null) {
                hyprUserAgentOperation.performOperation(activity, callback, new SettingsOp(rpAppIds), settingsHyprAppProfile);
                return;
            }
            try {
                // The fallback profile is looked up by URL and the first app id only, e.g. ids [a,
                // b] look up (url, a). Any exception is swallowed and only logged in debug builds.
                HyprAppProfile hyprAppProfile = getAppData((Context) activity).getAppProfiles().getAppProfileByUrlAndAppId(rpUrlOrHyprRpId, rpAppIds.get(0));
                hyprUserAgentOperation.performOperation(activity, callback, new FeaturesRpAppsOp(rpAppIds), hyprAppProfile);
                return;
            } catch(Exception exception) {
                if(App.isShowDebug(activity, -1L)) {
                    Log.e(logTag(), "startFeaturesOrSettingsOp ignoring exception", exception);
                }
            }
        }
        stateCounter = (lastCounter + 121) % 128;
    }

    /**
     * Returns the rp app ids registered for the profile's base domain URL, or an empty list if the
     * lookup throws, which makes startFeaturesOrSettingsOp start nothing.
     */
    private static List<String> rpAppIdsFor(@NonNull Context context,
                                            @NonNull final HyprAppProfile hyprAppProfile) {
        int i = lastCounter + 41;
        stateCounter = i % 128;
        List<String> rpAppIdsByRpUrl;
        try {
            if (i % 2 == 0) {
                getAppData(context).getAppProfiles().getRpAppIdsByRpUrl(context, hyprAppProfile.getUafFidoData().getBaseDomainUrl(context));
                throw null;
            }
            rpAppIdsByRpUrl = getAppData(context).getAppProfiles().getRpAppIdsByRpUrl(context, hyprAppProfile.getUafFidoData().getBaseDomainUrl(context));
        } catch (HyprException e) {
            return new ArrayList<>();
        }
        stateCounter = (lastCounter + 123) % 128;
        return rpAppIdsByRpUrl;
    }

    /**
     * Starts one certificate retrieval per device flagged for it, skipping device ids already in
     * hyprRpUrlAttempts; ids are recorded so a device is tried at most once across calls sharing
     * the same attempt data.
     */
    private void retrieveAllPendingCerts(@NonNull final HyprBaseActivity activity,
                                         @NonNull final HyprUA hyprUserAgentOperation,
                                         @NonNull final HyprRpUrlAttemptData hyprRpUrlAttempts) {
        setContext(activity);
        final List<HyprAppProfile> hyprAppProfiles = getAppData((Context)activity).getAppProfiles().getAppProfiles();
        final ArrayList<HyprRemoteDevice> machinesListWithCerts = new ArrayList<>();
        for(HyprAppProfile hyprAppProfile : hyprAppProfiles) {
            int i = stateCounter + 107;
            lastCounter = i % 128;
            boolean isEligible = isEligibleForCertRetrieval(activity, hyprAppProfile);
            if (i % 2 != 0) {
                int i1 = 14 / 0;
            }
            if(isEligible) {
                for(HyprUserProfile userProfile : hyprAppProfile.getUserProfiles()) {
                    lastCounter = (stateCounter + 27) % 128;
                    for(HyprRemoteDevice hyprRemoteDevice : userProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                        int i1 = lastCounter + 55;
                        stateCounter = i1 % 128;
                        boolean isSetToRetrieveCert = hyprRemoteDevice.isSetToRetrieveCertInfo();
                        if (i1 % 2 == 0) {
                            int i2 = 45 / 0;
                        }
                        // The id is added to the attempted set as soon as the device is queued,
                        // before any operation starts, so a second pass over the same data cannot
                        // queue it again.
                        if (isSetToRetrieveCert &&
                                !hyprRpUrlAttempts.getAttemptedDbIds().contains(hyprRemoteDevice.getDbId())) {
                            machinesListWithCerts.add(hyprRemoteDevice);
                            hyprRpUrlAttempts.getAttemptedDbIds().add(hyprRemoteDevice.getDbId());
                        }
                    }
                }
            }
            lastCounter = (stateCounter + 73) % 128;
        }

        // When nothing was queued the action succeeds at once; when operations were started,
        // success is not reported here.
        if(hyprRpUrlAttempts.getAttemptedDbIds().size() > 0 && machinesListWithCerts.size() > 0) {
            for(HyprRemoteDevice hyprRemoteDevice : machinesListWithCerts) {
                HyprUA.HyprUACallback callback = certRetrievalCallback(hyprRemoteDevice.getDbId(), hyprRpUrlAttempts);
                try {
                    final HyprAppProfile hyprAppProfile = getAppData((Context) activity).getAppProfiles().getAppProfileByMachineProfileDbId(hyprRemoteDevice.getDbId());
                    hyprUserAgentOperation.performOperation(activity, callback, new CertRetrievalOp(hyprRemoteDevice), hyprAppProfile);
                } catch(HyprException hyprException) {
                    // A failed profile lookup for one device is logged and the loop moves on to
                    // the remaining devices.
                    logStatus(activity, 1L, "onRetrieveAllPendingCerts hyprException: " + hyprException, 67585L, hyprException);
                }
            }
        } else {
            onActionSuccess(activity);
        }
    }

    /**
     * The profile is added before success is reported; if adding throws, success is never
     * reported.
     */
    private void addAppAndSucceed(@NonNull final HyprBaseActivity activity, @NonNull final HyprAddAppData hyprAddAppData) throws HyprException {
        int i = stateCounter + 105;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            onAddAppProfile(activity, hyprAddAppData);
            onActionSuccess(activity);
            throw null;
        }
        onAddAppProfile(activity, hyprAddAppData);
        onActionSuccess(activity);
        int i1 = stateCounter + 43;
        lastCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 52 / 0;
        }
    }

    /**
     * Starts a features or settings operation for each app profile that is valid, has set-up
     * machines, has a valid FIDO base URL and a non-empty rp app id, negotiates rp version 4 or
     * higher and has not been attempted by id or by URL.
     */
    private void startRpOperations(@NonNull HyprBaseActivity activity, @NonNull HyprUA hyprUserAgentOperation, @NonNull final HyprRpUrlAttemptData hyprRpUrlAttempts) {
        List<HyprAppProfile> hyprAppProfiles = getAppData((Context)activity).getAppProfiles().getAppProfiles();
        final ArrayList<HyprAppProfile> validProfiles = new ArrayList<>();
        for(HyprAppProfile hyprAppProfile : hyprAppProfiles) {
            if(hyprAppProfile.isValid()) {
                int i = stateCounter + 95;
                lastCounter = i % 128;
                if (i % 2 != 0) {
                    hyprAppProfile.hasValidRpTypeWithSetupMachines();
                    throw null;
                }
                if(hyprAppProfile.hasValidRpTypeWithSetupMachines()) {
                    int i1 = lastCounter + 61;
                    stateCounter = i1 % 128;
                    if (i1 % 2 == 0) {
                        hyprAppProfile.getUafFidoData().isValid();
                        throw null;
                    }
                    if(hyprAppProfile.getUafFidoData().isValid() && hyprAppProfile.getUafFidoData().isValidBaseDomainUrl(activity)) {
                        stateCounter = (lastCounter + 105) % 128;
                        if(!TextUtils.isEmpty(hyprAppProfile.getUafFidoData().getRpAppId())
                                && !hyprRpUrlAttempts.getAttemptedDbIds().contains(hyprAppProfile.getDbId())) {
                            int i2 = stateCounter + 93;
                            lastCounter = i2 % 128;
                            if (i2 % 2 != 0) {
                                hyprRpUrlAttempts.getAttemptedRpUrls().contains(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks());
                                throw null;
                            }
                            if(!hyprRpUrlAttempts.getAttemptedRpUrls().contains(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks()) &&
                                    (hyprAppProfile.getNegotiatedRpVersion(activity) >= 4)) {
                                stateCounter = (lastCounter + 47) % 128;
                                // Recording the base URL means only the first eligible profile per
                                // URL is used: two profiles sharing one URL yield one operation.
                                hyprRpUrlAttempts.getAttemptedDbIds().add(hyprAppProfile.getDbId());
                                hyprRpUrlAttempts.getAttemptedRpUrls().add(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks());
                                validProfiles.add(hyprAppProfile);
                                lastCounter = (stateCounter + 97) % 128;
                            }
                        }
                    }
                }
            }
            lastCounter = (stateCounter + 7) % 128;
        }
        // With no eligible profile the action succeeds immediately; otherwise success is not
        // reported here.
        if(hyprRpUrlAttempts.getAttemptedDbIds().size() > 0 &&
                hyprRpUrlAttempts.getAttemptedRpUrls().size() > 0 &&
                validProfiles.size() > 0){
            int i = stateCounter + 63;
            lastCounter = i % 128;
            if (i % 2 != 0) {
                validProfiles.iterator();
                throw null;
            }
            // perform features operation for each type
            for(HyprAppProfile hyprAppProfile : validProfiles) {
                HyprUA.HyprUACallback callback = featuresCallback(hyprAppProfile.getDbId(), hyprUserAgentOperation, hyprRpUrlAttempts);
                // An empty id list here means startFeaturesOrSettingsOp starts nothing for this
                // profile.
                List<String> rpAppIds = rpAppIdsFor(activity, hyprAppProfile);
                startFeaturesOrSettingsOp(activity, hyprUserAgentOperation, hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks(), rpAppIds, callback);
            }
        } else {
            onActionSuccess(activity);
        }
    }

    /* addUserProfileAndSucceed
     * 1. add user profile
     * 2. Succeed
     *
     */
    private void addUserProfileAndSucceed(@NonNull final HyprBaseActivity activity,
                                          @NonNull final String baseDomainUrl) throws HyprException {
        // Adds a user profile for baseDomainUrl to the current app profile; a HyprException from
        // that call propagates and skips onActionSuccess.
        stateCounter = (lastCounter + 109) % 128;
        getAppData((Context)activity).getAppProfiles().getCurAppProfile().addUserProfile_2(activity, baseDomainUrl);
        onActionSuccess(activity);
        int i = lastCounter + 33;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sends pushToken to the first eligible device only: valid app profile and FIDO data, base URL
     * not yet attempted, device valid and set up, not yet attempted, web type, OOB version 4 or
     * higher.
     */
    public final void pushTokenUpdate(@NonNull final HyprBaseActivity activity,
                                      @NonNull final HyprUA hyprUserAgentOperation,
                                      @NonNull final HyprRpUrlAttemptData hyprRpUrlAttempts,
                                      @NonNull final String pushToken) {
        if(!pushToken.isEmpty()) {
            for(HyprAppProfile hyprAppProfile : getAppData((Context)activity).getAppProfiles().getAppProfiles()) {
                if(App.isShowDebug(activity, -1L)) {
                    logTag();
                    hyprAppProfile.getAppProfileName();
                    logTag();
                    hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks();
                    logTag();
                    hyprRpUrlAttempts.getAttemptedRpUrls();
                }
                if(hyprAppProfile.isValid() &&
                        hyprAppProfile.getUafFidoData().isValid()) {
                    int i = stateCounter + 73;
                    lastCounter = i % 128;
                    if (i % 2 != 0) {
                        hyprRpUrlAttempts.getAttemptedRpUrls().contains(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks());
                        throw null;
                    }
                    if(!hyprRpUrlAttempts.getAttemptedRpUrls().contains(hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks())) {
                        for(HyprUserProfile hyprUserProfile : hyprAppProfile.getUserProfiles()) {
                            if(App.isShowDebug(activity, -1L)) {
                                int i1 = stateCounter + 113;
                                lastCounter = i1 % 128;
                                logTag();
                                hyprUserProfile.getUserProfileName();
                                if (i1 % 2 != 0) {
                                    int i2 = 46 / 0;
                                }
                            }
                            for(HyprRemoteDevice hyprRemoteDevice : hyprUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                                int i1 = lastCounter + 87;
                                stateCounter = i1 % 128;
                                boolean showDebug = App.isShowDebug(activity, -1L);
                                if (i1 % 2 == 0) {
                                    int i2 = 26 / 0;
                                }
                                if(showDebug) {
                                    logTag();
                                    hyprRemoteDevice.getMachineLocalDisplayName();
                                    logTag();
                                    hyprRemoteDevice.isValidAndSetup();
                                    logTag();
                                    hyprRemoteDevice.getOobNegotiatedVersion();
                                    logTag();
                                    hyprRpUrlAttempts.getAttemptedDbIds();
                                }

                                if(hyprRemoteDevice.isValidAndSetup() &&
                                        !hyprRpUrlAttempts.getAttemptedDbIds().contains(hyprRemoteDevice.getDbId())) {
                                    int i2 = stateCounter + 15;
                                    lastCounter = i2 % 128;
                                    if (i2 % 2 != 0) {
                                        HyprRpAppType.isWeb(hyprRemoteDevice.getMachineType());
                                        throw null;
                                    }
                                    if(HyprRpAppType.isWeb(hyprRemoteDevice.getMachineType()) && hyprRemoteDevice.getOobNegotiatedVersion() >= 4) {
                                        if(App.isShowDebug(activity, -1L)) {
                                            logTag();
                                        }
                                        // The device id is recorded before the send so it is
                                        // skipped on any later pass with the same attempt data.
                                        hyprRpUrlAttempts.getAttemptedDbIds().add(hyprRemoteDevice.getDbId());
                                        /*
                                         * Send the push token to the device's relying party
                                         */
                                        UpdatePushTokenBackgroundOp updatePushTokenOp = new UpdatePushTokenBackgroundOp(pushToken, hyprRemoteDevice);
                                        // Returns right after starting the send, so the token flag
                                        // and success report below are not reached on this path;
                                        // pushTokenCallback gets the same attempt data and token.
                                        hyprUserAgentOperation.performOperation(activity, pushTokenCallback(activity, hyprUserAgentOperation, hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks(), hyprRpUrlAttempts, pushToken), updatePushTokenOp, hyprAppProfile);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An empty token is logged rather than failed; the flag below asks for a refresh
            // later.
            String errMsg = "pushToken empty, will refresh on next session";
            logStatus(activity, 1024L, errMsg, 2049L, null);

        }
        // Reached when the token is empty or no device qualified; the update-needed flag is true
        // only for an empty token.
        new HyprPnaData(activity).setIsUpdateFirebaseTokenNeeded(activity, pushToken.isEmpty());
        onActionSuccess(activity);
    }

}
