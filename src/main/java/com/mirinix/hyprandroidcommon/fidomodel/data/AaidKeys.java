/*
 * Models one authenticator AAID together with its key IDs for JSON exchange through Gson. isValid
 * demands a non-empty AAID and a non-empty list of non-empty key IDs. equals and hashCode compare
 * the AAID and the list contents.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class AaidKeys extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @SerializedName("aaid") @Expose
    private String mAaid;

    @SerializedName("keyIds") @Expose
    private List<String> mKeyIds;

    /**
     * A fresh instance holds an empty AAID and an empty list, so it fails isValid until both are
     * set.
     */
    public AaidKeys() {
        this.init();
    }

    /**
     * Stores the caller's list itself, so later changes to that list, or to the one returned by
     * getKeyIds, change this object.
     */
    public AaidKeys(@NonNull String aaid, @NonNull List<String> keyIds) {
        mAaid = aaid;
        mKeyIds = keyIds;
    }

    private void init() {
        mAaid = "";
        mKeyIds = new ArrayList<>();
    }

    /**
     * Stops at the first null or empty entry, since TextUtils.isEmpty is true for both; ["k1", ""]
     * gives false. An empty list gives true, which is why isValid checks the size separately.
     */
    private boolean isValidKeyIds() {
        boolean result = true;

        for (String keyId : mKeyIds) {
            if (TextUtils.isEmpty(keyId)) {
                result = false;
                break;
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object object) {
        boolean correct = this == object;

        if (!correct) {
            if (object == null || getClass() != object.getClass())
                correct = false;
            else {
                AaidKeys data = (AaidKeys) object;
                correct = new EqualsBuilder().append(mAaid, data.mAaid).
                                              append(mKeyIds, data.mKeyIds).isEquals();
            }
        }

        return correct;
    }

    @NonNull
    public String getAaid() {
        return mAaid;
    }

    @NonNull
    public List<String> getKeyIds() {
        return mKeyIds;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(mAaid).append(mKeyIds).toHashCode();
    }

    @Override
    public boolean isValid() {
        // The null check on mKeyIds comes before isValidKeyIds, which would otherwise throw when
        // iterating a null list.
        if (!TextUtils.isEmpty(mAaid) && mKeyIds != null && mKeyIds.size() > 0 && this.isValidKeyIds()) {
            return true;
        } else {
            return false;
        }
    }

    public void setAaid(@NonNull String aaid) {
        mAaid = aaid;
    }

    public void setKeyIds(@NonNull List<String> keyIds) {
        mKeyIds = keyIds;
    }
}
