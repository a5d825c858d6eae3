package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A JSON wrapped, Gson serialized utility class for FIDO, intended to hold
 * getSrvConfReg response values coming from a FIDO server, for processing by a FIDO client.
 */
@Keep
public class ServerOobFidoRegInitV2 extends ServerOobFidoRegInitV1 {
    private static final long serialVersionUID = 42L;
    /**
     * Both constructors write this into mVersion. JSON that carries a "version" key overrides it.
     */
    private static final int VERSION = 2;

    /**
     * The protocol authentication version. As of now, it is hardcoded to 2.
     */
    @Expose
    @SerializedName("version")
    private int mVersion;

    /**
     * The implicit super() runs the parent's no-arg constructor first, which allocates the session
     * and payload. Only then is the version set.
     */
    public ServerOobFidoRegInitV2() {
        init();
    }

    /**
     * Builds a new Fido Reg v2 container.
     */
    public ServerOobFidoRegInitV2(ServerOobSessionBase sessionBase, ServerConfGetReg fidoPayload) {
        // The parent's two-argument constructor allocates nothing, so null arguments stay null
        // here.
        super(sessionBase, fidoPayload);
        init();
    }

    /**
     * Private, so it does not replace the parent's private init, which still runs from the
     * parent's no-arg constructor.
     */
    private void init() {
        mVersion = VERSION;
    }

    /**
     * Tells whether two objects are commons.lang3 equal.
     *
     * @param o Reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     * argument non @nonResult {@code false} otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ServerOobFidoRegInitV2 that = (ServerOobFidoRegInitV2) o;

        // super.equals also checks getClass, so a V1 and a V2 holding the same session and payload
        // are never equal.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(mVersion, that.mVersion)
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
                .appendSuper(super.hashCode())
                .append(mVersion)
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
        // The version is not checked. Any value, for example 0, passes when the parent's checks
        // pass.
        return super.isValid();
    }

    /**
     * Gets the current version set for this object.
     *
     * @return the current version set for this object.
     */
    public int getVersion() {
        return mVersion;
    }

    /**
     * Sets the current version for this object.
     *
     * @param version current version set for this object.
     */
    public void setVersion(int version) {
        mVersion = version;
    }
}
