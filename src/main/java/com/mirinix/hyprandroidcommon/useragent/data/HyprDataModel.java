/*
 * Holds one user agent's whole data set in a single serializable object: FIDO data, user data, the
 * relying-party config, app profiles, API action and session state, events, feature URLs, global
 * settings and a feature-flags receiver. The Context constructors load these parts from storage,
 * and the no-argument constructor builds empty ones. The static assign helpers let the background
 * task in the Context constructor write the outer instance's fields. When app profiles are
 * enabled, the two profile-aware getters read FIDO and user data from the current app profile and
 * otherwise use the general copies held here. setIsAppProfilesEnabled persists the flag that the
 * Context constructor reads back.
 */
package com.mirinix.hyprandroidcommon.useragent.data;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigTopLevelV2;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.ui.observers.HyprLifecycleObserver;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprApiSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvents;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureRpUrls;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprGlobalSettingsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfiles;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprUserProfile;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Keep
public class HyprDataModel implements Serializable {
    /**
     * Built from getClass(), so a subclass logs under its own simple name rather than this class's
     * name.
     */
    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();

    private static final long serialVersionUID = 42L;

    /**
     * Chooses whether getUafFidoData and getUserData read from the current app profile or from the
     * general fields below.
     */
    private boolean appProfilesEnabled;
    private HyprAppProfiles appProfiles;

    private HyprUafFidoData uafFidoData;
    private HyprUserData userData;
    private ServerOobRpConfigTopLevelV2 rpConfig;

    private HyprApiActionData apiActionData;
    private HyprEvents events;
    private HyprApiSessionData apiSessionData;
    private HyprFeatureRpUrls featureRpUrls;
    private HyprGlobalSettingsDatas globalSettings;
    private HyprLifecycleObserver.HyprLifecycleFeatureFlagsFinishedBroadcastReceiver featureFlagsReceiver;

    /**
     * Builds every part with its no-argument constructor and leaves app profiles disabled, so
     * nothing here is read from a Context.
     */
    public HyprDataModel() {
        this.uafFidoData = new HyprUafFidoData();
        this.userData = new HyprUserData();
        this.rpConfig = new ServerOobRpConfigTopLevelV2();
        this.appProfilesEnabled = false;
        this.appProfiles = new HyprAppProfiles();
        this.apiActionData = new HyprApiActionData();
        this.events = new HyprEvents();
        this.apiSessionData = new HyprApiSessionData();
        this.featureRpUrls = new HyprFeatureRpUrls();
        this.globalSettings = new HyprGlobalSettingsDatas();
        this.featureFlagsReceiver = new HyprLifecycleObserver.HyprLifecycleFeatureFlagsFinishedBroadcastReceiver();
    }

    /**
     * Each assign helper stores its argument on the given model and returns that same argument.
     * The Runnable in the Context constructor calls them with HyprDataModel.this to set the outer
     * instance's fields.
     */
    public static HyprUafFidoData assignUafFidoData(HyprDataModel model, HyprUafFidoData uafFidoData) {
        model.uafFidoData = uafFidoData;
        return uafFidoData;
    }

    public static ServerOobRpConfigTopLevelV2 assignRpConfig(HyprDataModel model,
            ServerOobRpConfigTopLevelV2 rpConfig) {
        model.rpConfig = rpConfig;
        return rpConfig;
    }

    public static HyprApiSessionData assignApiSessionData(HyprDataModel model, HyprApiSessionData apiSessionData) {
        model.apiSessionData = apiSessionData;
        return apiSessionData;
    }

    public static HyprUserData assignUserData(HyprDataModel model, HyprUserData userData) {
        model.userData = userData;
        return userData;
    }

    public static HyprLifecycleObserver.HyprLifecycleFeatureFlagsFinishedBroadcastReceiver assignFeatureFlagsReceiver(
            HyprDataModel model,
            HyprLifecycleObserver.HyprLifecycleFeatureFlagsFinishedBroadcastReceiver featureFlagsReceiver) {
        model.featureFlagsReceiver = featureFlagsReceiver;
        return featureFlagsReceiver;
    }

    public static HyprApiActionData assignApiActionData(HyprDataModel model, HyprApiActionData apiActionData) {
        model.apiActionData = apiActionData;
        return apiActionData;
    }

    public static boolean assignAppProfilesEnabled(HyprDataModel model, boolean enabled) {
        model.appProfilesEnabled = enabled;
        return enabled;
    }

    public static HyprEvents assignEvents(HyprDataModel model, HyprEvents events) {
        model.events = events;
        return events;
    }

    public static HyprGlobalSettingsDatas assignGlobalSettings(HyprDataModel model,
            HyprGlobalSettingsDatas globalSettings) {
        model.globalSettings = globalSettings;
        return globalSettings;
    }

