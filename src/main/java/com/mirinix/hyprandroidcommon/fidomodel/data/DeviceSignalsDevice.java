/*
 * Carries three device readings (battery percentage, OS version and an app version string), all
 * kept as strings and mapped by Gson to batteryPercentage, osVersion and hyprVersion. Every field
 * starts empty through init(). Each getter swaps a null field for an empty string, stores it and
 * returns it, so reads never yield null.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class DeviceSignalsDevice extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "batteryPercentage")
    private String mBatteryPercentage;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "osVersion")
    private String mOsVersion;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "hyprVersion")
    private String mHyprVersion;

    public DeviceSignalsDevice() {
        init();
    }

    public void init() {
        mOsVersion = "";
        mHyprVersion = "";
        mBatteryPercentage = "";
    }

    public void setOsVersion(@NonNull final String osVersion) {
        mOsVersion = osVersion;
    }

    public void setHyprVersion(@NonNull final String hyprVersion) {
        mHyprVersion = hyprVersion;
    }

    /**
     * Takes the percentage already formatted as text, and nothing here parses or bounds-checks it.
     */
    public void setBatteryPercentage(@NonNull final String batteryPercentage) {
        mBatteryPercentage = batteryPercentage;
    }

    @NonNull
    public String getOsVersion() {
        if (mOsVersion == null) {
            mOsVersion = "";
        }
        return mOsVersion;
    }

    @NonNull
    public String getHyprVersion() {
        if (mHyprVersion == null) {
            mHyprVersion = "";
        }
        return mHyprVersion;
    }

    @NonNull
    public String getBatteryPercentage() {
        if (mBatteryPercentage == null) {
            mBatteryPercentage = "";
        }
        return mBatteryPercentage;
    }

    /**
     * The argument order differs from the setter order below. new DeviceSignalsDevice("85", "14",
     * "2.1") gives battery "85", OS "14" and app version "2.1", so swapping the first two
     * arguments would silently swap the values.
     */
    public DeviceSignalsDevice(@NonNull final String batteryPercentage,
                               @NonNull final String osVersion,
                               @NonNull final String hyprVersion) {
        super();
        init();
        setOsVersion(osVersion);
        setHyprVersion(hyprVersion);
        setBatteryPercentage(batteryPercentage);
    }
}
