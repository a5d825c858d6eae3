/*
 * Models one app registration as JSON: an appID plus its list of key IDs. isValid accepts it only
 * when the app ID is non-empty and the list is non-null, non-empty and free of empty entries.
 * equals and hashCode compare both fields, so the order of key IDs matters.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class AppRegistration extends BaseJsonObject implements Serializable {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("appID")
    private String mAppId;

    @Expose
    @SerializedName("keyIDs")
    private List<String> mKeyIds;

    public AppRegistration() {
        init();
    }

    /**
     * Stores the given list itself rather than a copy, so later changes by the caller show up
     * here.
     */
    public AppRegistration(@NonNull String appId, @NonNull List<String> keyIds) {
        mAppId = appId;
        mKeyIds = keyIds;
    }

    private void init() {
        mAppId = "";
        mKeyIds = new ArrayList<>();
    }

    /**
     * Assumes mKeyIds is non-null, which isValid checks first; null and empty strings both fail,
     * so ["k1", ""] returns false.
     */
    private boolean isValidKeyIds() {
        for (String keyId : mKeyIds) if (TextUtils.isEmpty(keyId)) return false;

        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        AppRegistration that = (AppRegistration) obj;

        return new EqualsBuilder()
                .append(mAppId, that.mAppId)
                .append(mKeyIds, that.mKeyIds)
                .isEquals();
    }

    public String getAppId() {
        return mAppId;
    }

    public List<String> getKeyIds() {
        return mKeyIds;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(mAppId)
                .append(mKeyIds)
                .toHashCode();
    }

    @Override
    public boolean isValid() {
        // The null check must come before size() and isValidKeyIds(), which would throw on a null
        // list.
        if (!TextUtils.isEmpty(mAppId) && mKeyIds != null && mKeyIds.size() > 0 && isValidKeyIds()) return true;

        return false;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public void setKeyIds(List<String> keyIds) {
        mKeyIds = keyIds;
    }
}
