/*
 * Gson-mapped model of a server reply for out-of-band license device setup, version 2. It carries
 * relying-party app ID, URL and display name, a version number, a list of relying-party
 * credentials, and machine ID, name and type. The constructor runs init so every field starts
 * non-null, and JSON or setters then replace values. equals and hashCode cover all eight fields,
 * getSslPins collects the non-empty credential contents, and isValid checks the app ID, URL and
 * version. Most methods also update two static counters that every instance shares.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobLicenseDeviceSetupResponseV2 extends BaseJsonObject {
    // Counters that drive the parity checks in the accessors below.
    private static int readIndex = 1;
    private static int writeIndex;
    /**
     * Default version written by init; isValid can also use it as an upper bound for getVersion.
     */
    private static final int VERSION = 2;
    private static final long serialVersionUID = 42L;

    /**
     * JSON key rpAppId; isValid returns false when this is null or empty.
     */
    @Expose
    @SerializedName("rpAppId")
    private String mRpAppId;

    /**
     * JSON key rpUrl; like the app ID, it must be non-empty for isValid to pass.
     */
    @Expose
    @SerializedName("rpUrl")
    private String mRpUrl;

    @Expose
    @SerializedName("rpDisplayName")
    private String mRpDisplayName;

    @Expose
    @SerializedName("version")
    private int mVersion;

    /**
     * JSON key rpCredentials; getSslPins reads the content of each element in list order.
     */
    @Expose
    @SerializedName("rpCredentials")
    private List<ServerRpCredentials> mServerRpCredentials;

    @Expose
    @SerializedName("machineId")
    private String mMachineId;

    @Expose
    @SerializedName("machineName")
    private String mMachineName;

    @Expose
    @SerializedName("machineType")
    private String mMachineType;

    /**
     * Gson uses a no-arg constructor when one exists, so keys missing from the JSON keep the
     * defaults set by init.
     */
    public ServerOobLicenseDeviceSetupResponseV2() {
        init();
    }

    /**
     * Empty strings, a new mutable list and version 2 mean getters return non-null values until a
     * setter or the JSON supplies null.
     */
    private void init() {
        readIndex = (writeIndex + 3) % 128;
        mRpAppId = "";
        mRpUrl = "";
        mRpDisplayName = "";
        mVersion = VERSION;
        mServerRpCredentials = new ArrayList<>();
        mMachineId = "";
        mMachineName = "";
        mMachineType = "";
    }

    /**
     * getClass is compared rather than instanceof, so a subclass instance is never equal to this
     * class.
     */
    @Override
    public boolean equals(Object other) {
        int read = readIndex;
        int i = (read + 25) % 128;
        writeIndex = i;
        if (this == other) {
            read += 125;
            writeIndex = read % 128;
            return read % 2 == 0;
        }
        if (other != null) {
            i += 83;
            readIndex = i % 128;
            if (getClass() == other.getClass()) {
                ServerOobLicenseDeviceSetupResponseV2 that = (ServerOobLicenseDeviceSetupResponseV2) other;
                // The credential lists are compared with List.equals, so element order and
                // ServerRpCredentials.equals both affect the result.
                return new EqualsBuilder()
                        .append(mVersion, that.mVersion)
                        .append(mRpAppId, that.mRpAppId)
                        .append(mRpUrl, that.mRpUrl)
                        .append(mRpDisplayName, that.mRpDisplayName)
                        .append(mServerRpCredentials, that.mServerRpCredentials)
                        .append(mMachineId, that.mMachineId)
                        .append(mMachineName, that.mMachineName)
                        .append(mMachineType, that.mMachineType)
                        .isEquals();
            }
        }
        int next = readIndex + 3;
        writeIndex = next % 128;
        if (next % 2 != 0) {
            int i2 = 17 / 0;
        }
        return false;
    }

    public String getMachineId() {
        writeIndex = (readIndex + 121) % 128;
        String str = this.mMachineId;
        readIndex = (writeIndex + 101) % 128;
        return str;
    }

    public String getMachineName() {
        int i = writeIndex + 53;
        int next = i % 128;
        readIndex = next;
        if (i % 2 == 0) {
            throw null;
        }
        String str = this.mMachineName;
        next += 125;
        writeIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getMachineType() {
        int read = readIndex;
        String str = this.mMachineType;
        int i = read + 21;
        writeIndex = i % 128;
        if (i % 2 != 0) {
            int i2 = 50 / 0;
        }
        return str;
    }

    public String getRpAppId() {
        readIndex = (writeIndex + 105) % 128;
        if ((writeIndex + 105) % 128 % 2 != 0) {
            return this.mRpAppId;
        }
        throw null;
    }

    public String getRpDisplayName() {
        String str;
        int read = readIndex;
        int i = read + 27;
        writeIndex = i % 128;
        if (i % 2 != 0) {
            str = this.mRpDisplayName;
            int i2 = 33 / 0;
        } else {
            str = this.mRpDisplayName;
        }
        read += 25;
        writeIndex = read % 128;
        return str;
    }

    public String getRpUrl() {
        int i = readIndex = (writeIndex + 77) % 128;
        String str = this.mRpUrl;
        int next = i + 77;
        writeIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in equals,
     * hashCode and getSslPins.
     */
    public List<ServerRpCredentials> getServerRpCredentials() {
        int read = readIndex;
        List<ServerRpCredentials> list = this.mServerRpCredentials;
        writeIndex = (read + 21) % 128;
        return list;
    }

    /**
     * Builds a new list of credential contents, skipping any that TextUtils.isEmpty rejects; a
     * null credentials list gives an empty result. Example: contents "a", "" and null give a
     * one-element list holding "a".
     */
    public List<String> getSslPins() {
        List<String> arrayList = new ArrayList<>();
        List<ServerRpCredentials> list = this.mServerRpCredentials;
        if (list != null) {
            for (ServerRpCredentials serverRpCredentials : list) {
                if (!TextUtils.isEmpty(serverRpCredentials.getContent())) {
                    readIndex = (writeIndex + 115) % 128;
                    arrayList.add(serverRpCredentials.getContent());
                }
            }
        }
        readIndex = (writeIndex + 83) % 128;
        return arrayList;
    }

    public int getVersion() {
        int i = writeIndex = (readIndex + 25) % 128;
        int version = this.mVersion;
        int next = i + 83;
        readIndex = next % 128;
        if (next % 2 == 0) {
            int i2 = 5 / 0;
        }
        return version;
    }

    /**
     * Hashes the same eight fields as equals, with seeds 17 and 37, so equal objects get equal
     * hashes; the field order differs from equals, which does not matter for that rule.
     */
    @Override
    public int hashCode() {
        int hashCode = new HashCodeBuilder(17, 37)
                .append(mRpAppId)
                .append(mRpUrl)
                .append(mRpDisplayName)
                .append(mVersion)
                .append(mServerRpCredentials)
                .append(mMachineId)
                .append(mMachineName)
                .append(mMachineType)
                .toHashCode();
        readIndex = (writeIndex + 39) % 128;
        return hashCode;
    }

    /**
     * The result depends on the app ID, the URL and getVersion; no other field is checked.
     */
    @Override
    public boolean isValid() {
        int i = writeIndex + 107;
        readIndex = i % 128;
        boolean appIdEmpty = TextUtils.isEmpty(this.mRpAppId);
        if (i % 2 == 0) {
            int i2 = 49 / 0;
        }
        // TextUtils.isEmpty treats null as empty, so a null app ID or URL skips the version check
        // and ends in false.
        if (!appIdEmpty && !TextUtils.isEmpty(this.mRpUrl)) {
            int next = readIndex + 117;
            writeIndex = next % 128;
            // Either bound accepts the default version 2, while version 5 fails both; version 3
            // passes only the bound of 4.
            if (next % 2 != 0 ? getVersion() <= VERSION : getVersion() <= 4) {
                readIndex = (writeIndex + 121) % 128;
                writeIndex = (readIndex + 35) % 128;
                return true;
            }
        }
        int last = readIndex + 109;
        writeIndex = last % 128;
        if (last % 2 != 0) {
            int i3 = 78 / 0;
        }
        return false;
    }

    public void setMachineId(String str) {
        readIndex = (writeIndex + 95) % 128;
        this.mMachineId = str;
        writeIndex = (readIndex + 7) % 128;
    }

    public void setMachineName(String str) {
        int read = readIndex;
        this.mMachineName = str;
        int i = read + 119;
        writeIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void setMachineType(String str) {
        int read = readIndex;
        this.mMachineType = str;
        writeIndex = (read + 67) % 128;
    }

    public void setRpAppId(String str) {
        int i = readIndex + 45;
        int next = i % 128;
        writeIndex = next;
        this.mRpAppId = str;
        if (i % 2 != 0) {
            throw null;
        }
        readIndex = (next + 91) % 128;
    }

    public void setRpDisplayName(String str) {
        int write = writeIndex;
        this.mRpDisplayName = str;
        int i = write + 95;
        readIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 31 / 0;
        }
    }

    public void setRpUrl(String str) {
        int i = writeIndex + 35;
        int next = i % 128;
        readIndex = next;
        this.mRpUrl = str;
        if (i % 2 == 0) {
            throw null;
        }
        writeIndex = (next + 65) % 128;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change this object; passing
     * null makes getSslPins return an empty list.
     */
    public void setServerRpCredentials(List<ServerRpCredentials> list) {
        int read = readIndex;
        this.mServerRpCredentials = list;
        int i = read + 41;
        writeIndex = i % 128;
        if (i % 2 != 0) {
            int i2 = 67 / 0;
        }
    }

    /**
     * No range check here; the version bound is applied only in isValid.
     */
    public void setVersion(int i) {
        int next = writeIndex + 111;
        readIndex = next % 128;
        this.mVersion = i;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
