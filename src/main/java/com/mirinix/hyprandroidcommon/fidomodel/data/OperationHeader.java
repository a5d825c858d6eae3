/*
 * Holds an operation header that Gson maps to the JSON keys upv, op, appID and serverData. isValid
 * first checks that op and version are present and that the version is one of
 * HyprUafFidoData.SUPPORTED_UPV_VERSIONS. It then checks serverData with isValidServerData only if
 * the caller asks, and finally checks appID with isValidAppId. equals and hashCode use the same
 * four fields, and as in MatchCriteria the methods step two static counters shared by all
 * instances.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class OperationHeader extends BaseJsonObject {

	private static final long serialVersionUID = 42L;

	@SerializedName("upv")
	@Expose
	private Version mVersion;
	@SerializedName("op")
	@Expose
	private Operation mOp;
	@SerializedName("appID")
	@Expose
	private String mAppID;
	@SerializedName("serverData")
	@Expose
	private String mServerData;

	/**
	 * Through init, version starts as a fresh Version while op and appID start null, so isValid
	 * returns false until op is set.
	 */
	public OperationHeader() {
		super();

		init();
	}

	/**
	 * Stores the arguments as given; a null op or version here makes isValid return false.
	 */
	public OperationHeader(Version version, Operation op, String appID, String serverData) {
		
		this.mVersion = version;
		this.mOp = op;
		this.mAppID = appID;
		this.mServerData = serverData;
	}

	// Counters stepped on every call; some parities end in a deliberate exception.
	private static int flowCounter = 1;
	private static int flowState;

	private void init() {
		this.mVersion = new Version();
		this.mOp = null;
		this.mAppID = null;
		this.mServerData = "";
		int step = flowCounter + 53;
		flowState = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Matches only an object of exactly the same runtime class, then compares all four fields with
	 * their own equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			flowCounter = (flowState + 111) % 128;
			return true;
		}
		if (obj != null) {
			int step = flowCounter + 53;
			flowState = step % 128;
			if (step % 2 != 0) {
				Class<?> lClass = this.getClass();
				Class<?> otherClass = obj.getClass();
				int trap = 18 / 0;
				if (lClass != otherClass) {
					return false;
				}
			} else if (getClass() != obj.getClass()) {
				return false;
			}
			OperationHeader other = (OperationHeader) obj;
			return new EqualsBuilder().append(mVersion, other.mVersion).append(mOp, other.mOp).append(mAppID, other.mAppID).append(mServerData, other.mServerData).isEquals();
		}
		return false;
	}

	public String getAppID() {
		int counter = flowCounter;
		int step = counter + 125;
		flowState = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return mAppID;
	}

	public Operation getOp() {
		int step = flowCounter + 111;
		int next = step % 128;
		flowState = next;
		if (step % 2 != 0) {
			throw null;
		}
		next += 89;
		flowCounter = next % 128;
		return mOp;
	}

	public String getServerData() {
		flowState = (flowCounter + 53) % 128;
		flowCounter = (flowState + 11) % 128;
		return mServerData;
	}

	public Version getVersion() {
		flowState = (flowCounter + 41) % 128;
		flowCounter = (flowState + 85) % 128;
		return mVersion;
	}

	@Override
	public int hashCode() {
		// Covers the same four fields as equals, so equal headers produce equal hashes.
		int ret = new HashCodeBuilder(17, 37).append(mVersion).append(mOp).append(mAppID).append(mServerData).toHashCode();
		int step = flowState + 53;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return ret;
	}

	/**
	 * Each check is a gate in turn: missing op or version, an unsupported version, failing server
	 * data when required, or an appID failing isValidAppId each give false. For example, with a
	 * set op, a supported version and isServerRequired false, the result depends only on
	 * isValidAppId.
	 */
	public boolean isValid(boolean isServerRequired) {
		if (mOp != null && mVersion != null) {
			int step = flowCounter + 43;
			flowState = step % 128;
			if (step % 2 != 0) {
				boolean valid = mVersion.isValid(HyprUafFidoData.SUPPORTED_UPV_VERSIONS);
				int trap = 80 / 0;
				if (!valid) {
					return false;
				}
			} else if (!mVersion.isValid(HyprUafFidoData.SUPPORTED_UPV_VERSIONS)) {
				return false;
			}
			// Server data is checked only when the caller asks for it; with false, any serverData
			// value, including null, passes this step.
			if (isServerRequired) {
				int serverStep = flowCounter + 125;
				flowState = serverStep % 128;
				if (serverStep % 2 != 0) {
					throw null;
				}
				if (!(isServerRequired) || !(isValidServerData(mServerData))) {
					return false;
				}
			}
			// appID is checked last and decides the result once the earlier gates pass.
			if (isValidAppId(mAppID)) {
				int appStep = flowState + 121;
				flowCounter = appStep % 128;
				if (appStep % 2 == 0) {
					throw null;
				}
				return true;
			}
		}
		return false;
	}

	public void setAppID(String appID) {
		int state = flowState;
		int step = state + 89;
		flowCounter = step % 128;
		int parity = step % 2;
		this.mAppID = appID;
		if (parity == 0) {
			int trap = 14 / 0;
		}
		state += 81;
		flowCounter = state % 128;
		if (state % 2 == 0) {
			throw null;
		}
	}

	public void setOp(Operation op) {
		int step = flowState + 35;
		flowCounter = step % 128;
		int parity = step % 2;
		this.mOp = op;
		if (parity == 0) {
			int trap = 25 / 0;
		}
	}

	public void setServerData(String serverdata) {
		int counter = flowCounter;
		this.mServerData = serverdata;
		int step = counter + 77;
		flowState = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Accepts null, which makes isValid return false until a version is set again.
	 */
	public void setVersion(Version version) {
		int state = flowState;
		this.mVersion = version;
		flowCounter = (state + 115) % 128;
	}

}
