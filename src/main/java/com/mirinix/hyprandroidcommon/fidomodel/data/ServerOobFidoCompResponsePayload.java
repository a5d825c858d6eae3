/*
 * Payload inside the completion response, holding a Gson-mapped "sessionId" string and a nested
 * "fidoResponse" of type ServerConfBaseResponse. The default constructor builds empty defaults
 * through init(), while the two-argument constructor stores its arguments as given and skips
 * init(). isValid() looks only at the FIDO response, which must be non-null and itself valid; the
 * session ID is never checked. equals and hashCode use both fields and no parent state. Each
 * method rewrites two static ints shared by all instances as sums modulo 128.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep // DO NOT REMOVE need for proguard
public class ServerOobFidoCompResponsePayload extends BaseJsonObject {
    /**
     * Serial UID for class
     */
    private static final long serialVersionUID = 42l;
    /**
     * Control-flow state shared by all instances
     */
    private static int sFlowCounter = 1;
    private static int sFlowToken;
    /**
     * session ID
     */
    @Expose
    @SerializedName("sessionId")
    private String mSessionId;
    /**
     * fido response
     */
    @Expose
    @SerializedName("fidoResponse")
    private ServerConfBaseResponse mFidoResponse;

    /**
     * Default constructor
     */
    public ServerOobFidoCompResponsePayload() {
        init();
    }

    /**
     * Initialize object fields
     * @param sessionId session ID
     * @param fidoResponse base response
     */
    public ServerOobFidoCompResponsePayload(String sessionId, ServerConfBaseResponse fidoResponse) {
        mSessionId = sessionId;
        // No defaults are applied here, so null arguments stay null; a null FIDO response makes
        // isValid() return false.
        mFidoResponse = fidoResponse;
    }

    /**
     * Object initialization
     */
    private void init() {
        mSessionId = "";
        // A new ServerConfBaseResponse for each instance, so a default payload is non-null;
        // whether it passes isValid() depends on that class's own check.
        mFidoResponse = new ServerConfBaseResponse();

        int step = sFlowCounter + 61;
        sFlowToken = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int step = sFlowCounter + 37;
        int token = step % 128;
        sFlowToken = token;
        if (step % 2 != 0) {
            throw null;
        }
        if (this == obj) return true;
        if (obj != null) {
            token += 83;
            sFlowCounter = token % 128;
            // The exact class is matched before the cast, so an instance of a subclass is never
            // equal to this one.
            if (getClass() == obj.getClass()) {
                ServerOobFidoCompResponsePayload that = (ServerOobFidoCompResponsePayload) obj;

                // Session IDs are compared as strings, and EqualsBuilder counts two nulls as
                // equal; the nested responses are compared through ServerConfBaseResponse.equals.
                return new EqualsBuilder()
                        .append(mSessionId, that.mSessionId)
                        .append(mFidoResponse, that.mFidoResponse)
                        .isEquals();
            }
        }
        // Reached for null or for a different class, and both cases return false.
        sFlowToken = (sFlowCounter + 29) % 128;
        return false;
    }

    /**
     * Obtain property
     * @return fido response
     */
    public ServerConfBaseResponse getFidoResponse() {
        int step = sFlowCounter + 51;
        int token = step % 128;
        sFlowToken = token;
        ServerConfBaseResponse fidoResponse = mFidoResponse;
        if (step % 2 != 0) {
            int fault = 92 / 0;
        }
        token += 55;
        sFlowCounter = token % 128;
        return fidoResponse;
    }

    /**
     * Obtain session ID
     * @return session ID
     */
    public String getSessionId() {
        int counter = sFlowCounter;
        int step = counter + 45;
        sFlowToken = step % 128;
        // sFlowToken is written twice in this method, and the second write, (counter + 35) % 128
        // from the value read at entry, is the one that remains; from 1 it gives 36.
        String sessionId = mSessionId;
        if (step % 2 != 0) {
            int fault = 19 / 0;
        }
        counter += 35;
        sFlowToken = counter % 128;
        return sessionId;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with seed 17 and multiplier 37, so equal payloads
        // hash alike.
        int hash = new HashCodeBuilder(17, 37)
                .append(mSessionId)
                .append(mFidoResponse)
                .toHashCode();
        sFlowToken = (sFlowCounter + 111) % 128;
        return hash;
    }

    @Override
    public boolean isValid() {
        // The null test comes first, so a payload built with a null FIDO response returns false
        // instead of throwing.
        if (mFidoResponse != null && mFidoResponse.isValid()) {
            // Nested assignment: sFlowCounter becomes (sFlowToken + 99) % 128, then sFlowToken
            // becomes that value plus 101, modulo 128. For example, from sFlowToken 0,
            // sFlowCounter is 99 and sFlowToken is 72.
            sFlowToken = ((sFlowCounter = (sFlowToken + 99) % 128) + 101) % 128;
            return true;
        }
        return false;
    }

    /**
     * Setting property
     * @param fidoResponse new value of property
     */
    public void setFidoResponse(ServerConfBaseResponse fidoResponse) {
        int step = sFlowToken + 17;
        sFlowCounter = step % 128;
        int parity = step % 2;
        mFidoResponse = fidoResponse;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Setting session ID
     * @param sessionId new value
     */
    public void setSessionId(String sessionId) {
        int token = sFlowToken;
        int step = token + 65;
        sFlowCounter = step % 128;
        int parity = step % 2;
        // Stored without any check; isValid() never reads the session ID.
        mSessionId = sessionId;
        if (parity == 0) {
            int fault = 63 / 0;
        }
        token += 59;
        sFlowCounter = token % 128;
        if (token % 2 == 0) {
            throw null;
        }
    }
}
