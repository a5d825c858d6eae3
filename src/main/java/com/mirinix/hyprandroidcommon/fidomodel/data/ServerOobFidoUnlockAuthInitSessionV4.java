/*
 * Holds the machine, device id and machine user name of a session, bound to JSON keys through
 * Gson, and folds them into the base session's equality, hashing and validity. Both constructors
 * run init first, so every field starts as an empty string, and the three-argument constructor
 * then overwrites them. isValid returns true only when all three strings are non-empty. equals
 * appends the superclass result, so two sessions match only when the base state and these three
 * fields all agree.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobFidoUnlockAuthInitSessionV4 extends ServerOobSessionBase {
    private static final long serialVersionUID = 42L;
    // Rolling counters updated by the accessors; their parity selects the throwing branches.
    private static int seed = 1;
    /**
     * Both counters are static, so every instance shares them and calls on any instance advance
     * them, and each update takes % 128, which keeps them in 0..127.
     */
    private static int sequence;
    @SerializedName("machine")
    @Expose
    private String mMachine;
    @SerializedName("deviceId")
    @Expose
    private String mDeviceId;
    @SerializedName("machineUserName")
    @Expose
    private String mMachineUserName;

    public ServerOobFidoUnlockAuthInitSessionV4() {
        init();
    }

    public ServerOobFidoUnlockAuthInitSessionV4(String machine, String deviceId, String machineUserName) {
        init();
        mMachine = machine;
        mDeviceId = deviceId;
        mMachineUserName = machineUserName;
    }

    /**
     * Empty strings rather than null give equals, hashCode and isValid defined values to work on;
     * with the starting seed of 1 the counter becomes (1 + 81) % 128 = 82.
     */
    private void init() {
        int current = seed;
        mMachine = "";
        mDeviceId = "";
        mMachineUserName = "";
        sequence = (current + 81) % 128;
    }

    @Override
    public boolean equals(Object otherObj) {
        int i = sequence;
        seed = (i + 41) % 128;
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null) {
            return false;
        }
        seed = (i + 9) % 128;
        if (getClass() != otherObj.getClass()) {
            return false;
        }
        ServerOobFidoUnlockAuthInitSessionV4 that = (ServerOobFidoUnlockAuthInitSessionV4) otherObj;
        // EqualsBuilder stops at the first mismatch and compares the strings with equals, treating
        // two nulls as equal.
        return new EqualsBuilder().appendSuper(super.equals(otherObj)).append(mMachine, that.mMachine).append(mDeviceId, that.mDeviceId).append(mMachineUserName, that.mMachineUserName).isEquals();
    }

    public String getDeviceId() {
        String deviceId = mDeviceId;
        seed = (sequence + 91) % 128;
        return deviceId;
    }

    public String getMachine() {
        int i = sequence + 47;
        int i1 = i % 128;
        seed = i1;
        if (i % 2 == 0) {
            throw null;
        }
        String machine = mMachine;
        i1 += 89;
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return machine;
    }

    public String getMachineUserName() {
        int i = seed = (sequence + 31) % 128;
        String machineUserName = mMachineUserName;
        int i1 = i + 23;
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 10 / 0;
        }
        return machineUserName;
    }

    @Override
    public int hashCode() {
        // Hashes the superclass value and the same three fields that equals compares, so equal
        // objects give equal hash codes.
        int retVal = new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(mMachine).append(mDeviceId).append(mMachineUserName).toHashCode();
        sequence = (seed + 109) % 128;
        return retVal;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so a field that a setter has set to null
        // also fails validation.
        if (!TextUtils.isEmpty(mMachine) && !TextUtils.isEmpty(mDeviceId)) {
            seed = (sequence + 59) % 128;
            if (!TextUtils.isEmpty(mMachineUserName)) {
                int i = seed + 69;
                sequence = i % 128;
                if (i % 2 != 0) {
                    int i1 = 33 / 0;
                }
                return true;
            }
        }
        return false;
    }

    public void setDeviceId(String deviceId) {
        int i = sequence + 1;
        int i1 = i % 128;
        seed = i1;
        int i2 = i % 2;
        // The value is stored as given, null included; no check is made here.
        mDeviceId = deviceId;
        if (i2 == 0) {
            int i3 = 35 / 0;
        }
        i1 += 47;
        sequence = i1 % 128;
    }

    public void setMachine(String machine) {
        int i = seed + 37;
        int i1 = i % 128;
        sequence = i1;
        int i2 = i % 2;
        mMachine = machine;
        if (i2 != 0) {
            throw null;
        }
        i1 += 23;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void setMachineUserName(String machineUserName) {
        int i = sequence;
        int i1 = i + 57;
        seed = i1 % 128;
        int i2 = i1 % 2;
        mMachineUserName = machineUserName;
        if (i2 == 0) {
            throw null;
        }
        i += 39;
        seed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
