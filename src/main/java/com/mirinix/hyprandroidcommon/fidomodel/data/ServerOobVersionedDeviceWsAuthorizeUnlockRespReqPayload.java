/*
 * Carries the request payload for an unlock response: the machine, the named user, the device id,
 * session, device and service nonces, and a service HMAC, all as strings under their JSON keys.
 * Both constructors call init, which sets every field to the empty string before the full
 * constructor overwrites them. isValid reports whether all seven values are non-empty, and equals
 * and hashCode cover the same seven fields. Most methods also step two static counters that are
 * shared by every instance.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Keep preserves the class and its field names so Gson reflection works after shrinking.
 */
@Keep
public class ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload extends BaseJsonObject {
    // Counters stepped by the accessors; some parities make a call fail on purpose
    private static int guardB = 1, guardA;

    private static final long serialVersionUID = 42L;

    @SerializedName("machine")
    @Expose
    private String mMachine;

    @SerializedName("namedUser")
    @Expose
    private String mNamedUser;

    @SerializedName("deviceId")
    @Expose
    private String mDeviceId;

    @SerializedName("sessionNonce")
    @Expose
    private String mSessionNonce;

    @SerializedName("deviceNonce")
    @Expose
    private String mDeviceNonce;

    @SerializedName("serviceNonce")
    @Expose
    private String mServiceNonce;

    @SerializedName("serviceHmac")
    @Expose
    private String mServiceHmac;

    /**
     * With this constructor, Gson starts from empty strings, so keys missing from the JSON stay
     * empty and make isValid return false.
     */
    public ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload() {
        init();
    }

    /**
     * These parameters carry no NonNull annotation, so null values are stored as given. isValid
     * treats null like the empty string, because TextUtils.isEmpty returns true for both.
     */
    public ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload(String machine,
                                                                   String namedUser,
                                                                   String deviceId,
                                                                   String sessionNonce,
                                                                   String deviceNonce,
                                                                   String serviceNonce,
                                                                   String serviceHmac) {
        init();
        mMachine = machine;
        mNamedUser = namedUser;
        mDeviceId = deviceId;
        mSessionNonce = sessionNonce;
        mDeviceNonce = deviceNonce;
        mServiceNonce = serviceNonce;
        mServiceHmac = serviceHmac;
    }

    // Initialization
    private void init() {
        // With guardB at its starting 1, guardA becomes 116, which is even. That takes the first
        // branch, which clears all seven fields and returns.
        guardA = (guardB + 115)%128;
        if (guardA%2==0){
            mMachine = "";
            mNamedUser = "";
            mDeviceId = "";
            mSessionNonce = "";
            mDeviceNonce = "";
            mServiceNonce = "";
            mServiceHmac = "";
            guardB = (guardA + 11)%128;
            return;
        }
        mMachine = "";
        mNamedUser = "";
        mDeviceId = "";
        mSessionNonce = "";
        mDeviceNonce = "";
        mServiceNonce = "";
        mServiceHmac = "";
        throw null;
    }

    @Override
    public boolean equals(Object o) {
        guardA = (guardB + 47)%128;
        if (guardA%2!=0){
            int divByZero = 15 / 0;
            if (this == o) {
                guardA = (guardB + 101)%128;
                return true;
            }
        } else {
            if (this == o) {
                guardA = (guardB + 101)%128;
                return true;
            }
        }
        // A null argument or any other class, including subclasses, gives false before the casts
        // below.
        if (o == null || getClass() != o.getClass()) return false;

        ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload that = (ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload) o;

        // The seven fields are compared in the same order that hashCode feeds them, so equal
        // payloads always hash alike.
        return new EqualsBuilder()
                .append(mMachine, that.mMachine)
                .append(mNamedUser, that.mNamedUser)
                .append(mDeviceId, that.mDeviceId)
                .append(mSessionNonce, that.mSessionNonce)
                .append(mDeviceNonce, that.mDeviceNonce)
                .append(mServiceNonce, that.mServiceNonce)
                .append(mServiceHmac, that.mServiceHmac)
                .isEquals();
    }

    public String getDeviceId() {
        guardA = (guardB + 39)%128;
        if (guardA%2!=0) {
            throw null;
        }
        String deviceId = mDeviceId;
        guardB = (guardA + 63)%128;
        if (guardB%2==0) {
            throw null;
        }
        return deviceId;
    }

    public String getDeviceNonce() {
        guardA=(guardB + 93)%128;
        String n;
        if (guardA%2!=0){
            n=mDeviceNonce;
            int divByZero = 0 / 0;
        } else {
            n = mDeviceNonce;
        }
        guardA = (guardB + 1)%128;
        if (guardA%2!=0) {
            throw null;
        }
        return n;
    }

