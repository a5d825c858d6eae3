/*
 * Gson-mapped version-1 payload holding a session id, a device id and two HMAC key strings. init
 * fixes the version at 1 and sets every string to empty. The four-argument constructor runs init
 * first and then overwrites the strings. isValid reports true only when all four strings are
 * non-empty. Every method steps two static counters shared by all instances, and many of them
 * throw ArithmeticException or NullPointerException depending on counter parity. That makes each
 * outcome depend on the sequence of earlier calls across all objects.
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
public class ServerOobVersionedDeviceWsAuthorizeCompleteV1 extends BaseJsonObject {
    private static final int VERSION = 1;
    private static final long serialVersionUID = 42;
    // Rolling counters advanced by the accessors; some parities throw.
    private static int savedIndex = 0;
    private static int stateIndex = 1;
    @Expose
    @SerializedName("version")
    private int mVersion;
    @Expose
    @SerializedName("sessionId")
    private String mSessionId;
    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;
    @Expose
    @SerializedName("hmacDeviceKey")
    private String mHmacDeviceKey;
    @Expose
    @SerializedName("hmacSessionKey")
    private String mHmacSessionKey;

    public ServerOobVersionedDeviceWsAuthorizeCompleteV1() {
        init();
    }

    /**
     * init runs before the assignments, so null arguments are stored as null and do not fall back
     * to the empty defaults.
     */
    public ServerOobVersionedDeviceWsAuthorizeCompleteV1(String sessionId, String deviceId, String hmacDeviceKey, String hmacSessionKey) {
        init();
        this.mSessionId = sessionId;
        this.mDeviceId = deviceId;
        this.mHmacDeviceKey = hmacDeviceKey;
        this.mHmacSessionKey = hmacSessionKey;
    }

    private void init() {
        // From the initial counters (savedIndex 0) this gives stateIndex 97, then savedIndex (97 +
        // 7) % 128 = 104.
        stateIndex = (savedIndex + 97) % 128;
        this.mVersion = 1;
        this.mSessionId = "";
        this.mDeviceId = "";
        this.mHmacDeviceKey = "";
        this.mHmacSessionKey = "";
        savedIndex = (stateIndex + 7) % 128;
    }

    @Override
    public boolean equals(Object obj) {
        stateIndex = (savedIndex + 87) % 128;
        if (this == obj) {
            savedIndex = (stateIndex + 45) % 128;
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            ServerOobVersionedDeviceWsAuthorizeCompleteV1 deviceWsAuthorizeCompleteRespV1 = (ServerOobVersionedDeviceWsAuthorizeCompleteV1) obj;
            // The version takes part in the comparison, so a payload whose version was changed
            // through setVersion differs from a default one.
            return new EqualsBuilder().append(this.mVersion, deviceWsAuthorizeCompleteRespV1.mVersion).append(this.mSessionId, deviceWsAuthorizeCompleteRespV1.mSessionId).append(this.mDeviceId, deviceWsAuthorizeCompleteRespV1.mDeviceId).append(this.mHmacDeviceKey, deviceWsAuthorizeCompleteRespV1.mHmacDeviceKey).append(this.mHmacSessionKey, deviceWsAuthorizeCompleteRespV1.mHmacSessionKey).isEquals();
        }
    }

    public String getDeviceId() {
        // The field is read before the parity test, but an odd savedIndex still makes the division
        // by zero below throw, so the value is discarded.
        stateIndex = (savedIndex + 83) % 128;
        String deviceId = this.mDeviceId;
        savedIndex = (stateIndex + 75) % 128;
        if (savedIndex % 2 != 0) {
            int i = 73 / 0;
        }
        return deviceId;
    }

    public String getHmacDeviceKey() {
        String hmacDeviceKey = this.mHmacDeviceKey;
        stateIndex = (savedIndex + 97) % 128;
        // An even stateIndex reaches throw null, which raises NullPointerException after the key
        // was read.
        if (stateIndex % 2 == 0) {
            throw null;
        }
        return hmacDeviceKey;
    }

    public String getHmacSessionKey() {
        savedIndex = (stateIndex + 15) % 128;
        String hmacSessionKey = this.mHmacSessionKey;
        stateIndex = (savedIndex + 97) % 128;
        if (stateIndex % 2 == 0) {
            int i = 17 / 0;
        }
        return hmacSessionKey;
    }

    public String getSessionId() {
        String sessionId = this.mSessionId;
        savedIndex = (stateIndex + 25) % 128;
        if (savedIndex % 2 != 0) {
            int i = 52 / 0;
        }
        return sessionId;
    }

    public int getVersion() {
        int version = this.mVersion;
        stateIndex = (savedIndex + 105) % 128;
        return version;
    }

    @Override
    public int hashCode() {
        // The same five fields as equals are hashed, in the same order, with seeds 17 and 37,
        // which keeps hashCode consistent with equals.
        int hashCode = new HashCodeBuilder(17, 37).append(this.mVersion).append(this.mSessionId).append(this.mDeviceId).append(this.mHmacDeviceKey).append(this.mHmacSessionKey).toHashCode();
        savedIndex = (stateIndex + 53) % 128;
        if (savedIndex % 2 != 0) {
            int i = 4 / 0;
        }
        return hashCode;
    }

    @Override
    public boolean isValid() {
        stateIndex = (savedIndex + 59) % 128;
        if (stateIndex % 2 == 0) {
            // On an even stateIndex this check's result is ignored and the method throws before
            // any field decides the answer.
            TextUtils.isEmpty(this.mSessionId);
            throw null;
        }
        if (!TextUtils.isEmpty(this.mSessionId) && !TextUtils.isEmpty(this.mDeviceId)) {
            savedIndex = (stateIndex + 109) % 128;
            if (savedIndex % 2 != 0) {
                TextUtils.isEmpty(this.mHmacDeviceKey);
                throw null;
            }
            if (!TextUtils.isEmpty(this.mHmacDeviceKey)) {
                savedIndex = (stateIndex + 117) % 128;
                if (savedIndex % 2 != 0) {
                    TextUtils.isEmpty(this.mHmacSessionKey);
                    throw null;
                }
                if (!TextUtils.isEmpty(this.mHmacSessionKey)) {
                    // The counter is moved only on the success path; false returns leave
                    // savedIndex as last set.
                    savedIndex = (stateIndex + 59) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    public void setDeviceId(String deviceId) {
        stateIndex = (savedIndex + 5) % 128;
        // No null check is made; a null device id later makes isValid return false.
        this.mDeviceId = deviceId;
        savedIndex = (stateIndex + 9) % 128;
    }

    public void setHmacDeviceKey(String hmacDeviceKey) {
        stateIndex = (savedIndex + 31) % 128;
        // The field is assigned before either parity test, so the new value stays stored even when
        // the method then throws.
        this.mHmacDeviceKey = hmacDeviceKey;
        if (stateIndex % 2 == 0) {
            throw null;
        }
        savedIndex = (stateIndex + 57) % 128;
        if (savedIndex % 2 != 0) {
            int i = 43 / 0;
        }
    }

    public void setHmacSessionKey(String hmacSessionKey) {
        savedIndex = (stateIndex + 69) % 128;
        // As with the other setters, the assignment happens first, so an odd savedIndex throws
        // only after the key was stored.
        this.mHmacSessionKey = hmacSessionKey;
        if (savedIndex % 2 != 0) {
            throw null;
        }
    }

    public void setSessionId(String sessionId) {
        stateIndex = (savedIndex + 11) % 128;
        this.mSessionId = sessionId;
        if (stateIndex % 2 == 0) {
            throw null;
        }
    }

    public void setVersion(int version) {
        savedIndex = (stateIndex + 37) % 128;
        // This overrides the fixed version 1 from init, and the new value then takes part in
        // equals and hashCode.
        this.mVersion = version;
        if (savedIndex % 2 != 0) {
            throw null;
        }
    }
}
