package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class represent getExtras JSON definition.
 */
@Keep
public class GetExtras extends BaseJsonObject {
    /**
     * Serial Version.
     */
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("keyIDs")
    private List<String> mKeyIds;
    @Expose
    @SerializedName("appID")
    private String mAppId;
    @Expose
    @SerializedName("actionId")
    private String mActionId;

    /**
     * Default constructor.
     */
    public GetExtras() {
        super();
        init();
    }

    /**
     * Constructor.
     *
     * @param appId The appId
     */
    public GetExtras(final String appId) {
        super();
        // init runs first so that any field this constructor does not take stays null, and the
        // assignments that follow overwrite the rest.
        init();
        mAppId = appId;
    }

    /**
     * Constructor.
     *
     * @param appId  The appId
     * @param keyIds The list of keyIds of type String
     */
    public GetExtras(final String appId, final List<String> keyIds) {
        super();
        init();
        mAppId = appId;
        // The caller's list is kept by reference, so later changes to it show up in this object.
        mKeyIds = keyIds;
    }

    /**
     * Constructor.
     *
     * @param appId    The appId
     * @param keyIds   The list of keyIds of type String
     * @param actionId The actionId
     */
    public GetExtras(final String appId, final List<String> keyIds, final String actionId) {
        super();
        init();
        mAppId = appId;
        mKeyIds = keyIds;
        mActionId = actionId;
    }

    private void init() {
        mKeyIds = null;
        mAppId = null;
        mActionId = null;
    }

    @Override
    public boolean equals(Object inObject) {
        if (this == inObject) {
            return true;
        }
        if (inObject == null || getClass() != inObject.getClass()) {
            return false;
        }
        GetExtras obj = (GetExtras) inObject;
        // keyIDs compare through List.equals, so two distinct lists holding the same ids in the
        // same order count as equal.
        return new EqualsBuilder() //
                .append(mAppId, obj.mAppId) //
                .append(mKeyIds, obj.mKeyIds) //
                .append(mActionId, obj.mActionId) //
                .isEquals();
    }

    /**
     * Returns the actionId.
     *
     * @return The actionId of type string.
     */
    public String getActionId() {
        return mActionId;
    }

    /**
     * Returns the appId.
     *
     * @return The appId of type string.
     */
    public String getAppId() {
        return mAppId;
    }

    /**
     * Returns the list of keyIds.
     *
     * @return The list of keyIds of type string.
     */
    public List<String> getKeyIds() {
        return mKeyIds;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37) //
                .append(mAppId) //
                .append(mKeyIds) //
                .append(mActionId) //
                .toHashCode();
    }

    /**
     * The object is valid if any one of appID, actionId or keyIDs is present. keyIDs counts
     * whenever it is non-null, even if empty: a null appID, an empty actionId and an empty list
     * still give true.
     */
    @Override
    public boolean isValid() {
        boolean appIdIsEmpty = TextUtils.isEmpty(mAppId);
        // Invalid only when appId, actionId and keyIds are all missing
        return !(appIdIsEmpty && TextUtils.isEmpty(mActionId) && mKeyIds == null);
    }

    /**
     * Sets the actionId.
     *
     * @param actionId The actionId to set.
     */
    public void setActionId(final String actionId) {
        mActionId = actionId;
    }

    /**
     * Sets the appId.
     *
     * @param appId The appId to set.
     */
    public void setAppId(final String appId) {
        mAppId = appId;
    }

    /**
     * Sets the list of keyIds.
     *
     * @param keyIds The list of keyIds to set.
     */
    public void setKeyIds(final List<String> keyIds) {
        mKeyIds = keyIds;
    }
}
