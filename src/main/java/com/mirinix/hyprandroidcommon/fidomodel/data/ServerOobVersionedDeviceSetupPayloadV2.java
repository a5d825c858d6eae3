/*
 * Holds a version-2 device setup payload whose rpConfig field, a ServerOobRpConfigV2, is mapped by
 * Gson under the annotated name. Equality and hashing combine the base class state with that
 * field, and construction builds an empty config and sets version 2 through setVersion. Each
 * method also advances two static counters, kept below 128 and shared by all instances. In most
 * methods the parity of the new step decides whether the call continues or throws, so a call's
 * outcome depends on the calls that ran before it on any instance.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Versioned device setup payload version 2.
 */
@Keep
public class ServerOobVersionedDeviceSetupPayloadV2 extends ServerOobVersionedDeviceSetupPayloadBase {

    /** Version of the payload. */
    private static final int VERSION = 2;

    /** Serial version UID. */
    private static final long serialVersionUID = 42L;

    /** RpConfig as a V2 support object. */
    @Expose
    @SerializedName("rpConfig")
    private ServerOobRpConfigV2 mServerOobRpConfigV2;

    /** Call counters stepped on each access; some of their states make a call fail on purpose. */
    private static int stateMirror = 0;

    /**
     * Starts at 1 while stateMirror starts at 0; every update reduces the new value modulo 128.
     */
    private static int stateCounter = 1;

    /**
     * Constructor
     */
    public ServerOobVersionedDeviceSetupPayloadV2() {

        init();
    }

    /**
     * Initializer.
     */
    private void init() {

        mServerOobRpConfigV2 = new ServerOobRpConfigV2();

        setVersion(VERSION);

        // On the first construction stateMirror is 0, so step is 121, which is odd, and init
        // returns with stateCounter at 121; an even step reaches the division by zero below and
        // throws ArithmeticException.
        int step = stateMirror + 121;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 42 / 0;
        }
    }

    /**
     * equals method override.
     * @param obj Object to compare.
     * @return True if this and obj are equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {

        // After that first construction stateCounter is 121, so step is 180, which is even, and
        // equals goes on; an odd step throws before even the identity check.
        int counter = stateCounter;
        int step = counter + 59;
        stateMirror = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        else if (this == obj) {
            return true;
        }

        if (obj != null) {
            // Continuing that trace, 121 plus 93 is 214, which is even, so the plain class check
            // in the else branch decides.
            counter += 93;
            stateMirror = counter % 128;
            if (counter % 2 != 0) {
                Class<?> thisClass = getClass();
                Class<?> otherClass = obj.getClass();
                int trap = 22 / 0;
                if (thisClass != otherClass) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }

            ServerOobVersionedDeviceSetupPayloadV2 rhs = (ServerOobVersionedDeviceSetupPayloadV2) obj;

            // Equal only when super.equals holds and both rpConfig objects are equal, with
            // EqualsBuilder counting two nulls as equal.
            return new EqualsBuilder()
                    .appendSuper(super.equals(obj))
                    .append(mServerOobRpConfigV2, rhs.mServerOobRpConfigV2)
                    .isEquals();
        }
        return false;
    }

    /**
     * Get method for the {@link ServerOobVersionedDeviceSetupPayloadV2#mServerOobRpConfigV2}.
     * @return mServerOobRpConfigV2 {@link ServerOobVersionedDeviceSetupPayloadV2#mServerOobRpConfigV2}.
     */
    public ServerOobRpConfigV2 getServerOobRpConfigV2() {

        int step = stateMirror + 61;
        int next = step % 128;
        stateCounter = next;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }

        ServerOobRpConfigV2 mServerOobRpConfigV2 = this.mServerOobRpConfigV2;
        next += 27;
        stateMirror = next % 128;
        return mServerOobRpConfigV2;
    }

    @Override
    public int hashCode() {

        // Appends the same fields that equals compares, so equal payloads hash alike; the counter
        // update after it never throws.
        int toHashCode = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mServerOobRpConfigV2)
                .toHashCode();
        stateCounter = (27 + stateMirror) % 128;
        return toHashCode;
    }

    /**
     * Set method for the {@link ServerOobVersionedDeviceSetupPayloadV2#mServerOobRpConfigV2}.
     * @param serverOobRpConfigV2 {@link ServerOobVersionedDeviceSetupPayloadV2#mServerOobRpConfigV2}.
     */
    public void setServerOobRpConfigV2(ServerOobRpConfigV2 serverOobRpConfigV2) {
        // The new config is stored before the parity test, so a call that throws has still
        // replaced the field.
        int counter = stateCounter;
        mServerOobRpConfigV2 = serverOobRpConfigV2;
        int step = counter + 111;
        stateMirror = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
