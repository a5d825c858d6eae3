package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.BasicTlvUtils;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfiles;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprUserProfile;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushPayloadAdapter;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the data accessors for the database classes.
 * <p>HyprDataModel provides a broader API to access the data. This adapter limits those operations and only
 * provides certain functionality.</p>
 */
@Keep
public class HyprDbAdapter implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable while the field set stays
     * compatible. The static counters are not part of the serialized form.
     */
    private static final long serialVersionUID = 42L;
    // state for the opaque branch checks below: seq stays odd and lastSeq even, so the branches that throw are never taken
    private static int seq=1; private static int lastSeq=0;
    public static final String DEEP_LINK_ACTION_AUTH = "AUTH";
    /**
     * tag is the only instance field, so it is all a serialized instance carries.
     */
    private final String tag;   // build tag based on this class name

    public HyprDbAdapter() {
        // getSimpleName() uses the runtime class, so a subclass logs under its own name. This
        // class itself gives "SDK_CM_HyprDbAdapter".
        tag = "SDK_CM_" + this.getClass().getSimpleName();
    }

    /**
     * ************************************************** *
     * ************************************************** *
     * COMMON METHODS *
     */
    @NonNull
    private static HyprDataModel dataModel(@NonNull final Context context) {
        // retrieve the data model
        final int next = seq + 83;
        // Worked example: seq = 1 gives next = 84, so lastSeq becomes 84 and the branch below is
        // skipped. Every counter write in this class adds an odd constant to the other counter and
        // reduces mod 128. New writes must keep that form so both counters stay in 0..127 with the
        // parity the branches rely on.
        lastSeq = next % 128;
        // Entered only if the parity rule is broken. throw null raises a NullPointerException.
        if (next % 2 != 0) {
            HyprSetup.getHyprDataModel(context);
            throw null;
        }
        // Every accessor in this class reads through here, except isFido2PairedMachineAvailable,
        // which calls HyprSetup itself.
        return HyprSetup.getHyprDataModel(context);
    }

    @Nullable
    private static HyprFeatureData findFeatureData(@NonNull final Context context, @NonNull final String appProfileDbId, @NonNull final HyprFeatureData.HyprFeatureName featureName) throws HyprException {
        // Looks up feature data in two steps: first the app profile's own feature list, then the
        // settings stored for the profile's RP base domain host. Returns null when neither level
        // has the feature.
        final int next = seq + 107;
        lastSeq = next % 128;
        final HyprAppProfiles appProfiles = dataModel(context).getAppProfiles();    // get the collection of app profiles
        final HyprAppProfile appProfile = appProfiles.getAppProfileByDbId(appProfileDbId);     // get relying party app profile
        HyprFeatureData hyprFeatureData = appProfile.getHyprFeatureDatas().getHyprFeatureData(featureName);   // attempt to find it in app profile
        if (next % 2 != 0) {
            // Integer division by zero throws an ArithmeticException. Like throw null elsewhere,
            // it runs only if the parity rule is broken.
            final int trap = 99 / 0;
        }
        if (hyprFeatureData != null) {
            return hyprFeatureData;
        }
        // The fallback is keyed by URL host, so app profiles sharing a base domain share these
        // settings.
        final String rpUrlHost = appProfile.getUafFidoData().getBaseDomainUrlHost();
        hyprFeatureData = dataModel(context).getHyprFeatureRpUrls().getHyprFeatureData(rpUrlHost, featureName);
        lastSeq = (seq + 15) % 128;
        return hyprFeatureData;
    }

    /**
     * Determines if a feature is enabled for the given feature data
     * @param context is the context
     * @param hyprFeatureData is the hypr feature data object
     * @param rpReleaseVersion is the relying party release version
     * @return true if the feature is enabled, otherwise false
     * @throws HyprException when the data model lookup fails
     */
    private boolean isFeatureEnabledFor(@NonNull final Context context, @Nullable final HyprFeatureData hyprFeatureData, @NonNull final String rpReleaseVersion) throws HyprException {
        lastSeq=(seq+75)%128;
        // A missing feature counts as off here. Callers that want a default must test for null
        // before calling, as isFeatureEnabled does.
        if (hyprFeatureData == null) {
            lastSeq=(seq+85)%128;
            return false;
        }
        final boolean clientEnabled = hyprFeatureData.isEnabled();
        // The client side is compared with the SDK version string resource, not with the relying
        // party version.
        final String clientReleaseVersion=context.getString(R.string.hypr_sdk_version);
        final boolean componentSupported = isComponentVersionOk(context, hyprFeatureData, clientReleaseVersion);
        final boolean serverSupported = isServerVersionOk(context, hyprFeatureData, rpReleaseVersion);
        // Both version checks run even when the client flag is off. Only the flag plus both checks
        // together enable the feature.
        boolean enabled = false;
        if (clientEnabled) {
            seq=(lastSeq+117)%128;
            enabled = componentSupported && serverSupported;
        }
        App.isShowDebug(context, -1L);
        return enabled;
    }

    private static boolean isVersionSupported(@NonNull final Context context, @NonNull final HyprFeatureData hyprFeatureData,@NonNull final String rpReleaseVersion) {
        // Only workstation features are gated here. rpReleaseVersion must compare at or above the
        // feature's release version (compare >= 0, so equal versions pass). Non-workstation
        // features always pass.
        boolean supported = false;
        if (hyprFeatureData.isWorkstation()) {
            final int next = seq + 53;
            lastSeq = next % 128;
            final int compare = VersionUtils.versionCompare(rpReleaseVersion, hyprFeatureData.getReleaseVersion());
            if (next % 2 != 0) {
                final int trap = 63 / 0;
            }
            if (compare >= 0) {
                lastSeq=(seq+49)%128;
                supported = true;
            }
        } else {
            lastSeq=(seq+49)%128;
            supported = true;
        }
        App.isShowDebug(context, -1L);
        return supported;
    }

    private static boolean isServerVersionOk(@NonNull final Context context, @NonNull final HyprFeatureData hyprFeatureData,@NonNull final String rpReleaseVersion) {
        // Only features flagged isServer() can fail this check, and only when the RP release
        // version compares below the feature's release version.
        boolean serverSupported = true;
        seq=(lastSeq+27)%128;
        if (hyprFeatureData.isServer()) {
            seq=(lastSeq+41)%128;
            if (VersionUtils.versionCompare(rpReleaseVersion, hyprFeatureData.getReleaseVersion()) < 0) {
                lastSeq=(seq+55)%128;
                serverSupported = false;
            }
        }
        App.isShowDebug(context, -1L);
        return serverSupported;
    }

    private static boolean isComponentVersionOk(@NonNull final Context context, @NonNull final HyprFeatureData hyprFeatureData, @NonNull final String clientReleaseVersion) throws HyprException {
        boolean componentSupported;
        seq=(lastSeq+67)%128;
        // Components-capable, non-mobile features skip the version comparison entirely.
        if (hyprFeatureData.isHyprComponentsSupported() && hyprFeatureData.isMobile() == false) {
            return true; //always supported for non-mobile components
        }
        // After the early return, isMobile() or !isHyprComponentsSupported() is always true. So
        // this condition reduces to the client version comparing at or above the feature's release
        // version.
        if ((hyprFeatureData.isMobile() && VersionUtils.versionCompare(clientReleaseVersion, hyprFeatureData.getReleaseVersion()) >= 0) || ((hyprFeatureData.isHyprComponentsSupported() == false) && VersionUtils.versionCompare(clientReleaseVersion, hyprFeatureData.getReleaseVersion()) >= 0)) {
            lastSeq=(seq+65)%128;
            componentSupported = true;
        } else {
            lastSeq=(seq+7)%128;
            componentSupported = false;
        }
        App.isShowDebug(context, -1L);
        return componentSupported;
    }

    /**
     * ************************************************** *
     * ************************************************** *
     * APP PROFILE METHODS *
     */


    /**
     * This method will return all HyprAppProfileDatas.
     *
     * @param context is the context
     * @return a list of all HyprAppProfileDatas.
     */
    @NonNull
    public final List<HyprAppProfileData> getHyprAppProfileDatas(@NonNull final Context context) {
        lastSeq=(seq+93)%128;
        final List<HyprAppProfileData> hyprAppProfileDatas=dataModel(context).getAppProfiles().getAppProfileDatas();
        // lastSeq is even, so next is odd, seq stays odd and the throw below is skipped.
        final int next = lastSeq + 31;
        seq = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return hyprAppProfileDatas;
    }

    /**
     * This method will return the HyprAppProfileData for the provided Db ID.
     *
     * @param context      is the context
     * @param appProfileId Db ID for the appProfileId
     * @return HyprAppProfileData for the provided Db ID.
     * @throws HyprException when the data model lookup fails
     */
    @NonNull
    public final HyprAppProfileData getAppProfileByDbId(@NonNull final Context context, @NonNull final String appProfileId) throws HyprException {
        final int next = seq + 17;
        lastSeq = next % 128;
        final HyprAppProfiles appProfiles = dataModel(context).getAppProfiles();
        if (next % 2 != 0) {
            appProfiles.getAppProfileByDbId(appProfileId);
            throw null;
        }
        final HyprAppProfileData appProfileData = appProfiles.getAppProfileByDbId(appProfileId);
        lastSeq=(seq+75)%128;
        return appProfileData;
    }

    /**
     * This method will return the HyprAppProfileData for the provided machine profile db id.
     *
     * @param context       is the context
     * @param machineProfileId unique identity for the machine profile
     * @return HyprAppProfileData for the provided machine profile db id.
     * @throws HyprException when the data model lookup fails
     */
    @NonNull
    public final HyprAppProfileData getAppProfileByMachineProfileDbId(@NonNull final Context context, @NonNull final String machineProfileId) throws HyprException {
        seq=(lastSeq+81)%128;
        final HyprAppProfileData appProfileData = dataModel(context).getAppProfiles().getAppProfileByMachineProfileDbId(machineProfileId);
        seq=(lastSeq+27)%128;
        return appProfileData;
    }

    /**
     * This method will return the HyprAppProfileData for the provided UserProfileId.
     *
     * @param context       is the context
     * @param userProfileId unique identity for the User Profile
     * @return HyprAppProfileData for the provided UserProfileId.
     * @throws HyprException when the data model lookup fails
     */
    @NonNull
    public final HyprAppProfileData getAppProfileByUserProfileDbId(@NonNull final Context context, @NonNull final String userProfileId) throws HyprException {
        lastSeq=(seq+23)%128;
        final HyprAppProfileData appProfileData = dataModel(context).getAppProfiles().getAppProfileByUserProfileDbId(userProfileId);
        seq=(lastSeq+119)%128;
        return appProfileData;
    }

    /**
     * This method will return the HyprAppProfileData for the provided RpUrl and AppId.
     *
     * @param context  is the context
     * @param rpUrl    unique identity for the Relying Party (RP).
     * @param rpAppId unique identity for the application.
     * @return HyprAppProfileData for the provided RpUrl and AppId.
     * @throws HyprException when the data model lookup fails
     */
    @NonNull
    public HyprAppProfileData getAppProfileByUrlAndAppId(@NonNull final Context context, @NonNull final String rpUrl, @NonNull final String rpAppId) throws HyprException {
        // Unlike the other profile lookups, this method is not final, so a subclass may override
        // it.
        final int next = lastSeq + 61;
        seq = next % 128;
        final HyprAppProfiles appProfiles = dataModel(context).getAppProfiles();
        if (next % 2 == 0) {
            appProfiles.getAppProfileByUrlAndAppId(rpUrl, rpAppId);
            throw null;
        }
        return appProfiles.getAppProfileByUrlAndAppId(rpUrl, rpAppId);
    }

    /**
     * This method will return the HyprAppProfileData for the current app profile.
     *
     * @param context is the context
     * @return current HyprAppProfileData.
     * @throws HyprException when the data model lookup fails
     */
    @NonNull
    public final HyprAppProfileData getCurHyprAppProfileData(@NonNull final Context context) throws HyprException {
        final int next = seq + 117;
        lastSeq = next % 128;
        final HyprAppProfileData appProfileData = dataModel(context).getAppProfiles().getCurAppProfileData();
        if (next % 2 != 0) {
            final int trap = 46 / 0;
        }
        final int after = lastSeq + 49;
        seq = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return appProfileData;
    }

    /**
     * This method will return the db ID of the current hypr app profile data.
     *
     * @param context is the context
     * @return db ID of the current hypr app profile data.
     * @throws HyprException when the data model lookup fails
     */
    public final String getCurHyprAppProfileDataDbId(@NonNull final Context context) throws HyprException {
        lastSeq=(seq+31)%128;
        final String hyprAppProfileDataDbId = dataModel(context).getAppProfiles().getCurAppProfile().getDbId();
        final int next = lastSeq + 13;
        seq = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return hyprAppProfileDataDbId;
    }

    /**
     * This method will set the HyprAppProfileData for the provided appProfileDbId
     *
     * @param context      is the context
     * @param appProfileDbId unique identity for the application profile.
     * @throws HyprException when the data model update fails
     */
    public final void setCurHyprAppProfileDataByDbId(@NonNull final Context context, @NonNull final String appProfileDbId) throws HyprException {
        final int next = lastSeq + 37;
        seq = next % 128;
        dataModel(context).getAppProfiles().setCurAppProfileDbId(context, appProfileDbId);
        if (next % 2 == 0) {
            final int trap = 99 / 0;
        }
        lastSeq=(seq+61)%128;
    }

    /**
     * This method sets the current profiles from the provided machine profile db id.
     *
     * @param context             is the context
     * @param topLevelMachineDbId the top level machine profile db id
     * @throws HyprException when the data model update fails
     */
    public final void setAllCurProfilesByMachineProfileDbId(@NonNull final Context context, @NonNull final String topLevelMachineDbId) throws HyprException {
        lastSeq=(seq+11)%128;
        dataModel(context).getAppProfiles().setAllCurProfilesByMachineDbId(context, topLevelMachineDbId);
        lastSeq=(seq+9)%128;
    }

    /**
     * This method will set the current profiles for the provided userProfileDbId
     *
     * @param context      is the context
     * @param userProfileDbId unique identity for the user profile.
     * @throws HyprException when the data model update fails
     */
    public final void setCurProfilesByUserProfileDbId(@NonNull final Context context, @NonNull final String userProfileDbId) throws HyprException {
        final int next = seq + 105;
        lastSeq = next % 128;
        dataModel(context).getAppProfiles().setCurProfilesByUserProfileDbId(context, userProfileDbId);
        if (next % 2 != 0) {
            throw null;
        }
    }



    /**
     * **************************************************
     * **************************************************
     * FEATURE METHODS
     * *
     */

    /**
     * true if a feature is enabled for the app profile, otherwise - false
     *
     * @param context        is the context
     * @param appProfileDbId is the application profile db id
     * @param featureName    is the feature name
     * @param defaultValue   is the default value to return when a feature name is not specified for RP
     * @return true if a feature is enabled, otherwise - false
     * @throws HyprException when the data model lookup fails
     */
    public final boolean isFeatureEnabled(@NonNull final Context context, @NonNull final String appProfileDbId, @NonNull final HyprFeatureData.HyprFeatureName featureName, final boolean defaultValue) throws HyprException {
        seq=(lastSeq+51)%128;
        App.isShowDebug(context, -1L);

        // defaultValue is returned only when no feature data exists at either level. Once data is
        // found, the result comes solely from the flag and the version checks.
        final HyprFeatureData hyprFeatureData = findFeatureData(context, appProfileDbId, featureName);
        if (hyprFeatureData == null) {
            App.isShowDebug(context, -1L);
            lastSeq=(seq+87)%128;
            return defaultValue;
        }
        HyprAppProfile rpAppProfile = dataModel(context).getAppProfiles().getAppProfileByDbId(appProfileDbId);
        final String featureRpUrlHost = rpAppProfile.getUafFidoData().getBaseDomainUrlHost();
        // The server release version is looked up by the profile's RP base domain host. This is
        // the same host findFeatureData falls back to.
        final String rpServerVersion = dataModel(context).getHyprFeatureRpUrls().getServerReleaseVersionByUrlHost(featureRpUrlHost);
        final boolean enabled = isFeatureEnabledFor(context, hyprFeatureData, rpServerVersion);
        App.isShowDebug(context, -1L);
        return enabled;
    }

    /**
     * true if a feature is enabled for the machine profile, otherwise - false
     *
     * @param context          is the context
     * @param topLevelMachineDbId is the machine profile db id
     * @param featureName      is the feature name
     * @param defaultValue     is the default value to return when a feature name is not specified for RP
     * @return true if a feature is enabled, otherwise - false
     * @throws HyprException when the data model lookup fails
     */
    public final boolean isFeatureEnabledByMachineProfileDbId(@NonNull final Context context, @NonNull final String topLevelMachineDbId, @NonNull final HyprFeatureData.HyprFeatureName featureName, final boolean defaultValue) throws HyprException {
        final int next = lastSeq + 41;
        seq = next % 128;
        if (next % 2 == 0) {
            App.isShowDebug(context, -1L);
            final String appProfileDbId = dataModel(context).getAppProfiles().getAppProfileByMachineProfileDbId(topLevelMachineDbId).getDbId();
            dataModel(context).getAppProfiles().getMachineProfileByDbId(topLevelMachineDbId);
            findFeatureData(context, appProfileDbId, featureName);
            throw null;
        }
        App.isShowDebug(context, -1L);
        // The app profile and the engagement machine are both resolved from the same top-level
        // machine db id.
        final HyprAppProfile appProfile =  dataModel(context).getAppProfiles().getAppProfileByMachineProfileDbId(topLevelMachineDbId);
        final String appProfileDbId = appProfile.getDbId();
        final HyprRemoteDevice engagementMachine = dataModel(context).getAppProfiles().getMachineProfileByDbId(topLevelMachineDbId);
        final HyprFeatureData hyprFeatureData = findFeatureData(context, appProfileDbId, featureName);

        // defaultValue applies only when neither the owning app profile nor its RP host has data
        // for this feature.
        if (hyprFeatureData == null) {
            final int after = lastSeq + 69;
            seq = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return defaultValue;
        }
        // Both checks must pass. isFeatureEnabled repeats the lookup that just succeeded, so it
        // applies the flag and the client/server version rules rather than defaultValue.
        // isVersionSupported then also gates workstation features on the machine's getNegRelVer()
        // value.
        if (isFeatureEnabled(context, appProfileDbId, featureName, defaultValue) && isVersionSupported(context, hyprFeatureData, engagementMachine.getNegRelVer())) {
            seq=(lastSeq+107)%128;
            return true;
        }
        return false;
    }

    /**
     * ************************************************** *
     * ************************************************** *
     * DATA METHODS *
     */


    /**
     * This method returns all valid and set up machine profiles of the provided type.
     *
     * @param context is the context
     * @param hyprRpAppType is the relying party app type
     * @return list of matching machine profiles
     */
    @NonNull
    public final List<HyprMachineProfileData> getAllValidAndSetupMachineProfileDatasByType(@NonNull final Context context, @NonNull final HyprRpAppType hyprRpAppType) {
        final int next = lastSeq + 121;
        seq = next % 128;
        if (next % 2 == 0) {
            dataModel(context).getAppProfiles().getAllValidAndSetupMachinesByType(context, hyprRpAppType);
            throw null;
        }
        return dataModel(context).getAppProfiles().getAllValidAndSetupMachinesByType(context, hyprRpAppType);
    }

    /**
     * This method will return the HyprMachineProfileData for the provided machine db id.
     *
     * @param context       is the context
     * @param machineDbId unique identity for the machine
     * @return HyprMachineProfileData for the provided machine db id.
     * @throws HyprException when the data model lookup fails
     */
    @NonNull
    public final HyprMachineProfileData getMachineProfileByDbId(@NonNull final Context context, @NonNull final String machineDbId) throws HyprException {
        final int next = lastSeq + 81;
        seq = next % 128;
        final HyprAppProfiles appProfiles = dataModel(context).getAppProfiles();
        if (next % 2 == 0) {
            appProfiles.getMachineProfileByDbId(machineDbId);
            throw null;
        }
        final HyprRemoteDevice machineData = appProfiles.getMachineProfileByDbId(machineDbId);
        final int after = lastSeq + 49;
        seq = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return machineData;
    }

    /**
     * This method will return the HyprUserProfileData for the provided UserProfileDbId.
     *
     * @param context       is the context
     * @param userProfileDbId unique identity for the UserProfile
     * @return HyprUserProfileData for the provided UserProfileDbId.
     * @throws HyprException when the data model lookup fails
     */
    @NonNull
    public final HyprUserProfileData getUserProfileByDbId(@NonNull final Context context, @NonNull final String userProfileDbId) throws HyprException {
        final int next = seq + 35;
        lastSeq = next % 128;
        final HyprAppProfiles appProfiles = dataModel(context).getAppProfiles();
        if (next % 2 != 0) {
            appProfiles.getUserProfileByDbId(userProfileDbId);
            throw null;
        }
        return appProfiles.getUserProfileByDbId(userProfileDbId);
    }

    /**
     * This method will return the HyprUserProfileData for the provided machine db id.
     *
     * @param context         is the context
     * @param machineProfileDbId unique identity for the related machine profile, essentially the DbId
     * @return HyprUserProfileData for the provided machine db id.
     * @throws HyprException when the data model lookup fails
     */
    @NonNull
    public final HyprUserProfileData getUserProfileByMachineProfileDbId(@NonNull final Context context, @NonNull final String machineProfileDbId) throws HyprException {
        seq=(lastSeq+91)%128;
        final HyprUserProfile userData = dataModel(context).getAppProfiles()
                .getUserProfileByMachineProfileDbId(machineProfileDbId);
        final int next = seq + 87;
        lastSeq = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return userData;
    }

    /**
     * This method will return the HyprMachineProfileData for the provided push payload.
     *
     * @param context        is the context
     * @param payloadId unique identity for the payload
     * @param payload   of the push
     * @return HyprMachineProfileData for the provided push payload.
     */
    @Nullable
    public final HyprMachineProfileData getHyprMachineProfileDataFromPushPayload(@NonNull final Context context, @NonNull final String payloadId, @NonNull final String payload) {
        final int next = seq + 35;
        lastSeq = next % 128;
        if (next % 2 != 0) {
            dataModel(context).getAppProfiles().getHyprMachineProfileDataFromPushPayload(context, payloadId, payload);
            throw null;
        }
        return dataModel(context).getAppProfiles().getHyprMachineProfileDataFromPushPayload(context, payloadId, payload);
    }

    /**
     * Called after an app profile has been created; does nothing here.
     *
     * @param context        is the context
     * @param appRegistrationProfile   is the app profile data that was created.
     */
    public void onNewAppProfileCreated(@NonNull final Context context,@NonNull final HyprAppProfileData appRegistrationProfile) {
        // An empty hook. Only a subclass override gives it behaviour; the counter write has no
        // other effect.
        lastSeq=(seq+39)%128;
    }

    /**
     * Checks whether the intent carries a deep link with the AUTH action and a non-empty RP URL.
     *
     * @param intent is the intent to check
     * @return true if Deep Link authentication is available, otherwise - false
     */
    public final boolean isDeepLinkAuthenticationAvailable(@NonNull final Intent intent) {
        boolean rv = false;
        boolean actionAuth = false;
        final Uri deepLink = intent.getData();

        // An intent without data is never a deep link authentication.
        if (deepLink == null) {
            return false;
        }
        // check if this Deep Link has authentication action
        final String action = deepLink.getQueryParameter("action");
        // The match is exact and case-sensitive: "AUTH" passes, "auth" does not.
        if (action != null && action.equals(DEEP_LINK_ACTION_AUTH)) {
            actionAuth = true;
            seq=(lastSeq+125)%128;
        }
        else {
            seq=(lastSeq+31)%128;
        }
        // check for RP URL
        boolean rpUrlAvailable = false;
        final String rpUrl = deepLink.getQueryParameter("rpUrl");
        if (rpUrl != null) {
            final int next = seq + 41;
            lastSeq = next % 128;
            // Only null and "" fail. A whitespace-only rpUrl still counts as available.
            final boolean rpUrlEmpty = rpUrl.isEmpty();
            if (next % 2 != 0) {
                final int trap = 99 / 0;
            }
            if (rpUrlEmpty) {
                lastSeq=(seq+21)%128;
            } else {
                seq=(lastSeq+45)%128;
                rpUrlAvailable = true;
            }
        }
        else {
            lastSeq=(seq+21)%128;
        }
        // if both are true, then Deep Link authentication is available
        if (actionAuth && rpUrlAvailable) {
            rv = true;
        }
        return rv;
    }

    /**
     * Handles a new intent: stores magic link data or push notification data carried by it.
     *
     * @param context    is the context
     * @param newIntent   is the new replaced intent
     */
    public void onNewIntent(@NonNull final Context context, @Nullable final Intent newIntent) {
        App.isShowDebug(context, -1L);
        // The deep link path runs first. If it consumes the link it returns before push extras are
        // examined, so an intent carrying both has only its link handled.
        if (newIntent != null && newIntent.getData() != null) {
            final Uri link = newIntent.getData();
            // let us get token
            final String rpUrl = link.getQueryParameter("rpUrl");
            final String token = link.getQueryParameter("token");
            final String action = link.getQueryParameter("action");
            App.isShowDebug(context, -1L);
            boolean uriDataValid = true;
            if (token == null || TextUtils.isEmpty(token)) uriDataValid = false;
            // a deep link carrying the AUTH action is not taken as magic link data
            if (action != null && action.equals(DEEP_LINK_ACTION_AUTH)) uriDataValid = false;
            // A link with no rpUrl, or one failing the token or action rule, stays on the intent,
            // and processing moves on to the push extras.
            if (rpUrl != null && !TextUtils.isEmpty(rpUrl)) {
                seq=(lastSeq+3)%128;
                // proceed with processing the Deep Link
                if (uriDataValid) {
                    lastSeq=(seq+39)%128;
                    String urlHost = rpUrl;
                    if (urlHost.endsWith("/")) urlHost = urlHost.substring(0, urlHost.length() - 1);
                    dataModel(context).getHyprApiSessionData().onNewUriData(urlHost, token);
                    // reset link data as consumed so not used by chance.
                    newIntent.setData(null);
                    // Returning here skips push handling for this intent.
                    return;
                }
            }
        }

        // let's set the push notification data
        if (newIntent != null && newIntent.hasExtra("INTENT_KEY_PUSH_PAYLOAD_ID")) {
            lastSeq=(seq+61)%128;
            // Both the id and payload extras must be present. With only the id, nothing is
            // consumed and the method falls through.
            if (newIntent.hasExtra("INTENT_KEY_PUSH_PAYLOAD")) {
                final int next = lastSeq + 111;
                seq = next % 128;
                if (next % 2 == 0) {
                    final String payloadId = newIntent.getStringExtra("INTENT_KEY_PUSH_PAYLOAD_ID");
                    newIntent.getStringExtra("INTENT_KEY_PUSH_PAYLOAD");
                    App.isShowDebug(context, -1L);
                    newIntent.removeExtra("INTENT_KEY_PUSH_PAYLOAD_ID");
                    newIntent.removeExtra("INTENT_KEY_PUSH_PAYLOAD");
                    TextUtils.isEmpty(payloadId);
                    throw null;
                }
                final String payloadId = newIntent.getStringExtra("INTENT_KEY_PUSH_PAYLOAD_ID");
                final String payload = newIntent.getStringExtra("INTENT_KEY_PUSH_PAYLOAD");
                App.isShowDebug(context, -1L);
                // Extras are removed before any validation, so a payload is consumed once even if
                // it turns out empty or invalid.
                newIntent.removeExtra("INTENT_KEY_PUSH_PAYLOAD_ID");
                newIntent.removeExtra("INTENT_KEY_PUSH_PAYLOAD");
                // If either value is null or empty, the event is logged and nothing is stored.
                if (TextUtils.isEmpty(payloadId) || TextUtils.isEmpty(payload)) {
                    HyprSupportLog.addEntry(context, 1L, "onNewIntent received payload but something null or empty - payloadId: " + payloadId + " payload: " + payload, tag, 67585L, null);
                    return;
                }
                try {
                    // validate the push payload data
                    if (HyprPushPayloadAdapter.isPayloadValid(context, payloadId, payload)) {
                        // first see if there's a user profile to set for this Push Notification
                        if (dataModel(context).getAppProfiles().setAppAndUserProfilesFromPush(context, payloadId, payload)) {
                            // Payload data is written only after setAppAndUserProfilesFromPush
                            // returned true. It goes to whichever profile is current after that
                            // call.
                            final int storeNext = lastSeq + 97;
                            seq = storeNext % 128;
                            if (storeNext % 2 == 0) {
                                dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().setPayloadId(payloadId);
                                dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().setPayload(payload);
                                newIntent.hasExtra("INTENT_KEY_PUSH_EXPIRE_TIME");
                                throw null;
                            }
                            // set the push notification payload and related data within the data model if the profile was found
                            dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().setPayloadId(payloadId);
                            dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().setPayload(payload);
                            if (newIntent.hasExtra("INTENT_KEY_PUSH_EXPIRE_TIME")) {
                                // The expiration is set only when the extra exists. getLongExtra
                                // yields 0 if the extra holds no long value.
                                dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().setExpirationTime(newIntent.getLongExtra("INTENT_KEY_PUSH_EXPIRE_TIME", 0L));
                            }
                            // The read-back runs only under debug and stores nothing.
                            if (App.isShowDebug(context, -1L)) {
                                // read back the stored push data when debugging
                                dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().getPayloadId();
                                dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().getPayload();
                                this.isPushPayloadAvailable(context);
                            }
                            return;
                        }
                        HyprSupportLog.addEntry(context, 1L, "onNewIntent received payload did not find user profile to set  - payloadId: " + payloadId + " payload: " + payload, tag, 67585L, null);
                        return;
                    }
                    HyprSupportLog.addEntry(context, 1L, "onNewIntent push payload not valid payloadId: " + payloadId + " payload: " + payload, tag, 67585L, null);
                } catch (final HyprException e) {
                    // A HyprException from validating or storing is logged and not rethrown, so
                    // callers of onNewIntent never see it.
                    HyprSupportLog.addEntry(context, 1L, "onNewIntent hyprException: " + e.toString(), tag, 67585L, e);
                    return;
                }
                final int logNext = lastSeq + 47;
                seq = logNext % 128;
                if (logNext % 2 == 0) {
                    final int trap = 86 / 0;
                }
                return;
            }
        }
        App.isShowDebug(context, -1L);
    }

    /**
     * ************************************************** *
     * ************************************************** *
     * AUTHENTICATION METHODS *
     */
    /**
     * This method returns boolean true if a magic link URI is available for use and is still active.
     *
     * @param context is the context
     * @return true if a magic link URI is available for use and is still active, otherwise - false
     */
    public final boolean isMagicLinkUriAvailable(@NonNull final Context context) {
        seq=(lastSeq+7)%128;
        final boolean uriAvailable = dataModel(context).getHyprApiSessionData().isUriDataValid();
        lastSeq=(seq+93)%128;
        return uriAvailable;
    }

    /**
     * This method returns boolean true if an pending authentication is available for use and is still active.
     *
     * @param context is the context
     * @return true if an pending authentication is available for use and is still active, otherwise - false
     */
    public final boolean isPendingAuthenticationAvailable(@NonNull final Context context) {
        // A new HyprPnaData is built on each call, so this adapter keeps no pending-authentication
        // state between calls.
        final boolean pendingAvailable = new HyprPnaData(context).isPendingAuthenticationAvailableAndActive(context);
        seq=(lastSeq+71)%128;
        return pendingAvailable;
    }

    /**
     * This method returns boolean true if the current push payload is a registration payload.
     *
     * @param context is the context
     * @return true if the current push payload is a registration payload, otherwise - false
     */
    public final boolean isPushPayloadRegistrationAvailable(@NonNull final Context context) {
        seq=(lastSeq+89)%128;
        final boolean payloadRegistrationAvailable;
        try {
            // An exact match against the registration payload id. Only HyprException maps to
            // false, so a null payload id is not handled here.
            payloadRegistrationAvailable =
                    dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().getPayloadId().equals("com.mirinix.shove.registration");
        } catch (final HyprException e) {
            return false;
        }
        final int next = seq + 85;
        lastSeq = next % 128;
        if (next % 2 != 0) {
            final int trap = 1 / 0;
        }
        return payloadRegistrationAvailable;
    }


    /**
     * This method returns boolean true if a push notification payload is available and the related data is set in the data model
     *
     * @param context is the context
     * @return true if a push notification payload is set, otherwise - false
     */
    public final boolean isPushPayloadAvailable(@NonNull final Context context) {
        lastSeq=(seq+65)%128;
        boolean payloadAvailable;
        try {
            // Any HyprException while reaching the current profile's push data reads as "no
            // payload".
            payloadAvailable =dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().isPushPayloadAvailable(context);
        } catch (final HyprException e) {
            return false;
        }
        seq=(lastSeq+109)%128;
        return payloadAvailable;
    }

    /**
     * This method returns boolean true if the push notification payload set in the data model is a transaction payload.
     *
     * @param context is the context
     * @return true if a push notification payload transaction type is available, otherwise - false
     */
    public final boolean isPushPayloadTransactionAvailable(@NonNull final Context context) {
        final int next = seq + 87;
        lastSeq = next % 128;
        final boolean payloadTransactionAvailable;
        try {
            // An exact match against the transaction payload id. As with the registration check,
            // only HyprException maps to false.
            payloadTransactionAvailable =       //  returns true if available data actually contains a transaction type payload
                    dataModel(context).getAppProfiles().getCurAppProfile().getPushAppData().getPayloadId().equals("com.mirinix.shove.transaction");
        } catch (final HyprException e) {
            return false;
        }
        if (next % 2 != 0) {
            final int trap = 71 / 0;
        }
        seq=(lastSeq+39)%128;
        return payloadTransactionAvailable;
    }

    /**
     * This method returns boolean true if any app profile has a FIDO2 machine paired by QR code.
     *
     * @param context is the context
     * @return true if a FIDO2 paired machine is available, otherwise - false
     */
    public boolean isFido2PairedMachineAvailable(@NonNull final Context context) {
        lastSeq=(seq+81)%128;
        // Returns on the first profile with a QR-paired FIDO2 machine. An empty profile list gives
        // false.
        for (final HyprAppProfile appProfile : HyprSetup.getHyprDataModel(context).getAppProfiles().getAppProfiles()) {
            lastSeq=(seq+51)%128;
            if (appProfile.isFido2AuthWithQrPairedMachine(context)) {
                lastSeq=(seq+67)%128;
                return true;
            }
        }
        return false;
    }

    /**
     * This method returns list of all FIDO2 machines
     *
     * @param context is the context
     * @return list of all FIDO2 machines
     */
    @NonNull
    public final List<HyprMachineProfileData> getAllFido2Machines(@NonNull final Context context) {
        lastSeq=(seq+79)%128;
        final ArrayList<HyprMachineProfileData> machinePofileDataList = dataModel(context).getAppProfiles().getAllFido2Machines(context);
        final int next = lastSeq + 95;
        seq = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return machinePofileDataList;
    }

    /**
     * Calls to determine if we should update push notification with new token
     *
     * @param context is the context
     * @return boolean true if should update token, otherwise false
     */
    public final boolean isUpdateFirebaseTokenNeeded(@NonNull final Context context) {
        final boolean rv = new HyprPnaData(context).isUpdateFirebaseTokenNeeded();
        final int next = lastSeq + 27;
        seq = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rv;
    }


    /**
     * ************************************************** *
     * ************************************************** *
     * AUDIT *
     */

    /**
     * Creates a HyprEvent for the current app profile and hands it to the action adapter for auditing
     *
     * @param activity          is the current HyprBaseActivity
     * @param callback          is the operation callback (not used here)
     * @param customerIdUsed    is the value recorded with the created HyprEvent
     * @throws HyprException when the data model access or the audit request fails
     */
    public final void audit(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation.HyprOperationCallback callback, @NonNull final String customerIdUsed) throws HyprException {
        // Purge any Audit Requests for Invalid App Profile Data
        dataModel(activity).getHyprEvents().purgeInvalidHyprEvents(activity);
        // create the hypr event
        final HyprEvent hyprEvent = dataModel(activity).getHyprEvents().createHyprEvent(activity, HyprEvent.HyprEventType.CustomerCreated, customerIdUsed);
        // Purging and creating happen outside the try, so a failure there propagates with no
        // cleanup. Only failures after the event exists delete it.
        try {
            // store the cur app profile id in the event
            hyprEvent.setAppProfileDbId(activity, dataModel(activity).getAppProfiles().getCurAppProfile().getDbId());
            final List<HyprEvent> hyprEventList = new ArrayList<>();
            hyprEventList.add(hyprEvent);
            // auditHyprEvents takes a list, so the single event is wrapped in one.
            HyprSetup.getHyprActionAdapter().sendAudit(activity, HyprUA.getInstance(), hyprEventList);
        }
        catch (final HyprException e) {
            // delete the hypr event if we catch an exception
            dataModel(activity).getHyprEvents().deleteHyprEvent(activity, hyprEvent.getHyprEventDbId());
            // Rethrown after the delete, so the caller still sees the original failure and the
            // failed event is not left stored.
            throw e;
        }
        lastSeq=(seq+7)%128;
    }


    /**
     * Creates WebReg workstation corresponding to app profile
     *
     * @param context           is the context
     * @throws HyprException when the data model update fails
     */
    public final void createCorrespondingWebRegWorkstations(@NonNull final Context context) throws HyprException {
        seq=(lastSeq+71)%128;
        dataModel(context).getAppProfiles().createCorrespondingWebRegWorkstations(context);
        final int next = seq + 113;
        lastSeq = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }


    /**
     * Returns the Android facet id of the calling uid
     *
     * @param context is the Android context
     * @return the facet id of the caller
     */
    @Nullable
    public final String getFacetId(@NonNull final Context context) {
        seq=(lastSeq+61)%128;
        // Binder.getCallingUid() is the uid of the process making the current binder call. Outside
        // a binder transaction it is this process's own uid, so the facet id is then this app's
        // own.
        final String facetId = BasicTlvUtils.getAndroidFacetID(context, Binder.getCallingUid());
        final int next = lastSeq + 91;
        seq = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return facetId;
    }
}