    /**
     * Returns the stored machine string, which is empty when it was never set.
     */
    public String getMachine() {
        guardA = (guardB + 107)%128;
        String r = mMachine;
        guardB = (guardA + 119)%128;
        return r;
    }

    public String getNamedUser() {
        guardA = (guardB + 101)%128;
        if (guardA%2!=0) {
            throw null;
        }
        return mNamedUser;
    }

    public String getServiceHmac() {
        guardA = (guardB + 63)%128;
        String r = mServiceHmac;
        guardB = (guardA + 19)%128;
        if (guardB%2==0) {
            throw null;
        }
        return r;
    }

    public String getServiceNonce() {
        guardB = (guardA + 75)%128;
        if (guardB%2==0) {
            throw null;
        }
        return mServiceNonce;
    }

    /**
     * Returns the stored session nonce and steps only guardA.
     */
    public String getSessionNonce() {
        String r;
        r = mSessionNonce;
        guardA = (guardB + 55)%128;
        return r;
    }

    @Override
    public int hashCode() {
        // Uses the same odd seeds as the device-complete classes and all seven fields, matching
        // equals.
        int h = new HashCodeBuilder(17, 37)
                .append(mMachine)
                .append(mNamedUser)
                .append(mDeviceId)
                .append(mSessionNonce)
                .append(mDeviceNonce)
                .append(mServiceNonce)
                .append(mServiceHmac)
                .toHashCode();
        guardB = (guardA + 15)%128;
        return h;
    }

    // Return true if all members have non-empty content
    @Override
    public boolean isValid() {
        guardB = (guardA + 115)%128;
        if (guardB%2==0) {
            TextUtils.isEmpty(mMachine);
            throw null;
        }
        // The checks short-circuit in field order: machine, named user, device id, session nonce,
        // then the device nonce, service nonce and HMAC. For example, if all values are set except
        // serviceHmac, the last test fails and control falls through to return false.
        if (!TextUtils.isEmpty(mMachine) && !TextUtils.isEmpty(mNamedUser)) {
            guardB = (guardA + 109)%128;
            if (guardB%2==0) {
                TextUtils.isEmpty(mDeviceId);
                throw null;
            }
            if (!TextUtils.isEmpty(mDeviceId) && !TextUtils.isEmpty(mSessionNonce)) {
                guardA = (guardB + 113)%128;
                if (!TextUtils.isEmpty(mDeviceNonce) && !TextUtils.isEmpty(mServiceNonce)
                        && !TextUtils.isEmpty(mServiceHmac)) {
                    return true;
                }
            }
        }
        // This point is reached whenever any field is null or empty.
        guardB = (guardA + 125)%128;
        return false;
    }

    /**
     * Setters do not validate their input; storing an empty string or null here makes isValid
     * return false.
     */
    public void setDeviceId(String deviceId) {
        guardA = (guardB + 115)%128;
        mDeviceId = deviceId;
        guardB = (guardA + 49)%128;
    }

    public void setDeviceNonce(String deviceNonce) {
        guardA = (guardB + 9)%128;
        if (guardA%2!=0){
            mDeviceNonce = deviceNonce;
            throw null;
        } else {
            mDeviceNonce = deviceNonce;
        }
    }

    public void setMachine(String machine) {
        guardA = (guardB + 65)%128;
        mMachine = machine;
        guardB = (guardA + 85)%128;
    }

    public void setNamedUser(String namedUser) {
        guardA = (guardB + 9)%128;
        if (guardA%2!=0) {
            mNamedUser = namedUser;
            throw null;
        } else {
            mNamedUser = namedUser;
        }
        guardA = (guardB + 25)%128;
        if (guardA%2!=0) {
            throw null;
        }
    }

    public void setServiceHmac(String serviceHmac) {
        guardA = (guardB + 105)%128;
        mServiceHmac = serviceHmac;
        guardB = (guardA + 33)%128;
        if (guardB%2==0) {
            throw null;
        }
    }

    public void setServiceNonce(String serviceNonce) {
        guardB = (guardA + 21)%128;
        mServiceNonce = serviceNonce;
        guardA = (guardB + 97)%128;
        if (guardA%2!=0) {
            throw null;
        }
    }

    /**
     * Stores the nonce as given and steps only guardB.
     */
    public void setSessionNonce(final String sessionNonce) {
        mSessionNonce = sessionNonce;
        guardB = (guardA + 57)%128;
    }
}
