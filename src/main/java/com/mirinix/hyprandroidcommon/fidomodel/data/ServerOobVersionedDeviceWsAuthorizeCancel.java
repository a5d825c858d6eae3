/*
 * Holds the request that cancels a device authorization by session, which Gson serializes under
 * the keys version and sessionId. Both constructors set version 1 and an empty session through
 * init. isValid accepts the object only once a non-empty session ID is present.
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
public class ServerOobVersionedDeviceWsAuthorizeCancel extends BaseJsonObject {
    private static final long serialVersionUID = 42;
    private static final int VERSION = 1;

    @Expose
    @SerializedName("version")
    private int mVersion;

    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    public ServerOobVersionedDeviceWsAuthorizeCancel() {
        super();
        init();
    }

    /**
     * A null or empty sessionId is stored as given and leaves the object invalid; for example, new
     * ServerOobVersionedDeviceWsAuthorizeCancel("") gives isValid false.
     */
    public ServerOobVersionedDeviceWsAuthorizeCancel(String sessionId) {
        super();
        init();
        mSessionId = sessionId;
    }

    private void init() {
        mVersion = VERSION;
        mSessionId = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || getClass() != obj.getClass()) {
            return false;
        }
        ServerOobVersionedDeviceWsAuthorizeCancel that = (ServerOobVersionedDeviceWsAuthorizeCancel) obj;
        return new EqualsBuilder()
                .append(mVersion, that.mVersion)
                .append(mSessionId, that.mSessionId)
                .isEquals();
    }

    public String getSessionId() {
        return mSessionId;
    }

    public int getVersion() {
        return mVersion;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return new HashCodeBuilder(17, 37)
                .append(mVersion)
                .append(mSessionId)
                .toHashCode();
    }

    @Override
    public boolean isValid() {
        if (TextUtils.isEmpty(mSessionId)) {
            return false;
        }
        return true;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setVersion(int version) {
        mVersion = version;
    }
}
