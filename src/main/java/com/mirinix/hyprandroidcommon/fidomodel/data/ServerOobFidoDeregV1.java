/*
 * Carries an out-of-band deregistration request: a session object plus a deregistration payload,
 * which Gson writes under the keys "session" and "fidoPayload". The no-argument constructor fills
 * both fields with new default objects. The two-argument constructor stores whatever it is given,
 * including null. Equality and hash code are built from the same two fields, so objects that are
 * equal share a hash. isValid accepts the object only when both parts are present and report
 * themselves valid.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so Gson can
 * still reach the fields by reflection.
 */
@Keep
public class ServerOobFidoDeregV1 extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Access counters; some parities make the accessors throw
    private static int dnsSeed = 1;
    private static int fidoSeed;
    @Expose
    @SerializedName("session")
    private ServerOobSessionBase mSession;

    @Expose
    @SerializedName("fidoPayload")
    private ServerConfGetDereg mFidoPayload;

    /**
     * Does not call init, so a null argument stays null and isValid will then return false.
     */
    public ServerOobFidoDeregV1(ServerOobSessionBase session, ServerConfGetDereg fidoPayload) {
        mSession = session;
        mFidoPayload = fidoPayload;
    }

    /**
     * Runs the private init of this class, so both fields start as non-null empty objects rather
     * than null.
     */
    public ServerOobFidoDeregV1() {
        init();
    }

    private void init()
    {
        mSession = new ServerOobSessionBase();
        mFidoPayload = new ServerConfGetDereg();
        dnsSeed = (fidoSeed + 73)%128;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain instance
     * even when both fields match; each field is compared with its own equals through
     * EqualsBuilder.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            fidoSeed = (dnsSeed + 59)%128;
            return true;
        }
        if (o == null || getClass() != o.getClass()) return false;
        ServerOobFidoDeregV1 that = (ServerOobFidoDeregV1) o;
        return new EqualsBuilder()
                .append(mSession, that.mSession)
                .append(mFidoPayload, that.mFidoPayload)
                .isEquals();
    }

    public ServerConfGetDereg getFidoPayload() {
        int seed = dnsSeed;
        int i = seed + 51;
        fidoSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        ServerConfGetDereg fidoPayload = mFidoPayload;
        fidoSeed = (seed + 69) % 128;
        return fidoPayload;
    }

    public ServerOobSessionBase getSession() {
        int i = dnsSeed + 47;
        fidoSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return mSession;
    }

    /**
     * Hashes the same two fields that equals compares, in the same order, keeping hash codes
     * consistent with equality.
     */
    @Override
    public int hashCode() {
        int i = new HashCodeBuilder(17, 37)
                .append(mSession)
                .append(mFidoPayload)
                .toHashCode();
        dnsSeed = (fidoSeed + 123)%128;
        return i;
    }

    /**
     * The session is checked first, so the payload's isValid is never consulted when the session
     * is null or invalid.
     */
    @Override
    public boolean isValid() {
        if (mSession != null && mSession.isValid()) {
            int i = dnsSeed + 95;
            fidoSeed = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            if (mFidoPayload != null && mFidoPayload.isValid()) {
                int j = dnsSeed + 45;
                fidoSeed = j % 128;
                return j % 2 == 0;
            }
        }
        return false;
    }

    /**
     * Accepts null; the object then fails isValid until a payload is set again.
     */
    public void setFidoPayload(ServerConfGetDereg fidoPayload) {
        dnsSeed = (fidoSeed + 9)%128;
        mFidoPayload = fidoPayload;
        fidoSeed = (dnsSeed + 43)%128;
    }

    /**
     * Accepts null without checks, the same as setFidoPayload.
     */
    public void setSession(ServerOobSessionBase session) {
        int i = dnsSeed + 11;
        fidoSeed = i % 128;
        mSession = session;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
