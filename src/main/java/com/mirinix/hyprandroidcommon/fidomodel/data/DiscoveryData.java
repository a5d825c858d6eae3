package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents the Discovery Data structure
 */
@Keep
public class DiscoveryData extends BaseJsonObject{

	private static final long serialVersionUID = 42L;

	/**
	 * Verify the Discovery Data object
	 *
	 * @return true if the record is valid
	 */
	@Override
	public boolean isValid() {

		// validate required, non-nullable fields
		if( null != mAvailableAuthenticators && mAvailableAuthenticators.size() > 0) {
		    // One authenticator is enough for the record to be valid. Vendor and UAF versions are
		    // not checked.
		    return true;
		}

		// A null or empty authenticator list makes the record invalid.
		return false;
	}

	public DiscoveryData() {
		//default constructor
		init();
	}

	/**
	 * Unlike the default constructor, this skips init(), so any null argument stays null.
	 */
	public DiscoveryData( List<Version> aSupportedUafVersions, String aClientVendor, Version aClientVersion, List<Authenticator> aAvailableAuthenticators) {
		mSupportedUafVersions = aSupportedUafVersions;
		mClientVendor = aClientVendor;
		mClientVersion = aClientVersion;
		mAvailableAuthenticators = aAvailableAuthenticators;
	}

	/**
	 * supported client versions
	 */
	@Expose
	@SerializedName("supportedUAFVersions")
	private List<Version> mSupportedUafVersions;

	/**
	 * client vendor
	 */
	@Expose
	@SerializedName("clientVendor")
	private String mClientVendor;

	/**
	 * client version
	 */
	@Expose
	@SerializedName("clientVersion")
	private Version mClientVersion;

	/**
	 * authenticators
	 */
	@Expose
	@SerializedName("availableAuthenticators")
	private List<Authenticator> mAvailableAuthenticators;

	private void init() {
		mSupportedUafVersions = new ArrayList<>();
		mClientVendor = "";
		mClientVersion = new Version();
		mAvailableAuthenticators = new ArrayList<>();
	}

    /**
     * Compare this object to another
     *
     * @param aRhs the other object
     * @return true if the two objects are equal
     */
	@Override
	public boolean equals( Object aRhs ) {
		if ( this == aRhs ) {
			return true;
		}
		// Comparing classes rather than using instanceof means a subclass instance never equals a
		// DiscoveryData.
		if ( null == aRhs || getClass() != aRhs.getClass()) {
			return false;
		}

		DiscoveryData otherDiscoveryData = (DiscoveryData) aRhs;

		// Lists compare element by element in order, so the same authenticators in another order
		// are not equal.
		return new EqualsBuilder().append( mSupportedUafVersions, otherDiscoveryData.mSupportedUafVersions ).append( mClientVendor, otherDiscoveryData.mClientVendor ).append( mClientVersion, otherDiscoveryData.mClientVersion ).append( mAvailableAuthenticators, otherDiscoveryData.mAvailableAuthenticators ).isEquals();
	}

	/**
	 * Uses the same four fields as equals. A field added to one must be added to the other.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder( 17, 37 ).append( mSupportedUafVersions ).append( mClientVendor ).append( mClientVersion ).append( mAvailableAuthenticators ).toHashCode();
	}

	/**
	 * Get available authenticators
	 *
	 * @return list of authenticators
	 */
	public List<Authenticator> getAvailableAuthenticators() {
		// Returns the stored list itself, so changes made by the caller change this record.
		return mAvailableAuthenticators;
	}

	/**
	 * Set available authenticators
	 *
	 * @param aAvailableAuthenticators list of authenticators
	 */
	public void setAvailableAuthenticators( List<Authenticator> aAvailableAuthenticators ) {
		mAvailableAuthenticators = aAvailableAuthenticators;
	}

	/**
	 * Get client vendor
	 *
	 * @return client vendor
	 */
	public String getClientVendor() {
		return mClientVendor;
	}

	/**
	 * Set client vendor
	 *
	 * @param aClientVendor client vendor
	 */
	public void setClientVendor(String aClientVendor ) {
		mClientVendor = aClientVendor;
	}

	/**
	 * Get client version
	 *
	 * @return client version
	 */
	public Version getClientVersion() {
		return mClientVersion;
	}

	/**
	 * Set client version
	 *
	 * @param aClientVersion client version
	 */
	public void setClientVersion( Version aClientVersion ) {
		mClientVersion = aClientVersion;
	}

	/**
	 * Get supported client versions
	 *
	 * @return supported client versions
	 */
	public List<Version> getSupportedUafVersions() {
		return mSupportedUafVersions;
	}

	/**
	 * Set supported client versions
	 *
	 * @param aSupportedUafVersions supported client versions
	 */
	public void setSupportedUafVersions( List<Version> aSupportedUafVersions ) {
		mSupportedUafVersions = aSupportedUafVersions;
	}

	/**
	 * Exact, case-sensitive match against each authenticator's AAID that stops at the first hit. A
	 * null or empty list gives false.
	 */
	public boolean isAaidValid(String aAaid){
		boolean isValid = false;
		if ( null != mAvailableAuthenticators ) {
			for(Authenticator auth : mAvailableAuthenticators){
				String tmpAaid = auth.getAaid();
				if(tmpAaid.equals(aAaid)){
					isValid = true;
					break;
				}
			}
		}
		return isValid;
	}
}
