/*
 * Adds a Gson-mapped integer "version" to the out-of-band FIDO authentication-init model inherited
 * from ServerOobFidoAuthInitV1, and includes it in equality and hashing alongside the parent's
 * state. Both constructors run the parent constructor first and then init(), which sets the
 * version. Two static ints are shared by every instance, and each method rewrites them as a sum
 * taken modulo 128. Their values therefore depend on the order of calls across all instances, and
 * the parity of such a sum picks which branch a method takes.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep // DO NOT REMOVE need for proguard
public class ServerOobFidoAuthInitV2 extends ServerOobFidoAuthInitV1 {
    /**
     * Control-flow state shared by all instances
     */
    private static int sFlowCounter = 1;
    /**
     * Starts at the int default 0, while sFlowCounter starts at 1; every write takes % 128 of a
     * non-negative sum, so both stay in 0..127.
     */
    private static int sFlowToken;
    /**
     * Serial UID for class
     */
    private static final long serialVersionUID = 42l;
    /**
     * version
     */
    private static final int VERSION = 2;
    /**
     * version
     */
    @Expose
    @SerializedName("version")
    private int mVersion;

    /**
     * Default constructor
     */
    public ServerOobFidoAuthInitV2() {
        super();
        init();
    }

    /**
     * Initialization
     * @param session session instance
     * @param fidoAuth fido authentication instance
     */
    public ServerOobFidoAuthInitV2(ServerOobSessionBase session, ServerConfGetAuth fidoAuth) {
        super(session, fidoAuth);
        init();
    }

    /**
     * Object initialization
     */
    private void init() {
        // With sFlowToken at 0, step is 33, sFlowCounter becomes 33, and the odd step assigns 2 to
        // mVersion; an even step would assign 4.
        int step = sFlowToken + 33;
        sFlowCounter = step % 128;
        if (step % 2 == 0) {
            mVersion = 4;
        } else {
            mVersion = 2;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            int step = sFlowToken + 89;
            sFlowCounter = step % 128;
            return step % 2 != 0;
        }
        if (obj == null) return false;

        int step = sFlowCounter + 111;
        sFlowToken = step % 128;
        if (step % 2 != 0) {
            Class<?> ownClass = getClass();
            Class<?> otherClass = obj.getClass();
            int fault = 53 / 0;
            if (ownClass != otherClass) return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }

        ServerOobFidoAuthInitV2 that = (ServerOobFidoAuthInitV2) obj;

        // appendSuper folds in the parent's equals result, so objects that differ only in
        // inherited fields also compare unequal.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(mVersion, that.mVersion)
                .isEquals();
    }

    /**
     * Obtain property
     * @return value of property
     */
    public int getVersion() {
        int step = sFlowCounter + 85;
        int token = step % 128;
        sFlowToken = token;
        if (step % 2 != 0) {
            throw null;
        }
        int version = mVersion;
        token += 55;
        sFlowCounter = token % 128;
        return version;
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 37 mix the parent's hash with mVersion, which are the same parts
        // that equals compares, so equal objects hash alike.
        int hash = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mVersion)
                .toHashCode();
        int step = sFlowCounter + 103;
        sFlowToken = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return hash;
    }

    @Override
    public boolean isValid() {
        int step = sFlowToken + 3;
        sFlowCounter = step % 128;
        if (step % 2 == 0) {
            super.isValid();
            throw null;
        }
        // No check of mVersion is added; on this path the answer is just the parent's isValid().
        boolean valid = super.isValid();
        sFlowCounter = (sFlowToken + 85) % 128;
        return valid;
    }

    /**
     * Setting property
     * @param version new value of property
     */
    public void setVersion(int version) {
        int step = sFlowCounter + 27;
        int token = step % 128;
        sFlowToken = token;
        int parity = step % 2;
        // mVersion is assigned before the parity tests below, so the new value is already stored
        // whichever way they go.
        mVersion = version;
        if (parity != 0) {
            throw null;
        }
        token += 47;
        sFlowCounter = token % 128;
        if (token % 2 == 0) {
            int fault = 71 / 0;
        }
    }
}
