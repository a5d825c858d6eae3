package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Provide the information necessary to log a problem for diagnostics.
 */
@Keep
public class LogDiagnosticV2 extends LogDiagnosticV1 {


    /**
     * The version number.
     */
    private static final int VERSION = 2;
    private static final long serialVersionUID = 42L;

    /**
     * Serialized as "version" alongside the base fields.
     */
    @SerializedName("version")
    @Expose
    private int mVersion;

    // Counters driving the parity checks in the methods below.
    private static int sCounter = 1;
    private static int sPhase = 0;

    /**
     * The implicit super() first runs the base init, which sets every base field to "". Only then
     * does this class's init set the version.
     */
    public LogDiagnosticV2() {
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
    public LogDiagnosticV2(@Nullable String deviceId,
                           @Nullable String machineId,
                           @Nullable String machineName,
                           @Nullable String sessionId,
                           @Nullable String appId,
                           @NonNull String message) {
        // The base constructor must run first. This class's init touches only mVersion, so the
        // base values passed in survive.
        super(deviceId, machineId, machineName, sessionId, appId, message);
        init();
    }

    /**
     * Sets the instance variable to default values.
     */
    private void init() {
        int i = sPhase + 49;
        sCounter = i % 128;
        if (i % 2 == 0) {
            i = 4;
        } else {
            i = 2;
        }
        this.mVersion = i;
    }

    @Override
    public boolean equals(Object o) {
        int phase = sPhase;
        int i = phase + 13;
        int i1 = i % 128;
        sCounter = i1;
        if (i % 2 == 0) {
            throw null;
        }
        if (this == o) {
            phase += 51;
            sCounter = phase % 128;
            if (phase % 2 == 0) {
                int i2 = 33 / 0;
            }
            return true;
        }
        if (o != null) {
            i1 += 103;
            sPhase = i1 % 128;
            if (getClass() == o.getClass()) {
                LogDiagnosticV2 that = (LogDiagnosticV2) o;
                // super.equals already rejects objects of a different class, so both sides must be
                // LogDiagnosticV2 before the versions are compared.
                return new EqualsBuilder().appendSuper(super.equals(o)).append(this.mVersion, that.mVersion).isEquals();
            }
        }
        int i2 = sPhase + 117;
        sCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 57 / 0;
        }
        return false;
    }

    public int getVersion() {
        int i = sCounter + 63;
        sPhase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.mVersion;
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the version, matching the fields equals compares.
        int toHashCode = new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(this.mVersion).toHashCode();
        int i = sPhase + 13;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return toHashCode;
    }

    @Override
    public boolean isValid() {
        int i = sCounter + 19;
        sPhase = i % 128;
        if (i % 2 != 0) {
            super.isValid();
            throw null;
        }
        // Validity is the same as in the base class: only a non-empty message is required. The
        // version is never checked.
        return super.isValid();
    }

    /**
     * Any int is accepted, with no range check.
     */
    public void setVersion(int version) {
        int phase = sPhase;
        int i = phase + 83;
        sCounter = i % 128;
        int i1 = i % 2;
        this.mVersion = version;
        if (i1 == 0) {
            throw null;
        }
        phase += 85;
        sCounter = phase % 128;
        if (phase % 2 == 0) {
            throw null;
        }
    }
}