    public static HyprFeatureRpUrls assignFeatureRpUrls(HyprDataModel model, HyprFeatureRpUrls featureRpUrls) {
        model.featureRpUrls = featureRpUrls;
        return featureRpUrls;
    }

    /**
     * Loads most parts on a single-thread executor while this thread builds appProfiles, then
     * shuts the executor down. The constructor returns only after that task has finished, so a
     * caller never gets a model with those fields still unset.
     */
    public HyprDataModel(@NonNull Context context) {
        ExecutorService e = Executors.newSingleThreadExecutor();
        e.execute(new Runnable() {
            @Override
            public final void run() {
                HyprDataModel.assignUafFidoData(HyprDataModel.this, new HyprUafFidoData(context));
                HyprDataModel.assignUserData(HyprDataModel.this, new HyprUserData(context));
                HyprDataModel.assignRpConfig(HyprDataModel.this, new ServerOobRpConfigTopLevelV2(context));
                // Reads the flag stored under the same key that setIsAppProfilesEnabled writes,
                // with true passed as the third argument of the preference lookup.
                HyprDataModel.assignAppProfilesEnabled(HyprDataModel.this, HyprPrefs.getSettingsParam(context, HyprDataModel.getAppProfilesEnabledKey(), true));
                HyprDataModel.assignApiActionData(HyprDataModel.this, new HyprApiActionData());
                HyprDataModel.assignEvents(HyprDataModel.this, new HyprEvents(context));
                HyprDataModel.assignApiSessionData(HyprDataModel.this, new HyprApiSessionData());
                HyprDataModel.assignFeatureRpUrls(HyprDataModel.this, new HyprFeatureRpUrls(context));
                HyprDataModel.assignGlobalSettings(HyprDataModel.this, new HyprGlobalSettingsDatas());
                HyprDataModel.assignFeatureFlagsReceiver(HyprDataModel.this, new HyprLifecycleObserver.HyprLifecycleFeatureFlagsFinishedBroadcastReceiver());
            }
        });
        // Runs on the calling thread at the same time as the executor task. appProfiles is the one
        // field that task does not assign.
        this.appProfiles = new HyprAppProfiles(context);
        // shutdown lets the one submitted task finish but accepts no new ones, so isTerminated
        // becomes true once that task returns.
        e.shutdown();
        // Block until the background initialisation has finished
        while (!e.isTerminated()) ;
    }

    /**
     * Uses the caller's FIDO data as the general copy. It sets appProfilesEnabled to false
     * whatever value is stored, and builds events without a Context, unlike the constructor above.
     */
    public HyprDataModel(@NonNull Context context, @NonNull HyprUafFidoData uafFidoData) {
        this.uafFidoData = uafFidoData;
        this.userData = new HyprUserData(context);
        this.rpConfig = new ServerOobRpConfigTopLevelV2(context);
        this.appProfilesEnabled = false;
        this.appProfiles = new HyprAppProfiles(context);
        this.apiActionData = new HyprApiActionData();
        this.events = new HyprEvents();
        this.apiSessionData = new HyprApiSessionData();
        this.featureRpUrls = new HyprFeatureRpUrls(context);
        this.globalSettings = new HyprGlobalSettingsDatas();
        this.featureFlagsReceiver = new HyprLifecycleObserver.HyprLifecycleFeatureFlagsFinishedBroadcastReceiver();
    }

    @Deprecated
    @NonNull
    public HyprUafFidoData getUafFidoData() {
        // Uses the current app profile only when profiles are enabled, the container exists and it
        // holds at least one profile. For example, with the flag on and two profiles, the result
        // comes from getCurUafFidoData.
        if (this.appProfilesEnabled && this.appProfiles != null && this.appProfiles.getSize() > 0) {
            try {
                return this.appProfiles.getCurUafFidoData();
            } catch (HyprException e) {
                Log.e(this.logTag, "getUafFidoData - returning general fidoData, not current", e);
                if (this.uafFidoData == null) {
                    this.uafFidoData = new HyprUafFidoData();
                }
                return this.uafFidoData;
            }
        } else if (this.appProfilesEnabled && this.appProfiles != null) {
            Log.e(this.logTag, "getUafFidoData HyprAppProfiles enabled, but HyprAppProfiles null. Returning general HyprUafFidoData");
            return this.uafFidoData;
        } else if (this.appProfilesEnabled) {
            Log.e(this.logTag, "getUafFidoData HyprAppProfiles enabled, but null. Returning general HyprUafFidoData");
            if (this.uafFidoData == null) {
                Log.e(this.logTag, "getUafFidoData HyprAppProfiles enabled, but HyprUafFidoData null. creating HyprUafFidoData");
                this.uafFidoData = new HyprUafFidoData();
            }
            return this.uafFidoData;
        } else {
            if (this.uafFidoData == null) {
                Log.e(this.logTag, "getUafFidoData HyprAppProfiles not enabled, but HyprUafFidoData null. creating HyprUafFidoData");
                this.uafFidoData = new HyprUafFidoData();
            }
            return this.uafFidoData;
        }
    }

