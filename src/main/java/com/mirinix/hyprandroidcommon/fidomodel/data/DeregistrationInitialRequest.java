/*
 * Wraps an operation header and a list of authenticators to deregister, which Gson writes under
 * the keys header and authenticators. The no-arg constructor supplies a new OperationHeader and an
 * empty list, so the getters return non-null objects until a setter or the two-arg constructor
 * stores null. It has no isValid override. Equality and hashing cover both the header and the
 * list, and the list is compared by its own equals, element by element in order.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public class DeregistrationInitialRequest extends BaseJsonObject {

	private static final long serialVersionUID = 42L;

	/**
	 * The operation header
	 */
	@SerializedName("header")
	@Expose
	private OperationHeader mHeader;

	/**
	 * List of authenticators to deregister
	 */
	@SerializedName("authenticators")
	@Expose
	private List<DeregisterAuthenticator> mDeregisterAuthenticators;

	public DeregistrationInitialRequest() {
		init();
	}

	// Keeps the passed header and list references without copying them, so the caller's later
	// edits show through here.
	public DeregistrationInitialRequest(OperationHeader header, List<DeregisterAuthenticator> deregisterAuthenticators) {
		mHeader = header;
		mDeregisterAuthenticators = deregisterAuthenticators;
	}

	private void init() {
		mHeader = new OperationHeader();
		mDeregisterAuthenticators = new ArrayList<>();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		DeregistrationInitialRequest that = (DeregistrationInitialRequest)obj;
		return new EqualsBuilder().append(mHeader, that.mHeader).append(mDeregisterAuthenticators, that.mDeregisterAuthenticators).isEquals();
	}

	public List<DeregisterAuthenticator> getDeregisterAuthenticators() {
		return mDeregisterAuthenticators;
	}

	public OperationHeader getHeader() {
		return mHeader;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37).append(mHeader).append(mDeregisterAuthenticators).toHashCode();
	}

	public void setDeregisterAuthenticators(List<DeregisterAuthenticator> deregisterAuthenticators) {
		mDeregisterAuthenticators = deregisterAuthenticators;
	}

	public void setHeader(OperationHeader header) {
		mHeader = header;
	}
}
