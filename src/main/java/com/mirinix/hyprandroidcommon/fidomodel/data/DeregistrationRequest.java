/*
 * Builds on BaseHeaderRequest, whose constructor receives the header, and adds the list of
 * authenticators to deregister under the JSON key authenticators. isValid first runs the
 * superclass check with the same discoveryData flag. It then requires a non-null, non-empty list
 * in which each DeregisterAuthenticator passes its own isValid.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public class DeregistrationRequest extends BaseHeaderRequest {

	private static final long serialVersionUID = 42L;

	/**
	 * List of authenticators to deregister
	 */
	@SerializedName("authenticators")
	@Expose
	private List<DeregisterAuthenticator> mDeregisterAuthenticators;

	public DeregistrationRequest() {
		init();
	}

	public DeregistrationRequest(OperationHeader header, List<DeregisterAuthenticator> deregisterAuthenticators) {
		super(header);
		mDeregisterAuthenticators = deregisterAuthenticators;
	}

	// The list starts as null here, so an instance built with the no-arg constructor fails isValid
	// until a list is set.
	private void init() {
		mDeregisterAuthenticators = null;
	}

	// Stops at the first element whose isValid returns false. An empty list returns true here,
	// which is why isValid checks the size first.
	private boolean isValidDeregisterAuthenticators() {
		for (DeregisterAuthenticator deregisterAuthenticator : mDeregisterAuthenticators) {
			if (!deregisterAuthenticator.isValid()) {
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		DeregistrationRequest that = (DeregistrationRequest)obj;
		// Only the authenticator list takes part in equals and hashCode; the header held by the
		// superclass is not compared here.
		return new EqualsBuilder().append(mDeregisterAuthenticators, that.mDeregisterAuthenticators).isEquals();
	}

	public List<DeregisterAuthenticator> getDeregisterAuthenticators() {
		return mDeregisterAuthenticators;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37).append(mDeregisterAuthenticators).toHashCode();
	}

	@Override
	public boolean isValid(boolean discoveryData) {
		// The null and size tests must come before isValidDeregisterAuthenticators, because that
		// loop dereferences the list.
		if (!super.isValid(discoveryData) || mDeregisterAuthenticators == null || mDeregisterAuthenticators.size() <= 0 || !isValidDeregisterAuthenticators()) {
			return false;
		}

		return true;
	}

	public void setDeregisterAuthenticators(List<DeregisterAuthenticator> deregisterAuthenticators) {
		mDeregisterAuthenticators = deregisterAuthenticators;
	}
}
