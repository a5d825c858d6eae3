/*
 * Gson-mapped version-2 payload with the same session id, device id and HMAC key strings as
 * version 1, plus a login certificate string. init sets the version to 2 and every string to
 * empty. The five-argument constructor runs init first and then overwrites the strings. isValid
 * inspects the session id, device id and both keys, but not the certificate. Every method steps
 * two static counters shared by all instances, and many throw depending on counter parity. As a
 * result, outcomes depend on the order of earlier calls anywhere in the process.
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
public class ServerOobVersionedDeviceWsAuthorizeCompleteV2 extends BaseJsonObject {
    private static final int VERSION = 2;
    private static final long serialVersionUID = 42;
    // Rolling counters advanced by the accessors; some parities throw.
    private static int savedIndex = 1;
    private static int stateIndex = 0;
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
    @Expose
    @SerializedName("loginCert")
    private String mLoginCert;

    public ServerOobVersionedDeviceWsAuthorizeCompleteV2() {
        init();
    }

    /**
     * Null arguments are stored unchanged, because init has already run and nothing replaces them
     * afterward.
     */
    public ServerOobVersionedDeviceWsAuthorizeCompleteV2(String sessionId, String deviceId, String hmacDeviceKey, String hmacSessionKey, String loginCert) {
        init();
        this.mSessionId = sessionId;
        this.mDeviceId = deviceId;
        this.mHmacDeviceKey = hmacDeviceKey;
        this.mHmacSessionKey = hmacSessionKey;
        this.mLoginCert = loginCert;
    }

    @Override
    public boolean equals(Object obj) {
        // An identical reference returns true right after this step, before any parity test can
        // throw.
        stateIndex = (savedIndex + 9) % 128;
        if (this == obj) {
            savedIndex = (stateIndex + 103) % 128;
            return true;
        }
        if (obj != null) {
            int i = savedIndex + 57;
            stateIndex = i % 128;
            // An odd unreduced sum makes the division below throw ArithmeticException before the
            // class check.
            if (i % 2 != 0) {
                int i2 = 86 / 0;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            ServerOobVersionedDeviceWsAuthorizeCompleteV2 serverOobVersionedDeviceWsAuthorizeCompleteV2 = (ServerOobVersionedDeviceWsAuthorizeCompleteV2) obj;
            // The login certificate takes part here, so two payloads that differ only in
            // certificate are unequal.
            return new EqualsBuilder().append(this.mVersion, serverOobVersionedDeviceWsAuthorizeCompleteV2.mVersion).append(this.mSessionId, serverOobVersionedDeviceWsAuthorizeCompleteV2.mSessionId).append(this.mDeviceId, serverOobVersionedDeviceWsAuthorizeCompleteV2.mDeviceId).append(this.mHmacDeviceKey, serverOobVersionedDeviceWsAuthorizeCompleteV2.mHmacDeviceKey).append(this.mHmacSessionKey, serverOobVersionedDeviceWsAuthorizeCompleteV2.mHmacSessionKey).append(this.mLoginCert, serverOobVersionedDeviceWsAuthorizeCompleteV2.mLoginCert).isEquals();
        }
        return false;
    }

    public String getDeviceId() {
        savedIndex = (stateIndex + 25) % 128;
        String deviceId = this.mDeviceId;
        stateIndex = (savedIndex + 123) % 128;
        // Unlike the version-1 getter, this one throws NullPointerException when stateIndex is
        // odd.
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return deviceId;
    }

    public String getHmacDeviceKey() {
        String hmacDeviceKey = this.mHmacDeviceKey;
        savedIndex = (stateIndex + 93) % 128;
        // An even savedIndex throws ArithmeticException after the key has been read.
        if (savedIndex % 2 == 0) {
            int i = 55 / 0;
        }
        return hmacDeviceKey;
    }

    public String getHmacSessionKey() {
        // This getter has no parity test, so it always returns the field.
        String hmacSessionKey = this.mHmacSessionKey;
        stateIndex = (savedIndex + 43) % 128;
        return hmacSessionKey;
    }

    public String getLoginCert() {
        savedIndex = (stateIndex + 43) % 128;
        // The parity test runs before the field is read, so on an even savedIndex the certificate
        // is never returned.
        if (savedIndex % 2 == 0) {
            throw null;
        }
        return this.mLoginCert;
    }

    public String getSessionId() {
        stateIndex = (savedIndex + 45) % 128;
        String sessionId = this.mSessionId;
        savedIndex = (stateIndex + 117) % 128;
        if (savedIndex % 2 == 0) {
            throw null;
        }
        return sessionId;
    }

    public int getVersion() {
        stateIndex = (savedIndex + 79) % 128;
        int version = this.mVersion;
        savedIndex = (stateIndex + 53) % 128;
        return version;
    }

    @Override
    public int hashCode() {
        // The same six fields as equals are hashed, certificate included, keeping hashCode
        // consistent with equals.
        int hashCode = new HashCodeBuilder(17, 37).append(this.mVersion).append(this.mSessionId).append(this.mDeviceId).append(this.mHmacDeviceKey).append(this.mHmacSessionKey).append(this.mLoginCert).toHashCode();
        stateIndex = (savedIndex + 55) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return hashCode;
    }

    @Override
    public boolean isValid() {
        savedIndex = (stateIndex + 21) % 128;
        // An even savedIndex throws before any field is examined.
        if (savedIndex % 2 == 0) {
            TextUtils.isEmpty(this.mSessionId);
            throw null;
        }
        // The login certificate is not examined; an empty certificate still allows true.
        if (!TextUtils.isEmpty(this.mSessionId) && !TextUtils.isEmpty(this.mDeviceId) && !TextUtils.isEmpty(this.mHmacDeviceKey)) {
            savedIndex = (stateIndex + 97) % 128;
            if (savedIndex % 2 == 0) {
                TextUtils.isEmpty(this.mHmacSessionKey);
                int i = 13 / 0;
            } else if (!TextUtils.isEmpty(this.mHmacSessionKey)) {
                savedIndex = (stateIndex + 115) % 128;
                // On this path the answer comes from counter parity. Example: with stateIndex 0,
                // savedIndex becomes 115, which is odd, so the method returns true.
                return savedIndex % 2 != 0;
            }
        }
        // Reached whenever one of the first three strings is empty. It also runs after an empty
        // session key, and then ends in a throw or false depending on parity.
        savedIndex = (stateIndex + 109) % 128;
        if (savedIndex % 2 == 0) {
            throw null;
        }
        return false;
    }

    public void setDeviceId(String deviceId) {
        savedIndex = (stateIndex + 95) % 128;
        // The value is stored before the parity test, so it stays set even when the division
        // throws.
        this.mDeviceId = deviceId;
        if (savedIndex % 2 == 0) {
            int i = 62 / 0;
        }
    }

    public void setHmacDeviceKey(String hmacDeviceKey) {
        stateIndex = (savedIndex + 33) % 128;
        // Stored before both parity tests, so either thrown ArithmeticException leaves the new key
        // in place.
        this.mHmacDeviceKey = hmacDeviceKey;
        if (stateIndex % 2 != 0) {
            int i = 65 / 0;
        }
        savedIndex = (stateIndex + 53) % 128;
        if (savedIndex % 2 == 0) {
            int i = 43 / 0;
        }
    }

    public void setHmacSessionKey(String hmacSessionKey) {
        stateIndex = (savedIndex + 19) % 128;
        this.mHmacSessionKey = hmacSessionKey;
        if (stateIndex % 2 != 0) {
            throw null;
        }
    }

    public void setLoginCert(String loginCert) {
        // This setter has no parity test and never throws, so it only advances both counters.
        savedIndex = (stateIndex + 79) % 128;
        this.mLoginCert = loginCert;
        stateIndex = (savedIndex + 35) % 128;
    }

    public void setSessionId(String sessionId) {
        savedIndex = (stateIndex + 67) % 128;
        this.mSessionId = sessionId;
        if (savedIndex % 2 == 0) {
            throw null;
        }
    }

    public void setVersion(int version) {
        // The version is assigned with no test. This changes what equals and hashCode see, but not
        // what isValid checks.
        this.mVersion = version;
        savedIndex = (stateIndex + 83) % 128;
    }

    private void init() {
        // From the initial stateIndex 0 this gives savedIndex 3, then stateIndex 106. 106 is even,
        // so the first construction does not throw.
        savedIndex = (stateIndex + 3) % 128;
        this.mVersion = 2;
        this.mSessionId = "";
        this.mDeviceId = "";
        this.mHmacDeviceKey = "";
        this.mHmacSessionKey = "";
        this.mLoginCert = "";
        stateIndex = (savedIndex + 103) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
    }
}
