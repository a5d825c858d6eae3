/*
 * Pairs one aaid with the list of keyIds to deregister under it, which Gson maps to the JSON keys
 * aaid and keyIds. The no-arg constructor starts from an empty aaid and an empty list. The two-arg
 * constructor keeps the caller's list itself, so later edits to that list change this object.
 * isValid accepts only a non-empty aaid with a non-empty list in which every entry is non-empty.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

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
public class DeregAaidKey extends BaseJsonObject {

	private static final long serialVersionUID = 42L;

	/**
	 * The aaid to be deregistered
	 */
	@SerializedName("aaid")
	@Expose
	private String mAaid;

	/**
	 * List of keyIds to deregister under this aaid
	 */
	@SerializedName("keyIds")
	@Expose
	private List<String> mKeyIds;

	public DeregAaidKey() {
		init();
	}

	public DeregAaidKey(String aaid, List<String> keyIds) {
		mAaid = aaid;
		mKeyIds = keyIds;
	}

	private void init() {
		mAaid = "";
		mKeyIds = new ArrayList<>();
	}

	// Assumes mKeyIds is non-null, and isValid checks for null before calling this; an empty list
	// returns true here.
	private boolean isValidKeyIds() {
		for (String keyId : mKeyIds) {
			if (TextUtils.isEmpty(keyId)) {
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

		DeregAaidKey that = (DeregAaidKey)obj;
		return new EqualsBuilder().append(mAaid, that.mAaid).append(mKeyIds, that.mKeyIds).isEquals();
	}

	public String getAaid() {
		return mAaid;
	}

	public List<String> getKeyIds() {
		return mKeyIds;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37).append(mAaid).append(mKeyIds).toHashCode();
	}

	@Override
	public boolean isValid() {
		// The order matters: the null test must short-circuit before size() and the loop run. For
		// example, aaid "x" with keyIds ["a", ""] passes the first three tests but fails on the
		// empty entry.
		if (TextUtils.isEmpty(mAaid) || mKeyIds == null || mKeyIds.size() <= 0 || !isValidKeyIds()) {
			return false;
		}
		return true;
	}

	public void setAaid(String aaid) {
		mAaid = aaid;
	}

	public void setKeyIds(List<String> keyIds) {
		mKeyIds = keyIds;
	}
}
