/*
 * Carries an appID and a keyID for a deregistration input, which Gson serializes under the keys
 * appID and keyID. It has no isValid of its own and offers only construction, field access and
 * value equality over the two strings.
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
public class DeregisterIn extends BaseJsonObject {

	private static final long serialVersionUID = 42L;

	/**
	 * The appID of the deregistration request
	 */
	@SerializedName("appID")
	@Expose
	private String mAppId;

	/**
	 * The keyID that the deregistration request will apply to
	 */
	@SerializedName("keyID")
	@Expose
	private String mKeyId;

	public DeregisterIn() {
		init();
	}

	// Unlike the no-arg constructor, this one leaves a field null when null is passed;
	// EqualsBuilder and HashCodeBuilder both accept null fields.
	public DeregisterIn(String appId, String keyId) {
		mAppId = appId;
		mKeyId = keyId;
	}

	private void init() {
		mAppId = "";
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

		DeregisterIn that = (DeregisterIn)obj;
		return new EqualsBuilder().append(mAppId, that.mAppId).append(mKeyId, that.mKeyId).isEquals();
	}

	public String getAppId() {
		return mAppId;
	}

	public String getKeyId() {
		return mKeyId;
	}

	@Override
	public int hashCode() {
		// Field order matters: swapping the appID and keyID values gives a different hash, because
		// each step multiplies the running total by 37 before it adds.
		return new HashCodeBuilder(17, 37).append(mAppId).append(mKeyId).toHashCode();
	}

	public void setAppId(String appId) {
		mAppId = appId;
	}

	public void setKeyId(String keyId) {
		mKeyId = keyId;
	}
}
