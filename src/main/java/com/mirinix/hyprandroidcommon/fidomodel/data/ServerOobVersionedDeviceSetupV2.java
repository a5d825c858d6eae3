/*
 * Holds the Android device setup payload that Gson writes as JSON under the keys mobileType,
 * version, channelId, pushId, pin and deviceRelVer. Both constructors run init first, so a new
 * instance reports mobile type ANDROID and version 2, with the other four string fields set to
 * empty text. The four-argument constructor then overwrites only the channel, push, pin and
 * release values. equals and hashCode read the same six fields, so two instances that are equal by
 * equals share a hash code.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceSetupV2 extends BaseJsonObject {
    private static final long serialVersionUID = 42;
    private static final int VERSION = 2;
    private static final String DEVICE_TYPE = "ANDROID";

    @Expose(serialize = true)
    @SerializedName("mobileType")
    private String mMobileType;

    @Expose(serialize = true)
    @SerializedName("version")
    private int mVersion;

    @Expose(serialize = true)
    @SerializedName("channelId")
    private String mChannelId;

    @Expose(serialize = true)
    @SerializedName("pushId")
    private String mPushId;

    @Expose(serialize = true)
    @SerializedName("pin")
    private String mPin;

    @Expose(serialize = true)
    @SerializedName("deviceRelVer")
    private String mDeviceRelVer;

    public ServerOobVersionedDeviceSetupV2() {
        super();
        init();
    }

    /**
     * Mobile type and version are not parameters here; they stay at ANDROID and 2 from init unless
     * setMobileType or setVersion changes them afterwards.
     */
    public ServerOobVersionedDeviceSetupV2(@NonNull String channelId, @NonNull String pushId, @NonNull String pin, @NonNull String deviceRelVer) {
        super();
        init();
        mChannelId = channelId;
        mPushId = pushId;
        mPin = pin;
        mDeviceRelVer = deviceRelVer;
    }

    /**
     * Gives every serialized field a non-null starting value. It must run before the
     * caller-supplied values are assigned, or those values would be reset to empty text.
     */
    private void init() {
        mMobileType = DEVICE_TYPE;
        mVersion = VERSION;
        mChannelId = "";
        mPushId = "";
        mPin = "";
        mDeviceRelVer = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || getClass() != obj.getClass()) {
            return false;
        }
        ServerOobVersionedDeviceSetupV2 that = (ServerOobVersionedDeviceSetupV2) obj;
        return new EqualsBuilder()
                .append(mVersion, that.mVersion)
                .append(mMobileType, that.mMobileType)
                .append(mChannelId, that.mChannelId)
                .append(mPushId, that.mPushId)
                .append(mPin, that.mPin)
                .append(mDeviceRelVer, that.mDeviceRelVer)
                .isEquals();
    }

    @NonNull
    public String getChannelId() {
        return mChannelId;
    }

    @NonNull
    public String getDeviceRelVer() {
        return mDeviceRelVer;
    }

    @NonNull
    public String getMobileType() {
        return mMobileType;
    }

    @NonNull
    public String getPin() {
        return mPin;
    }

    @NonNull
    public String getPushId() {
        return mPushId;
    }

    public int getVersion() {
        return mVersion;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares. Adding a field to only one of the two
        // methods would break lookups in hash sets and maps.
        return new HashCodeBuilder(17, 37)
                .append(mMobileType)
                .append(mChannelId)
                .append(mPushId)
                .append(mPin)
                .append(mVersion)
                .append(mDeviceRelVer)
                .toHashCode();
    }

    public void setChannelId(@NonNull String channelId) {
        mChannelId = channelId;
    }

    public void setDeviceRelVer(@NonNull String deviceRelVer) {
        mDeviceRelVer = deviceRelVer;
    }

    public void setMobileType(@NonNull String mobileType) {
        mMobileType = mobileType;
    }

    public void setPin(@NonNull String pin) {
        mPin = pin;
    }

    public void setPushId(@NonNull String pushId) {
        mPushId = pushId;
    }

    public void setVersion(int version) {
        mVersion = version;
    }
}
