/*
 * Models a policy as JSON through Gson: "accepted" holds alternative sequences of MatchCriteria
 * and "disallowed" holds a flat list. Constructors and setters keep the caller's lists by
 * reference, not as copies. equals and hashCode compare both lists by value, and isValid accepts a
 * policy when at least one of the two lists is set.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class Policy extends BaseJsonObject {
	private static final long serialVersionUID = 42L;
	/**
	 * Array of sequences of MatchCriteria (i.e. array of arrays in JSON)
	 */
	@SerializedName("accepted")
	@Expose
	private List<List<MatchCriteria>> mAccepted;

	/**
	 * Array of disallowed authenticator identifiers
	 */
	@SerializedName("disallowed")
	@Expose
	private List<MatchCriteria> mDisallowed;

	public Policy() {
		init();
	}

	/**
	 * The disallowed list stays null here, so isValid then depends only on accept being non-null.
	 */
	public Policy(List<List<MatchCriteria>> accept) {
		mAccepted = accept;
	}

	public Policy(List<List<MatchCriteria>> accept, List<MatchCriteria> disallow) {
		mAccepted = accept;
		mDisallowed = disallow;
	}

	private void init() {
		mAccepted = null;
		mDisallowed = null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Policy policy = (Policy) o;

		return new EqualsBuilder()
				.append(mAccepted, policy.mAccepted)
				.append(mDisallowed, policy.mDisallowed)
				.isEquals();
	}

    public List<List<MatchCriteria>> getAccepted() {
        return mAccepted;
    }

    public List<MatchCriteria> getDisallowed() {
        return mDisallowed;
    }

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal policies get equal hash codes.
		return new HashCodeBuilder(17, 37)
				.append(mAccepted)
				.append(mDisallowed)
				.toHashCode();
	}

	@Override
	public boolean isValid() {
		// An empty list still counts as set, so the policy fails only when both lists are null.
		if ( (mAccepted == null) && (mDisallowed == null) )
			return false;
		return true;
	}

	public void setAccepted(List<List<MatchCriteria>> accepted) {
		mAccepted = accepted;
	}

    public void setDisallowed(List<MatchCriteria> disallowed) {
        mDisallowed = disallowed;
    }

}
