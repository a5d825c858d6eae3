package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A JSON wrapped, Gson serialized utility class for FIDO, intended to hold
 * getSrvConfReg response values coming from a FIDO server, for processing by a FIDO client.
 */
@Keep
public class ServerOobFidoRegInitV1 extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    /**
     * The object that holds session information.
     */
    @Expose
    @SerializedName("session")
    private ServerOobSessionBase mSession;

    /**
     * The object that represents a current registration request.
     */
    @Expose
    @SerializedName("fidoPayload")
    private ServerConfGetReg mFidoPayload;

    /**
     * Allocates an empty session and payload, so a fresh object has no null members. So does one
     * read from JSON that lacks those keys.
     */
    public ServerOobFidoRegInitV1() {
        init();
    }

    /**
     * Builds a new object information holder container.
     *
     * @param session    the session container
     * @param fidoPayload the fido registration container
     */
    public ServerOobFidoRegInitV1(ServerOobSessionBase session, ServerConfGetReg fidoPayload) {
        // Does not call init, so null arguments stay null. isValid accepts a null session but not
        // a null payload.
        mSession = session;
        mFidoPayload = fidoPayload;
    }

    /**
     * Initialize and allocate fields.
     */
    private void init() {
        // The session is the base type. With Gson's default reflective adapters, writing uses the
        // runtime type, so a subclass session's extra fields are emitted. Reading the "session"
        // key builds a ServerOobSessionBase and drops subclass keys.
        mSession = new ServerOobSessionBase();
        mFidoPayload = new ServerConfGetReg();
    }

    /**
     * Tells whether two objects are commons.lang3 equal.
     *
     * @param o Reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     * argument @nonResult {@code false} otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ServerOobFidoRegInitV1 that = (ServerOobFidoRegInitV1) o;

        // Only the two members are compared. BaseJsonObject state takes no part in equality or in
        // the hash below.
        return new EqualsBuilder()
                .append(mSession, that.mSession)
                .append(mFidoPayload, that.mFidoPayload)
                .isEquals();
    }

    /**
     * Returns a hash code for this object.
     *
     * @return hash code value for this object.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(mSession)
                .append(mFidoPayload)
                .toHashCode();
    }

    /**
     * Validates the object fields against inconsistencies.
     * If the method succeeds, it means that the object fields
     * can be trusted and further processed.
     *
     * @return true on success, false on failure.
     */
    @Override
    public boolean isValid() {
        // The session is optional but must be valid when present. The payload is required and must
        // be valid. Example: a null session with a valid payload gives true, while an invalid
        // session gives false whatever the payload.
        return !(mSession != null && !mSession.isValid())
                && mFidoPayload != null && mFidoPayload.isValid();
    }

    /**
     * Gets the FIDO payload object, containing information for a FIDO client
     * to process.
     *
     * @return the FIDO payload information.
     */
    public ServerConfGetReg getFidoPayload() {
        return mFidoPayload;
    }

    /**
     * Sets the FIDO payload object to the current object
     * For the getSrvConfReg request submitted against a FIDO server.
     *
     * @param fidoPayload the FIDO server obtained via getSrvConfReg() request.
     */
    public void setFidoPayload(ServerConfGetReg fidoPayload) {
        mFidoPayload = fidoPayload;
    }

    /**
     * Gets the session related container.
     *
     * @return the session container.
     */
    public ServerOobSessionBase getSession() {
        return mSession;
    }

    /**
     * Sets the session related data object.
     *
     * @param session the session container.
     */
    public void setSession(ServerOobSessionBase session) {
        mSession = session;
    }
}
