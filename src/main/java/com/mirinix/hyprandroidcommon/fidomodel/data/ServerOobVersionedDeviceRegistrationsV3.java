/*
 * Holds a versioned pair of a session and a ServerOobDeviceV3 for Gson under the keys version,
 * session and device, with the version set to 3 at construction. Both constructors run init first,
 * so the two-argument form replaces the defaults with the given objects, null included. equals and
 * hashCode use the version, session and device, and isValid needs both nested objects present and
 * valid. Most methods also step two static counters shared by all instances, and some counter
 * values make a call throw.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceRegistrationsV3 extends BaseJsonObject
{
    private static final long serialVersionUID = 42L;
    private static final int VERSION = 3;

    //********************************************
    // Properties
    //********************************************
    @Expose
    @SerializedName("version")
    private int mVersion;

    @Expose
    @SerializedName("session")
    private ServerOobSession mSession;

    @Expose
    @SerializedName("device")
    private ServerOobDeviceV3 mDevice;

    // Control-flow counters; an odd step on some paths throws
    private static int sGuardState = 0;
    private static int sGuardCounter = 1;

    //********************************************
    // Constructor
    //********************************************
    public ServerOobVersionedDeviceRegistrationsV3()
    {
        init();
    }

    public ServerOobVersionedDeviceRegistrationsV3(ServerOobSession session, ServerOobDeviceV3 device)
    {
        init();
        mSession = session;
        mDevice = device;
    }

    private void init()
    {
        mVersion = VERSION;
        mSession = new ServerOobSession();
        mDevice = new ServerOobDeviceV3();
        // On the first call sGuardCounter is 1, so step is 122, which is even, and construction
        // finishes with sGuardState set to 122. An odd step divides by zero and throws
        // ArithmeticException.
        int step = sGuardCounter + 121;
        sGuardState = step % 128;
        if (step % 2 != 0) {
            int trap = 68 / 0;
        }
    }

    //********************************************
    // Getters
    //********************************************
    public int getVersion()
    {
        int state = sGuardState;
        // The method throws only when sGuardState is odd. For example, 122 gives 177, which is
        // odd, so the version is returned.
        int version = mVersion;
        int step = state + 55;
        sGuardCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 50 / 0;
        }
        return version;
    }
    public ServerOobSession getSession()
    {
        // The method throws NullPointerException when sGuardCounter is even. The initial value 1
        // gives 80, which is even, so the session is returned.
        int step = sGuardCounter + 79;
        sGuardState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return mSession;
    }   public ServerOobDevice getDevice()
    {
        // The declared return type is ServerOobDevice while the field is ServerOobDeviceV3, so
        // callers that need V3 members must cast.
        int step = sGuardCounter + 37;
        sGuardState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return mDevice;
    }

    //********************************************
    // Setters
    //********************************************
    public void setVersion(int anObject)
    {
        // mVersion is stored before the check, so an even sGuardCounter still changes the version
        // and then throws.
        int step = sGuardCounter + 7;
        sGuardState = step % 128;
        int parity = step % 2;
        mVersion = anObject;
        if (parity != 0) {
            throw null;
        }
    }   public void setSession(ServerOobSession anObject)
    {
        // An odd sGuardState makes step even, so the session is stored and NullPointerException
        // follows.
        int state = sGuardState;
        int step = state + 89;
        sGuardCounter = step % 128;
        int parity = step % 2;
        mSession = anObject;
        if (parity == 0) {
            throw null;
        }
        state += 63;
        sGuardCounter = state % 128;
    }   public void setDevice(ServerOobDeviceV3 anObject)
    {
        // Only ServerOobDeviceV3 is accepted here, which keeps mDevice of the V3 type. The
        // assignment comes before the check, so a throw keeps the new value.
        int step = sGuardCounter = (sGuardState + 71) % 128;
        this.mDevice = anObject;
        int nextStep = step + 119;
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
        boolean z = false;
        // For the same reference the result depends on the counter. sGuardCounter 1 gives 20,
        // which is even, so the method returns true, while 2 gives 21, which is odd, so it returns
        // false.
        if (this == o) {
            int step = sGuardCounter + 19;
            sGuardState = step % 128;
            return step % 2 == 0 ? true : z;
        }
        if (o != null) {
            sGuardState = (sGuardCounter + 47) % 128;
            // An exact class match is required, so subclass instances are never equal, and each
            // field is compared by its own equals.
            if (getClass() == o.getClass()) {
                ServerOobVersionedDeviceRegistrationsV3 other = (ServerOobVersionedDeviceRegistrationsV3) o;
                return new EqualsBuilder().append(mVersion, other.mVersion).append(mSession, other.mSession).append(mDevice, other.mDevice).isEquals();
            }
        }
        return z;
    }


    @Override
    public int hashCode()
    {
        // The hash is built before the counter check, but an odd step throws ArithmeticException
        // instead of returning it.
        int toHashCode = new HashCodeBuilder(17, 37).append(mSession).append(mDevice).append(mVersion).toHashCode();
        int step = sGuardCounter + 17;
        sGuardState = step % 128;
        if (step % 2 != 0) {
            int trap = 77 / 0;
        }
        return toHashCode;
    }

    //********************************************
    // BaseJsonObject methods
    //********************************************
    @Override
    public boolean isValid()
    {
        // When step is odd, the division by zero throws before the null test, so only an even step
        // reaches a result.
        int step = sGuardCounter + 99;
        sGuardState = step % 128;
        if (step % 2 != 0) {
            ServerOobSession session = mSession;
            int trap = 80 / 0;
            if (session == null) {
                sGuardState = (sGuardCounter + 65) % 128;
                return false;
            }
        } else if (mSession == null) {
            sGuardState = (sGuardCounter + 65) % 128;
            return false;
        }
        // The device is checked only after the session passes, and a null device yields false.
        if (mSession.isValid()) {
            int nextStep = sGuardCounter + 77;
            sGuardState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            BaseJsonObject device = mDevice;
            if (device != null && device.isValid()) {
                return true;
            }
        }
        // Every path that returns false also rewrites sGuardState from sGuardCounter plus 65.
        sGuardState = (sGuardCounter + 65) % 128;
        return false;
    }
}
