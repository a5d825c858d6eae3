/*
 * Holds the payload of an initialisation reply: a session id string under "sessionId" and a server
 * response object under "fidoResponse". The no-argument constructor gives an empty id and a new
 * response object. The two-argument constructor stores its arguments as given. Validity depends
 * only on the response object, while equality and hashing use both fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobFidoInitResponsePayload extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Access counters; some parities make the accessors throw
    private static int dnsSeed;
    private static int fidoSeed = 1;
    @Expose
    @SerializedName("sessionId")
    private String mSessionId;
    @Expose
    @SerializedName("fidoResponse")
    private ServerConfGetResponse mFidoResponse;

    /**
     * init supplies non-null defaults: an empty session id and a new response object.
     */
    public ServerOobFidoInitResponsePayload() {
        init();
    }

    /**
     * init is not called, so a null sessionId or fidoResponse stays null.
     */
    public ServerOobFidoInitResponsePayload(String sessionId, ServerConfGetResponse fidoResponse) {
        mSessionId = sessionId;
        mFidoResponse = fidoResponse;
    }

    private void init() {
        mSessionId = "";
        mFidoResponse = new ServerConfGetResponse();
        fidoSeed = (dnsSeed + 69) % 128;
    }

    /**
     * Matches only the exact same class; the id is compared as a string and the response with its
     * own equals.
     */
    @Override
    public boolean equals(Object o) {
        int seed = fidoSeed;
        dnsSeed = (seed + 83) % 128;
        if (this == o) {
            return true;
        }
        if (o != null) {
            seed += 73;
            dnsSeed = seed % 128;
            if (getClass() == o.getClass()) {
                ServerOobFidoInitResponsePayload that = (ServerOobFidoInitResponsePayload) o;
                return new EqualsBuilder()
                        .append(mSessionId, that.mSessionId)
                        .append(mFidoResponse, that.mFidoResponse)
                        .isEquals();
            }
        }
        return false;
    }

    public ServerConfGetResponse getFidoResponse() {
        int i = fidoSeed + 29;
        dnsSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return mFidoResponse;
    }

    /**
     * Returns the stored id, which is "" after the default constructor.
     */
    public String getSessionId() {
        int i = dnsSeed + 67;
        int seed = i % 128;
        fidoSeed = seed;
        String sessionId;
        if (i % 2 == 0) {
            sessionId = mSessionId;
            int x = 53/0;
        } else {
            sessionId = mSessionId;
        }
        seed += 9;
        dnsSeed = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return sessionId;
    }

    /**
     * Uses the same two fields, in the same order, as equals.
     */
    @Override
    public int hashCode() {
        int i = new HashCodeBuilder(17, 37)
                .append(mSessionId)
                .append(mFidoResponse)
                .toHashCode();
        int j = fidoSeed + 105;
        dnsSeed = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return i;
    }

    /**
     * The session id is never checked, so an empty id is still valid; a null response returns
     * false before its isValid could be called.
     */
    @Override
    public boolean isValid() {
        int i = fidoSeed + 43;
        ServerOobFidoInitResponsePayload.dnsSeed = i % 128;
        if (i % 2 != 0) {
            int x = 8/0;
            if (mFidoResponse == null) return false;
        }
        else{
            if (mFidoResponse == null) return false;
        }
        if (mFidoResponse.isValid()) {
            fidoSeed = (dnsSeed + 1) % 128;
            return true;
        }
        return false;
    }

    /**
     * Replacing the response with null makes isValid return false.
     */
    public void setFidoResponse(ServerConfGetResponse fidoResponse) {
        int i = fidoSeed + 57;
        dnsSeed = i % 128;
        mFidoResponse = fidoResponse;
        if (i % 2 != 0) {
            int x = 32/0;
        }
    }

    /**
     * No checks are made, and the value does not affect isValid.
     */
    public void setSessionId(String sessionId) {
        int i = dnsSeed + 49;
        fidoSeed = i % 128;
        mSessionId = sessionId;
        if (i % 2 == 0) {
            int x = 24/0;
        }
    }
}
