package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Versioned device setup response version 2.
 */
@Keep
public class ServerOobVersionedDeviceSetupResponseV2 extends ServerBaseResponse {

    /** Class serial version UID. */
    private static final long serialVersionUID = 42L;

    /** Call counters stepped on each access; some of their states make a call fail on purpose. */
    private static int stateMirror = 0;

    /**
     * The counters are static and shared by all instances.
     */
    private static int stateCounter = 1;

    /** Server response object. */
    @Expose
    @SerializedName("response")
    private ServerOobVersionedDeviceSetupPayloadV2 mResponse;

    /**
     * Constructor
     */
    public ServerOobVersionedDeviceSetupResponseV2() {

        init();
    }

    /**
     * Initializer.
     */
    private void init() {

        // Building the payload runs that class's own counter checks, so this constructor can fail
        // there before reaching its own check.
        mResponse = new ServerOobVersionedDeviceSetupPayloadV2();
        // An even step throws NullPointerException after the payload is stored. Example:
        // stateMirror 0 gives 41, which is odd, and stateCounter becomes 41.
        int step = stateMirror + 41;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * equals method override.
     * @param obj Object to compare.
     * @return True if this and obj are equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // An odd step throws ArithmeticException before the identity check, so even
        // this.equals(this) can fail. Example: stateCounter 41 gives 68, which is even.
        int step = stateCounter + 27;
        int next = step % 128;
        stateMirror = next;
        if (step % 2 != 0) {
            int trap = 52 / 0;
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }

        if (obj != null) {
            // An even value throws NullPointerException for any non-null obj. Example: 68 + 67 =
            // 135, which is odd, so the call passes and stateCounter becomes 7.
            next += 67;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                throw new NullPointerException();
            }
            // A different runtime class returns false.
            if (getClass() == obj.getClass()) {
                ServerOobVersionedDeviceSetupResponseV2 rhs = (ServerOobVersionedDeviceSetupResponseV2) obj;

                boolean stuff = new EqualsBuilder().appendSuper(super.equals(obj)).append(mResponse, rhs.mResponse).isEquals();
                stateMirror = (stateCounter + 101) % 128;

                return stuff;
            }
        }
        return false;
    }

    /**
     * Get method for the {@link ServerOobVersionedDeviceSetupResponseV2#mResponse}.
     * @return mResponse {@link ServerOobVersionedDeviceSetupResponseV2#mResponse}.
     */
    public ServerOobVersionedDeviceSetupPayloadV2 getServerOobVersionedDeviceSetupPayload() {
        // An even step throws NullPointerException, and an even value at the second check throws
        // ArithmeticException. Example: stateMirror 68 gives 193, which is odd, then 68 + 9 = 77,
        // also odd, so the payload is returned.
        int mirror = stateMirror;
        int step = mirror + 125;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }

        ServerOobVersionedDeviceSetupPayloadV2 response = mResponse;
        int next = mirror + 9;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 9 / 0;
        }
        return response;
    }

    @Override
    public int hashCode() {

        int toHashCode = new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(mResponse).toHashCode();
        stateMirror = (21 + stateCounter) % 128;
        return toHashCode;
    }

    /**
     * Checks if the response is valid.
     * @return True if it is valid, false otherwise.
     */
    @Override
    public boolean isValid() {
        // This never throws. It returns false when the base is invalid or the payload is null or
        // invalid.
        boolean stuff = false;
        if (super.isValid()) {
            stateMirror = (55 + stateCounter) % 128;
            BaseJsonObject response = mResponse;
            if (response != null && response.isValid()) {
                stateCounter = (21 + stateMirror) % 128;
                stateMirror = (23 + stateCounter) % 128;
                stuff = true;
            }
        }
        return stuff;
    }

    /**
     * Set method for the {@link ServerOobVersionedDeviceSetupResponseV2#mResponse}.
     * @param response {@link ServerOobVersionedDeviceSetupResponseV2#mResponse}.
     */
    public void setServerOobVersionedDeviceSetupPayload(ServerOobVersionedDeviceSetupPayloadV2 response) {

        int throwawayFloat = stateCounter;
        // The payload is stored before the check, so an odd stateMirror throws
        // NullPointerException with the new value already set. Example: stateCounter 7 gives 22,
        // which is even, so the call passes.
        mResponse = response;
        stateMirror = (throwawayFloat + 15) % 128;

        if (stateMirror % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
