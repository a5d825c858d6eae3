/*
 * Keeps the feature records of one relying party, each change mirrored into HyprPrefs settings
 * under keys that begin with the instance name. The name-only constructor reloads the URL, the
 * server release version and the list of generated feature names, then builds one HyprFeatureData
 * per name. The four-argument constructor writes the URL and version at once.
 * addUpdateHyprFeatureData maps a server response feature to a HyprFeatureName, then updates the
 * matching record or creates one under a random name and re-saves the name list. delete removes
 * the children's data and the three keys, then resets the fields in memory.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRespFeatureV4;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

@Keep
public final class HyprFeatureDatas implements Serializable {
    private final static long serialVersionUID = 42L;

    /**
     * Prefix for every settings key, so two instances with the same name read and write the same
     * stored data.
     */
    private String name;
    private String rpUrl = "";
    private String serverReleaseVersion = "";
    private List<String> featureNames = new ArrayList<>();
    private List<HyprFeatureData> hyprFeatureDatas = new ArrayList<>();

    public HyprFeatureDatas() {
    }

    public HyprFeatureDatas(@NonNull Context context, @NonNull String name) {
        this.name = name;
        loadFromPrefs(context);
    }

    public HyprFeatureDatas(@NonNull Context context, @NonNull String name, @NonNull String rpUrl, @NonNull String serverReleaseVersion) {
        this.name = name;
        setRpUrl(context, rpUrl);
        setServerReleaseVersion(context, serverReleaseVersion);
    }

    @NonNull
    private String prefsKeyPrefix() {
        // For example, the name "abc" gives the key "abc_HyprFeatureDatas_PrefsKey_RpUrl" for the
        // URL.
        return name + "_HyprFeatureDatas_PrefsKey_";
    }

    @NonNull
    private String rpUrlKey() {
        return prefsKeyPrefix() + "RpUrl";
    }

    @NonNull
    private String serverReleaseVersionKey() {
        return prefsKeyPrefix() + "ServerReleaseVersion";
    }

    @NonNull
    private String dbIdsKey() {
        return prefsKeyPrefix() + "HyprFeatureDataDbIds";
    }

    private static String generateFeatureName() {
        // 130 random bits printed in base 32 give at most 26 digits, or fewer when the leading
        // bits are zero. The result names a child HyprFeatureData and is stored in featureNames.
        return "HyprFeatureData" + new BigInteger(130, new SecureRandom()).toString(32);
    }

    private void saveFeatureNames(@NonNull Context context) {
        // The cast requires featureNames to be an ArrayList instance.
        HyprPrefs.setSettingsParam(context, dbIdsKey(), ObjectSerializer.serialize(context, (ArrayList<String>) featureNames));
    }

    @SuppressWarnings("unchecked")
    private void loadFeatureNames(@NonNull Context context) {
        // The default is a serialized empty list, so a missing key goes through deserialization.
        // The else branch only runs when an empty string comes back.
        String featureNamesStr = HyprPrefs.getSettingsParam(context, dbIdsKey(), ObjectSerializer.serialize(context, new ArrayList<HyprUserMachineDbIdsData>()));
        if (!TextUtils.isEmpty(featureNamesStr)) {
            featureNames = (List<String>) ObjectSerializer.deserialize(context, featureNamesStr);
        } else {
            featureNames = new ArrayList<>();
        }
    }

    /**
     * Restores the field defaults but keeps name, so the instance still points at its own keys.
     */
    private void initFields() {
        rpUrl = "";
        serverReleaseVersion = "";
        featureNames = new ArrayList<>();
        hyprFeatureDatas = new ArrayList<>();
    }

    private void loadFromPrefs(@NonNull Context context) {
        rpUrl = HyprPrefs.getSettingsParam(context, rpUrlKey(), "");
        serverReleaseVersion = HyprPrefs.getSettingsParam(context, serverReleaseVersionKey(), "");
        // Names must load first, because each child record is rebuilt from one stored name. The
        // child list is replaced, not appended to.
        loadFeatureNames(context);
        this.hyprFeatureDatas = new ArrayList<>();
        for (String featureName : featureNames) {
            this.hyprFeatureDatas.add(new HyprFeatureData(context, featureName));
        }
    }

    private void deleteFromPrefs(@NonNull Context context) {
        // Children are deleted while the list still holds them. initFields clears the list only
        // after this returns.
        for (HyprFeatureData hyprFeatureData : hyprFeatureDatas) {
            hyprFeatureData.delete(context);
        }
        HyprPrefs.deleteSettingsParam(context, rpUrlKey());
        HyprPrefs.deleteSettingsParam(context, serverReleaseVersionKey());
        HyprPrefs.deleteSettingsParam(context, dbIdsKey());
    }

    @NonNull
    public final String getRpUrl() {
        return rpUrl;
    }

    /**
     * The field and the stored value are set together.
     */
    public final void setRpUrl(@NonNull Context context, @NonNull String rpUrl) {
        this.rpUrl = rpUrl;
        HyprPrefs.setSettingsParam(context, rpUrlKey(), rpUrl);
    }

    @NonNull
    public final String getServerReleaseVersion() {
        return serverReleaseVersion;
    }

    public final void setServerReleaseVersion(@NonNull Context context, @NonNull String serverReleaseVersion) {
        this.serverReleaseVersion = serverReleaseVersion;
        HyprPrefs.setSettingsParam(context, serverReleaseVersionKey(), this.serverReleaseVersion);
    }

    @Nullable
    public final HyprFeatureData getHyprFeatureData(@NonNull HyprFeatureData.HyprFeatureName hyprFeatureName) {
        HyprFeatureData retHyprFeatureData = null;
        for (HyprFeatureData hyprFeatureData : hyprFeatureDatas) {
            if (hyprFeatureData.getHyprFeatureName() == hyprFeatureName) {
                retHyprFeatureData = hyprFeatureData;
                break;
            }
        }
        return retHyprFeatureData;
    }

    public final void addUpdateHyprFeatureData(@NonNull Context context, @NonNull String serverReleaseVersion, @NonNull ServerOobVersionedFeaturesRespFeatureV4 featureRespFeature) {
        // The version is stored even when the feature name is unknown and nothing else changes.
        setServerReleaseVersion(context, serverReleaseVersion);
        HyprFeatureData.HyprFeatureName hyprFeatureName = HyprFeatureData.HyprFeatureName.getHyprFeatureNameFromString(featureRespFeature.getName());
        // NONE means the response name did not map to a known feature, so such features are
        // ignored.
        if (hyprFeatureName != HyprFeatureData.HyprFeatureName.NONE) {
            HyprFeatureData hyprFeatureData = getHyprFeatureData(hyprFeatureName);
            if (hyprFeatureData == null) {
                String featureName = generateFeatureName();
                hyprFeatureData = new HyprFeatureData(context, featureName, featureRespFeature);
                // The new name is added and the whole list is saved again, so the next name-only
                // load rebuilds this record.
                featureNames.add(featureName);
                hyprFeatureDatas.add(hyprFeatureData);
                saveFeatureNames(context);
            } else {
                // Update it
                hyprFeatureData.update(context, featureRespFeature);
            }
        }
    }

    public final void delete(Context context) {
        // Runs first because deleteFromPrefs needs the filled child list.
        deleteFromPrefs(context);
        initFields();
    }
}
