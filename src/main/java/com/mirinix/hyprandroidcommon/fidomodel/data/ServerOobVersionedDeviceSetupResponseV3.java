/*
 * Wraps a version-3 device setup payload as the Gson "response" field of a ServerBaseResponse.
 * isValid passes only when the base response is valid and the payload is non-null and valid
 * itself. Construction creates an empty payload, and equals and hashCode combine the base state
 * with it. Most methods step two static counters shared by all instances and kept below 128, and a
 * step's parity can make the call throw NullPointerException instead of returning.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Versioned device setup response version 3.
 */
@Keep
public class ServerOobVersionedDeviceSetupResponseV3 extends ServerBaseResponse {

    /** Class serial version UID. */
    private static final long serialVersionUID = 42L;

    /** Call counters stepped on each access; some of their states make a call fail on purpose. */
    private static int stateCounter = 0;

    /**
     * Starts at 1 while stateCounter starts at 0, the reverse of the start values in the other
     * response classes.
     */
    private static int stateMirror = 1;

    /** Server response object. */
    @Expose
    @SerializedName("response")
    private ServerOobVersionedDeviceSetupPayloadV3 mResponse;

    /**
     * Constructor
     */
    public ServerOobVersionedDeviceSetupResponseV3() {

        init();
    }

    /**
     * Initializer.
     */
    private void init() {
        mResponse = new ServerOobVersionedDeviceSetupPayloadV3();

        // With stateCounter at 0 this sets stateMirror to 59; init has no parity test and never
        // throws.
        stateMirror = (59 + stateCounter) % 128;
    }

    /**
     * equals method override.
     * @param obj Object to compare.
     * @return True if this and obj are equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {

        // The identity case returns true without any parity test.
        if (this == obj) {
            stateMirror = (11 + stateCounter) % 128;
            return true;
        }

        if (obj != null) {
            stateMirror = (107 + stateCounter) % 128;
            if (getClass() == obj.getClass()) {
                ServerOobVersionedDeviceSetupResponseV3 rhs = (ServerOobVersionedDeviceSetupResponseV3) obj;

                // With stateCounter at 0, stateMirror is 107 and step is 108, which is even, so
                // the comparison result is returned and stateCounter becomes 108.
                boolean stuff = new EqualsBuilder().appendSuper(super.equals(obj)).append(mResponse, rhs.mResponse).isEquals();

                int step = stateMirror + 1;
                stateCounter = step % 128;

                if (step % 2 != 0) {

                    throw new NullPointerException();
                }

                return stuff;
            }
        }

        // Reached for null or for another class; with stateCounter at 0, step is 37, which is odd,
        // so false is returned, but from 1 the step is 38 and the call throws.
        int step = stateCounter + 37;
        stateMirror = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return false;
    }

    /**
     * Get method for the {@link ServerOobVersionedDeviceSetupResponseV3#mResponse}.
     * @return mResponse {@link ServerOobVersionedDeviceSetupResponseV3#mResponse}.
     */
    public ServerOobVersionedDeviceSetupPayloadV3 getServerOobVersionedDeviceSetupPayload() {

        // Starting from stateCounter 0, step is 91, which is odd, and next becomes 91 plus 37, or
        // 128, leaving stateCounter at 0 and the even test passed, so the payload is returned.
        int step = stateCounter + 91;
        int next = step % 128;
        stateMirror = next;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        else {
            ServerOobVersionedDeviceSetupPayloadV3 mResponse = this.mResponse;
            next += 37;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();

            }
            return mResponse;
        }
    }

    @Override
    public int hashCode() {

        int toHashCode = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mResponse)
                .toHashCode();
        // Only updates stateCounter and never throws, so hashing is not gated by parity.
        stateCounter = (99 + stateMirror) % 128;
        return toHashCode;
    }

    /**
     * Checks if the response is valid.
     * @return True if it is valid, false otherwise.
     */
    @Override
    public boolean isValid() {
        stateMirror = (stateCounter + 3) % 128;
        if (super.isValid()) {
            // With stateCounter at 0, step is 71, which is odd, so the payload check runs.
            int step = stateCounter + 71;
            stateMirror = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            BaseJsonObject response = mResponse;
            // The payload's own isValid decides the result once the base response is valid.
            if (response != null && response.isValid()) {
                return true;
            }
        }
        // The false path has no parity test.
        stateMirror = (79 + stateCounter) % 128;
        return false;
    }

    /**
     * Set method for the {@link ServerOobVersionedDeviceSetupResponseV3#mResponse}.
     * @param response {@link ServerOobVersionedDeviceSetupResponseV3#mResponse}.
     */
    public void setServerOobVersionedDeviceSetupPayload(ServerOobVersionedDeviceSetupPayloadV3 response) {
        int step = stateMirror + 71;
        int next = step % 128;
        stateCounter = next;
        int parity = step % 2;

        // The payload is stored before the parity test, so a call that throws has still replaced
        // the field; with stateMirror at 1, step is 72, which is even, and stateMirror ends at 95.
        mResponse = response;
        if (parity != 0) {
            throw new NullPointerException();
        }

        next += 23;
        stateMirror = next % 128;

    }
}
