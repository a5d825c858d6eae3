/*
 * Carries push settings as JSON: a default push ID, an enabled flag, a notification key, project
 * IDs and a provider name. Each reference getter replaces a null field with an empty default
 * before returning, so callers get no null even if a setter stored one. The flag is a primitive
 * and starts false.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AsyncApplicationPushConfig extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("defaultPushId")
    private String mDefaultPushId;

    @Expose
    @SerializedName("isPushEnabled")
    private boolean mIsPushEnabled;

    @Expose
    @SerializedName("notificationKey")
    private String mNotificationKey;

    @Expose
    @SerializedName("projectIds")
    private List<String> mProjectIds;

    @Expose
    @SerializedName("pushProvider")
    private String mPushProvider;

    public AsyncApplicationPushConfig() {
        init();
    }

    private void init() {
        mIsPushEnabled = false;
        mDefaultPushId = "";
        mProjectIds = new ArrayList<>();
        mNotificationKey = "";
        mPushProvider = "";
    }

    @NonNull
    public String getDefaultPushId() {
        // The getter writes the default back into the field, so it changes state and later reads
        // return that same empty string.
        if (mDefaultPushId == null) mDefaultPushId = "";

        return mDefaultPushId;
    }

    public boolean getIsPushEnabled() {
        return mIsPushEnabled;
    }

    @NonNull
    public String getNotificationKey() {
        if (mNotificationKey == null) mNotificationKey = "";

        return mNotificationKey;
    }

    @NonNull
    public List<String> getProjectIds() {
        // Returns the live list; adding to it alters this config, and a lazily created list is
        // kept for later calls.
        if (mProjectIds == null) mProjectIds = new ArrayList<>();

        return mProjectIds;
    }

    @NonNull
    public String getPushProvider() {
        if (mPushProvider == null) mPushProvider = "";

        return mPushProvider;
    }

    public void setDefaultPushId(@NonNull String defaultPushId) {
        mDefaultPushId = defaultPushId;
    }

    public void setIsPushEnabled(boolean isPushEnabled) {
        mIsPushEnabled = isPushEnabled;
    }

    public void setNotificationKey(@NonNull String notificationKey) {
        mNotificationKey = notificationKey;
    }

    /**
     * Keeps the caller's list by reference, so the caller's later edits are visible through
     * getProjectIds.
     */
    public void setProjectIds(@NonNull List<String> projectIds) {
        mProjectIds = projectIds;
    }

    public void setPushProvider(@NonNull String pushProvider) {
        mPushProvider = pushProvider;
    }
}
