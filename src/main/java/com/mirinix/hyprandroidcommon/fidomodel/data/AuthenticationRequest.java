/*
 * Gson-mapped authentication request that adds a challenge, an optional transaction list and a
 * policy to the header handled by its base request class. An instance is either built empty and
 * filled through setters or built in one step by the full constructor, then checked with isValid
 * before use. equals and hashCode both work on the same three fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class AuthenticationRequest extends BaseHeaderRequest {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName(value = "challenge")
    private String mChallenge;

    @Expose
    @SerializedName(value = "transaction")
    private List<Transaction> mTransactions;

    @Expose
    @SerializedName(value = "policy")
    private Policy mPolicy;

    /**
     * Leaves the policy null, so isValid reports false until setPolicy supplies one.
     */
    public AuthenticationRequest() {
        super();

        init();
    }

    public AuthenticationRequest(OperationHeader header, String challenge, List<Transaction> transactions, Policy policy) {
        super(header);

        mChallenge = challenge;
        mTransactions = transactions;
        mPolicy = policy;
    }

    private void init() {
        mChallenge = "";
        mTransactions = null;
        mPolicy = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        AuthenticationRequest request = (AuthenticationRequest) obj;
        // Uses the same fields in the same order as hashCode, so equal requests always produce
        // equal hash codes.
        return (new EqualsBuilder().append(mChallenge, request.mChallenge).append(mTransactions, request.mTransactions).append(mPolicy, request.mPolicy).isEquals());
    }

    public String getChallenge() {
        return mChallenge;
    }

    public Policy getPolicy() {
        return mPolicy;
    }

    public List<Transaction> getTransactions() {
        return mTransactions;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(mChallenge).append(mTransactions).append(mPolicy).toHashCode();
    }

    @Override
    public boolean isValid(boolean strict) {
        // Each check is folded in with &=, so every check still runs and any single failure makes
        // the result false; strict is passed only to the base check.
        boolean valid = super.isValid(strict);
        valid &= isValidChallenge(mChallenge);

        // A policy is always required
        valid &= (mPolicy != null);

        // The null guard keeps a missing policy from throwing here, since that case was already
        // counted as invalid above. The transaction list is not checked at all.
        if ((mPolicy != null) && !mPolicy.isValid()) {
            valid = false;
        }

        return valid;
    }

    public void setChallenge(String challenge) {
        mChallenge = challenge;
    }

    public void setPolicy(Policy policy) {
        mPolicy = policy;
    }

    public void setTransactions(List<Transaction> transactions) {
        mTransactions = transactions;
    }
}
