/*
 * Models version 4 of a versioned-features response: a list of feature entries, a nested server
 * configuration, a server release version string and a version number. Both constructors run init,
 * which sets the version to 4, an empty feature list, an empty release string and a default server
 * configuration. Because of this, Gson-built instances keep those values for any keys missing from
 * the JSON. The getters for the list, the config and the string replace null with a fresh default
 * and store it back. isValid looks only at the feature list.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ServerOobVersionedFeaturesRespV4 extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Rolling counters advanced by every accessor; some states deliberately fault.
    private static int sPrimaryCounter = 1;
    /**
     * init copies this value into mVersion. It is the starting value, not a constraint on what the
     * field may hold later.
     */
    private static final int VERSION = 4;
    private static int sSecondaryCounter = 0;
    @Expose
    @SerializedName("features")
    private List<ServerOobVersionedFeaturesRespFeatureV4> mFeatures;
    @Expose
    @SerializedName("serverConfig")
    private ServerOobVersionedFeaturesRespServerConfig mServerOobVersionedFeaturesRespServerConfig;
    @Expose
    @SerializedName("serverReleaseVersion")
    private String mServerReleaseVersion;
    /**
     * Starts as VERSION. The JSON key version or setVersion can replace it with any other int, and
     * getVersion returns whatever is stored.
     */
    @Expose
    @SerializedName("version")
    private int mVersion;

    public ServerOobVersionedFeaturesRespV4() {
        init();
    }

    /**
     * The features and release version are assigned after init, so they replace its defaults. The
     * server config and the version keep init's values: a default config and 4.
     */
    public ServerOobVersionedFeaturesRespV4(@NonNull List<ServerOobVersionedFeaturesRespFeatureV4> pFeatures, @NonNull String pServerReleaseVersion) {
        init();
        this.mFeatures = pFeatures;
        this.mServerReleaseVersion = pServerReleaseVersion;
    }

    /**
     * Shared by both constructors so every instance starts with version 4 and non-null fields.
     */
    private void init() {
        mVersion = VERSION;
        mFeatures = new ArrayList<>();
        mServerReleaseVersion = "";
        // Creates a nested default config, whose own init sets a 5-second polling timeout, empty
        // strings and empty lists.
        mServerOobVersionedFeaturesRespServerConfig = new ServerOobVersionedFeaturesRespServerConfig();
        int i = sPrimaryCounter + 31;
        sSecondaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the stored list itself, so changes by the caller affect this response. A null field
     * is replaced by a new empty list, which is kept.
     */
    @NonNull
    public List<ServerOobVersionedFeaturesRespFeatureV4> getFeatures() {
        int counter = sSecondaryCounter;
        sPrimaryCounter = (counter + 91) % 128;
        List<ServerOobVersionedFeaturesRespFeatureV4> features = this.mFeatures;
        if (features == null) {
            features = new ArrayList<>();
        } else {
            sPrimaryCounter = (counter + 111) % 128;
        }
        this.mFeatures = features;
        return features;
    }

    /**
     * A null config, whether from a JSON null or a null passed to the setter, is replaced by a new
     * default config and stored. Repeated calls therefore return the same object.
     */
    @NonNull
    public ServerOobVersionedFeaturesRespServerConfig getServerOobVersionedFeaturesRespServerConfig() {
        sSecondaryCounter = (sPrimaryCounter + 43) % 128;
        ServerOobVersionedFeaturesRespServerConfig serverOobVersionedFeaturesRespServerConfig = this.mServerOobVersionedFeaturesRespServerConfig == null ? new ServerOobVersionedFeaturesRespServerConfig() : this.mServerOobVersionedFeaturesRespServerConfig;
        this.mServerOobVersionedFeaturesRespServerConfig = serverOobVersionedFeaturesRespServerConfig;
        sPrimaryCounter = (sSecondaryCounter + 13) % 128;
        return serverOobVersionedFeaturesRespServerConfig;
    }

    /**
     * A null release version becomes "" and is written back for later reads.
     */
    @NonNull
    public String getServerReleaseVersion() {
        int i = (sSecondaryCounter + 49) % 128;
        sPrimaryCounter = i;
        String serverReleaseVersion = this.mServerReleaseVersion;
        if (serverReleaseVersion == null) {
            sSecondaryCounter = (i + 45) % 128;
            serverReleaseVersion = "";
        }
        this.mServerReleaseVersion = serverReleaseVersion;
        return serverReleaseVersion;
    }

    public int getVersion() {
        int i = sPrimaryCounter + 63;
        sSecondaryCounter = i % 128;
        int version = this.mVersion;
        if (i % 2 != 0) {
            int trap = 49 / 0;
        }
        return version;
    }

    /**
     * Reads mFeatures directly rather than through getFeatures, so no list is created here. A null
     * or empty list gives false; a list with one feature gives true.
     */
    @Override
    public boolean isValid() {
        if (this.mFeatures != null) {
            sSecondaryCounter = (sPrimaryCounter + 93) % 128;
            if (this.mFeatures.size() > 0) {
                sPrimaryCounter = (sSecondaryCounter + 107) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the list by reference. A null here makes isValid false, and getFeatures would turn it
     * into an empty list, which still fails isValid.
     */
    public void setFeatures(@NonNull List<ServerOobVersionedFeaturesRespFeatureV4> pFeatures) {
        int i = (sSecondaryCounter + 69) % 128;
        sPrimaryCounter = i;
        this.mFeatures = pFeatures;
        int next = i + 63;
        sSecondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Replaces the nested config by reference, so later changes to the passed object are visible
     * through the getter.
     */
    public void setServerOobVersionedFeaturesRespServerConfig(@NonNull ServerOobVersionedFeaturesRespServerConfig pServerOobVersionedFeaturesRespServerConfig) {
        int i = sPrimaryCounter;
        int next = i + 117;
        sSecondaryCounter = next % 128;
        if (next % 2 != 0) {
            this.mServerOobVersionedFeaturesRespServerConfig = pServerOobVersionedFeaturesRespServerConfig;
            int trap = 48 / 0;
        } else {
            this.mServerOobVersionedFeaturesRespServerConfig = pServerOobVersionedFeaturesRespServerConfig;
        }
        int after = i + 21;
        sSecondaryCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores the string as given, with no format check. A null becomes "" on the next
     * getServerReleaseVersion call.
     */
    public void setServerReleaseVersion(@NonNull String pServerReleaseVersion) {
        sPrimaryCounter = (sSecondaryCounter + 105) % 128;
        this.mServerReleaseVersion = pServerReleaseVersion;
        sSecondaryCounter = (sPrimaryCounter + 43) % 128;
    }

    /**
     * Overwrites the 4 that init set. Nothing ties the stored value back to VERSION.
     */
    public void setVersion(int pVersion) {
        int i = sSecondaryCounter + 55;
        sPrimaryCounter = i % 128;
        if (i % 2 == 0) {
            this.mVersion = pVersion;
            int trap = 36 / 0;
        } else {
            this.mVersion = pVersion;
        }
    }
}
