/*
 * Holds the seven string values of an out-of-band authorization request, each mapped to a JSON key
 * by Gson annotations. An instance is filled either through the setters after the no-argument
 * constructor or all at once through the full constructor. isValid then reports whether every
 * value is present, and equals and hashCode both use the same seven fields, so equal instances
 * hash alike.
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
public class ServerOobAuthorizationReqPayload extends BaseJsonObject {

    /**
     * Each SerializedName value is the JSON key, so renaming the Java field keeps the JSON the
     * same, but editing the annotation string changes it.
     */
    @Expose
    @SerializedName("machine")
    private String mMachine;

    @Expose
    @SerializedName("namedUser")
    private String mNamedUser;

    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    @Expose
    @SerializedName("sessionNonce")
    private String mSessionNonce;

    @Expose
    @SerializedName("deviceNonce")
    private String mDeviceNonce;

    @Expose
    @SerializedName("serviceNonce")
    private String mServiceNonce;

    @Expose
    @SerializedName("serviceHmac")
    private String mServiceHmac;

    private static final long serialVersionUID = 42;

    /**
     * Every field starts as an empty string rather than null, so getters on a fresh object never
     * return null, yet isValid stays false until all seven are set.
     */
    public ServerOobAuthorizationReqPayload() {
        init();
    }

    /**
     * Arguments are stored as given with no checks, so a null or empty one is kept and later makes
     * isValid return false.
     */
    public ServerOobAuthorizationReqPayload(final String machine, final String namedUser, final String deviceId,
                                            final String sessionNonce, final String deviceNonce, final String serviceNonce,
                                            final String serviceHmac) {

        mMachine = machine;
        mNamedUser = namedUser;
        mDeviceId = deviceId;
        mSessionNonce = sessionNonce;
        mDeviceNonce = deviceNonce;
        mServiceNonce = serviceNonce;
        mServiceHmac = serviceHmac;
    }

    private void init() {

        mMachine = "";
        mNamedUser = "";
        mDeviceId = "";
        mSessionNonce = "";
        mDeviceNonce = "";
        mServiceNonce = "";
        mServiceHmac = "";
    }

    public String getMachine() {
        return mMachine;
    }

    public void setMachine(final String machine) {
        mMachine = machine;
    }

    public String getNamedUser() {
        return mNamedUser;
    }

    public void setNamedUser(final String namedUser) {
        mNamedUser = namedUser;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(final String deviceId) {
        mDeviceId = deviceId;
    }

    public String getSessionNonce() {
        return mSessionNonce;
    }

    public void setSessionNonce(final String sessionNonce) {
        mSessionNonce = sessionNonce;
    }

    public String getDeviceNonce() {
        return mDeviceNonce;
    }

    public void setDeviceNonce(final String deviceNonce) {
        mDeviceNonce = deviceNonce;
    }

    public String getServiceNonce() {
        return mServiceNonce;
    }

    public void setServiceNonce(final String serviceNonce) {
        mServiceNonce = serviceNonce;
    }

    public String getServiceHmac() {
        return mServiceHmac;
    }

    public void setServiceHmac(final String serviceHmac) {
        mServiceHmac = serviceHmac;
    }

    @Override
    public boolean isValid() {

        // TextUtils.isEmpty is true for both null and zero length, so one missing value fails the
        // whole check; for example, six filled fields with serviceHmac set to "" give false.
        return !(TextUtils.isEmpty(mMachine) ||
                TextUtils.isEmpty(mNamedUser) ||
                TextUtils.isEmpty(mDeviceId) ||
                TextUtils.isEmpty(mSessionNonce) ||
                TextUtils.isEmpty(mDeviceNonce) ||
                TextUtils.isEmpty(mServiceNonce) ||
                TextUtils.isEmpty(mServiceHmac));
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals an instance of this class,
        // even with identical fields.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        final ServerOobAuthorizationReqPayload payload = (ServerOobAuthorizationReqPayload) obj;
        // EqualsBuilder counts two nulls as a match, so a field left null on both sides does not
        // break equality.
        return new EqualsBuilder().append(mMachine, payload.mMachine).
                append(mNamedUser, payload.mNamedUser).
                append(mDeviceId, payload.mDeviceId).
                append(mSessionNonce, payload.mSessionNonce).
                append(mDeviceNonce, payload.mDeviceNonce).
                append(mServiceNonce, payload.mServiceNonce).
                append(mServiceHmac, payload.mServiceHmac).isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder needs an odd seed and multiplier, and these appends must list the same
        // fields that equals compares.
        return new HashCodeBuilder(17, 37).
                append(mMachine).
                append(mNamedUser).
                append(mDeviceId).
                append(mSessionNonce).
                append(mDeviceNonce).
                append(mServiceNonce).
                append(mServiceHmac).
                toHashCode();
    }
}
