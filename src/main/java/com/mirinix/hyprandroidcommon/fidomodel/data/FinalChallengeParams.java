package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * FinalChallengeParams dictionary.
 */
@Keep
public class FinalChallengeParams extends BaseJsonObject {
    /**
     * Serial Version.
     */
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("appID")
    private String mAppId;
    @Expose
    @SerializedName("facetID")
    private String mFacetId;
    @Expose
    @SerializedName("challenge")
    private String mChallenge;
    @Expose
    @SerializedName("channelBinding")
    private ChannelBindings mChannelBindings;

    /**
     * Default constructor.
     */
    public FinalChallengeParams() {
        super();
        init();
    }

    /**
     * Constructor.
     *
     * @param appId           The appId
     * @param facetId         The facetId
     * @param challenge       The challenge
     * @param channelBindings The channelBinding
     */
    public FinalChallengeParams(final String appId, final String facetId, final String challenge, final ChannelBindings channelBindings) {
        // Unlike the default constructor, this one skips init, so null arguments stay null instead
        // of becoming empty values or a fresh ChannelBindings.
        super();
        mAppId = appId;
        mFacetId = facetId;
        mChallenge = challenge;
        mChannelBindings = channelBindings;
    }

    /**
     * The default state is an empty appID, facetID and challenge plus a new ChannelBindings, so
     * isValid is false until those strings are set.
     */
    private void init() {
        mAppId = ""
                + "";
        mFacetId = ""
                + "";
        mChallenge = ""
                + "";
        mChannelBindings = new ChannelBindings();
    }

    /**
     * Two objects whose channel bindings differ are unequal even though isValid ignores them.
     * ChannelBindings' own equals decides that part.
     */
    @Override
    public boolean equals(Object inObject) {
        boolean result = false;
        if (this == inObject) {
            return !result;
        }
        if (inObject == null || getClass() != inObject.getClass()) {
            return result;
        }
        FinalChallengeParams obj = (FinalChallengeParams) inObject;
        return new EqualsBuilder() //
                .append(mAppId, obj.mAppId) //
                .append(mFacetId, obj.mFacetId) //
                .append(mChallenge, obj.mChallenge) //
                .append(mChannelBindings, obj.mChannelBindings) //
                .isEquals();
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
     * Returns the challenge.
     *
     * @return The challenge of type string.
     */
    public String getChallenge() {
        return mChallenge;
    }

    /**
     * Returns the channelBindings.
     *
     * @return The channelBindings of type channelBindings.
     */
    public ChannelBindings getChannelBindings() {
        return mChannelBindings;
    }

    /**
     * Returns the facetId.
     *
     * @return The facetId of type string.
     */
    public String getFacetId() {
        return mFacetId;
    }

    @Override
    public int hashCode() {
        // The fields are appended in the same order as in equals, which keeps equal objects
        // hashing equally.
        return new HashCodeBuilder(17, 37) //
                .append(mAppId) //
                .append(mFacetId) //
                .append(mChallenge) //
                .append(mChannelBindings) //
                .toHashCode();
    }

    /**
     * Channel bindings play no part in this check. appID only has to be non-empty, while the
     * facetID and challenge rules come from isValidFacetId and isValidChallenge.
     */
    @Override
    public boolean isValid() {
        if (!TextUtils.isEmpty(mAppId) && isValidFacetId(mFacetId) && isValidChallenge(mChallenge)) {
            return true;
        }
        return false;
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
     * Sets the challenge.
     *
     * @param challenge The challenge to set.
     */
    public void setChallenge(final String challenge) {
        mChallenge = challenge;
    }

    /**
     * Sets the channelBindings.
     *
     * @param channelBindings The channelBindings to set.
     */
    public void setChannelBindings(final ChannelBindings channelBindings) {
        mChannelBindings = channelBindings;
    }

    /**
     * Sets the facetId.
     *
     * @param facetId The facetId to set.
     */
    public void setFacetId(final String facetId) {
        mFacetId = facetId;
    }
}
