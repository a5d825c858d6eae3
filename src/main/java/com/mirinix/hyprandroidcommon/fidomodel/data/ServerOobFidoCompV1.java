/*
 * Request body for completing out-of-band FIDO, holding a Gson-mapped "session" and a
 * "fidoPayload" of type ServerConfSend. The default constructor fills both fields with new empty
 * objects through init(). The two-argument constructor substitutes a new ServerOobSessionBase for
 * a null session and stores the payload as given. isValid() checks only the payload, which must be
 * non-null and itself valid. equals and hashCode use both fields and no parent state, and every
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
public class ServerOobFidoCompV1 extends BaseJsonObject {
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
     * session
     */
    @Expose
    @SerializedName("session")
    private ServerOobSessionBase mSession;
    /**
     * fidoPayload
     */
    @Expose
    @SerializedName("fidoPayload")
    private ServerConfSend mFidoPayload;

    /**
     * Default constructor
     */
    public ServerOobFidoCompV1() {
        init();
    }

    /**
     * Initialize fields
     * @param session session data
     * @param fidoPayload fido payload
     */
    public ServerOobFidoCompV1(ServerOobSession session, ServerConfSend fidoPayload) {
        // The parameter is typed ServerOobSession, but the field holds any ServerOobSessionBase,
        // and setSession() accepts the wider type.
        mSession = session;
        // A null session is replaced by an empty ServerOobSessionBase, so getSession() is non-null
        // after this constructor; a null payload is kept and makes isValid() return false.
        if (mSession == null) {
            mSession = new ServerOobSessionBase();
        }
        mFidoPayload = fidoPayload;
    }

    /**
     * Object initialization
     */
    private void init() {
        mSession = new ServerOobSessionBase();
        mFidoPayload = new ServerConfSend();
        // From the initial sFlowToken of 0, sFlowCounter becomes 121.
        sFlowCounter = (sFlowToken + 121) % 128;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            sFlowToken = (sFlowCounter + 99) % 128;
            return true;
        }
        // Requires an exact runtime-class match, so a ServerOobFidoCompV2 never equals a V1
        // instance.
        if (obj == null || getClass() != obj.getClass()) return false;

        ServerOobFidoCompV1 that = (ServerOobFidoCompV1) obj;

        // Session and payload are compared through their own equals, and EqualsBuilder treats two
        // null fields as equal.
        boolean equal = new EqualsBuilder()
                .append(mSession, that.mSession)
                .append(mFidoPayload, that.mFidoPayload)
                .isEquals();
        sFlowToken = (sFlowCounter + 61) % 128;
        return equal;
    }

    /**
     * Obtain property
     * @return fido payload object
     */
    public ServerConfSend getFidoPayload() {
        // Chained assignment: sFlowToken and step both receive (sFlowCounter + 107) % 128, and
        // step then sets sFlowCounter.
        int step = sFlowToken = (sFlowCounter + 107) % 128;
        ServerConfSend fidoPayload = mFidoPayload;
        sFlowCounter = (step + 125) % 128;
        return fidoPayload;
    }

    /**
     * Get session data
     * @return session data
     */
    public ServerOobSessionBase getSession() {
        int step = sFlowToken + 105;
        sFlowCounter = step % 128;
        ServerOobSessionBase session = mSession;
        if (step % 2 == 0) {
            int fault = 71 / 0;
        }
        return session;
    }

    @Override
    public int hashCode() {
        int hash = new HashCodeBuilder(17, 37)
                .append(mSession)
                .append(mFidoPayload)
                .toHashCode();
        sFlowCounter = (sFlowToken + 1) % 128;
        return hash;
    }

    @Override
    public boolean isValid() {
        sFlowCounter = (sFlowToken + 9) % 128;
        // The session is not checked; a null payload returns false before isValid() would be
        // called on it.
        if (mFidoPayload != null && mFidoPayload.isValid()) {
            sFlowCounter = (sFlowToken + 95) % 128;
            return true;
        }
        return false;
    }

    /**
     * Setting property
     * @param fidoPayload new value of fidoPayload
     */
    public void setFidoPayload(ServerConfSend fidoPayload) {
        int step = sFlowCounter + 99;
        sFlowToken = step % 128;
        int parity = step % 2;
        mFidoPayload = fidoPayload;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Setting session
     * @param session new value for session
     */
    public void setSession(ServerOobSessionBase session) {
        int step = sFlowToken + 59;
        sFlowCounter = step % 128;
        int parity = step % 2;
        // Accepts null, unlike the two-argument constructor, which replaces a null session;
        // getSession() then returns null.
        mSession = session;
        if (parity == 0) {
            throw null;
        }
    }
}
