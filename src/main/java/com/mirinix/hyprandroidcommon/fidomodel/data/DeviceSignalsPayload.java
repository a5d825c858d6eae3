/*
 * Holds the device, location and network sub-objects of a device-signals payload, serialized by
 * Gson under the keys "device", "location" and "network". Constructors and init() start every
 * field as a fresh empty object, and the getters rebuild a field whenever it is null, so callers
 * never see null.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class DeviceSignalsPayload extends BaseJsonObject {
	private static final long serialVersionUID = 42L;

	@Expose
	@SerializedName("device")
	private DeviceSignalsDevice mDevice;
	@Expose
	@SerializedName("location")
	private DeviceSignalsLocation mLocation;
	@Expose
	@SerializedName("network")
	private DeviceSignalsNetwork mNetwork;

	public DeviceSignalsPayload() {
		init();
	}

	public DeviceSignalsPayload( @NonNull DeviceSignalsDevice aDevice, @NonNull DeviceSignalsLocation aLocation, @NonNull DeviceSignalsNetwork aNetwork) {
		// The defaults from init() are created and then replaced by the arguments.
		init();
		mDevice = aDevice;
		mLocation = aLocation;
		mNetwork = aNetwork;
	}

	@NonNull
	public DeviceSignalsDevice getDevice() {
		// Setters can still store null at runtime despite @NonNull, so this guard keeps the
		// getter's non-null contract.
		if ( null == mDevice ) {
			mDevice = new DeviceSignalsDevice();
		}
		return mDevice;
	}

	@NonNull
	public DeviceSignalsLocation getLocation() {
		if ( null == mLocation ) {
			mLocation = new DeviceSignalsLocation();
		}
		return mLocation;
	}

	@NonNull
	public DeviceSignalsNetwork getNetwork() {
		if( null == mNetwork ){
			mNetwork = new DeviceSignalsNetwork();
		}
		return mNetwork;
	}

	/**
	 * Calling this again after construction discards any sub-objects already set or filled in.
	 */
	public void init() {
		mDevice = new DeviceSignalsDevice();
		mLocation = new DeviceSignalsLocation();
		mNetwork = new DeviceSignalsNetwork();
	}

	public void setDevice( @NonNull DeviceSignalsDevice aDevice ) {
		mDevice = aDevice;
	}

	public void setLocation( @NonNull DeviceSignalsLocation aLocation ) {
		mLocation = aLocation;
	}

	public void setNetwork( @NonNull DeviceSignalsNetwork aNetwork ) {
		mNetwork = aNetwork;
	}
}
