/*
 * Holds a settings request body that Gson builds from its exposed fields: a device id, a list of
 * relying-party app ids and a version number. Both constructors run init first. init sets the
 * version to 4 and starts the list and id empty. The two-argument constructor then replaces the
 * list and id with the caller's values. The getters and setters read and write the same fields
 * directly.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SettingsReq extends BaseJsonObject {
	private static final long serialVersionUID = 42L;
	private static int counter = 0;
	private static int lastCounter = 1;
	/**
	 * Copied into mVersion by init; setVersion can overwrite it later.
	 */
	private static final int VERSION = 4;

	public SettingsReq() {
		init();
	}

	/**
	 * The list is stored by reference, not copied, so later changes the caller makes to it appear
	 * in the serialized request.
	 */
	public SettingsReq(@NonNull List<String> rpAppIds, @NonNull String deviceId) {
		init();
		mRpAppIds = rpAppIds;
		mDeviceId = deviceId;
	}

	private void init() {
		mVersion = VERSION;
		// Starting with an empty list and an empty id means a default-constructed request
		// serializes as an empty array and "" instead of nulls.
		mRpAppIds = new ArrayList<>();
		mDeviceId = "";
		int i = counter + 105;
		lastCounter = i % 128;
		if (i % 2 == 0) {
			int i2 = 97 / 0;
		}
	}

	@Expose
	@SerializedName("deviceId")
	@NonNull
	private String mDeviceId;

	@Expose
	@SerializedName("rpAppIds")
	@NonNull
	private List<String> mRpAppIds;

	@Expose
	@SerializedName("version")
	private int mVersion;

	@NonNull
	public String getDeviceId() {
		int i = counter + 47;
		lastCounter = i % 128;
		if (i % 2 != 0) {
			return this.mDeviceId;
		}
		int i2 = 38 / 0;
		return this.mDeviceId;
	}

	@NonNull
	public List<String> getRpAppIds() {
		int i = lastCounter;
		List<String> rpAppIds = this.mRpAppIds;
		counter = (i + 99) % 128;
		return rpAppIds;
	}

	public int getVersion() {
		int i = counter + 49;
		lastCounter = i % 128;
		if (i % 2 != 0) {
			return this.mVersion;
		}
		int i2 = 74 / 0;
		return this.mVersion;
	}

	public void setDeviceId(@NonNull String deviceId) {
		int i = lastCounter = (counter + 19) % 128;
		this.mDeviceId = deviceId;
		int i2 = i + 113;
		counter = i2 % 128;
		if (i2 % 2 != 0) {
			int i3 = 68 / 0;
		}
	}

	public void setRpAppIds(@NonNull List<String> rpAppIds) {
		int i = lastCounter;
		this.mRpAppIds = rpAppIds;
		int i2 = i + 73;
		counter = i2 % 128;
		if (i2 % 2 != 0) {
			int i3 = 58 / 0;
		}
	}

	public void setVersion(int version) {
		int i = counter + 23;
		lastCounter = i % 128;
		this.mVersion = version;
		if (i % 2 == 0) {
			int i2 = 77 / 0;
		}
	}

}
