/*
 * Gson model for a diagnostic log entry: a message plus optional device, machine, machine user
 * name, session and RP app identifiers, each written under the key on its field. Both constructors
 * start from init, which sets all six strings to empty, and the full constructor then assigns its
 * arguments over them. equals and hashCode cover all six fields in one fixed order. isValid
 * accepts an entry only when the message is non-empty and does not look at the other identifiers.
 * Getters and setters expose each field individually.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Provide the information necessary to log a problem for diagnostics.
 */
@Keep
public class LogDiagnosticV1 extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @SerializedName("deviceId")
    @Expose
    private String mDeviceId;

    @SerializedName("machineId")
    @Expose
    private String mMachineId;

    @SerializedName("machineUsername")
    @Expose
    private String mMachineUsername;

    @SerializedName("sessionId")
    @Expose
    private String mSessionId;

    /**
     * The Java name differs from the JSON key: this value is written and read as "appId".
     */
    @SerializedName("appId")
    @Expose
    private String mRpAppId;

    /**
     * This is the only field isValid depends on; a null or empty message makes the entry invalid.
     */
    @SerializedName("message")
    @Expose
    private String mMessage;

    // Counters driving the parity checks in the methods below.
    private static int sPhase = 0;
    private static int sCounter = 1;

    public LogDiagnosticV1() {
        init();
    }

    /**
     * Creates an instance with final fields set.
     *
     * @param deviceId    id of the device.
     * @param machineId   id of the machine.
     * @param machineName user name on the machine.
     * @param sessionId   id of the associated session.
     * @param appId       id of the associated RP app.
     * @param message     diagnostic information.
     */
    public LogDiagnosticV1(@Nullable String deviceId,
                           @Nullable String machineId,
                           @Nullable String machineName,
                           @Nullable String sessionId,
                           @Nullable String appId,
                           @NonNull String message) {
        // Sets the defaults before the assignments below. Every field is then assigned, so a null
        // argument replaces the empty default with null.
        init();
        mDeviceId = deviceId;
        mMachineId = machineId;
        mMachineUsername = machineName;
        mSessionId = sessionId;
        mRpAppId = appId;
        mMessage = message;
    }

    /**
     * Sets the instance variable to default values.
     */
    private void init() {
        int i = sPhase;
        // Empty strings rather than nulls, so a default-built entry serializes empty values and
        // fails isValid until a message is set.
        mDeviceId = "";
        mMachineId = "";
        mMachineUsername = "";
        mSessionId = "";
        mRpAppId = "";
        mMessage = "";
        sCounter = (i + 47) % 128;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            int i = sPhase + 67;
            sCounter = i % 128;
            if (i % 2 == 0) {
                int i1 = 20 / 0;
            }
            return true;
        }
        // getClass comparison means a LogDiagnosticV2 never equals a LogDiagnosticV1 with the same
        // fields, and the reverse.
        if (o != null && getClass() == o.getClass()) {
            LogDiagnosticV1 that = (LogDiagnosticV1) o;
            // All six fields are compared in declaration order. Two nulls count as equal, but null
            // and "" differ.
            boolean isEquals = new EqualsBuilder().append(mDeviceId, that.mDeviceId)
                    .append(mMachineId, that.mMachineId).append(mMachineUsername,
                            that.mMachineUsername).append(mSessionId, that.mSessionId)
                    .append(mRpAppId, that.mRpAppId).append(mMessage, that.mMessage)
                    .isEquals();
            sPhase = (sCounter + 111) % 128;
            return isEquals;
        }
        return false;
    }

    public String getDeviceId() {
        int counter = sCounter;
        int i = counter + 19;
        sPhase = i % 128;
        String deviceId;
        if (i % 2 != 0) {
            deviceId = mDeviceId;
            int i1 = 80 / 0;
        } else {
            deviceId = mDeviceId;
        }
        counter += 37;
        sPhase = counter % 128;
        if (counter % 2 != 0) {
            int i1 = 51 / 0;
        }
        return deviceId;
    }

    public String getMachineId() {
        int i = sPhase + 73;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mMachineId;
    }

    public String getMachineUsername() {
        int i = sPhase + 37;
        int i1 = i % 128;
        sCounter = i1;
        String machineUsername;
        if (i % 2 == 0) {
            machineUsername = mMachineUsername;
            int i2 = 17 / 0;
        } else {
            machineUsername = mMachineUsername;
        }
        i1 += 53;
        sPhase = i1 % 128;
        return machineUsername;
    }

    public String getMessage() {
        int i = sCounter + 83;
        int i1 = i % 128;
        sPhase = i1;
        if (i % 2 != 0) {
            throw null;
        }
        String message = mMessage;
        i1 += 123;
        sCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 16 / 0;
        }
        return message;
    }

    public String getRpAppId() {
        int i = sCounter = (sPhase + 113) % 128;
        // Returns the value that is serialized under the "appId" key.
        String rpAppId = mRpAppId;
        int i1 = i + 23;
        sPhase = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return rpAppId;
    }

    public String getSessionId() {
        int i = sCounter + 25;
        sPhase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return mSessionId;
    }

    @Override
    public int hashCode() {
        // Appends the same six fields in the same order as equals. Starting from 17, each step
        // multiplies the running total by 37 and adds the field's hash, or 0 for null.
        int toHashCode = new HashCodeBuilder(17, 37).append(mDeviceId).append(mMachineId)
                .append(mMachineUsername).append(mSessionId).append(mRpAppId)
                .append(mMessage).toHashCode();
        sPhase = (sCounter + 73) % 128;
        return toHashCode;
    }

    @Override
    public boolean isValid() {
        boolean valid = false;
        // TextUtils.isEmpty treats null and "" alike. For example, message "disk full" gives true
        // and message "" or null gives false, whatever the other fields hold.
        if (!TextUtils.isEmpty(mMessage)) {
            sPhase = (sCounter + 27) % 128;
            valid = true;
        }
        return valid;
    }

    public void setDeviceId(String deviceId) {
        int i = sPhase;
        // Accepts any value, including null or empty. Device, machine, user name, session and app
        // ids never affect isValid.
        mDeviceId = deviceId;
        sCounter = (i + 99) % 128;
    }

    public void setMachineId(String machineId) {
        int i = sCounter + 101;
        sPhase = i % 128;
        int i1 = i % 2;
        mMachineId = machineId;
        if (i1 != 0) {
            throw null;
        }
    }

    public void setMachineUsername(String machineUsername) {
        int i = sCounter + 77;
        sPhase = i % 128;
        int i1 = i % 2;
        mMachineUsername = machineUsername;
        if (i1 != 0) {
            throw null;
        }
    }

    public void setMessage(String message) {
        int phase = sPhase;
        int i = phase + 83;
        sCounter = i % 128;
        int i1 = i % 2;
        // Setting an empty or null message here makes isValid return false.
        mMessage = message;
        if (i1 == 0) {
            int i2 = 75 / 0;
        }
        phase += 51;
        sCounter = phase % 128;
    }

    public void setRpAppId(String rpAppId) {
        int i = sPhase = (sCounter + 115) % 128;
        mRpAppId = rpAppId;
        sCounter = (i + 87) % 128;
    }

    public void setSessionId(String sessionId) {
        int i = sCounter = (sPhase + 13) % 128;
        mSessionId = sessionId;
        int i1 = i + 77;
        sPhase = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }
}
