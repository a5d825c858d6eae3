/*
 * Gson-mapped device setup payload, version 2, holding a pin, a mobile type and a version number.
 * Both constructors run init, which sets mobile type "ANDROID", version 2 and an empty pin, and
 * the one-argument constructor then replaces the pin. equals and hashCode use those three fields,
 * and because equals compares getClass, an instance is never equal to the version 1 payload even
 * when all fields match. Most methods also update two static counters that every instance shares.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobLicenseDeviceSetupV2 extends BaseJsonObject {
    /**
     * Default version written by init; it is the only default that differs from the version 1
     * payload.
     */
    private static final int VERSION = 2;
    private static final long serialVersionUID = 42L;
    /**
     * Default mobileType value, the same one the version 1 payload uses.
     */
    private static final String MOBILE_TYPE = "ANDROID";
    // Counters that drive the parity checks in the accessors below.
    private static int writeIndex;
    private static int readIndex = 1;

    @Expose
    @SerializedName("pin")
    private String mPin;

    @Expose
    @SerializedName("mobileType")
    private String mMobileType;

    @Expose
    @SerializedName("version")
    private int mVersion;

    public ServerOobLicenseDeviceSetupV2() {
        init();
    }

    /**
     * The pin is set after init, so it replaces the empty default; passing null leaves the pin
     * null.
     */
    public ServerOobLicenseDeviceSetupV2(String str) {
        init();
        this.mPin = str;
    }

    /**
     * Defaults keep getters non-null when the JSON omits a key. Example: parsing {"pin":"1234"}
     * gives pin 1234, mobileType ANDROID and version 2.
     */
    private void init() {
        writeIndex = (readIndex + 81) % 128;
        this.mMobileType = MOBILE_TYPE;
        this.mVersion = VERSION;
        this.mPin = "";
        readIndex = (writeIndex + 79) % 128;
    }

    /**
     * Compares mobile type, pin and version with EqualsBuilder, but only for an argument of
     * exactly this class; null or any other class gives false.
     */
    @Override
    public boolean equals(Object other) {
        int write = writeIndex;
        readIndex = (write + 107) % 128;
        if (this == other) {
            write += 87;
            readIndex = write % 128;
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            ServerOobLicenseDeviceSetupV2 that = (ServerOobLicenseDeviceSetupV2) other;
            return new EqualsBuilder()
                    .append(mMobileType, that.mMobileType)
                    .append(mPin, that.mPin)
                    .append(mVersion, that.mVersion)
                    .isEquals();
        }
        int i = readIndex + 5;
        writeIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return false;
    }

    public String getMobileType() {
        int write = writeIndex;
        int i = write + 25;
        readIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String str = this.mMobileType;
        write += 7;
        readIndex = write % 128;
        if (write % 2 == 0) {
            int i2 = 38 / 0;
        }
        return str;
    }

    public String getPin() {
        int write = writeIndex;
        int i = write + 123;
        readIndex = i % 128;
        String str = this.mPin;
        if (i % 2 == 0) {
            int i2 = 8 / 0;
        }
        write += 121;
        readIndex = write % 128;
        if (write % 2 == 0) {
            int i3 = 54 / 0;
        }
        return str;
    }

    public int getVersion() {
        readIndex = (writeIndex + 57) % 128;
        int i = this.mVersion;
        int next = readIndex + 67;
        writeIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return i;
    }

    /**
     * Hashes the same three fields as equals, with seeds 17 and 37, so objects that are equal have
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCode = new HashCodeBuilder(17, 37)
                .append(mMobileType)
                .append(mPin)
                .append(mVersion)
                .toHashCode();
        int i = readIndex + 63;
        writeIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hashCode;
    }

    /**
     * Stores the value as given; null is accepted and is then part of equals and hashCode.
     */
    public void setMobileType(String str) {
        int i = writeIndex + 115;
        readIndex = i % 128;
        this.mMobileType = str;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setPin(String str) {
        int write = writeIndex;
        this.mPin = str;
        int i = write + 9;
        readIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * No validation of the new version number is done here.
     */
    public void setVersion(int i) {
        readIndex = (writeIndex + 47) % 128;
        this.mVersion = i;
        int next = readIndex + 117;
        writeIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