    @Deprecated
    @NonNull
    public HyprUserData getUserData() {
        // Same four-way choice as getUafFidoData, applied to user data: the current profile's data
        // first, then the general field, created lazily in three of the four branches.
        if (this.appProfilesEnabled && this.appProfiles != null && this.appProfiles.getSize() > 0) {
            try {
                return this.appProfiles.getCurUserData();
            } catch (HyprException e) {
                Log.e(this.logTag, "getUserData - returning general userData, not current", e);
                if (this.userData == null) {
                    this.userData = new HyprUserData();
                }
                return this.userData;
            }
        } else if (this.appProfilesEnabled && this.appProfiles != null) {
            Log.e(this.logTag, "getUserData HyprAppProfiles enabled, but empty. Returning general userdata");
            return this.userData;
        } else if (this.appProfilesEnabled) {
            Log.e(this.logTag, "getUserData HyprAppProfiles enabled, but null. Returning general userdata");
            if (this.userData == null) {
                Log.e(this.logTag, "getUserData HyprAppProfiles enabled, but HyprAppProfiles null. creating userdata");
                this.userData = new HyprUserData();
            }
            return this.userData;
        } else {
            if (this.userData == null) {
                Log.e(this.logTag, "getUserData HyprAppProfiles not enabled, but UserData null. creating userdata");
                this.userData = new HyprUserData();
            }
            return this.userData;
        }
    }

    @NonNull
    public HyprAppProfiles getAppProfiles() {
        return this.appProfiles;
    }

    @NonNull
    public ServerOobRpConfigTopLevelV2 getRpConfig() {
        return this.rpConfig;
    }

    @NonNull
    public String getDeviceId(@NonNull Context context) {
        // Builds a fresh HyprAppProperties from the context on each call and returns its device
        // id. Nothing is cached on this model.
        return new HyprAppProperties(context).getDeviceId();
    }


    public boolean isAppProfilesEnabled() {
        return this.appProfilesEnabled;
    }

    /**
     * Updates the in-memory flag and also persists it. A later Context-constructed model then
     * reads the same value back through getAppProfilesEnabledKey.
     */
    public void setIsAppProfilesEnabled(@NonNull Context ctx, boolean enabled) {
        this.appProfilesEnabled = enabled;
        HyprPrefs.setSettingsParam(ctx, appProfilesEnabledKey(), enabled);
    }

    /**
     * The single preference key shared by the write in setIsAppProfilesEnabled and the read in the
     * Context constructor. Changing it would make previously stored values unreadable under the
     * new key.
     */
    private static String appProfilesEnabledKey() {
        return "HyprDataModel_IsAppProfilesEnabled";
    }

    public static String getAppProfilesEnabledKey() {
        return appProfilesEnabledKey();
    }

    @NonNull
    public HyprApiActionData getHyprApiActionData() {
        return this.apiActionData;
    }

    public void setHyprApiActionData(HyprApiActionData hyprApiActionData) {
        this.apiActionData = hyprApiActionData;
    }

    /**
     * Deletes the stored config through the old object before replacing it. The new object is
     * built from the context and the given config, rather than storing the argument reference
     * directly.
     */
    public void setRpConfig(Context ctx, ServerOobRpConfigTopLevelV2 rpConfig) {
        this.rpConfig.delete(ctx);
        this.rpConfig = new ServerOobRpConfigTopLevelV2(ctx, rpConfig);
    }

    @NonNull
    public HyprApiSessionData getHyprApiSessionData() {
        return this.apiSessionData;
    }

    public HyprEvents getHyprEvents() {
        return this.events;
    }

    @NonNull
    public HyprFeatureRpUrls getHyprFeatureRpUrls() {
        return this.featureRpUrls;
    }

    @NonNull
    public HyprLifecycleObserver.HyprLifecycleFeatureFlagsFinishedBroadcastReceiver getHyprLifecycleBroadcastReceiver() {
        return this.featureFlagsReceiver;
    }

    @NonNull
    public HyprGlobalSettingsDatas getHyprGlobalSettings() {
        return this.globalSettings;
    }

