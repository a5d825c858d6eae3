/*
 * Describes the device's network as two strings, a connection type and a local IP address, under
 * the JSON keys type and localIpAddress. init() seeds both as empty strings, and the two-argument
 * constructor then sets them. Each getter substitutes and stores an empty string if its field is
 * null.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class DeviceSignalsNetwork extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "type")
    private String mType;

    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "localIpAddress")
    private String mLocalIpAddress;

    public DeviceSignalsNetwork() {
        init();
    }

    public void init() {
        mType = "";
        mLocalIpAddress = "";
    }

    public void setType(@NonNull final String type) {
        mType = type;
    }

    /**
     * Stores the address text as given. No format check is made, so any string, including an empty
     * one, is accepted.
     */
    public void setLocalIpAddress(@NonNull final String localIpAddress) {
        mLocalIpAddress = localIpAddress;
    }

    @NonNull
    public String getType() {
        if (mType == null) {
            mType = "";
        }
        return mType;
    }

    @NonNull
    public String getLocalIpAddress() {
        if (mLocalIpAddress == null) {
            mLocalIpAddress = "";
        }
        return mLocalIpAddress;
    }

    public DeviceSignalsNetwork(@NonNull final String type,
                                @NonNull final String localIpAddress) {
        super();
        init();
        setType(type);
        setLocalIpAddress(localIpAddress);
    }
}
