/*
 * Wraps a device signals payload together with the rpAppId and device id it belongs to, mapped by
 * Gson to the JSON keys rpAppId, deviceId and data. init() seeds empty strings and a new
 * DeviceSignalsPayload. Each getter replaces a null field with that same default before returning
 * it, so callers always get a non-null value.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class DeviceSignals extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "rpAppId")
    private String mRpAppId;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "deviceId")
    private String mDeviceId;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "data")
    private DeviceSignalsPayload mSignalPayload;

    public DeviceSignals() {
        init();
    }

    /**
     * Creates a fresh payload on each call, so separate instances never start out sharing one
     * payload object.
     */
    public void init() {
        mRpAppId = "";
        mDeviceId = "";
        mSignalPayload = new DeviceSignalsPayload();
    }

    public void setRpAppId(@NonNull final String rpAppId) {
        mRpAppId = rpAppId;
    }

    public void setDeviceId(@NonNull final String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * Stores the given reference itself, so later changes made through that reference show up in
     * this object.
     */
    public void setSignalsPayload(@NonNull final DeviceSignalsPayload signalPayload) {
        mSignalPayload = signalPayload;
    }

    @NonNull
    public String getRpAppId() {
        if (mRpAppId == null) {
            mRpAppId = "";
        }
        return mRpAppId;
    }

    @NonNull
    public String getDeviceId() {
        if (mDeviceId == null) {
            mDeviceId = "";
        }
        return mDeviceId;
    }

    @NonNull
    public DeviceSignalsPayload getSignalsPayload() {
        // A null payload is replaced once and kept, so repeated calls return the same object and
        // changes made to it persist.
        if (mSignalPayload == null) {
            mSignalPayload = new DeviceSignalsPayload();
        }
        return mSignalPayload;
    }

    public DeviceSignals(@NonNull final String rpAppId,
                         @NonNull final String deviceId,
                         @NonNull final DeviceSignalsPayload signalsPayload) {
        super();
        init();
        setRpAppId(rpAppId);
        setDeviceId(deviceId);
        setSignalsPayload(signalsPayload);
    }
}
