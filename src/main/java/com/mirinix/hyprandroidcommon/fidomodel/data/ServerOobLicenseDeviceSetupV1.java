/*
 * Gson-mapped device setup payload, version 1, made of a pin, a mobile type and a version number.
 * Both constructors run init, which sets mobile type "ANDROID", version 1 and an empty pin, and
 * the one-argument constructor then replaces the pin. equals and hashCode cover the same three
 * fields. Most methods also update two static counters that every instance shares.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobLicenseDeviceSetupV1 extends BaseJsonObject {
    // Counters that drive the parity checks in the accessors below.
    private static int readIndex = 1;
    /**
     * Default mobileType written by init for every new instance.
     */
    private static final String MOBILE_TYPE = "ANDROID";
    private static int writeIndex;
    /**
     * Default version written by init; setVersion can replace it without any check.
     */
    private static final int VERSION = 1;
    private static final long serialVersionUID = 42L;

    /**
     * JSON key pin; init sets it to empty, and the one-argument constructor sets it to the
     * caller's value.
     */
    @Expose
    @SerializedName("pin")
    private String mPin;

    @Expose
    @SerializedName("mobileType")
    private String mMobileType;

    @Expose
    @SerializedName("version")
    private int mVersion;

    public ServerOobLicenseDeviceSetupV1() {
        init();
    }

    /**
     * init runs first, so the given pin replaces the empty default; a null argument leaves the pin
     * null.
     */
    public ServerOobLicenseDeviceSetupV1(String str) {
        init();
        this.mPin = str;
    }

    /**
     * Gives the three JSON fields non-null defaults, so a Gson object built from JSON without
     * these keys still holds ANDROID, 1 and an empty pin.
     */
    private void init() {
        readIndex = (writeIndex + 121) % 128;
        this.mMobileType = MOBILE_TYPE;
        this.mVersion = VERSION;
        this.mPin = "";
        writeIndex = (readIndex + 65) % 128;
    }

    /**
     * Equal only to another instance of exactly this class whose mobile type, pin and version
     * match; EqualsBuilder treats two null pins as equal.
     */
    @Override
    public boolean equals(Object other) {
        int read = readIndex;
        int i = read + 93;
        writeIndex = i % 128;
        if (i % 2 != 0) {
            int i2 = 22 / 0;
        }
        if (this == other) {
            read += 17;
            writeIndex = read % 128;
            if (read % 2 != 0) {
                throw null;
            }
            return true;
        }
        if (other != null) {
            read += 63;
            writeIndex = read % 128;
            if (getClass() == other.getClass()) {
                ServerOobLicenseDeviceSetupV1 that = (ServerOobLicenseDeviceSetupV1) other;
                return new EqualsBuilder()
                        .append(mMobileType, that.mMobileType)
                        .append(mPin, that.mPin)
                        .append(mVersion, that.mVersion)
                        .isEquals();
            }
        }
        return false;
    }

    public String getMobileType() {
        String str;
        int i = readIndex + 85;
        writeIndex = i % 128;
        if (i % 2 != 0) {
            str = this.mMobileType;
            int i2 = 74 / 0;
        } else {
            str = this.mMobileType;
        }
        return str;
    }

    public String getPin() {
        int write = writeIndex;
        int i = write + 53;
        readIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String str = this.mPin;
        write += 67;
        readIndex = write % 128;
        return str;
    }

    public int getVersion() {
        int i = writeIndex + 81;
        readIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.mVersion;
    }

    /**
     * Uses the same three fields as equals, with seeds 17 and 37, so equal instances hash alike as
     * long as no setter runs in between.
     */
    @Override
    public int hashCode() {
        int hashCode = new HashCodeBuilder(17, 37)
                .append(mMobileType)
                .append(mPin)
                .append(mVersion)
                .toHashCode();
        int i = readIndex + 15;
        writeIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hashCode;
    }

    public void setMobileType(String str) {
        int i = readIndex + 113;
        writeIndex = i % 128;
        this.mMobileType = str;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void setPin(String str) {
        int i = readIndex + 51;
        writeIndex = i % 128;
        this.mPin = str;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores any int; nothing here bounds the version.
     */
    public void setVersion(int i) {
        writeIndex = (readIndex + 11) % 128;
        this.mVersion = i;
    }
}
