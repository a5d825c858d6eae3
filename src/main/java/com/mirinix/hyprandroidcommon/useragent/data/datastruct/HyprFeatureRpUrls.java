/*
 * Keeps one HyprFeatureDatas per relying party, found by comparing the output of
 * HyprUafFidoData.getUrlHostNoTrailSlash for two URLs. The generated names of those entries are
 * stored as one serialized list under a fixed settings key. The Context constructor loads that
 * list and rebuilds each entry on a worker thread, and it returns only after all of them finish.
 * addUpdateHyprFeatureData creates an entry the first time it sees a URL, then passes the feature
 * on to that entry. The lookup methods return an empty string, null or false when no entry
 * matches.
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
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Keep
public final class HyprFeatureRpUrls implements Serializable {
    private final static long serialVersionUID = 42L;

    /**
     * After a threaded load, featureDatas follows the order in which threads finished, not the
     * order of these names.
     */
    private List<String> featureNames = new ArrayList<>(); // HyprFeatureDatas names
    private List<HyprFeatureDatas> featureDatas = new ArrayList<>();

    public HyprFeatureRpUrls() {
    }

    public HyprFeatureRpUrls(@NonNull Context context) {
        initFeatureDatas(context);
    }

    @NonNull
    private static String prefsKeyPrefix() {
        // The prefix is fixed, so every instance reads and writes the same stored name list.
        return "HyprFeatureRpUrls_PrefsKey_";
    }

    @NonNull
    private static String prefsKeyPrefixDbIds() {
        return prefsKeyPrefix() + "HyprFeatureDatasDbIds";
    }

    private static String generateName() {
        // Same 130-bit base-32 scheme as the child names. The result becomes the entry's name and
        // the prefix of its keys.
        return "HyprFeatureDatas" + new BigInteger(130, new SecureRandom()).toString(32);
    }

    private void saveFeatureNames(@NonNull Context context) {
        HyprPrefs.setSettingsParam(context, prefsKeyPrefixDbIds(), ObjectSerializer.serialize(context, (ArrayList<String>) featureNames));
    }

    private void loadFeatureNames(@NonNull Context context) {
        // A missing key returns the serialized empty list given as default.
        String featureNamesStr = HyprPrefs.getSettingsParam(context, prefsKeyPrefixDbIds(), ObjectSerializer.serialize(context, new ArrayList<HyprFeatureDatas>()));
        if (!TextUtils.isEmpty(featureNamesStr)) {
            featureNames = (List<String>) ObjectSerializer.deserialize(context, featureNamesStr);
        } else {
            featureNames = new ArrayList<>();
        }
    }

    private void initLists() {
        featureNames = new ArrayList<>();
        featureDatas = new ArrayList<>();
    }

    private void initFeatureDatas(@NonNull Context context) {
        loadFeatureNames(context);
        featureDatas = new ArrayList<>();
        // A cached pool creates threads as tasks need them. Each task reads only the keys of its
        // own entry.
        ExecutorService executor = Executors.newCachedThreadPool(); // create thread pool
        for (final String featureName : featureNames) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    HyprFeatureDatas hyprFeatureDatas = new HyprFeatureDatas(context, featureName);
                    // The list is filled from several worker threads
                    synchronized (HyprFeatureRpUrls.this) {
                        featureDatas.add(hyprFeatureDatas);
                    }
                }
            });
        }
        // shutdown still lets submitted tasks finish. The loop waits for all of them, so the
        // constructor returns with every entry loaded. With no names, the executor ends at once.
        executor.shutdown();  // shutdown worker threads
        while (!executor.isTerminated()) {
        }  // block until all tasks are complete
    }

    @Nullable
    private HyprFeatureDatas findFeatureDatas(@NonNull String rpUrl) {
        HyprFeatureDatas retHyprFeatureDatas = null;
        for (HyprFeatureDatas featureData : featureDatas) {
            // Entries that are null are skipped, and the first match on the converted URL wins.
            if (featureData != null && HyprUafFidoData.getUrlHostNoTrailSlash(rpUrl).equals(HyprUafFidoData.getUrlHostNoTrailSlash(featureData.getRpUrl()))) {
                retHyprFeatureDatas = featureData;
                break;
            }
        }
        return retHyprFeatureDatas;
    }

    private void deleteFeatureDatas(@NonNull Context context) {
        for (HyprFeatureDatas featureData : featureDatas) {
            // Each entry deletes its own keys before the shared name list key is removed.
            featureData.delete(context);
        }
        HyprPrefs.deleteSettingsParam(context, prefsKeyPrefixDbIds());
    }

    public final void addUpdateHyprFeatureData(@NonNull Context context, @NonNull String rpUrl, @NonNull String serverReleaseVersion, @NonNull ServerOobVersionedFeaturesRespFeatureV4 featureRespFeature) {
        HyprFeatureDatas hyprFeatureDatas = findFeatureDatas(rpUrl);
        // The child constructor writes the URL and version before the new name is added and the
        // list is saved.
        if (hyprFeatureDatas == null) {
            // Add new one
            String name = generateName();
            hyprFeatureDatas = new HyprFeatureDatas(context, name, rpUrl, serverReleaseVersion);
            featureNames.add(name);
            featureDatas.add(hyprFeatureDatas);
            saveFeatureNames(context);
        }
        // Runs for new and existing entries alike, and stores the version again.
        hyprFeatureDatas.addUpdateHyprFeatureData(context, serverReleaseVersion, featureRespFeature);
    }

    public final void delete(@NonNull Context context) {
        // Runs first because deleteFeatureDatas needs the filled entry list.
        deleteFeatureDatas(context);
        initLists();
    }

    @NonNull
    public final String getServerReleaseVersionByUrlHost(@NonNull String rpUrl) {
        // Stays empty when no entry matches the URL.
        String serverReleaseVersion = "";
        for (HyprFeatureDatas featureData : featureDatas) {
            if ((featureData != null) && HyprUafFidoData.getUrlHostNoTrailSlash(rpUrl).equals(HyprUafFidoData.getUrlHostNoTrailSlash(featureData.getRpUrl()))) {
                serverReleaseVersion = featureData.getServerReleaseVersion();
                break;
            }
        }
        return serverReleaseVersion;
    }

    @Nullable
    public final HyprFeatureData getHyprFeatureData(@NonNull String rpUrl, @NonNull HyprFeatureData.HyprFeatureName hyprFeatureName) {
        HyprFeatureData hyprFeatureData = null;
        HyprFeatureDatas hyprFeatureDatas = findFeatureDatas(rpUrl);
        if (hyprFeatureDatas != null) {
            hyprFeatureData = hyprFeatureDatas.getHyprFeatureData(hyprFeatureName);
        }
        return hyprFeatureData;
    }

    public final boolean isFeatureEnabled(@NonNull String rpUrl, @NonNull HyprFeatureData.HyprFeatureName hyprFeatureName) {
        HyprFeatureData hyprFeatureData = getHyprFeatureData(rpUrl, hyprFeatureName);
        // A missing entry or a missing feature both count as disabled.
        return (hyprFeatureData != null) ? hyprFeatureData.isEnabled() : false;
    }
}
