/*
 * Describes a session identified by a machine string and a device identifier, sent under the keys
 * "machine" and "deviceId". Both fields default to empty strings, and isValid requires both to be
 * non-empty. equals and hashCode use only these two fields, so any state held by the parent class
 * plays no part in them.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobFidoInitNoIdSession extends ServerOobSessionBase {
    private static final long serialVersionUID = 42L;
    // Access counters; some parities make the accessors throw
    private static int dnsSeed = 1;
    private static int udpSeed;
    @Expose
    @SerializedName("machine")
    private String mMachine;
    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    // Constructors
    public ServerOobFidoInitNoIdSession() {
        super();
        init();
    }

    /**
     * init runs before the assignments, so the arguments win; passing null leaves the field null,
     * not empty.
     */
    public ServerOobFidoInitNoIdSession(String machine, String deviceId) {
        super();
        init();
        mMachine = machine;
        mDeviceId = deviceId;
    }

    /**
     * Uses empty strings rather than null so callers of the getters get a non-null value by
     * default.
     */
    private void init() {
        mMachine = "";
        mDeviceId = "";
        dnsSeed = (udpSeed + 123) % 128;
    }

    /**
     * Exact class match is required; strings are compared by value, with two nulls counted as
     * equal by EqualsBuilder.
     */
    @Override
    public boolean equals(Object o) {
        int seed = udpSeed;
        int i = seed + 95;
        dnsSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (this == o) {
            seed += 55;
            dnsSeed = seed % 128;
            return seed % 2 != 0;
        }
        if (o == null || getClass() != o.getClass()) return false;
        ServerOobFidoInitNoIdSession that = (ServerOobFidoInitNoIdSession) o;
        return new EqualsBuilder()
                .append(mMachine, that.mMachine)
                .append(mDeviceId, that.mDeviceId)
                .isEquals();
    }

    public String getDeviceId() {
        int i = udpSeed + 25;
        dnsSeed = i % 128;
        if (i % 2 == 0) {
            String deviceId = mDeviceId;
            int x = 54/0;
            return deviceId;
        }
        return mDeviceId;
    }

    public String getMachine() {
        String machine = mMachine;
        int i = udpSeed + 13;
        dnsSeed = i % 128;
        if (i % 2 == 0) {
            int x = 99/0;
        }
        return machine;
    }

    /**
     * Built from the same two strings that equals compares.
     */
    @Override
    public int hashCode() {
        int i = new HashCodeBuilder(17, 37)
                .append(mMachine)
                .append(mDeviceId)
                .toHashCode();
        int j = udpSeed + 67;
        dnsSeed = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return i;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so machine "pc1" with device id "" returns
     * false, and only two non-empty strings return true; the parent's isValid is not consulted.
     */
    @Override
    public boolean isValid() {
        udpSeed = (dnsSeed + 87) % 128;
        if (!TextUtils.isEmpty(mMachine)) {
            udpSeed = (dnsSeed + 65) % 128;
            if (!TextUtils.isEmpty(mDeviceId)) {
                udpSeed = (dnsSeed + 91) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the value without checks; an empty or null id makes isValid return false.
     */
    public void setDeviceId(String deviceId) {
        int seed = dnsSeed;
        mDeviceId = deviceId;
        int i = seed + 33;
        udpSeed = i % 128;
        if (i % 2 != 0) {
            int x = 8/0;
        }
    }

    /**
     * Same rules as setDeviceId: no checks, and the value affects isValid, equals and hashCode.
     */
    public void setMachine(String machine) {
        int seed = dnsSeed = (udpSeed + 87) % 128;
        mMachine = machine;
        int i = seed + 73;
        udpSeed = i % 128;
        if (i % 2 != 0) {
            int x = 99/0;
        }
    }
}
