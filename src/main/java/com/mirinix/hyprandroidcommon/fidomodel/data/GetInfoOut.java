/*
 * GetInfoOut is a Gson model that holds an array of AuthenticatorInfo under the JSON key
 * "Authenticators". The array-taking constructor, the setter and the getter each use
 * Arrays.copyOf, so a caller never shares the array itself with this object, although the elements
 * are still shared. The equals and hashCode methods compare the array element by element rather
 * than by reference.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.Arrays;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Data class: GetInfoOut dictionary
 */
@Keep
public class GetInfoOut extends BaseJsonObject {
    /**
     * Serial Version.
     */
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("Authenticators")
    private AuthenticatorInfo[] mAuthenticatorInfos;

    /**
     * Default constructor.
     */
    public GetInfoOut() {
        super();
        init();
    }

    /**
     * Constructor.
     *
     * @param authenticatorInfos The list of AuthenticatorInfo
     */
    public GetInfoOut(final AuthenticatorInfo[] authenticatorInfos) {
        super();
        // The array length is read without a null check, so a null argument throws
        // NullPointerException here, while the setter accepts null.
        mAuthenticatorInfos = Arrays.copyOf(authenticatorInfos, authenticatorInfos.length);
    }

    private void init() {
        // The default is an empty array, not null, so the getter returns an empty copy.
        mAuthenticatorInfos = new AuthenticatorInfo[]{};
    }

    @Override
    public boolean equals(Object inObject) {
        if (this == inObject) {
            return true;
        }
        if (inObject == null || getClass() != inObject.getClass()) {
            return false;
        }
        GetInfoOut obj = (GetInfoOut) inObject;
        // EqualsBuilder compares arrays element by element, so two instances that hold separate
        // copies with equal entries are equal.
        return new EqualsBuilder() //
                .append(mAuthenticatorInfos, obj.mAuthenticatorInfos) //
                .isEquals();
    }

    /**
     * Returns the list of authenticatorInfo.
     *
     * @return The list of authenticatorInfo.
     */
    public AuthenticatorInfo[] getAuthenticatorInfos() {
        // Each call returns a new array, and a null field stays null.
        return ((mAuthenticatorInfos != null) ? Arrays.copyOf(mAuthenticatorInfos, mAuthenticatorInfos.length) : null);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37) //
                .append(mAuthenticatorInfos) //
                .toHashCode();
    }

    /**
     * Sets the list of authenticatorInfo.
     *
     * @param authenticatorInfos The list of authenticatorInfo.
     */
    public void setAuthenticatorInfos(final AuthenticatorInfo[] authenticatorInfos) {
        mAuthenticatorInfos = ((authenticatorInfos != null) ? Arrays.copyOf(authenticatorInfos, authenticatorInfos.length) : null);
    }
}
