/*
 * Pairs a session and a device into one out-of-band registration, serialized under the JSON keys
 * "session" and "device". The no-arg constructor fills both with fresh empty objects through init.
 * The two-argument constructor stores its arguments directly and skips init. equals and hashCode
 * both compare the session and then the device, so equal objects hash alike. isValid returns false
 * unless both are non-null and each passes its own isValid. The accessors also move two static
 * counters shared by all instances.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobRegister extends BaseJsonObject
{
    // Shared counters whose parity decides the branches taken in the accessors below.
    private static int sFlowState;
    /**
     * Fixed so that Java serialization accepts data written by builds that kept this value.
     */
    private static final long serialVersionUID = 42L;
    /**
     * Starts at 1, and the state starts at 0. Both are static, so every instance reads and writes
     * the same pair.
     */
    private static int sFlowToggle = 1;
    @Expose
    @SerializedName("device")
    private ServerOobDevice mDevice;
    @Expose
    @SerializedName("session")
    private ServerOobSession mSession;
    
    public ServerOobRegister() {
        this.init();
    }
    
    /**
     * Does not call init, so a null argument stays null and the counter update in init does not
     * happen.
     */
    public ServerOobRegister(final ServerOobSession mSession, final ServerOobDevice mDevice) {
        this.mSession = mSession;
        this.mDevice = mDevice;
    }
    
    private void init() {
        this.mSession = new ServerOobSession();
        this.mDevice = new ServerOobDevice();
        // With the toggle at its start value 1, this sets the state to (1 + 93) % 128 = 94.
        ServerOobRegister.sFlowState = (ServerOobRegister.sFlowToggle + 93) % 128;
    }
    
    /**
     * Identical references match first. Otherwise both fields are compared through EqualsBuilder,
     * which also treats two nulls as equal.
     */
    @Override
    public boolean equals(final Object o) {
        final int next = ServerOobRegister.sFlowState + 19;
        ServerOobRegister.sFlowToggle = next % 128;
        if (next % 2 == 0) {
            final int n = 88 / 0;
            if (this == o) {
                return true;
            }
        }
        else if (this == o) {
            return true;
        }
        // getClass equality means a subclass instance is never equal to a plain ServerOobRegister,
        // even with the same session and device.
        if (o != null && this.getClass() == o.getClass()) {
            final ServerOobRegister serverOobRegister = (ServerOobRegister)o;
            final boolean equals = new EqualsBuilder().append(this.mSession, serverOobRegister.mSession).append(this.mDevice, serverOobRegister.mDevice).isEquals();
            final int after = ServerOobRegister.sFlowState + 81;
            ServerOobRegister.sFlowToggle = after % 128;
            if (after % 2 == 0) {
                int n2 = 79 / 0;
            }
            return equals;
        }
        // Null or different-class path. It sets the state from the toggle, then returns false.
        final int after = ServerOobRegister.sFlowToggle + 121;
        ServerOobRegister.sFlowState = after % 128;
        if (after % 2 != 0) {
            int n2 = 19 / 0;
        }
        return false;
    }
    
    /**
     * Both branches read the same device, so the returned value does not depend on the counter's
     * parity.
     */
    public ServerOobDevice getDevice() {
        final int next = ServerOobRegister.sFlowToggle + 11;
        ServerOobRegister.sFlowState = next % 128;
        final ServerOobDevice mDevice;
        if (next % 2 != 0) {
            mDevice = this.mDevice;
            final int n = 45 / 0;
        }
        else {
            mDevice = this.mDevice;
        }
        return mDevice;
    }
    
    /**
     * Reads the session, then sets the toggle from the state. For example, state 94 gives (94 +
     * 27) % 128 = 121.
     */
    public ServerOobSession getSession() {
        final int state = ServerOobRegister.sFlowState;
        final ServerOobSession mSession = this.mSession;
        ServerOobRegister.sFlowToggle = (state + 27) % 128;
        return mSession;
    }
    
    @Override
    public int hashCode() {
        // HashCodeBuilder needs odd seeds such as 17 and 37. Appending the session, then the
        // device, matches the fields equals compares, keeping the two methods consistent.
        final int hashCode = new HashCodeBuilder(17, 37).append(this.mSession).append(this.mDevice).toHashCode();
        ServerOobRegister.sFlowToggle = (ServerOobRegister.sFlowState + 19) % 128;
        return hashCode;
    }
    
    @Override
    public boolean isValid() {
        // A null session fails at once, without reading the device.
        final ServerOobSession mSession = this.mSession;
        if (mSession != null) {
            final int next = ServerOobRegister.sFlowState + 17;
            ServerOobRegister.sFlowToggle = next % 128;
            if (next % 2 == 0) {
                mSession.isValid();
                throw null;
            }
            // The device is checked only after the session validates, and a null device returns
            // false.
            if (mSession.isValid()) {
                final ServerOobDevice mDevice = this.mDevice;
                if (mDevice != null) {
                    ServerOobRegister.sFlowState = (ServerOobRegister.sFlowToggle + 13) % 128;
                    if (mDevice.isValid()) {
                        final int after = ServerOobRegister.sFlowToggle + 35;
                        ServerOobRegister.sFlowState = after % 128;
                        return after % 2 == 0;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * For example, toggle 121 gives state (121 + 61) % 128 = 54, then toggle (54 + 5) % 128 = 59.
     */
    public void setDevice(final ServerOobDevice mDevice) {
        final int state = ServerOobRegister.sFlowState = (ServerOobRegister.sFlowToggle + 61) % 128;
        this.mDevice = mDevice;
        ServerOobRegister.sFlowToggle = (state + 5) % 128;
    }
    
    /**
     * Stores the session as given. A null here makes isValid return false.
     */
    public void setSession(final ServerOobSession mSession) {
        final int next = ServerOobRegister.sFlowState + 57;
        ServerOobRegister.sFlowToggle = next % 128;
        final int parity = next % 2;
        this.mSession = mSession;
        if (parity == 0) {
            throw null;
        }
    }
}
