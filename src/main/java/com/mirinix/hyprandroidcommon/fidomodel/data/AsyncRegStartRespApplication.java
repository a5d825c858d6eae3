package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncRegStartRespApplication extends BaseJsonObject {
    private static final long serialVersionUID = 42;

    /**
     * The JSON key is "rpDisplayName" while the accessors are getDisplayName and setDisplayName,
     * so a search by key must go through this annotation.
     */
    @Expose
    @SerializedName("rpDisplayName")
    @NonNull
    private String mDisplayName;

    @Expose
    @SerializedName("defaultActions")
    @NonNull
    private DefaultActions mDefaultActions;

    @Expose
    @SerializedName("pushConfig")
    @NonNull
    private AsyncApplicationPushConfig mPushConfig;

    public AsyncRegStartRespApplication() {
        init();
    }

    private void init() {
        mDisplayName = "";
        mDefaultActions = new DefaultActions();
        mPushConfig = new AsyncApplicationPushConfig();
    }

    @NonNull
    public DefaultActions getDefaultActions() {
        if (null == mDefaultActions) {
            mDefaultActions = new DefaultActions();
        }
        return mDefaultActions;
    }

    @NonNull
    public String getDisplayName() {
        if (null == mDisplayName) {
            mDisplayName = "";
        }
        return mDisplayName;
    }

    @NonNull
    public AsyncApplicationPushConfig getPushConfig() {
        if (null == mPushConfig) {
            mPushConfig = new AsyncApplicationPushConfig();
        }
        return mPushConfig;
    }

    /**
     * Setters store the given reference as is; a null passed here is only caught when the matching
     * getter replaces it.
     */
    public void setDefaultActions(@NonNull DefaultActions defaultActions) {
        mDefaultActions = defaultActions;
    }

    public void setDisplayName(@NonNull String displayName) {
        mDisplayName = displayName;
    }

    public void setPushConfig(@NonNull AsyncApplicationPushConfig pushConfig) {
        mPushConfig = pushConfig;
    }
}
