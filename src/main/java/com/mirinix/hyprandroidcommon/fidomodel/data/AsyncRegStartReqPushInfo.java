package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncRegStartReqPushInfo extends BaseJsonObject {
    /**
     * Protected so subclasses can reuse it; init() copies it into mMobileType for every new
     * instance.
     */
    protected static final String DEVICE_TYPE = "ANDROID";

    private static final long serialVersionUID = 42;

    @Expose
    @NonNull
    @SerializedName("channelId")
    private String mChannelId;

    @Expose
    @NonNull
    @SerializedName("mobileType")
    private String mMobileType;

    @Expose
    @NonNull
    @SerializedName("pushId")
    private String mPushId;

    public AsyncRegStartReqPushInfo() {
        init();
    }

    public AsyncRegStartReqPushInfo(@NonNull String channelId, @NonNull String pushId) {
        init();
        mChannelId = channelId;
        mPushId = pushId;
    }

    private void init() {
        mMobileType = DEVICE_TYPE;
        mChannelId = "";
        mPushId = "";
    }

    @NonNull
    public String getChannelId() {
        if (null == mChannelId) {
            mChannelId = "";
        }
        return mChannelId;
    }

    @NonNull
    public String getMobileType() {
        // Unlike init(), a null mobile type is repaired to an empty string, not to DEVICE_TYPE;
        // for example, after setMobileType(null) this returns "".
        if (null == mMobileType) {
            mMobileType = "";
        }
        return mMobileType;
    }

    @NonNull
    public String getPushId() {
        if (null == mPushId) {
            mPushId = "";
        }
        return mPushId;
    }

    public void setChannelId(@NonNull String channelId) {
        mChannelId = channelId;
    }

    public void setMobileType(@NonNull String mobileType) {
        mMobileType = mobileType;
    }

    public void setPushId(@NonNull String pushId) {
        mPushId = pushId;
    }
}
