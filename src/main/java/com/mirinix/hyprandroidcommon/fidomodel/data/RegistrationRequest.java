/*
 * Models a registration request: the header kept by BaseHeaderRequest plus a challenge, a username
 * and a Policy, each mapped to a JSON key by Gson. isValid chains the parent's check with the
 * inherited challenge and username checks and then the policy's own isValid.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * <pre>
 * {
 *      header: Object, type OperationHeader
 *      challenge: String,
 *      username: String,
 *      policy: Object, type Policy
 * }
 * </pre>
 *
 */
@Keep
public class RegistrationRequest extends BaseHeaderRequest {

    @Expose
    @SerializedName("challenge")
    private String mChallenge;

    @Expose
    @SerializedName("username")
    private String mUsername;

    @Expose
    @SerializedName("policy")
    private Policy mPolicy;

    private static final long serialVersionUID = 42L;

    /**
     * The policy starts as null, so a default-built request fails isValid until setPolicy supplies
     * one.
     */
    public RegistrationRequest() {
        super();
        init();
    }

    /**
     * The header goes to the parent constructor; the other arguments are stored without checks.
     */
    public RegistrationRequest(OperationHeader header, String challenge, String username, Policy policy) {
        super(header);
        this.mChallenge = challenge;
        this.mUsername = username;
        this.mPolicy = policy;
    }

    private void init() {
        mChallenge = "";
        mUsername = "";
        mPolicy = null;
    }

    public String getChallenge() {
        return mChallenge;
    }

    public void setChallenge(String challenge) {
        this.mChallenge = challenge;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public Policy getPolicy() {
        return mPolicy;
    }

    public void setPolicy(Policy mPolicy) {
        this.mPolicy = mPolicy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        RegistrationRequest that = (RegistrationRequest) o;
        // Compares challenge, username and policy; the policy is compared through Policy's own
        // equals.
        return new EqualsBuilder().append(mChallenge, that.mChallenge).
                append(mUsername, that.mUsername).
                append(mPolicy, that.mPolicy).
                isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests get equal hash
        // codes.
        return new HashCodeBuilder(17, 37).
                append(mChallenge).
                append(mUsername).
                append(mPolicy).
                toHashCode();
    }

    @Override
    public boolean isValid(boolean hasFcParams) {
        // hasFcParams is only passed on to the parent check; && short-circuits from left to right,
        // so the null test runs before mPolicy.isValid(), and a missing policy returns false
        // instead of throwing a NullPointerException.
        return super.isValid(hasFcParams) &&
                isValidChallenge(mChallenge) &&
                isValidUsername(mUsername) &&
                (mPolicy != null && mPolicy.isValid());
    }
}
