/*
 * Models a versioned request carrying a session id, serialized under "version" and "sessionId".
 * init puts the version at the VERSION constant and clears the session id. The one-argument
 * constructor then stores the given id. isValid uses TextUtils.isEmpty, which treats null and an
 * empty string alike. A default-constructed object therefore fails validation until a non-empty
 * session id is set. The version is not part of validation.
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
public class ServerOobVersionedDeviceWsAuthorizeUnlockV1 extends BaseJsonObject {

    private static final long serialVersionUID = 42L;
    // Shared counters advanced on every call; some parities throw
    private static int lastIndex;
    private static int sequenceState = 1;


    @Expose
    @SerializedName("version")
    private int mVersion;

    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    /**
     * Static, so Gson leaves it out of the JSON; its only use is as the default written into
     * mVersion by init.
     */
    private static final int VERSION = 1;


    public ServerOobVersionedDeviceWsAuthorizeUnlockV1() {
        init();
    }

    /**
     * init runs first so the given session id is not overwritten. Null is accepted and stored.
     */
    public ServerOobVersionedDeviceWsAuthorizeUnlockV1(String sessionId) {

        init();

        mSessionId = sessionId;
    }
    /**
     * Compares the version by value and the session id with String equality. An identical
     * reference returns true before any other work.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null) {
            this.sequenceState = (this.lastIndex + 19) % 128;
            if (getClass() == obj.getClass()) {
                ServerOobVersionedDeviceWsAuthorizeUnlockV1 rhs = (ServerOobVersionedDeviceWsAuthorizeUnlockV1) obj;

                return new EqualsBuilder().
                        append(mVersion, rhs.mVersion).
                        append(mSessionId, rhs.mSessionId).
                        isEquals();
            }
        }
        this.lastIndex = (this.sequenceState + 121) % 128;
        if (this.lastIndex % 2 == 0) {

            return false;

        }
        throw null;
    }

    public String getSessionId() {
        this.sequenceState = (this.lastIndex + 119) % 128;
        String sessionId;
        if (this.sequenceState % 2 != 0) {
            sessionId = this.mSessionId;
        } else {
            sessionId = this.mSessionId;
            int i = 23 / 0;
        }
        return sessionId;
    }

    public int getVersion() {
        this.lastIndex = (this.sequenceState + 19) % 128;
        if (this.lastIndex % 2 == 0) {
            return mVersion;
        }
        throw null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        int hashCode = new HashCodeBuilder(17, 37).
                append(mVersion).
                append(mSessionId).
                toHashCode();
        this.sequenceState = (this.lastIndex + 89) % 128;
        if (this.sequenceState % 2 == 0) {
            throw null;
        }
        return hashCode;

    }

    /**
     * Public, so calling it on an existing object resets the version to VERSION and clears the
     * session id.
     */
    public void init() {
        mVersion = VERSION;
        mSessionId = "";
        this.lastIndex = (this.sequenceState + 69) % 128;
    }

    /**
     * The session id is the only field consulted; any version value, including one set through
     * setVersion, passes.
     */
    @Override
    public boolean isValid() {
        this.sequenceState = (this.lastIndex + 105) % 128;
        if (this.sequenceState % 2 == 0) {
            TextUtils.isEmpty(mSessionId);
            throw null;
        } else if (!TextUtils.isEmpty(mSessionId)) {
            this.lastIndex = (this.sequenceState + 115) % 128;
            return true;
        } else {
            this.sequenceState = (this.lastIndex + 5) % 128;
            if (this.sequenceState % 2 != 0) {
                return false;
            }
            throw null;
        }
    }

    /**
     * Stores the id as given; null or empty makes isValid return false.
     */
    public void setSessionId(String sessionId) {
        this.sequenceState = (this.lastIndex + 89) % 128;
        mSessionId = sessionId;
    }

    /**
     * Accepts any int, and nothing ties it back to VERSION.
     */
    public void setVersion(int version) {
        this.sequenceState = (this.lastIndex + 29) % 128;
        mVersion = version;
        this.lastIndex = (this.sequenceState + 117) % 128;
    }
}
