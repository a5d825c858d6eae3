/*
 * Models a set of authenticator match criteria that Gson maps to and from JSON keys such as aaid,
 * vendorID and keyIDs, with every field nullable and null standing for an absent key. isValid is
 * the entry point for checking an instance. When the aaid list passes isValidAaidList, it applies
 * isValidWithAaid, which forbids most other criteria. Otherwise it applies isValidWithoutAaid,
 * which only asks that at least one criterion be present. equals and hashCode cover the same
 * thirteen fields, and most methods also step two static counters shared by every instance.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class MatchCriteria extends BaseJsonObject {

	private static final long serialVersionUID = 42L;

	@SerializedName("aaid")
	@Expose
	private List<String> mAaid;
	@SerializedName("vendorID")
	@Expose
	private List<String> mVendorId;
	@SerializedName("keyIDs")
	@Expose
	private List<String> mKeyIds;
	/**
	 * Scalars are boxed so that a key missing from the JSON stays null, which both validity checks
	 * below read as "not given".
	 */
	@SerializedName("userVerification")
	@Expose
	private Long mUserVerification;
	@SerializedName("keyProtection")
	@Expose
	private Short mKeyProtection;
	@SerializedName("matcherProtection")
	@Expose
	private Short mMatcherProtection;
	@SerializedName("attachmentHint")
	@Expose
	private Long mAttachmentHint;
	@SerializedName("tcDisplay")
	@Expose
	private Short mTcDisplay;
	@SerializedName("authenticationAlgorithms")
	@Expose
	private List<Short> mAuthenticationAlgorithms;
	@SerializedName("assertionSchemes")
	@Expose
	private List<String> mAssertionSchemes;
	@SerializedName("attestationTypes")
	@Expose
	private List<Short> mAttestationTypes;
	@SerializedName("authenticatorVersion")
	@Expose
	private Short mAuthenticatorVersion;
	@SerializedName("exts")
	@Expose
	private List<Extension> mExts;

	/**
	 * Leaves all thirteen fields null via init, so isValidWithoutAaid returns false for a fresh
	 * instance until some criterion is set.
	 */
	public MatchCriteria() {
		super();
		init();
	}

	/**
	 * The scalar parameters are primitives that get autoboxed, so an instance built here has a
	 * non-null userVerification, and isValidWithAaid returns false for it. The lists are stored as
	 * the caller's references.
	 */
	public MatchCriteria(List<String> aaid, List<String> vendorId, List<String> keyIds, long userVerification, short keyProtection, short matcherProtection, long attachmentHint, short tcDisplay, List<Short> authenticationAlgorithms, List<String> assertionSchemes, List<Short> attestationTypes, short authenticatorVersion, List<Extension> exts) {
		this.mAaid = aaid;
		this.mVendorId = vendorId;
		this.mKeyIds = keyIds;
		this.mUserVerification = userVerification;
		this.mKeyProtection = keyProtection;
		this.mMatcherProtection = matcherProtection;
		this.mAttachmentHint = attachmentHint;
		this.mTcDisplay = tcDisplay;
		this.mAuthenticationAlgorithms = authenticationAlgorithms;
		this.mAssertionSchemes = assertionSchemes;
		this.mAttestationTypes = attestationTypes;
		this.mAuthenticatorVersion = authenticatorVersion;
		this.mExts = exts;
	}

	// Counters stepped on every call; some parities end in a deliberate exception.
	private static int flowCounter = 1;
	/**
	 * Both counters are static, so calls on any instance, from any thread, advance the same two
	 * values.
	 */
	private static int flowState;

	/**
	 * Resets every criterion to null, so that a later read or validity check treats each key as
	 * absent.
	 */
	private void init() {
		int state = flowState;
		mAaid = null;
		mVendorId = null;
		mKeyIds = null;
		mUserVerification = null;
		mKeyProtection = null;
		mMatcherProtection = null;
		mAttachmentHint = null;
		mTcDisplay = null;
		mAuthenticationAlgorithms = null;
		mAssertionSchemes = null;
		mAttestationTypes = null;
		mAuthenticatorVersion = null;
		mExts = null;
		flowCounter = (state + 29) % 128;
	}

	@Override
	public boolean equals(Object obj) {
		int step = flowCounter + 19;
		int next = step % 128;
		flowState = next;
		if (step % 2 != 0) {
			int trap = 2 / 0;
			if (this == obj) {
				return true;
			}
		} else if (this == obj) {
			return true;
		}
		if (obj != null) {
			next += 25;
			flowCounter = next % 128;
			if (next % 2 == 0) {
				obj.getClass();
				throw null;
			}
			// Requires exactly the same runtime class, so an instance of a subclass never equals a
			// MatchCriteria, even with identical fields.
			if (getClass() == obj.getClass()) {
				MatchCriteria other = (MatchCriteria) obj;
				// Scalars are compared first and then lists. Lists compare with their own equals,
				// element by element in order, so ["a","b"] and ["b","a"] differ.
				return new EqualsBuilder().append(mUserVerification, other.mUserVerification).append(mKeyProtection, other.mKeyProtection).append(mMatcherProtection, other.mMatcherProtection).append(mAttachmentHint, other.mAttachmentHint).append(mTcDisplay, other.mTcDisplay).append(mAuthenticatorVersion, other.mAuthenticatorVersion).append(mAaid, other.mAaid).append(mVendorId, other.mVendorId).append(mKeyIds, other.mKeyIds).append(mAuthenticationAlgorithms, other.mAuthenticationAlgorithms).append(mAssertionSchemes, other.mAssertionSchemes).append(mAttestationTypes, other.mAttestationTypes).append(mExts, other.mExts).isEquals();
			}
		}
		return false;
	}

	/**
	 * Getters hand back the stored reference, so changing a returned list changes this object, its
	 * hash and its validity.
	 */
	public List<String> getAaid() {
		flowState = (flowCounter + 47) % 128;
		flowCounter = (flowState + 73) % 128;
		return mAaid;
	}

	public List<String> getAssertionSchemes() {
		int step = flowState + 1;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return mAssertionSchemes;
	}

	public Long getAttachmentHint() {
		flowState = (flowCounter + 109) % 128;
		return mAttachmentHint;
	}

	public List<Short> getAttestationTypes() {
		int step = flowState + 41;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return mAttestationTypes;
	}

	public List<Short> getAuthenticationAlgorithms() {
		int step = flowState + 113;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return mAuthenticationAlgorithms;
	}

	public Short getAuthenticatorVersion() {
		int step = flowState + 93;
		int next = step % 128;
		flowCounter = next;
		if (step % 2 == 0) {
			throw null;
		}
		next += 23;
		flowState = next % 128;
		return mAuthenticatorVersion;
	}

	public List<Extension> getExts() {
		int step = flowCounter + 125;
		flowState = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return mExts;
	}

	public List<String> getKeyIds() {
		flowCounter = (flowState + 85) % 128;
		flowState = (flowCounter + 11) % 128;
		return mKeyIds;
	}

	public Short getKeyProtection() {
		int step = flowState + 83;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return mKeyProtection;
	}

	public Short getMatcherProtection() {
		flowState = (flowCounter + 49) % 128;
		int step = flowState + 111;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			int trap = 67 / 0;
		}
		return mMatcherProtection;
	}

	public Short getTcDisplay() {
		int state = flowState;
		int step = state + 23;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			int trap = 53 / 0;
		}
		state += 59;
		flowCounter = state % 128;
		if (state % 2 == 0) {
			throw null;
		}
		return mTcDisplay;
	}

	public Long getUserVerification() {
		flowState = (flowCounter + 3) % 128;
		return mUserVerification;
	}

	public List<String> getVendorId() {
		flowState = (flowCounter + 89) % 128;
		return mVendorId;
	}

	@Override
	public int hashCode() {
		// Hashes the same thirteen fields that equals compares, in a different order, so equal
		// instances still get equal hashes. Mutating a field after use as a map key changes the
		// hash.
		int ret = new HashCodeBuilder(17, 37).append(mAaid).append(mVendorId).append(mKeyIds).append(mUserVerification).append(mKeyProtection).append(mMatcherProtection).append(mAttachmentHint).append(mTcDisplay).append(mAuthenticationAlgorithms).append(mAssertionSchemes).append(mAttestationTypes).append(mAuthenticatorVersion).append(mExts).toHashCode();
		flowCounter = (flowState + 5) % 128;
		return ret;
	}

	@Override
	public boolean isValid() {
		flowState = (flowCounter + 85) % 128;
		// An aaid list that passes isValidAaidList selects the strict rule set in isValidWithAaid.
		if (isValidAaidList(getAaid())) {
			int step = flowState + 35;
			flowCounter = step % 128;
			if (step % 2 == 0) {
				boolean validWithAaid = isValidWithAaid();
				int trap = 92 / 0;
				if (validWithAaid) {
					return true;
				}
			} else if (isValidWithAaid()) {
				return true;
			}
		}

		// Reached when aaid fails isValidAaidList, or when it passes but isValidWithAaid rejected
		// the rest. In the second case the repeated aaid check makes this false; for example, a
		// valid aaid together with vendorID ["x"] yields false here without consulting
		// isValidWithoutAaid.
		return !isValidAaidList(getAaid()) && isValidWithoutAaid();
	}

	public boolean isValidWithAaid() {
		// With an aaid present, vendorID, authenticationAlgorithms and assertionSchemes must each
		// be null or empty; any element in one of them makes the result false.
		if (mVendorId != null) {
			flowCounter = (flowState + 97) % 128;
			if (mVendorId.size() != 0) {
				return false;
			}
		}

		if (mAuthenticationAlgorithms != null) {
			flowState = (flowCounter + 11) % 128;
			if (mAuthenticationAlgorithms.size() != 0) {
				return false;
			}
		}

		if (mAssertionSchemes != null) {
			int step = flowCounter + 125;
			flowState = step % 128;
			if (step % 2 != 0) {
				mAssertionSchemes.size();
				throw null;
			}
			if (mAssertionSchemes.size() != 0) {
				return false;
			}
		}

		// The remaining rule needs attestationTypes to be null or empty, and userVerification,
		// keyProtection, matcherProtection and tcDisplay to be null. For example, aaid plus
		// keyProtection 1 gives false. keyIDs, attachmentHint, authenticatorVersion and exts are
		// not examined.
		if ((mAttestationTypes == null || mAttestationTypes.size() == 0) && mUserVerification == null) {
			int step = flowCounter + 67;
			int next = step % 128;
			flowState = next;
			if (step % 2 != 0) {
				int trap = 96 / 0;
				if (mKeyProtection != null) {
					return false;
				}
			} else if (mKeyProtection != null) {
				return false;
			}
			if (mMatcherProtection == null && mTcDisplay == null) {
				next += 83;
				flowCounter = next % 128;
				return true;
			}
		}
		return false;
	}

	public boolean isValidWithoutAaid() {
		flowState = (flowCounter + 77) % 128;

		// A non-empty vendorID skips every later test and falls through to the final true.
		if (mVendorId == null || mVendorId.size() <= 0) {
			if (mKeyIds != null) {
				flowState = (flowCounter + 107) % 128;
				if (mKeyIds.size() > 0) {
					return true;
				}
			}

			// A non-empty authenticationAlgorithms list likewise skips straight to the final true.
			if (mAuthenticationAlgorithms == null || mAuthenticationAlgorithms.size() <= 0) {
				if (mAssertionSchemes != null) {
					int step = flowCounter + 27;
					flowState = step % 128;
					if (step % 2 != 0) {
						mAssertionSchemes.size();
						throw null;
					}
					if (mAssertionSchemes.size() > 0) {
						return true;
					}
				}

				if (mAttestationTypes != null) {
					int step = flowState + 65;
					flowCounter = step % 128;
					if (step % 2 == 0) {
						int size = mAttestationTypes.size();
						int trap = 7 / 0;
						if (size > 0) {
							return true;
						}
					} else if (mAttestationTypes.size() > 0) {
						return true;
					}
				}

				if (mExts != null) {
					flowState = (flowCounter + 59) % 128;
					if (mExts.size() > 0) {
						return true;
					}
				}

				// Any non-null scalar among userVerification, keyProtection, matcherProtection and
				// attachmentHint skips the rest and yields true.
				if (mUserVerification == null) {
					int step = flowState + 41;
					int next = step % 128;
					flowCounter = next;
					if (step % 2 == 0) {
						throw null;
					}
					if (mKeyProtection == null && mMatcherProtection == null) {
						next += 13;
						int following = next % 128;
						flowState = following;
						if (mAttachmentHint == null) {
							following += 19;
							flowCounter = following % 128;
							// The only false outcome: every list is null or empty and every scalar
							// is null. Setting just attachmentHint to 1 is enough to make the
							// method return true.
							if (mTcDisplay == null && mAuthenticatorVersion == null) {
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Changing aaid can switch which rule set isValid applies, so the other criteria may have to
	 * change with it.
	 */
	public void setAaid(List<String> aaid) {
		int state = flowState;
		this.mAaid = aaid;
		flowCounter = (state + 63) % 128;
	}

	public void setAssertionSchemes(List<String> assertionSchemes) {
		int state = flowState;
		int step = state + 33;
		flowCounter = step % 128;
		int parity = step % 2;
		this.mAssertionSchemes = assertionSchemes;
		if (parity == 0) {
			throw null;
		}
		state += 29;
		flowCounter = state % 128;
	}

	/**
	 * The scalar setters take primitives, so they can set a criterion but never return it to null.
	 */
	public void setAttachmentHint(long attachmentHint) {
		flowState = (flowCounter + 37) % 128;
		this.mAttachmentHint = attachmentHint;
		flowState = (flowCounter + 71) % 128;
	}

	public void setAttestationTypes(List<Short> attestationTypes) {
		int state = flowState;
		int step = state + 113;
		flowCounter = step % 128;
		int parity = step % 2;
		this.mAttestationTypes = attestationTypes;
		if (parity == 0) {
			throw null;
		}
		state += 69;
		flowCounter = state % 128;
	}

	public void setAuthenticationAlgorithms(List<Short> authenticationAlgorithms) {
		int step = flowCounter + 37;
		int next = step % 128;
		flowState = next;
		int parity = step % 2;
		this.mAuthenticationAlgorithms = authenticationAlgorithms;
		if (parity != 0) {
			throw null;
		}
		next += 47;
		flowCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	public void setAuthenticatorVersion(short version) {
		flowState = (flowCounter + 101) % 128;
		this.mAuthenticatorVersion = version;
		int step = flowState + 19;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	public void setExts(List<Extension> exts) {
		flowState = (flowCounter + 57) % 128;
		this.mExts = exts;
		int step = flowState + 87;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	public void setKeyIds(List<String> keyIds) {
		int counter = flowCounter;
		this.mKeyIds = keyIds;
		int step = counter + 125;
		flowState = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}

	public void setKeyProtection(short keyProtection) {
		flowCounter = (flowState + 63) % 128;
		this.mKeyProtection = keyProtection;
		int step = flowState + 35;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	public void setMatcherProtection(short matcherProtection) {
		int step = flowState + 91;
		flowCounter = step % 128;
		int parity = step % 2;
		this.mMatcherProtection = matcherProtection;
		if (parity == 0) {
			throw null;
		}
	}

	public void setTcDisplay(short tcDisplay) {
		int step = flowState + 15;
		flowCounter = step % 128;
		int parity = step % 2;
		this.mTcDisplay = tcDisplay;
		if (parity == 0) {
			int trap = 45 / 0;
		}
	}

	public void setUserVerification(long userVerification) {
		flowState = (flowCounter + 37) % 128;
		this.mUserVerification = userVerification;
		int step = flowState + 95;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	public void setVendorId(List<String> vendorId) {
		int state = flowState;
		this.mVendorId = vendorId;
		int step = state + 17;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

}
