/*
 * Extends the V2 registration response with eight more string fields: an encrypted counter, a
 * signing certificate, a key agreement public key and its auth value, a login certificate auth
 * value, a login certificate IV, and offline tokens with their auth value. equals and hashCode
 * each chain through appendSuper to V2 and from there to the base response, so inherited fields
 * also count. Building an instance runs V2's init through the implicit super() call first. This
 * class's init then sets the new fields to empty strings and the encrypted counter to "0".
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceRegistrationsResponseV3 extends ServerOobVersionedDeviceRegistrationsResponseV2 {
	private static final long serialVersionUID = 42L;

	// Rolling counters updated on each access; their parity guards branches that throw
	private static int lastCounter = 1;
	private static int counter = 0;

	/**
	 * Kept as a string, and init gives it "0" rather than the empty string used for the other
	 * fields.
	 */
	@SerializedName("encCounter")
	@Expose
	private String mEncCounter;

	@SerializedName("signingCert")
	@Expose
	private String mSigningCert;

	/**
	 * Serialized under keyAgreementPublicKey. The matching keyAgreementPublicKeyAuth value lives
	 * in its own field, and this class does not check one against the other.
	 */
	@SerializedName("keyAgreementPublicKey")
	@Expose
	private String mKeyAgreementPublicKey;

	@SerializedName("keyAgreementPublicKeyAuth")
	@Expose
	private String mKeyAgreementPublicKeyAuth;

	@SerializedName("loginCertAuth")
	@Expose
	private String mLoginCertAuth;

	@SerializedName("ivLoginCert")
	@Expose
	private String mIvLoginCert;

	/**
	 * offlineTokens is held as a single string, and this class does not parse any structure inside
	 * it.
	 */
	@SerializedName("offlineTokens")
	@Expose
	private String mOfflineTokens;

	@SerializedName("offlineTokensAuth")
	@Expose
	private String mOfflineTokensAuth;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			counter = (lastCounter + 121) % 128;
			return true;
		}
		// A null argument and an argument of another class share this branch, and both give false.
		// getClass is only called once obj is known to be non-null, because the || short-circuits.
		if (obj == null || getClass() != obj.getClass()) {
			int next = lastCounter + 53;
			counter = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			return false;
		}
		final ServerOobVersionedDeviceRegistrationsResponseV3 rhs = (ServerOobVersionedDeviceRegistrationsResponseV3)obj;
		// The eight fields are compared null-safely after the superclass result, and every pair
		// must match.
		return new EqualsBuilder()
				.appendSuper(super.equals(obj))
				.append(mEncCounter, rhs.mEncCounter)
				.append(mSigningCert, rhs.mSigningCert)
				.append(mKeyAgreementPublicKey, rhs.mKeyAgreementPublicKey)
				.append(mKeyAgreementPublicKeyAuth, rhs.mKeyAgreementPublicKeyAuth)
				.append(mLoginCertAuth, rhs.mLoginCertAuth)
				.append(mIvLoginCert, rhs.mIvLoginCert)
				.append(mOfflineTokens, rhs.mOfflineTokens)
				.append(mOfflineTokensAuth, rhs.mOfflineTokensAuth)
				.isEquals();
	}

	public String getEncCounter() {
		counter = (lastCounter + 117) % 128;
		String res = mEncCounter;
		lastCounter = (counter + 31) % 128;
		return res;
	}

	public String getIvLoginCert() {
		int next = counter + 39;
		lastCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return mIvLoginCert;
	}

	public String getKeyAgreementPublicKey() {
		int next = counter + 29;
		lastCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		String keyAgreementPublicKey = mKeyAgreementPublicKey;
		int after = counter + 115;
		lastCounter = after % 128;
		if (after % 2 == 0) {
			throw null;
		}

		return keyAgreementPublicKey;
	}

	public String getKeyAgreementPublicKeyAuth() {
		String keyAgreementPublicKeyAuth = mKeyAgreementPublicKeyAuth;
		lastCounter = (counter + 75) % 128;
		return keyAgreementPublicKeyAuth;
	}

	public String getLoginCertAuth() {
		counter = (lastCounter + 43) % 128;
		String loginCertAuth = mLoginCertAuth;
		int next = counter + 51;
		lastCounter = next % 128;
		if (next % 2 == 0) {
			int l0 = 31 / 0;
		}
		return loginCertAuth;
	}

	public String getOfflineTokens() {
		lastCounter = (counter + 111) % 128;
		String offlineTokens = mOfflineTokens;
		int next = lastCounter + 111;
		counter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return offlineTokens;
	}

	/**
	 * Like the other getters, returns the stored reference, which is the empty string from init on
	 * an instance where nothing has replaced it.
	 */
	public String getOfflineTokensAuth() {
		String v = mOfflineTokensAuth;
		counter = (lastCounter + 59) % 128;
		return v;
	}

	public String getSigningCert() {
		String signingCert = mSigningCert;
		counter = (lastCounter + 101) % 128;
		return signingCert;
	}

	@Override
	public int hashCode() {
		// Covers the same eight fields as equals, though in a different order. The order changes
		// the number produced but not its agreement with equals, since equal objects feed
		// identical values in the same sequence.
		int res = new HashCodeBuilder(17, 37)
				.appendSuper(super.hashCode())
				.append(mSigningCert)
				.append(mKeyAgreementPublicKey)
				.append(mKeyAgreementPublicKeyAuth)
				.append(mLoginCertAuth)
				.append(mIvLoginCert)
				.append(mOfflineTokens)
				.append(mOfflineTokensAuth)
				.append(mEncCounter)
				.toHashCode();
		int next = counter + 65;
		lastCounter = next % 128;
		if (next % 2 == 0) {
			int i0 = 21 / 0;
		}

		return res;
	}

	/**
	 * The setters take any string, null included, and store it without checking.
	 */
	public void setEncCounter(String encCounter) {
		int next = lastCounter + 97;
		int g0 = next % 128;
		counter = g0;
		mEncCounter = encCounter;
		if (next % 2 != 0) {
			int i0 = 12 / 0;
		}
		int after = g0 + 103;
		lastCounter = after % 128;
		if (after % 2 == 0) {
			throw null;
		}
	}

	public void setIvLoginCert(String ivLoginCert) {
		lastCounter = (counter + 93) % 128;
		mIvLoginCert = ivLoginCert;

		int next = lastCounter + 123;
		counter = next % 128;
		if (next % 2 != 0) {
			int i0 = 44 / 0;
		}
	}

	public void setKeyAgreementPublicKey(String keyAgreementPublicKey) {
		int start = lastCounter;
		mKeyAgreementPublicKey = keyAgreementPublicKey;
		int next = start + 41;
		counter = next % 128;
		if (next % 2 != 0) {
			int m0 = 40 / 0;
		}
	}

	public void setKeyAgreementPublicKeyAuth(String keyAgreementPublicKeyAuth)
	{
		int next = lastCounter + 55;
		counter = next % 128;
		mKeyAgreementPublicKeyAuth = keyAgreementPublicKeyAuth;

		if (next % 2 != 0) {
			int a0 = 87 / 0;
		}
	}

	public void setLoginCertAuth(String loginCertAuth) {
		int next = lastCounter + 93;
		counter = next % 128;
		mLoginCertAuth = loginCertAuth;

		if (next % 2 != 0) {
			int i0 = 16 / 0;
		}
	}

	public void setOfflineTokens(String offlineTokens) {
		int next = lastCounter + 89;
		int g0 = next % 128;
		counter = g0;
		mOfflineTokens = offlineTokens;
		if (next % 2 != 0) {
			throw null;
		}

		int after = g0 + 87;
		lastCounter = after % 128;
		if (after % 2 == 0) {
			throw null;
		}
	}

	public void setOfflineTokensAuth(String offlineTokensAuth) {
		int start = counter;
		int next = start + 29;
		lastCounter = next % 128;
		mOfflineTokensAuth = offlineTokensAuth;
		if (next % 2 == 0) {
			throw null;
		}
		lastCounter = (start + 55) % 128;
	}

	public void setSigningCert(String signingCert) {
		int next = lastCounter + 87;
		counter = next % 128;
		mSigningCert = signingCert;

		if (next % 2 != 0) {
			throw null;
		}
	}

	/**
	 * This method is private, so the V2 constructor's init call never reaches it, and only this
	 * class's constructor runs it.
	 */
	private void init() {
		int next = counter + 105;
		lastCounter = next % 128;
		if (next % 2 != 0) {
			mSigningCert = "";
			mKeyAgreementPublicKey = "";
			mKeyAgreementPublicKeyAuth = "";
			mLoginCertAuth = "";
			mIvLoginCert = "";
			mOfflineTokens = "";
			mOfflineTokensAuth = "";
			mEncCounter = "0";
		} else {
			mSigningCert = "";
			mKeyAgreementPublicKey = "";
			mKeyAgreementPublicKeyAuth = "";
			mLoginCertAuth = "";
			mIvLoginCert = "";
			mOfflineTokens = "";
			mOfflineTokensAuth = "";
			mEncCounter = "0";
			throw null;
		}
	}

	/**
	 * By the time this runs, the V2 constructor has already reset mLoginCert, and this call then
	 * resets the eight fields declared here.
	 */
	public ServerOobVersionedDeviceRegistrationsResponseV3() {
		init();
	}
}
