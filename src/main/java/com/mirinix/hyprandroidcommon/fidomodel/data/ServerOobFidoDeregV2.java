/*
 * Adds an integer "version" field to the deregistration request, set to 2 by both constructors.
 * Everything else comes from the parent class. equals and hashCode layer the version on top of the
 * parent's result. isValid looks only at the parent's fields, so any version value passes.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobFidoDeregV2 extends ServerOobFidoDeregV1 {
    private static final long serialVersionUID = 42L;
    /**
     * Written into mVersion by init; setVersion can later replace it with any integer.
     */
    private static final int VERSION = 2;
    // Access counters; some parities make the accessors throw
    private static int udpSeed = 1;
    private static int pollSeed;
    @Expose
    @SerializedName("version")
    private int mVersion;

    /**
     * The implicit super() call runs the parent's own private init first, giving default session
     * and payload objects; this class's init then sets the version.
     */
    public ServerOobFidoDeregV2() {
        init();
    }


    /**
     * The parent stores the given session and payload unchanged; init then sets only the version,
     * so it cannot overwrite them.
     */
    public ServerOobFidoDeregV2(ServerOobSessionBase session, ServerConfGetDereg fidoPayload) {
        super(session, fidoPayload);
        init();
    }

    /**
     * Private, so it is a separate method from the parent's private init and does not override it;
     * each constructor chain runs both.
     */
    private void init() {
        mVersion = VERSION;
        udpSeed = (pollSeed + 95) % 128;
    }

    /**
     * The parent's equals also checks getClass, so both objects must be this exact class; two
     * objects with equal session and payload but versions 2 and 3 compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        int i = udpSeed + 25;
        pollSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            int j = pollSeed + 81;
            udpSeed = j % 128;
            if (j % 2 == 0) {
                throw null;
            }
            return false;
        }
        ServerOobFidoDeregV2 that = (ServerOobFidoDeregV2) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(mVersion, that.mVersion)
                .isEquals();
    }

    public int getVersion() {
        int seed = udpSeed;
        int i = seed + 7;
        pollSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        int version = mVersion;
        seed += 125;
        pollSeed = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return version;
    }

    /**
     * Starts from the parent's hash and mixes in the version, matching the fields equals uses.
     */
    @Override
    public int hashCode() {
        int i = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mVersion)
                .toHashCode();
        int j = udpSeed + 103;
        pollSeed = j % 128;
        if (j % 2 != 0) {
            int x = 1/0;
        }
        return i;
    }

    /**
     * The version is not checked; the result is the parent's check of session and payload.
     */
    @Override
    public boolean isValid() {
        int i = pollSeed + 85;
        udpSeed = i % 128;
        boolean returnval;
        if (i % 2 == 0) {
            returnval = super.isValid();
            int x = 97/0;
        } else {
            returnval = super.isValid();
        }
        int j = udpSeed + 85;
        pollSeed = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return returnval;
    }

    /**
     * Any integer is stored, including values other than the class constant, and it then takes
     * part in equals and hashCode.
     */
    public void setVersion(int version) {
        int i = udpSeed + 3;
        pollSeed = i % 128;
        mVersion = version;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
