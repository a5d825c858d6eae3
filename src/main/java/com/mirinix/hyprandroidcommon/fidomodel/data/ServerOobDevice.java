/*
 * Describes one device with five string values mapped to JSON keys by Gson, built in the same way
 * as the payloads above. It has empty-string defaults, a full-argument constructor, setters, a
 * check that every value is present, and field-wise equals and hashCode.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobDevice extends BaseJsonObject {


    @Expose
    @SerializedName("deviceKey")
    private String mDeviceKey;

    @Expose
    @SerializedName("authenticationKey")
    private String mAuthenticationKey;

    @Expose
    @SerializedName("friendlyName")
    private String mFriendlyName;

    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    @Expose
    @SerializedName("modelNumber")
    private String mModelNumber;

    private static final long serialVersionUID = 42;

    /**
     * Empty-string defaults keep getters from returning null but leave the device invalid until
     * every value is set.
     */
    public ServerOobDevice() {
        init();
    }

    /**
     * Arguments are stored unchecked, so any null or empty one makes isValid return false.
     */
    public ServerOobDevice(final String aDeviceKey, final String anAuthenticationKey, final String aFriendlyName,
                           final String aDeviceId, final String aModelNumber) {
        mDeviceKey = aDeviceKey;
        mAuthenticationKey = anAuthenticationKey;
        mFriendlyName = aFriendlyName;
        mDeviceId = aDeviceId;
        mModelNumber = aModelNumber;
    }

    private void init() {
        mDeviceKey = "";
        mAuthenticationKey = "";
        mFriendlyName = "";
        mDeviceId = "";
        mModelNumber = "";
    }

    public String getDeviceKey() {
        return mDeviceKey;
    }

    public void setDeviceKey(final String deviceKey) {
        mDeviceKey = deviceKey;
    }

    public String getAuthenticationKey() {
        return mAuthenticationKey;
    }

    public void setAuthenticationKey(final String authenticationKey) {
        mAuthenticationKey = authenticationKey;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }

    public void setFriendlyName(final String friendlyName) {
        mFriendlyName = friendlyName;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(final String deviceId) {
        mDeviceId = deviceId;
    }

    public String getModelNumber() {
        return mModelNumber;
    }

    public void setModelNumber(final String aModelNumber) {
        mModelNumber = aModelNumber;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        // The cast cannot fail because the class check above has already matched.
        final ServerOobDevice authenticator = (ServerOobDevice) obj;
        // All five fields must match, and EqualsBuilder counts null on both sides as a match, so
        // two default-empty devices are equal, as are two null-filled ones.
        return new EqualsBuilder().
                append(mDeviceKey, authenticator.mDeviceKey).
                append(mAuthenticationKey, authenticator.mAuthenticationKey).
                append(mFriendlyName, authenticator.mFriendlyName).
                append(mDeviceId, authenticator.mDeviceId).
                append(mModelNumber, authenticator.mModelNumber).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal devices get the same hash; the seeds 17
        // and 37 must stay odd for HashCodeBuilder.
        return new HashCodeBuilder(17, 37).
                append(mDeviceKey).
                append(mAuthenticationKey).
                append(mFriendlyName).
                append(mDeviceId).
                append(mModelNumber).
                toHashCode();
    }

    @Override
    public boolean isValid() {

        // Passes only when all five values are non-null and non-empty; for example, a device with
        // every value set except modelNumber, which is "", is invalid.
        return !(TextUtils.isEmpty(mDeviceKey) ||
                TextUtils.isEmpty(mAuthenticationKey) ||
                TextUtils.isEmpty(mFriendlyName) ||
                TextUtils.isEmpty(mDeviceId) ||
                TextUtils.isEmpty(mModelNumber));
    }
}