    /**
     * Dumps the profile tree at error level, but only in test mode or when App.isShowDebug allows
     * it for this context. Otherwise the method does nothing.
     */
    public void logProfileTree(@NonNull Context context, @NonNull String tag, @NonNull String printPrefix) {
        if (HyprTestDataModel.getInstance().isTestModeOn() || App.isShowDebug(context, (long) -1)) {
            // Walks app profiles, then each profile's user profiles, then each user profile's
            // remote devices, logging names and database ids at increasing indentation.
            for (HyprAppProfile haprofile : this.appProfiles.getAppProfiles()) {
                Log.e(tag, printPrefix + " appProfile: " + haprofile.getAppProfileName() + "   dbId: " + haprofile.getDbId());
                Log.e(tag, printPrefix + "  appProfile appProfile.HyprRpAppType: " + haprofile.getHyprRpAppType());
                Log.e(tag, printPrefix + "  appProfile appProfile.RpAppId: " + haprofile.getUafFidoData().getRpAppId());
                Log.e(tag, printPrefix + "  appProfile appProfile.BaseDomainUrlNoChecks: " + haprofile.getUafFidoData().getBaseDomainUrlNoChecks());
                // A missing current user profile throws HyprException. Catching it here logs a
                // note and keeps the loop going for the remaining profiles.
                try {
                    HyprUserProfile curprofile = haprofile.getCurUserProfile();
                    Log.e(tag, printPrefix + "  appProfile curHyprUserProfile: " + curprofile.getUserProfileName() + "   dbId: " + curprofile.getDbId());
                } catch (HyprException exc) {
                    Log.e(tag, printPrefix + "  appProfile - No Current User Profile exception");
                }

                for (HyprUserProfile hUserProfile : haprofile.getUserProfiles()) {
                    Log.e(tag, printPrefix + "   userProfile: " + hUserProfile.getUserProfileName() + "   dbId: " + hUserProfile.getDbId());
                    Log.e(tag, printPrefix + "    userProfile curHyprMachineProfileData.curHyprMachineProfileDataDbId: " + hUserProfile.getCurHyprMachineProfileDataDbId());
                    // The current remote device can be null or throw, and each case logs its own
                    // message so the walk over devices still runs.
                    try {
                        HyprRemoteDevice curmachineprofile = hUserProfile.getRemoteDeviceDatas().getCurRemoteDevice();
                        if (curmachineprofile != null) {
                            Log.e(tag, printPrefix + "    userProfile curHyprMachineProfile: " + curmachineprofile.getMachineDisplayName());
                        } else {
                            Log.e(tag, printPrefix + "    userProfile - No Current User Profile");
                        }
                    } catch (HyprException exc) {
                        Log.e(tag, printPrefix + "    userProfile - No Current User Profile exception");
                    }

                    for (HyprRemoteDevice hamp : hUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                        Log.e(tag, printPrefix + "     machineProfile: " + hamp.getMachineDisplayName() + "   dbId: " + hamp.getDbId());
                        Log.e(tag, printPrefix + "      machineProfile.machineState: " + hamp.getMachineState());
                        Log.e(tag, printPrefix + "      machineProfile.machineType: " + hamp.getMachineType());
                        Log.e(tag, printPrefix + "      machineProfile.machineUserName: " + hamp.getMachineUserName());
                        Log.e(tag, printPrefix + "      machineProfile.machineName: " + hamp.getMachineName());
                        Log.e(tag, printPrefix + "      machineProfile.machineId: " + hamp.getMachineId());
                        Log.e(tag, printPrefix + "      machineProfile.machine: " + hamp.getMachine());
                        Log.e(tag, printPrefix + "      machineProfile.oobNegotiatedVersion: " + hamp.getOobNegotiatedVersion());
                        // Logs only the lengths of the certificates and the key agreement public
                        // key, not their contents.
                        Log.e(tag, printPrefix + "      machineProfile.loginCert.length: " + hamp.getLoginCert().length());
                        Log.e(tag, printPrefix + "      machineProfile.signingCert.length: " + hamp.getSigningCert().length());
                        Log.e(tag, printPrefix + "      machineProfile.keyAgreementPublicKey.length: " + hamp.getKeyAgreementPublicKey().length());
                    }
                }
            }
        }
    }

    /**
     * Resets only the app profile that is current. If getCurAppProfile cannot resolve one, its
     * HyprException reaches the caller and nothing is reset.
     */
    public void resetCurApp(@NonNull Context context) throws HyprException {
        this.appProfiles.getCurAppProfile().reset(context);
    }

    /**
     * Deletes every stored app profile, then replaces the container with one freshly loaded from
     * the context, then deletes the stored relying-party config. The rpConfig field keeps pointing
     * at the same object after that delete.
     */
    public void resetAllApps(@NonNull Context context) throws HyprException {
        this.appProfiles.delete(context);
        this.appProfiles = new HyprAppProfiles(context);
        this.rpConfig.delete(context);
    }
}
