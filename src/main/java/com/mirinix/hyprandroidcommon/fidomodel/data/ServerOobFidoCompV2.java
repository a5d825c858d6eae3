/*
 * Version-2 form of the completion request, holding everything of ServerOobFidoCompV1 plus a
 * Gson-mapped integer "version". Both constructors run the parent constructor first, so its
 * session and payload defaults and its null-session substitution still apply. init() then sets the
 * version to the VERSION constant 2. equals and hashCode add the version to the parent's
 * comparison and hash, and isValid() adds no check of its own. The two static ints here are
 * separate from the parent's fields of the same names, since private statics are not inherited,
 * and each method rewrites them modulo 128.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep // DO NOT REMOVE need for proguard
public class ServerOobFidoCompV2 extends ServerOobFidoCompV1 {
    /**
     * Serial UID for class
     */
    private static final long serialVersionUID = 42l;
    /**
     * version
     */
    private static final int VERSION = 2;
    /**
     * Control-flow state shared by all instances
     */
    private static int sFlowToken;
    private static int sFlowCounter = 1;
    /**
     * version
     */
    @Expose
    @SerializedName("version")
    private int mVersion;

    /**
     * Default constructor
     */
    public ServerOobFidoCompV2() {
        super();
        init();
    }

    /**
     * Initialize fields
     * @param session session data
     * @param fidoPayload fido payload
     */
    public ServerOobFidoCompV2(ServerOobSession session, ServerConfSend fidoPayload) {
        super(session, fidoPayload);
        init();
    }

    /**
     * Object initialization
     */
    private void init() {
        int token = sFlowToken;
        // Unlike ServerOobFidoAuthInitV2, the version here is the constant VERSION and is not
        // chosen by parity.
        mVersion = VERSION;
        int step = token + 9;
        sFlowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            int step = sFlowCounter + 15;
            sFlowToken = step % 128;
            return step % 2 == 0;
        }
        // Requires an exact runtime-class match before the cast below.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ServerOobFidoCompV2 that = (ServerOobFidoCompV2) obj;

        // appendSuper uses ServerOobFidoCompV1.equals, which compares session and payload; its
        // getClass() test passes because both objects share this runtime class.
        boolean equal = new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(mVersion, that.mVersion)
                .isEquals();
        sFlowCounter = (sFlowToken + 7) % 128;
        return equal;
    }

    /**
     * Obtain property
     * @return version field
     */
    public int getVersion() {
        int step = sFlowToken = (sFlowCounter + 119) % 128;
        int version = mVersion;
        sFlowCounter = (step + 11) % 128;
        return version;
    }

    @Override
    public int hashCode() {
        // Combines the parent's hash of session and payload with mVersion, matching what equals
        // compares.
        int hash = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mVersion)
                .toHashCode();
        int step = sFlowCounter + 121;
        sFlowToken = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return hash;
    }
    @Override
    public boolean isValid() {
        int step = sFlowCounter + 97;
        sFlowToken = step % 128;
        if (step % 2 != 0) {
            super.isValid();
            throw null;
        }
        // Validity is the parent's rule alone, a non-null and valid payload; mVersion is not
        // checked.
        return super.isValid();
    }

    /**
     * Setting property
     * @param version new value of property
     */
    public void setVersion(int version) {
        int step = sFlowToken = (sFlowCounter + 89) % 128;
        // Any int is accepted; nothing limits the value to VERSION.
        mVersion = version;
        int next = step + 1;
        sFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 45 / 0;
        }
    }
}
