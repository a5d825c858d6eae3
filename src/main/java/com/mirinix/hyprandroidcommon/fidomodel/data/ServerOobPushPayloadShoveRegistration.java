/*
 * Holds the action and trace id of a registration push, mapped to the JSON keys "action" and
 * "traceId". Both start as empty strings, and each getter turns a stored null into "". isValid
 * requires both values to be non-empty.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

/**
 * OOB 推送通知中用于注册的数据模块 <br>
 * 包含后台指定的 action 以及 traceId
 */
@Keep
public class ServerOobPushPayloadShoveRegistration extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    /** 指定的后台 action 信息 */
    @Expose @SerializedName("action") private String mAction;

    /** 对应的 TraceId */
    @Expose @SerializedName("traceId") private String mTraceId;

    /** 不带参数的构造函数 */
    public ServerOobPushPayloadShoveRegistration() {
        this.init();
    }

    /** 初始化函数 */
    private void init() {
        this.mTraceId = "";
        this.mAction = "";
    }

    @NonNull
    public String getAction() {
        // A null can still get here despite the setter's @NonNull hint. It is replaced by "" and
        // stored, so the @NonNull return holds on this and later calls.
        if (mAction == null) {
            mAction = "";
        }
        return mAction;
    }

    @NonNull
    public String getTraceId(){
        if (mTraceId == null) {
            mTraceId = "";
        }
        return mTraceId;
    }

    @Override
    public boolean isValid() {
        // Reads the fields directly rather than through the getters, so a null is rejected without
        // being normalised. For example, action "a1" with traceId "" fails.
        if (TextUtils.isEmpty(this.mTraceId) || TextUtils.isEmpty(this.mAction)) {
            return false;
        }

        return true;
    }

    public void setAction(@NonNull String action) {
        // @NonNull is not enforced at runtime, so a null is stored until a getter normalises it.
        mAction = action;
    }

    public void setTraceId(@NonNull String traceId) {
        mTraceId = traceId;
    }
}
