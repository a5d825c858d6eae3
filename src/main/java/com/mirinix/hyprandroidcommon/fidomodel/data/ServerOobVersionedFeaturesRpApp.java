/*
 * Describes one relying-party app within a versioned-features response: its id and name, a feature
 * list, an identity-provider configuration, version-control rules and workstation configurations,
 * each mapped by Gson to a JSON key. The only constructor calls init, which gives every field an
 * empty string, an empty list or a new default config, so Gson-built instances keep those values
 * for absent keys. Getters replace a null field with a fresh default and store it back. isValid
 * treats the app as usable only when its id is non-empty and checks no other field.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ServerOobVersionedFeaturesRpApp extends BaseJsonObject {
    // Rolling counters advanced by every accessor; some states deliberately fault.
    private static int sSecondaryCounter = 0;
    private static final long serialVersionUID = 42L;
    private static int sPrimaryCounter = 1;
    @Expose
    @SerializedName("features")
    private List<ServerOobVersionedFeaturesRespFeatureV4> mFeatures;
    @Expose
    @SerializedName("idpConfig")
    private ServerOobVersionedFeaturesRespIdpConfig mIdpConfig;
    /**
     * Read from the key rpAppId. This is the only field isValid inspects.
     */
    @Expose
    @SerializedName("rpAppId")
    private String mRpAppId;
    @Expose
    @SerializedName("rpAppName")
    private String mRpAppName;
    /**
     * The rules are held as received; this class does not evaluate them.
     */
    @Expose
    @SerializedName("versionControl")
    private List<ServerOobVersionedVersionControlRule> mVersionControl;
    /**
     * Each entry is a workstation config whose own default prompt duration is 5 seconds.
     */
    @Expose
    @SerializedName("wsConfigs")
    private List<ServerOobVersionedFeaturesRespWsConfig> mWsConfigs;

    /**
     * This is the only constructor, so values are filled in by Gson or by the setters after
     * construction.
     */
    public ServerOobVersionedFeaturesRpApp() {
        init();
    }

    private void init() {
        this.mRpAppId = "";
        this.mRpAppName = "";
        this.mFeatures = new ArrayList<>();
        this.mVersionControl = new ArrayList<>();
        this.mWsConfigs = new ArrayList<>();
        // Creates a default identity-provider config, so the app holds a non-null one before any
        // JSON is applied.
        this.mIdpConfig = new ServerOobVersionedFeaturesRespIdpConfig();
        int i = sSecondaryCounter;
        sPrimaryCounter = (i + 101) % 128;
    }

    /**
     * Returns the stored list itself, not a copy. A null field becomes a new empty list, which is
     * kept for later calls.
     */
    @NonNull
    public List<ServerOobVersionedFeaturesRespFeatureV4> getFeatures() {
        int i = sPrimaryCounter;
        int next = i + 79;
        sSecondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        List<ServerOobVersionedFeaturesRespFeatureV4> features = this.mFeatures;
        if (features == null) {
            features = new ArrayList<>();
        } else {
            sSecondaryCounter = (i + 15) % 128;
        }
        this.mFeatures = features;
        return features;
    }

    /**
     * A null config is replaced by a new default one and stored. Later calls return that same
     * instance, and changes made to it persist.
     */
    @NonNull
    public ServerOobVersionedFeaturesRespIdpConfig getIdpConfig() {
        sSecondaryCounter = (sPrimaryCounter + 109) % 128;
        ServerOobVersionedFeaturesRespIdpConfig serverOobVersionedFeaturesRespIdpConfig = this.mIdpConfig != null ? this.mIdpConfig : new ServerOobVersionedFeaturesRespIdpConfig();
        this.mIdpConfig = serverOobVersionedFeaturesRespIdpConfig;
        int next = sPrimaryCounter + 59;
        sSecondaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 92 / 0;
        }
        return serverOobVersionedFeaturesRespIdpConfig;
    }

    /**
     * A null id becomes "" and is written back. isValid reads the field directly, so both "" and
     * null make it return false.
     */
    @NonNull
    public String getRpAppId() {
        int i = (sSecondaryCounter + 87) % 128;
        sPrimaryCounter = i;
        String rpAppId = this.mRpAppId;
        if (rpAppId == null) {
            int next = i + 33;
            sSecondaryCounter = next % 128;
            rpAppId = "";
            if (next % 2 != 0) {
                int trap = 98 / 0;
            }
        }
        this.mRpAppId = rpAppId;
        return rpAppId;
    }

    /**
     * Applies the same null-to-"" rule to the name. The name plays no part in isValid.
     */
    @NonNull
    public String getRpAppName() {
        String rpAppName = this.mRpAppName;
        if (rpAppName == null) {
            sSecondaryCounter = (sPrimaryCounter + 15) % 128;
            rpAppName = "";
        }
        this.mRpAppName = rpAppName;
        sSecondaryCounter = (sPrimaryCounter + 39) % 128;
        return rpAppName;
    }

    /**
     * Returns the live rules list. When the field is null, a new empty list is created and stored.
     */
    @NonNull
    public List<ServerOobVersionedVersionControlRule> getVersionControl() {
        int i = sPrimaryCounter + 119;
        sSecondaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        List<ServerOobVersionedVersionControlRule> versionControl = this.mVersionControl;
        if (versionControl == null) {
            versionControl = new ArrayList<>();
            sPrimaryCounter = (sSecondaryCounter + 29) % 128;
        }
        this.mVersionControl = versionControl;
        return versionControl;
    }

    /**
     * Returns the live list of workstation configs, creating and storing an empty list when the
     * field is null.
     */
    @NonNull
    public List<ServerOobVersionedFeaturesRespWsConfig> getWsConfigs() {
        sPrimaryCounter = (sSecondaryCounter + 59) % 128;
        List<ServerOobVersionedFeaturesRespWsConfig> wsConfigs = this.mWsConfigs == null ? new ArrayList<>() : this.mWsConfigs;
        this.mWsConfigs = wsConfigs;
        sSecondaryCounter = (sPrimaryCounter + 3) % 128;
        return wsConfigs;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so "" and null give false. A
     * blank " " counts as valid because no trimming happens.
     */
    @Override
    public boolean isValid() {
        sSecondaryCounter = (sPrimaryCounter + 17) % 128;
        if (!TextUtils.isEmpty(this.mRpAppId)) {
            return true;
        }
        int i = sPrimaryCounter + 59;
        sSecondaryCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 20 / 0;
        }
        return false;
    }

    /**
     * Stores the caller's list by reference. A null is replaced by an empty list on the next
     * getFeatures call.
     */
    public void setFeatures(@NonNull List<ServerOobVersionedFeaturesRespFeatureV4> pFeatures) {
        int counter = sPrimaryCounter;
        this.mFeatures = pFeatures;
        int i = counter + 19;
        sSecondaryCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 90 / 0;
        }
    }

    /**
     * Stores the config by reference. A null is replaced by a default config on the next
     * getIdpConfig call.
     */
    public void setIdpConfig(@NonNull ServerOobVersionedFeaturesRespIdpConfig pIdpConfig) {
        int counter = sSecondaryCounter;
        int i = counter + 25;
        sPrimaryCounter = i % 128;
        this.mIdpConfig = pIdpConfig;
        if (i % 2 == 0) {
            throw null;
        }
        sPrimaryCounter = (counter + 85) % 128;
    }

    /**
     * Setting "" or null here makes isValid return false until a non-empty id is set.
     */
    public void setRpAppId(@NonNull String pRpAppId) {
        sPrimaryCounter = (sSecondaryCounter + 57) % 128;
        this.mRpAppId = pRpAppId;
        int i = sPrimaryCounter + 5;
        sSecondaryCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 53 / 0;
        }
    }

    /**
     * Stores the name as given, with no check. A null becomes "" on the next getRpAppName call.
     */
    public void setRpAppName(@NonNull String pRpAppName) {
        sSecondaryCounter = (sPrimaryCounter + 29) % 128;
        this.mRpAppName = pRpAppName;
        sPrimaryCounter = (sSecondaryCounter + 15) % 128;
    }

    /**
     * Keeps the caller's list by reference, so the caller's later edits show through
     * getVersionControl.
     */
    public void setVersionControl(@NonNull List<ServerOobVersionedVersionControlRule> pVersionControl) {
        int counter = sSecondaryCounter;
        int i = counter + 71;
        sPrimaryCounter = i % 128;
        this.mVersionControl = pVersionControl;
        if (i % 2 == 0) {
            throw null;
        }
        sPrimaryCounter = (counter + 63) % 128;
    }

    /**
     * Keeps the caller's list by reference. A null becomes an empty list on the next getWsConfigs
     * call.
     */
    public void setWsConfigs(@NonNull List<ServerOobVersionedFeaturesRespWsConfig> pWsConfigs) {
        int counter = sSecondaryCounter;
        this.mWsConfigs = pWsConfigs;
        int i = counter + 37;
        sPrimaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
