/*
 * Extends the base server response with a login certificate string read from the JSON key
 * loginCert. equals and hashCode first fold in the base class result through appendSuper and then
 * add the certificate. equals demands an exact class match, so a V3 instance is never equal to a
 * V2 one. The constructor resets the certificate to an empty string through init.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceRegistrationsResponseV2 extends ServerBaseResponse {
	private static final long serialVersionUID = 42L;

	// Rolling counters updated on each access; their parity guards branches that throw
	private static int lastCounter = 1;

	private static int counter = 0;
	@SerializedName("loginCert")
	@Expose
	private String mLoginCert;

	@Override
	public boolean equals(final Object obj) {
		counter = (lastCounter + 109) % 128;

		if (this == obj) {
			counter = (lastCounter + 75) % 128;
			return true;
		}
		if (obj == null) {
			return false;
		}
		lastCounter = (counter + 57) % 128;
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ServerOobVersionedDeviceRegistrationsResponseV2 rhs = (ServerOobVersionedDeviceRegistrationsResponseV2)obj;
		// appendSuper(super.equals(obj)) makes a difference in the inherited fields alone enough
		// to return false.
		return new EqualsBuilder()
				.appendSuper(super.equals(obj))
				.append(mLoginCert, rhs.mLoginCert)
				.isEquals();
	}

	public String getLoginCert() {
		int next = counter + 121;
		lastCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		String objT = mLoginCert;
		int ev = counter + 23;
		lastCounter = ev % 128;
		if (ev % 2 == 0) {
			throw null;
		}
		return objT;
	}

	@Override
	public int hashCode() {
		int res = new HashCodeBuilder(17, 37)
				.appendSuper(super.hashCode())
				.append(mLoginCert)
				.toHashCode();
		int next = counter + 51;
		lastCounter = next % 128;
		if (next % 2 == 0) {
			int n0 = 29 / 0;
		}
		return res;
	}

	public void setLoginCert(String loginCert) {
		int next = counter + 119;
		int ev = next % 128;
		lastCounter = ev;
		mLoginCert = loginCert;
		if (next % 2 == 0) {
			throw null;
		}
		counter = (ev + 121) % 128;
	}

	/**
	 * Because this init is private, the subclass's own private init does not override it.
	 * Constructing a subclass runs this one through the implicit super() call and then the
	 * subclass's init, each resetting only its own fields.
	 */
	private void init() {
		int next = lastCounter + 113;
		counter = next % 128;
		if (next % 2 != 0) {
			mLoginCert = "";
			throw null;
		} else {
			mLoginCert = "";
			counter = (lastCounter + 111) % 128;
		}
	}

	public ServerOobVersionedDeviceRegistrationsResponseV2() {
		init();
	}
}
