/*
 * Models a license device setup response: relying-party app id, URL and display name, a UI config,
 * a list of RP credentials, machine id, name and type, and a version number, each bound to a JSON
 * key through Gson. The constructor's init gives every field a non-null default, with the version
 * set to 1. getSslPins builds a list of pin strings from the credentials' content, and isValid
 * requires only the app id and URL. equals and hashCode cover the same nine fields, which keeps
 * their contract.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobLicenseDeviceSetupResponseV1 extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    /**
     * Default for mVersion; setVersion and JSON input can replace it with any int.
     */
    private static final int VERSION = 1;
    // Rolling counters updated by the accessors; their parity selects the throwing branches.
    private static int seed = 1;
    /**
     * Both counters are static, so every instance shares them, and each update takes % 128, which
     * keeps them in 0..127.
     */
    private static int sequence;
    /**
     * Gson maps the nested "uiConfig" object onto a ServerOobUiConfigV1.
     */
    @SerializedName("uiConfig")
    @Expose
    private ServerOobUiConfigV1 mServerOobUiConfigV1;
    @SerializedName("rpAppId")
    @Expose
    private String mRpAppId;
    @SerializedName("rpUrl")
    @Expose
    private String mRpUrl;
    @SerializedName("rpDisplayName")
    @Expose
    private String mRpDisplayName;
    @SerializedName("version")
    @Expose
    private int mVersion;
    /**
     * Gson fills this from the "rpCredentials" JSON array, one ServerRpCredentials per element.
     */
    @SerializedName("rpCredentials")
    @Expose
    private List<ServerRpCredentials> mServerRpCredentials;
    @SerializedName("machineId")
    @Expose
    private String mMachineId;
    @SerializedName("machineName")
    @Expose
    private String mMachineName;
    @SerializedName("machineType")
    @Expose
    private String mMachineType;

    /**
     * Gson's reflective adapter uses a no-argument constructor when one exists, so a key absent
     * from the JSON keeps its init default, while a key sent as null still sets the field to null.
     */
    public ServerOobLicenseDeviceSetupResponseV1() {
        init();
    }

    private void init() {
        // A fresh config object means getServerOobUiConfigV1 returns non-null until a setter or
        // the JSON replaces it.
        mServerOobUiConfigV1 = new ServerOobUiConfigV1();
        mRpAppId = "";
        mRpUrl = "";
        mRpDisplayName = "";
        mVersion = VERSION;
        // An empty list gives getSslPins something to iterate by default, but that method still
        // null-checks, because setServerRpCredentials or JSON null can clear the field.
        mServerRpCredentials = new ArrayList<>();
        mMachineId = "";
        mMachineName = "";
        mMachineType = "";
        sequence = (seed + 3) % 128;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            sequence = (seed + 73) % 128;
            return true;
        } else if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        } else {
            ServerOobLicenseDeviceSetupResponseV1 that = (ServerOobLicenseDeviceSetupResponseV1) otherObj;
            // The credential lists are compared with List.equals, so they must hold equal elements
            // in the same order; a reordered list counts as different.
            boolean equals = new EqualsBuilder().append(mVersion, that.mVersion).append(mServerOobUiConfigV1, that.mServerOobUiConfigV1).append(mRpAppId, that.mRpAppId).append(mRpUrl, that.mRpUrl).append(mRpDisplayName, that.mRpDisplayName).append(mServerRpCredentials, that.mServerRpCredentials).append(mMachineId, that.mMachineId).append(mMachineName, that.mMachineName).append(mMachineType, that.mMachineType).isEquals();
            int i = seed + 117;
            sequence = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return equals;
        }
    }

    public String getMachineId() {
        int current = sequence;
        int i = current + 95;
        seed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String machineId = mMachineId;
        current += 5;
        seed = current % 128;
        return machineId;
    }

    public String getMachineName() {
        int i = sequence = (seed + 123) % 128;
        String machineName = mMachineName;
        int i1 = i + 21;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 45 / 0;
        }
        return machineName;
    }

    public String getMachineType() {
        int i = seed = (sequence + 109) % 128;
        String machineType = mMachineType;
        sequence = (i + 19) % 128;
        return machineType;
    }

    public String getRpAppId() {
        int current = sequence;
        int i = current + 53;
        seed = i % 128;
        String rpAppId;
        if (i % 2 == 0) {
            rpAppId = mRpAppId;
            int i1 = 37 / 0;
        } else {
            rpAppId = mRpAppId;
        }
        current += 121;
        seed = current % 128;
        if (current % 2 == 0) {
            int i1 = 39 / 0;
        }
        return rpAppId;
    }

    public String getRpDisplayName() {
        int i = seed = (sequence + 63) % 128;
        String rpDisplayName = mRpDisplayName;
        sequence = (i + 47) % 128;
        return rpDisplayName;
    }

    public String getRpUrl() {
        int i = sequence + 55;
        seed = i % 128;
        String rpUrl;
        if (i % 2 == 0) {
            rpUrl = mRpUrl;
            int i1 = 32 / 0;
        } else {
            rpUrl = mRpUrl;
        }
        return rpUrl;
    }

    public ServerOobUiConfigV1 getServerOobUiConfigV1() {
        int i = sequence = (seed + 53) % 128;
        ServerOobUiConfigV1 serverOobUiConfigV1 = mServerOobUiConfigV1;
        seed = (i + 15) % 128;
        return serverOobUiConfigV1;
    }

    public List<ServerRpCredentials> getServerRpCredentials() {
        int i = sequence + 13;
        seed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Returns the live list rather than a copy, so a caller's changes alter this object's
        // equals, hashCode and getSslPins results.
        return mServerRpCredentials;
    }

    /**
     * Builds a new list on each call, so callers can modify the result without touching the stored
     * credentials.
     */
    public List<String> getSslPins() {
        List<String> sslPins = new ArrayList<>();
        List<ServerRpCredentials> serverRpCredentials = mServerRpCredentials;
        if (serverRpCredentials != null) {
            int i = seed + 65;
            sequence = i % 128;
            Iterator<ServerRpCredentials> iterator;
            if (i % 2 != 0) {
                iterator = serverRpCredentials.iterator();
                int i1 = 71 / 0;
            } else {
                iterator = serverRpCredentials.iterator();
            }
            while (iterator.hasNext()) {
                seed = (sequence + 73) % 128;
                ServerRpCredentials credentials = iterator.next();
                // Entries whose content is null or empty are skipped, duplicates are kept and
                // order is preserved; credentials with contents A, empty and B give [A, B].
                if (!TextUtils.isEmpty(credentials.getContent())) {
                    int i1 = sequence + 27;
                    seed = i1 % 128;
                    if (i1 % 2 == 0) {
                        sslPins.add(credentials.getContent());
                        throw null;
                    }
                    sslPins.add(credentials.getContent());
                }
                sequence = (seed + 99) % 128;
            }
        }
        return sslPins;
    }

    public int getVersion() {
        int i = sequence = (seed + 75) % 128;
        int version = mVersion;
        int i1 = i + 93;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 89 / 0;
        }
        return version;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal responses give equal hash
        // codes.
        int retVal = new HashCodeBuilder(17, 37).append(mServerOobUiConfigV1).append(mRpAppId).append(mRpUrl).append(mRpDisplayName).append(mVersion).append(mServerRpCredentials).append(mMachineId).append(mMachineName).append(mMachineType).toHashCode();
        int i = seed + 79;
        sequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return retVal;
    }

    @Override
    public boolean isValid() {
        // Only the app id and URL are checked; display name, machine fields, credentials and
        // version play no part in validity.
        if (!TextUtils.isEmpty(mRpAppId)) {
            int i = seed + 123;
            sequence = i % 128;
            if (i % 2 != 0) {
                TextUtils.isEmpty(mRpUrl);
                throw null;
            }
            if (!TextUtils.isEmpty(mRpUrl)) {
                return true;
            }
        }
        int i = sequence + 103;
        seed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return false;
    }

    public void setMachineId(String machineId) {
        int i = sequence = (seed + 29) % 128;
        mMachineId = machineId;
        int i1 = i + 81;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void setMachineName(String machineName) {
        int i = seed = (sequence + 81) % 128;
        mMachineName = machineName;
        sequence = (i + 111) % 128;
    }

    public void setMachineType(String machineType) {
        int current = seed;
        mMachineType = machineType;
        sequence = (current + 9) % 128;
    }

    public void setRpAppId(String rpAppId) {
        int i = sequence = (seed + 35) % 128;
        mRpAppId = rpAppId;
        int i1 = i + 1;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void setRpDisplayName(String rpDisplayName) {
        int i = seed + 79;
        sequence = i % 128;
        int i1 = i % 2;
        mRpDisplayName = rpDisplayName;
        if (i1 != 0) {
            throw null;
        }
    }

    public void setRpUrl(String rpUrl) {
        int i = seed + 115;
        int i1 = i % 128;
        sequence = i1;
        int i2 = i % 2;
        mRpUrl = rpUrl;
        if (i2 != 0) {
            throw null;
        }
        i1 += 39;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void setServerOobUiConfigV1(ServerOobUiConfigV1 serverOobUiConfigV1) {
        int i = seed = (sequence + 105) % 128;
        mServerOobUiConfigV1 = serverOobUiConfigV1;
        sequence = (i + 111) % 128;
    }

    public void setServerRpCredentials(List<ServerRpCredentials> serverRpCredentials) {
        int i = seed + 85;
        sequence = i % 128;
        int i1 = i % 2;
        // Stores the caller's list itself, so later changes the caller makes to it show up here.
        mServerRpCredentials = serverRpCredentials;
        if (i1 != 0) {
            throw null;
        }
    }

    public void setVersion(int version) {
        int current = seed;
        // Any int is accepted; nothing checks the new value against VERSION.
        mVersion = version;
        int i = current + 61;
        sequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
