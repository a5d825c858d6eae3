package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This class implements the Fido Auth Init version 1 payload, made of a session and a Fido payload.
 */
@Keep
public class ServerOobFidoAuthInitV1 extends BaseJsonObject {

    // Private Constants
    private static final long serialVersionUID = 42L;
    /**
     * Never null after either constructor, though setSession can store null.
     */
    @Expose
    @SerializedName("session")
    private ServerOobSessionBase mSession;

    /**
     * May be null when passed to the constructor or setter. isValid then returns false.
     */
    @Expose
    @SerializedName("fidoPayload")
    private ServerConfGetAuth mFidoPayload;

    // Counters stepped by the guard arithmetic in the members below; odd or even results decide the throw paths.
    private static int sStateCounter = 0;
    private static int sStepCounter = 1;

    // Default Constructor
    public ServerOobFidoAuthInitV1() {
        init();
    }

    /**
     * A null session is replaced with a new ServerOobSessionBase, but a null fido payload is kept
     * as null.
     */
    public ServerOobFidoAuthInitV1(ServerOobSessionBase serverOobSessionBase, ServerConfGetAuth fidoPayload) {
        mSession = serverOobSessionBase;

        mFidoPayload = fidoPayload;

        if (serverOobSessionBase == null) {
            mSession = new ServerOobSessionBase();
        }
    }

    /**
     * Initializes the instance member fields of this class.
     */
    private void init() {
        // Both parts are built fresh, so a default instance has no null members.
        mSession = new ServerOobSessionBase();
        mFidoPayload = new ServerConfGetAuth();
        int i = sStateCounter + 11;
        sStepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object object) {
        int step = sStepCounter;
        sStateCounter = (step + 31) % 128;
        boolean same = false;
        // The same reference skips the field comparison.
        if (this == object) {
            step += 9;
            sStateCounter = step % 128;
            return step % 2 == 0 ? true : same;
        }
        if (object != null) {
            step += 61;
            sStateCounter = step % 128;
            // Requires the exact class. A null argument or a subclass gives false.
            if (getClass() == object.getClass()) {
                ServerOobFidoAuthInitV1 that = (ServerOobFidoAuthInitV1) object;
                // Each part is compared with its own equals. Two null parts compare equal.
                return new EqualsBuilder()
                        .append(mSession, that.mSession)
                        .append(mFidoPayload, that.mFidoPayload)
                        .isEquals();
            }
        }
        return false;
    }

    public ServerConfGetAuth getFidoPayload() {
        int step = sStepCounter;
        int i = step + 3;
        sStateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Returns the stored payload reference, not a copy.
        ServerConfGetAuth fidoPayload = mFidoPayload;
        step += 125;
        sStateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return fidoPayload;
    }

    /**
     * Returns an instance of the <code>ServerOobSessionBase</code> that represents the session of the
     * authentication request.
     *
     * @return An instance of the <code>ServerOobSessionBase</code>
     */
    public ServerOobSessionBase getSession() {
        int step = sStepCounter;
        ServerOobSessionBase session = mSession;
        int i = step + 87;
        sStateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return session;
    }

    @Override
    public int hashCode() {
        // Hashes the same two parts that equals compares.
        int hashCode = new HashCodeBuilder(17, 37)
                .append(mSession)
                .append(mFidoPayload)
                .toHashCode();
        sStepCounter = (sStateCounter + 11) % 128;
        return hashCode;
    }

    /**
     * Determines if the <code>ServerOobFidoAuthInitV1</code> object is valid.
     *
     * @return <code>true</code> if the <code>ServerOobFidoAuthInitV1</code> is valid.
     */
    @Override
    public boolean isValid() {
        // The session must be non-null and valid before the fido payload is examined. A null
        // payload gives false.
        BaseJsonObject session = mSession;
        if (session != null && session.isValid()) {
            BaseJsonObject fidoPayload = mFidoPayload;
            if (fidoPayload != null) {
                int i = sStateCounter + 63;
                sStepCounter = i % 128;
                if (i % 2 == 0) {
                    fidoPayload.isValid();
                    throw null;
                }
                if (fidoPayload.isValid()) {
                    int j = sStepCounter + 73;
                    sStateCounter = j % 128;
                    if (j % 2 != 0) {
                        throw null;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the Fido payload.
     *
     * @param payload An instance of the <code>ServerConfGetAuth</code> class.
     */
    public void setFidoPayload(ServerConfGetAuth payload) {
        int i = sStateCounter = (sStepCounter + 29) % 128;
        // Accepts null, which makes isValid return false.
        mFidoPayload = payload;
        int j = i + 19;
        sStepCounter = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
    }

    /**
     * Set the session object of the authentication request.
     *
     * @param serverOobSessionBase The session object of the authentication request.
     */
    public void setSession(ServerOobSessionBase serverOobSessionBase) {
        int i = sStateCounter + 41;
        sStepCounter = i % 128;
        int j = i % 2;
        // Unlike the constructor, this stores null as is rather than creating a new session.
        mSession = serverOobSessionBase;
        if (j == 0) {
            throw null;
        }
    }
}
