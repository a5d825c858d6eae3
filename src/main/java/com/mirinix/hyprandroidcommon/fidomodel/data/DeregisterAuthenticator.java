/*
 * Names a single authenticator key to deregister, an aaid plus one keyID, which Gson writes under
 * the JSON keys aaid and keyID. A fresh instance holds empty strings, and isValid hands both
 * checks to the inherited isValidKeyId and isValidAaid helpers.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public class DeregisterAuthenticator extends BaseJsonObject {

	private static final long serialVersionUID = 42L;

	/**
	 * The aaid to be deregistered
	 */
	@SerializedName("aaid")
	@Expose
	private String mAaid;

	/**
	 * The keyID to deregister under this aaid
	 */
	@SerializedName("keyID")
	@Expose
	private String mKeyId;

	public DeregisterAuthenticator() {
		init();
	}

	// Stores the arguments as given with no check, so call isValid to test them.
	public DeregisterAuthenticator(String aaid, String keyID) {
		mAaid = aaid;
		mKeyId = keyID;
	}

	private void init() {
		mAaid = "";
		mKeyId = "";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		DeregisterAuthenticator that = (DeregisterAuthenticator)obj;
		// equals and hashCode use the same two fields, so equal objects hash alike; with both
		// fields null, hashCode gives 17*37*37 = 23273.
		return new EqualsBuilder().append(mAaid, that.mAaid).append(mKeyId, that.mKeyId).isEquals();
	}

	public String getAaid() {
		return mAaid;
	}

	public String getKeyId() {
		return mKeyId;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37).append(mAaid).append(mKeyId).toHashCode();
	}

	@Override
	public boolean isValid() {
		if (!isValidKeyId(mKeyId) || !isValidAaid(mAaid)) {
			return false;
		}
		return true;
	}

	public void setAaid(String aaid) {
		mAaid = aaid;
	}

	public void setKeyId(String keyID) {
		mKeyId = keyID;
	}
}
