/*
 * Holds two action strings, one for authentication and one for registration, which Gson reads and
 * writes under the JSON keys defaultAuthAction and defaultRegAction. A new instance starts with
 * both strings empty, setters replace them, and isValid reports whether both have been filled in.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public class DefaultActions extends BaseJsonObject {

	private static final long serialVersionUID = 42L;

	/**
	 * The default authentication action
	 */
	@SerializedName("defaultAuthAction")
	@Expose
	private String mDefaultAuthAction;

	/**
	 * The default registration action
	 */
	@SerializedName("defaultRegAction")
	@Expose
	private String mDefaultRegAction;

	// Starts both fields as empty strings rather than null, so the getters return "" until a
	// setter stores something else.
	public DefaultActions() {
		init();
	}

	private void init() {
		mDefaultAuthAction = "";
		mDefaultRegAction = "";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		DefaultActions that = (DefaultActions)obj;
		return new EqualsBuilder().append(mDefaultAuthAction, that.mDefaultAuthAction).append(mDefaultRegAction, that.mDefaultRegAction).isEquals();
	}

	public String getDefaultAuthAction() {
		return mDefaultAuthAction;
	}

	public String getDefaultRegAction() {
		return mDefaultRegAction;
	}

	@Override
	public int hashCode() {
		// With both fields null the result is 17*37*37 = 23273; a non-null field adds its String
		// hash after each multiply by 37.
		return new HashCodeBuilder(17, 37).append(mDefaultAuthAction).append(mDefaultRegAction).toHashCode();
	}

	@Override
	public boolean isValid() {
		// TextUtils.isEmpty treats null and "" alike, so a fresh instance fails, and so does one
		// with only the auth action set.
		return !TextUtils.isEmpty(mDefaultAuthAction) && !TextUtils.isEmpty(mDefaultRegAction);
	}

	public void setDefaultAuthAction(String defaultAuthAction) {
		mDefaultAuthAction = defaultAuthAction;
	}

	public void setDefaultRegAction(String defaultRegAction) {
		mDefaultRegAction = defaultRegAction;
	}
}
