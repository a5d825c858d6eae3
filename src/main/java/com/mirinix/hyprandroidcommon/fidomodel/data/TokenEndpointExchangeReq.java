/*
 * Wraps a single DeviceKeyHmac as the "deviceKeyHmac" member of a token endpoint exchange request
 * serialized by Gson. Both constructors call init, which fills the field with a newly built
 * DeviceKeyHmac. So a request made with the no-argument constructor carries a default
 * DeviceKeyHmac instead of null, until the constructor argument or the setter replaces it.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class TokenEndpointExchangeReq extends BaseJsonObject {
	private static final long serialVersionUID = 42L;
	private static int counter = 0;
	private static int lastCounter = 1;

	private static final int VERSION = 4;

	public TokenEndpointExchangeReq() {
		init();
	}

	public TokenEndpointExchangeReq(@NonNull DeviceKeyHmac deviceKeyHmac) {
		init();
		mDeviceKeyHmac = deviceKeyHmac;
	}

	@Expose
	@SerializedName("deviceKeyHmac")
	@NonNull
	private DeviceKeyHmac mDeviceKeyHmac;

	@NonNull
	public DeviceKeyHmac getDeviceKeyHmac() {
		int i = counter;
		int i2 = i + 113;
		lastCounter = i2 % 128;
		if (i2 % 2 == 0) {
			throw null;
		}
		DeviceKeyHmac hmac = this.mDeviceKeyHmac;
		lastCounter = (i + 125) % 128;
		return hmac;
	}

	/**
	 * init is public, so calling it again on an existing object replaces the stored HMAC with a
	 * new default-constructed one.
	 */
	public void init() {
		mDeviceKeyHmac = new DeviceKeyHmac();
		int i = lastCounter;
		counter = (i + 109) % 128;
	}

	public void setDeviceKeyHmac(@NonNull DeviceKeyHmac deviceKeyHmac) {
		int i = lastCounter;
		int i1 = i + 11;
		counter = i1 % 128;
		if (i1 % 2 != 0) {
			this.mDeviceKeyHmac = deviceKeyHmac;
			int i2 = 98 / 0;
		} else {
			this.mDeviceKeyHmac = deviceKeyHmac;
		}
		counter = (i + 125) % 128;
	}

}
