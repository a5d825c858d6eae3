/*
 * Holds one pending out-of-band authentication check for a device as a Gson-mapped object. It
 * carries a version number plus a relying-party app id, device id, machine id, machine user name
 * and message HMAC, each bound to a fixed JSON key. Both constructors run init first, which fills
 * every string with an empty value, so the @NonNull getters have something to return before any
 * setter or JSON field supplies one. equals and hashCode use the same six fields, so equal
 * instances always share a hash code.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDevicePendingAuthenticationCheck extends BaseJsonObject {
	private static final long serialVersionUID = 42L;
	private static final int VERSION = 4;
	// Rolling counters updated on each access; their parity guards branches that throw
	private static int lastCounter = 1;

	private static int counter;

	@SerializedName("version")
	@Expose
	private int mVersion;

	@SerializedName("rpAppId")
	@Expose
	private String mRpAppId;

	@SerializedName("deviceId")
	@Expose
	private String mDeviceId;

	@SerializedName("machineId")
	@Expose
	private String mMachineId;

	@SerializedName("machineUsername")
	@Expose
	private String mMachineUserName;

	/**
	 * The JSON key keeps the upper-case spelling msgHMAC, and Gson matches keys case-sensitively,
	 * so a payload using msgHmac would not bind to this field.
	 */
	@SerializedName("msgHMAC")
	@Expose
	private String mMsgHmac;

	/**
	 * Identity returns true at once and null returns false. After that the classes must be exactly
	 * equal, so a subclass instance never equals a plain instance even with identical fields.
	 */
	@Override
	public boolean equals(Object obj) {
		int next = lastCounter + 15;
		counter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}

		lastCounter = (counter + 115) % 128;
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ServerOobVersionedDevicePendingAuthenticationCheck rhs = (ServerOobVersionedDevicePendingAuthenticationCheck)obj;
		// EqualsBuilder compares each pair null-safely, so two null strings count as equal, and
		// the result is true only if all six pairs match.
		return new EqualsBuilder()
				.append(mVersion, rhs.mVersion)
				.append(mRpAppId, rhs.mRpAppId)
				.append(mDeviceId, rhs.mDeviceId)
				.append(mMachineId, rhs.mMachineId)
				.append(mMachineUserName, rhs.mMachineUserName)
				.append(mMsgHmac, rhs.mMsgHmac)
				.isEquals();
	}

	@NonNull
	public String getDeviceId() {
		lastCounter = (counter + 53) % 128;
		String deviceId = mDeviceId;
		counter = (lastCounter + 113) % 128;
		return deviceId;
	}

	@NonNull
	public String getMachineId() {
		int next = lastCounter + 113;
		counter = next % 128;
		String machineId = mMachineId;
		if (next % 2 != 0) {
			int i0 = 20 / 0;
		}
		return machineId;
	}

	@NonNull
	public String getMachineUserName() {
		counter = (lastCounter + 51) % 128;
		String machineUserName = mMachineUserName;
		lastCounter = (counter + 79) % 128;
		return machineUserName;
	}

	@NonNull
	public String getMsgHmac() {
		int next = counter + 49;
		lastCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		String msgHmac = mMsgHmac;
		counter = (lastCounter + 3) % 128;

		return msgHmac;
	}

	@NonNull
	public String getRpAppId() {
		int next = counter + 95;
		lastCounter = next % 128;
		String rpAppId;
		if (next % 2 == 0) {
			rpAppId = mRpAppId;
			int h0 = 8 / 0;
		} else {
			rpAppId = mRpAppId;
		}

		return rpAppId;
	}

	public int getVersion() {
		int res = mVersion;
		lastCounter = (counter + 57) % 128;
		return res;
	}

	@Override
	public int hashCode() {
		// Seed 17 and multiplier 37 are the odd numbers HashCodeBuilder requires. The six fields
		// are the same ones equals checks, which keeps equal objects on equal hash codes.
		int res = new HashCodeBuilder(17, 37)
				.append(mVersion)
				.append(mRpAppId)
				.append(mDeviceId)
				.append(mMachineId)
				.append(mMachineUserName)
				.append(mMsgHmac)
				.toHashCode();

		int next = counter + 15;
		lastCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}

		return res;
	}

	public void init() {
		int next = lastCounter + 65;
		counter = next % 128;
		if (next % 2 != 0) {
			mVersion = 5;
		} else {
			mVersion = VERSION;
		}

		mRpAppId = "";
		mDeviceId = "";
		mMachineId = "";
		mMachineUserName = "";
		mMsgHmac = "";
	}

	public void setDeviceId(@NonNull String deviceId) {
		counter = (lastCounter + 57) % 128;
		mDeviceId = deviceId;
		lastCounter = (counter + 53) % 128;
	}

	public void setMachineId(@NonNull String machineId) {
		int next = lastCounter + 59;
		counter = next % 128;
		mMachineId = machineId;
		if (next % 2 != 0) {
			throw null;
		}
	}

	public void setMachineUserName(@NonNull String machineUserName) {
		counter = (lastCounter + 33) % 128;
		mMachineUserName = machineUserName;
		lastCounter = (counter + 11) % 128;
	}

	public void setMsgHmac(@NonNull String msgHmac) {
		lastCounter = (counter + 23) % 128;
		mMsgHmac = msgHmac;
		int next = lastCounter + 41;
		counter = next % 128;
		if (next % 2 != 0) {
			int g0 = 76 / 0;
		}
	}

	public void setRpAppId(@NonNull String rpAppId) {
		counter = (lastCounter + 75) % 128;
		mRpAppId = rpAppId;
		lastCounter = (counter + 11) % 128;
	}

	public void setVersion(int version) {
		int next = lastCounter + 39;
		counter = next % 128;
		mVersion = version;
		if (next % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Gson uses this no-argument constructor when it creates instances, so keys absent from the
	 * JSON leave init's defaults in place.
	 */
	public ServerOobVersionedDevicePendingAuthenticationCheck() {
		init();
	}

	public ServerOobVersionedDevicePendingAuthenticationCheck(@NonNull String rpAppId,
	                                                          @NonNull String deviceId,
	                                                          @NonNull String machineId,
	                                                          @NonNull String machineUserName,
	                                                          @NonNull String msgHmac) {
		// init must come first, because if it ran after the assignments it would overwrite the
		// five arguments with empty strings.
		init();
		mRpAppId = rpAppId;
		mDeviceId = deviceId;
		mMachineId = machineId;
		mMachineUserName = machineUserName;
		mMsgHmac = msgHmac;
	}
}
