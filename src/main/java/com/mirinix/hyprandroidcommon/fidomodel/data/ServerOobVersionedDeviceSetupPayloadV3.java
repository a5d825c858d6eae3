package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Versioned device setup payload version 3.
 */
@Keep
public class ServerOobVersionedDeviceSetupPayloadV3 extends ServerOobVersionedDeviceSetupPayloadBase {

    /** Version of the payload. */
    private static final int VERSION = 3;

    /** Serial version UID. */
    private static final long serialVersionUID = 42L;

    /** RpConfig as a V3 support object. */
    @Expose
    @SerializedName("rpConfig")
    private ServerOobRpConfigV3 mServerOobRpConfigV3;

    /** Call counters stepped on each access; some of their states make a call fail on purpose. */
    private static int stateMirror = 0;

    /**
     * Both counters are static and shared by all instances. Here init() only steps them and never
     * throws.
     */
    private static int stateCounter = 1;

    /**
     * Constructor
     */
    public ServerOobVersionedDeviceSetupPayloadV3() {

        init();
    }

    /**
     * Initializer.
     */
    private void init() {
        mServerOobRpConfigV3 = new ServerOobRpConfigV3();
        setVersion(VERSION);
        stateCounter = (19 + stateMirror) % 128;
    }

    /**
     * equals method override.
     * @param obj Object to compare.
     * @return True if this and obj are equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            // Only the identity branch can throw here: an even step divides by zero. Example:
            // stateMirror 0 gives 65, which is odd, so true is returned.
            int step = stateMirror + 65;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 61 / 0;
            }
            return true;
        }

        // Null or a different runtime class returns false, with no check that can throw.
        if ((obj == null) || (getClass() != obj.getClass())) {
            stateCounter = (17 + stateMirror) % 128;

            return false;
        }

        ServerOobVersionedDeviceSetupPayloadV3 rhs = (ServerOobVersionedDeviceSetupPayloadV3) obj;

        // Equality needs the base fields and the config to match. The config is compared through
        // its own equals.
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(mServerOobRpConfigV3, rhs.mServerOobRpConfigV3)
                .isEquals();
    }

    /**
     * Get method for the {@link ServerOobVersionedDeviceSetupPayloadV3#mServerOobRpConfigV3}.
     * @return mServerOobRpConfigV3 {@link ServerOobVersionedDeviceSetupPayloadV3#mServerOobRpConfigV3}.
     */
    public ServerOobRpConfigV3 getServerOobRpConfigV3() {
        // This getter never throws; it only steps stateCounter.
        int mirror = stateMirror;
        ServerOobRpConfigV3 mServerOobRpConfigV3 = this.mServerOobRpConfigV3;
        stateCounter = (117 + mirror) % 128;
        return mServerOobRpConfigV3;
    }

    @Override
    public int hashCode() {

        int toHashCode = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mServerOobRpConfigV3)
                .toHashCode();
        stateMirror = (87 + stateCounter) % 128;
        return toHashCode;
    }

    /**
     * Set method for the {@link ServerOobVersionedDeviceSetupPayloadV3#mServerOobRpConfigV3}.
     * @param serverOobRpConfigV3 {@link ServerOobVersionedDeviceSetupPayloadV3#mServerOobRpConfigV3}.
     */
    public void setServerOobRpConfigV3(ServerOobRpConfigV3 serverOobRpConfigV3) {
        // The field is assigned before either check, so a thrown NullPointerException leaves the
        // new config stored. Example: stateMirror 0 gives 7, which is odd and passes; 7 + 77 = 84,
        // which is even and passes too.
        int step = stateMirror + 7;
        int next = step % 128;
        stateCounter = next;
        int parity = step % 2;

        mServerOobRpConfigV3 = serverOobRpConfigV3;
        if (parity == 0) {
            throw new NullPointerException();
        }
        next += 77;
        stateMirror = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
