/*
 * Holds three strings, an rpAppId, a device id and an hmac value, as a Gson-mapped object whose
 * JSON keys are rpAppId, deviceId and hmac. Both constructors call init() first, so every field
 * starts as an empty string. The three-argument constructor then overwrites each field through its
 * setter.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class DeviceKeyHmac extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "rpAppId")
    private String mRpAppId;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "deviceId")
    private String mDeviceId;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "hmac")
    private String mHmac;

    public DeviceKeyHmac() {
        init();
    }

    /**
     * Resets all three fields to empty strings. Because it is public, calling it later clears any
     * values already set.
     */
    public void init() {

        mRpAppId = "";
        mDeviceId = "";
        mHmac = "";
    }

    public void setRpAppId(@NonNull final String rpAppId) {
        mRpAppId = rpAppId;
    }

    public void setDeviceId(@NonNull final String deviceId) {
        mDeviceId = deviceId;
    }

    public void setHmac(@NonNull final String hmac) {
        mHmac = hmac;
    }

    @NonNull
    public String getRpAppId() {
        return mRpAppId;
    }

    @NonNull
    public String getDeviceId() {
        return mDeviceId;
    }

    @NonNull
    public String getHmac() {
        return mHmac;
    }

    /**
     * Each value passes through its setter after init(), so the object ends up holding exactly the
     * three given strings.
     */
    public DeviceKeyHmac(@NonNull final String rpAppId,
                         @NonNull final String deviceId,
                         @NonNull final String hmac) {
        super();
        init();
        setRpAppId(rpAppId);
        setDeviceId(deviceId);
        setHmac(hmac);
    }
}
