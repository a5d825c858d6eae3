/*
 * Request body for deregistering the browsers tied to a device; Gson serializes the version,
 * device id, machine list and session id. Both constructors run init first, so version is 1 and
 * absent values are "" or an empty list rather than null. The four-argument constructor then
 * overwrites the defaults. isValid checks the device id and machine list before the request is
 * used.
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

/**
 * Versioned request object for deregistering a device's browsers:
 * device id, the machines to deregister and the session id.
 */
@Keep
public class ServerOobVersionedDeviceBrowserDeregister extends BaseJsonObject {
    private static final int VERSION = 1;
    private static final long serialVersionUID = 42L;

    // Counters driving the branch checks spread through the methods.
    private static int flowState = 1;
    private static int flowStep;

    /**
     * Defaults to 1 through init and is sent as the "version" JSON key.
     */
    @Expose
    @SerializedName("version")
    private int mVersion;

    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    /**
     * Starts as an empty ArrayList, but the constructor or setMachines can replace it with any
     * list, including null.
     */
    @Expose
    @SerializedName("machines")
    private List<ServerOobMachine> mMachines;

    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    /**
     * The list is stored by reference, so later changes the caller makes to it also appear in this
     * request.
     */
    public ServerOobVersionedDeviceBrowserDeregister(String deviceId, List<ServerOobMachine> machinesArray, String deregisterSessionId) {
        init();
        this.mDeviceId = deviceId;
        this.mMachines = machinesArray;
        this.mSessionId = deregisterSessionId;
    }

    /**
     * Leaves every field at its init default. Gson can fill the object from there.
     */
    public ServerOobVersionedDeviceBrowserDeregister() {
        init();
    }

    private void init() {
        this.mVersion = 1;
        this.mDeviceId = "";
        this.mMachines = new ArrayList<>();
        this.mSessionId = "";
        int i = flowStep + 17;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public int getVersion() {
        int i = flowStep = (flowState + 75) % 128;
        int version = this.mVersion;
        int i1 = i + 89;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return version;
    }

    public String getDeviceId() {
        int step = flowStep;
        String deviceId = this.mDeviceId;
        int i = step + 59;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return deviceId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this request.
     */
    public List<ServerOobMachine> getMachines() {
        int i = flowState + 17;
        int i1 = i % 128;
        flowStep = i1;
        List<ServerOobMachine> machines;
        if (i % 2 != 0) {
            machines = this.mMachines;
            int i2 = 53 / 0;
        } else {
            machines = this.mMachines;
        }
        i1 += 9;
        flowState = i1 % 128;
        return machines;
    }

    public String getSessionId() {
        int i = flowState + 105;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.mSessionId;
    }

    public void setVersion(int version) {
        int i = flowStep + 103;
        int i1 = i % 128;
        flowState = i1;
        int i2 = i % 2;
        this.mVersion = version;
        if (i2 == 0) {
            throw null;
        }
        i1 += 73;
        flowStep = i1 % 128;
    }

    public void setDeviceId(String deviceId) {
        int i = flowStep = (flowState + 3) % 128;
        this.mDeviceId = deviceId;
        int i1 = i + 39;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Setting null or an empty list makes isValid return false.
     */
    public void setMachines(List<ServerOobMachine> machines) {
        int i = flowState = (flowStep + 103) % 128;
        this.mMachines = machines;
        int i1 = i + 23;
        flowStep = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 59 / 0;
        }
    }

    public void setSessionId(String sessionId) {
        int step = flowStep;
        this.mSessionId = sessionId;
        flowState = (step + 107) % 128;
    }

    /**
     * Compares the machine lists with List equality, so element order and ServerOobMachine's own
     * equals decide the result.
     */
    @Override
    public boolean equals(Object other) {
        int i = flowStep + 113;
        int i1 = i % 128;
        flowState = i1;
        if (i % 2 == 0) {
            throw null;
        }
        if (this == other) {
            i1 += 9;
            flowStep = i1 % 128;
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            ServerOobVersionedDeviceBrowserDeregister rhs = (ServerOobVersionedDeviceBrowserDeregister) other;
            return new EqualsBuilder().append(this.mVersion, rhs.mVersion).append(this.mDeviceId, rhs.mDeviceId).append(this.mMachines, rhs.mMachines).append(this.mSessionId, rhs.mSessionId).isEquals();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, keeping equal objects' hashes equal.
        int hash = new HashCodeBuilder(17, 37).append(this.mVersion).append(this.mDeviceId).append(this.mMachines).append(this.mSessionId).toHashCode();
        flowState = (flowStep + 93) % 128;
        return hash;
    }

    /**
     * Needs a non-empty device id and at least one machine; version and session id are not
     * checked. For example, device id "d1" with one machine and an empty session id gives true,
     * while "d1" with an empty or null list gives false.
     */
    @Override
    public boolean isValid() {
        flowStep = (flowState + 35) % 128;
        if (!TextUtils.isEmpty(this.mDeviceId)) {
            List<ServerOobMachine> machines = this.mMachines;
            if (machines != null) {
                flowState = (flowStep + 13) % 128;
                if (machines.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
