package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents client's host mobile device details.
 */
@Keep
public class AuditMobileDevice extends BaseJsonObject implements Serializable {

    /** Constructor. */
    public AuditMobileDevice() {
        init();
    }

    /**
     * Constructor.
     *
     * @param osVersion the client OS version
     * @param model the client model
     * @param sdkVersion the SDK version
     * @param offlineMode the client offline mode details
     */
    public AuditMobileDevice(@NonNull String osVersion,
                             @NonNull String model,
                             @NonNull String sdkVersion,
                             @NonNull AuditOfflineMode offlineMode) {
        // The constructor then replaces every default except mOs.
        init();
        mOsVersion = osVersion;
        mModel = model;
        mSdkVersion = sdkVersion;
        mAuditOfflineMode = offlineMode;
    }

    /** Initialize the member(s). */
    private void init() {
        // mOs has no setter or getter. It differs from "Android" only when Gson fills it from
        // JSON.
        mOs = "Android";
        mOsVersion = "";
        mModel = "";
        mSdkVersion = "";
        // A default offline-mode object keeps this field non-null on every constructed instance.
        mAuditOfflineMode = new AuditOfflineMode();
        // With sStateB at its initial 0, a is 5 and sStateA becomes 5.
        int a = sStateB + 5;
        sStateA = a % 128;
        if (a % 2 == 0) {
            int crash = 6 / 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int c = sStateA;
        int a = c + 93;
        sStateB = (a) % 128;
        if (a % 2 != 0) {
            int crash = 90 / 0;
            if (this == obj) {
                c += 105;
                sStateB = c % 128;
                return true;
            }
        } else if (this == obj) {
            c += 105;
            sStateB = c % 128;
            return true;
        }
        // Two devices are equal only when both are exactly this class and all five serialized
        // fields match, os included. The offline mode is compared with its own equals.
        if (obj != null) {
            c += 115;
            sStateB = c % 128;
            if (this.getClass() == obj.getClass()) {
                AuditMobileDevice thatObject = (AuditMobileDevice) obj;
                return new EqualsBuilder()
                        .append(mOs, thatObject.mOs)
                        .append(mOsVersion, thatObject.mOsVersion)
                        .append(mModel, thatObject.mModel)
                        .append(mSdkVersion, thatObject.mSdkVersion)
                        .append(mAuditOfflineMode, thatObject.mAuditOfflineMode)
                        .isEquals();
            }
        }
        return false;
    }

    /**
     * Gets offline mode details.
     *
     * @return the offline mode
     */
    @NonNull
    public AuditOfflineMode getAuditOfflineMode() {
        int c = sStateB;
        int a = c + 97;
        sStateA = (a) % 128;
        if (a % 2 == 0) {
            throw null;
        }
        // The held instance is returned, not a copy.
        AuditOfflineMode auditOfflineMode = mAuditOfflineMode;
        sStateA = (c + 7) % 128;
        return auditOfflineMode;
    }

    /**
     * Gets model.
     *
     * @return the model
     */
    @NonNull
    public String getModel() {
        int a = sStateA + 85;
        sStateB = (a) % 128;
        if (a % 2 != 0) {
            throw null;
        }
        String model = mModel;
        sStateA = (a + 91) % 128;
        if ((a + 91) % 2 == 0) {
            throw null;
        }
        return model;
    }

    /**
     * Gets os version.
     *
     * @return the os version
     */
    @NonNull
    public String getOsVersion() {
        String a = mOsVersion;
        sStateA = (sStateB + 9) % 128;
        return a;
    }

    /**
     * Gets sdk version.
     *
     * @return the sdk version
     */
    @NonNull
    public String getSdkVersion() {
        int a = sStateA + 3;
        sStateB = (a) % 128;
        String sdkVersion = mSdkVersion;
        sStateA = (a + 43) % 128;
        return sdkVersion;
    }

    @Override
    public int hashCode() {
        // This uses the same five fields in the same order as equals. Equal devices hash alike
        // only if AuditOfflineMode's hashCode agrees with its own equals.
        int hash = new HashCodeBuilder(17, 37)
                .append(mOs)
                .append(mOsVersion)
                .append(mModel)
                .append(mSdkVersion)
                .append(mAuditOfflineMode)
                .toHashCode();
        sStateB = (sStateA + 85) % 128;
        return hash;
    }

    /**
     * Sets offline mode details.
     *
     * @param auditOfflineMode the offline mode
     */
    public void setAuditOfflineMode(@NonNull AuditOfflineMode auditOfflineMode) {
        int c = sStateB;
        // The reference is stored as given. Later changes to the passed object show in this
        // device's equals, hashCode and JSON.
        mAuditOfflineMode = auditOfflineMode;
        int a = (c) + 97;
        sStateA = a % 128;
        if (a % 2 == 0) {
            int crash = 37 / 0;
        }
    }

    /**
     * Sets model.
     *
     * @param model the client model
     */
    public void setModel(@NonNull String model) {
        int a = sStateB;
        mModel = model;
        int d = a + 31;
        sStateA = (d) % 128;
    }

    /**
     * Sets OS version.
     *
     * @param osVersion the OS version
     */
    public void setOsVersion(@NonNull String osVersion) {
        int a = sStateA + 103;
        sStateB = (a) % 128;
        mOsVersion = osVersion;
        int b = sStateB + 5;
        sStateA = b % 128;
        if (b % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets SDK version.
     *
     * @param sdkVersion the SDK version
     */
    public void setSdkVersion(@NonNull String sdkVersion) {
        int a = sStateA + 47;
        sStateB = (a) % 128;
        sStateA = (a + 105) % 128;
        mSdkVersion = sdkVersion;
    }

    /** Expose OS. */
    @Expose
    @SerializedName("os")
    private String mOs;

    /** Expose OS version. */
    @Expose
    @SerializedName("osVersion")
    private String mOsVersion;

    /** Expose model. */
    @Expose
    @SerializedName("model")
    private String mModel;

    /** Expose SDK version. */
    @Expose
    @SerializedName("sdkVersion")
    private String mSdkVersion;

    /** Expose offline mode. */
    @Expose
    @SerializedName("offlineMode")
    private AuditOfflineMode mAuditOfflineMode;

    /** Serialize the BaseJsonObject. */
    private static final long serialVersionUID = 42L;
    /** Counters that steer the opaque branches above. */
    private static int sStateA = 1;
    /**
     * These counters are declared after the fields but are still static. They are set at class
     * load, before any constructor runs, starting at sStateA = 1 and sStateB = 0.
     */
    private static int sStateB = 0;
}
