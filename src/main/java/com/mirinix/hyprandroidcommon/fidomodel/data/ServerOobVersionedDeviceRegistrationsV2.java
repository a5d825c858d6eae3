/*
 * Holds a versioned pair of a session and a device for Gson under the keys version, session and
 * device, with the version set to 2 at construction. Both constructors run init first, so the
 * two-argument form replaces the default session and device with the given ones, which may be
 * null. equals and hashCode use the same three fields through Commons Lang builders, and isValid
 * needs both nested objects present and valid. Most methods also step two static counters shared
 * by all instances, and on some counter values a call throws instead of returning.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceRegistrationsV2 extends BaseJsonObject
{
    private static final long serialVersionUID = 42L;
    /**
     * init copies this into mVersion, and setVersion can later replace it.
     */
    private static final int VERSION = 2;

    //********************************************
    // Properties
    //********************************************
    @Expose
    @SerializedName("version")
    private int mVersion;

    /**
     * isValid returns false when this is null or reports itself invalid.
     */
    @Expose
    @SerializedName("session")
    private ServerOobSession mSession;

    @Expose
    @SerializedName("device")
    private ServerOobDevice mDevice;

    // Control-flow counters; an odd step on some paths throws
    private static int sGuardState = 0;
    /**
     * Both counters are static, so a call on any instance moves the values every other instance
     * reads next.
     */
    private static int sGuardCounter = 1;

    //********************************************
    // Constructor
    //********************************************
    public ServerOobVersionedDeviceRegistrationsV2()
    {
        init();
    }

    public ServerOobVersionedDeviceRegistrationsV2(ServerOobSession session, ServerOobDevice device)
    {
        // The defaults that init builds are dropped here, and null arguments are stored as null.
        init();
        mSession = session;
        mDevice = device;
    }

    private void init()
    {
        mVersion = VERSION;
        mSession = new ServerOobSession();
        mDevice = new ServerOobDevice();
        // On the first call sGuardCounter is 1, so step is 88 and sGuardState becomes 88. The even
        // step lets construction finish, while an odd step throws NullPointerException out of the
        // constructor.
        int step = sGuardCounter + 87;
        sGuardState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    //********************************************
    // Getters
    //********************************************
    public int getVersion()
    {
        // Both sums add an odd number to the same state, so the method returns only when
        // sGuardState is even. For example, 88 gives 153 and 167, both odd, so mVersion is
        // returned.
        int state = sGuardState;
        int step = state + 65;
        sGuardCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        int version = mVersion;
        state += 79;
        sGuardCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return version;
    }
    public ServerOobSession getSession()
    {
        // As in getVersion, 25 and 33 are odd, so an odd sGuardState throws at the first check and
        // an even one returns the session.
        int state = sGuardState;
        int step = state + 25;
        sGuardCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        ServerOobSession serverOobSession = mSession;
        state += 33;
        sGuardCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return serverOobSession;
    }
    public ServerOobDevice getDevice()
    {
        // No path here throws, and both counters are rewritten. For example, sGuardState 88 gives
        // sGuardCounter (88 + 97) % 128 = 57 and sGuardState (57 + 35) % 128 = 92.
        int step = sGuardCounter = (sGuardState + 97) % 128;
        ServerOobDevice serverOobDevice = mDevice;
        sGuardState = (step + 35) % 128;
        return serverOobDevice;
    }

    //********************************************
    // Setters
    //********************************************
    public void setVersion(int anObject)
    {
        // The value is stored before the check, so an even sGuardCounter makes step odd, and the
        // division by zero throws ArithmeticException after mVersion has already changed.
        int counter = sGuardCounter;
        mVersion = anObject;
        int step = counter + 49;
        sGuardState = step % 128;
        if (step % 2 != 0) {
            int trap = 47 / 0;
        }
    }   public void setSession(ServerOobSession anObject)
    {
        // mSession is assigned before the parity test, so an odd sGuardState stores the session
        // and then throws NullPointerException.
        int step = sGuardState + 37;
        int nextStep = step % 128;
        sGuardCounter = nextStep;
        int parity = step % 2;
        mSession = anObject;
        if (parity == 0) {
            throw null;
        }
        nextStep += 31;
        sGuardState = nextStep % 128;
    }   public void setDevice(ServerOobDevice anObject)
    {
        // The device is written before either check, so a throw from this setter still leaves the
        // new device in place.
        int step = sGuardState + 87;
        int nextStep = step % 128;
        sGuardCounter = nextStep;
        int parity = step % 2;
        this.mDevice = anObject;
        if (parity == 0) {
            throw null;
        }
        nextStep += 83;
        sGuardState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    //********************************************
    // Other methods
    //********************************************
    @Override
    public boolean equals(Object o)
    {
        // Either branch returns true for the same reference, but an even step first throws
        // ArithmeticException.
        boolean z = false;
        int step = sGuardState + 111;
        int nextStep = step % 128;
        sGuardCounter = nextStep;
        if (step % 2 == 0) {
            int trap = 56 / 0;
            if (this == o) {
                return true;
            }
        } else if (this == o) {
            return true;
        }
        if (o != null) {
            nextStep += 121;
            sGuardState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            // An exact class match is required, so a subclass instance never equals this one.
            // EqualsBuilder compares each field with equals and treats two nulls as equal.
            if (getClass() == o.getClass()) {
                ServerOobVersionedDeviceRegistrationsV2 other = (ServerOobVersionedDeviceRegistrationsV2) o;
                return new EqualsBuilder().append(mVersion, other.mVersion).append(mSession, other.mSession).append(mDevice, other.mDevice).isEquals();
            }
        }
        return z;
    }


    @Override
    public int hashCode()
    {
        // The seeds are 17 and 37, and the fields are appended in a different order from equals.
        // The set of fields is the same, so equal objects still get equal hash codes.
        int toHashCode = new HashCodeBuilder(17, 37).append(mSession).append(mDevice).append(mVersion).toHashCode();
        sGuardState = (sGuardCounter + 73) % 128;
        return toHashCode;
    }

    //********************************************
    // BaseJsonObject methods
    //********************************************
    @Override
    public boolean isValid()
    {
        // The checks short-circuit: a null or invalid session returns false without looking at the
        // device.
        BaseJsonObject session = mSession;
        if (session != null) {
            sGuardState = (sGuardCounter + 1) % 128;
            if (session.isValid()) {
                int step = sGuardState + 11;
                sGuardCounter = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                BaseJsonObject device = mDevice;
                if (device != null && device.isValid()) {
                    return true;
                }
            }
        }
        return false;
    }
}
