/*
 * Holds the input for a registration step (app ID, username, final challenge and a short
 * attestation type), with each field read and written under the JSON key named in its
 * SerializedName; equals and hashCode both use all four fields, so equal objects hash alike.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * <pre>
 * {
 *      appID: String,
 *      username: String,
 *      finalChallenge: String,
 *      attestationType: short
 * }
 * </pre>
 *
 */
@Keep
public class RegisterIn extends BaseJsonObject {
    @Expose
    @SerializedName("appID")
    private String mAppId;

    @Expose
    @SerializedName("username")
    private String mUsername;

    @Expose
    @SerializedName("finalChallenge")
    private String mFinalChallenge;

    @Expose
    @SerializedName("attestationType")
    private short mAttestationType;

    private static final long serialVersionUID = 42L;

    /**
     * Fills every String field with an empty string, so the getters never return null until a
     * setter or the other constructor supplies one.
     */
    public RegisterIn() {
        super();
        init();
    }

    private void init() {
        mAppId = "";
        mUsername = "";
        mFinalChallenge = "";
        mAttestationType = 0;
    }

    /**
     * Stores the arguments without checks, so nulls pass through; the builders in equals and
     * hashCode accept null fields without failing.
     */
    public RegisterIn(String appId, String username, String finalChallenge, short attestationType) {
        super();
        this.mAppId = appId;
        this.mUsername = username;
        this.mFinalChallenge = finalChallenge;
        this.mAttestationType = attestationType;
    }

    @Override
    public int hashCode() {
        // Starts at 17, then for each field multiplies by 37 and adds that field's hash, with null
        // adding 0; for example, three null strings and type 0 give 17*37^4 = 31860737.
        return new HashCodeBuilder(17, 37).
                append(mAppId).
                append(mUsername).
                append(mFinalChallenge).
                append(mAttestationType).
                toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a RegisterIn, even with
        // identical fields.
        if ((o == null) || (getClass() != o.getClass())) return false;
        RegisterIn registerIn = (RegisterIn) o;
        return new EqualsBuilder().append(mAttestationType, registerIn.mAttestationType).
                append(mAppId, registerIn.mAppId).
                append(mUsername, registerIn.mUsername).
                append(mFinalChallenge, registerIn.mFinalChallenge).
                isEquals();
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public short getAttestationType() {
        return mAttestationType;
    }

    public void setAttestationType(short mAttestationType) {
        this.mAttestationType = mAttestationType;
    }

    public String getFinalChallenge() {
        return mFinalChallenge;
    }

    public void setFinalChallenge(String mFinalChallenge) {
        this.mFinalChallenge = mFinalChallenge;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String mUsername) {
        this.mUsername = mUsername;
    }

}
