package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncRegStartReq extends BaseJsonObject {
    private static final long serialVersionUID = 42;

    @Expose
    @NonNull
    @SerializedName("pin")
    private String mPin;

    @Expose
    @NonNull
    @SerializedName("mobile")
    private AsyncRegStartReqPushInfo mMobile;

    @Expose
    @NonNull
    @SerializedName("device")
    private ServerOobDeviceV4 mDevice;

    public AsyncRegStartReq() {
        init();
    }

    private void init() {
        mPin = "";
        mDevice = new ServerOobDeviceV4();
        mMobile = new AsyncRegStartReqPushInfo();
    }

    /**
     * init() runs first to put the object in its default state, then the three arguments overwrite
     * every field; note the parameter order is pin, device, mobile.
     */
    public AsyncRegStartReq(
            @NonNull String pin,
            @NonNull ServerOobDeviceV4 device,
            @NonNull AsyncRegStartReqPushInfo mobile) {
        init();
        mPin = pin;
        mDevice = device;
        mMobile = mobile;
    }

    /**
     * Returns the stored ServerOobDeviceV4 typed as ServerOobDevice, so callers needing V4-only
     * members must cast, while setDevice accepts only the V4 type.
     */
    @NonNull
    public ServerOobDevice getDevice() {
        if (null == mDevice) {
            mDevice = new ServerOobDeviceV4();
        }
        return mDevice;
    }

    @NonNull
    public AsyncRegStartReqPushInfo getMobile() {
        if (null == mMobile) {
            mMobile = new AsyncRegStartReqPushInfo();
        }
        return mMobile;
    }

    @NonNull
    public String getPin() {
        if (null == mPin) {
            mPin = "";
        }
        return mPin;
    }

    public void setDevice(@NonNull ServerOobDeviceV4 device) {
        mDevice = device;
    }

    public void setMobile(@NonNull AsyncRegStartReqPushInfo mobile) {
        mMobile = mobile;
    }

    public void setPin(@NonNull String pin) {
        mPin = pin;
    }
}
