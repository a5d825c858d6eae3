package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This class implements the <code>ServerBaseResponse</code> child object.
 */
@Keep
public class ServerOobDeviceSetupResponse extends ServerBaseResponse {

    // Private Constants
    private static final long serialVersionUID = 42L;

    /**
     * An instance of the <code>ServerOobDeviceSetupPayload</code> class that represents the payload of the
     * device setup response.
     */
    @Expose
    @SerializedName("response")
    private ServerOobDeviceSetupPayload mServerOobDeviceSetupPayload;

    // Counters stepped by the guard arithmetic in the members below; odd or even results decide the throw paths.
    private static int sStepCounter = 1;
    /**
     * Shared by all instances of this class and separate from the same-named counters in the
     * payload class.
     */
    private static int sStateCounter;

    /**
     * The Default Constructor.
     */
    public ServerOobDeviceSetupResponse() {
        // A default response holds an empty payload, not null, so getServerOobDeviceSetupPayload
        // returns an object that fails isValid.
        init();
    }

    /**
     * Parameterized Constructor to initialize the <code>ServerOobDeviceSetupResponse</code> object with the
     * specified arguments.
     *
     * @param payload An instance of the <code>ServerOobDeviceSetupPayload</code> class.
     * @param status A {@link ServerOobStatus} object.
     */
    public ServerOobDeviceSetupResponse(ServerOobDeviceSetupPayload payload, ServerOobStatus status) {
        // The status goes to ServerBaseResponse. The payload is stored as given and may be null,
        // which makes isValid return false.
        super(status);
        mServerOobDeviceSetupPayload = payload;
    }

    /**
     * Init Method.
     */
    private void init() {
        mServerOobDeviceSetupPayload = new ServerOobDeviceSetupPayload();
        int i = sStateCounter + 115;
        sStepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
     * The {@code equals} method implements an equivalence relation
     * on non-null object references:
     * <ul>
     * <li>It is <i>reflexive</i>: for any non-null reference value
     * {@code x}, {@code x.equals(x)} should return
     * {@code true}.
     * <li>It is <i>symmetric</i>: for any non-null reference values
     * {@code x} and {@code y}, {@code x.equals(y)}
     * should return {@code true} if and only if
     * {@code y.equals(x)} returns {@code true}.
     * <li>It is <i>transitive</i>: for any non-null reference values
     * {@code x}, {@code y}, and {@code z}, if
     * {@code x.equals(y)} returns {@code true} and
     * {@code y.equals(z)} returns {@code true}, then
     * {@code x.equals(z)} should return {@code true}.
     * <li>It is <i>consistent</i>: for any non-null reference values
     * {@code x} and {@code y}, multiple invocations of
     * {@code x.equals(y)} consistently return {@code true}
     * or consistently return {@code false}, provided no
     * information used in {@code equals} comparisons on the
     * objects is modified.
     * <li>For any non-null reference value {@code x},
     * {@code x.equals(null)} should return {@code false}.
     * </ul>
     * <p>
     * The {@code equals} method for class {@code Object} implements
     * the most discriminating possible equivalence relation on objects;
     * that is, for any non-null reference values {@code x} and
     * {@code y}, this method returns {@code true} if and only
     * if {@code x} and {@code y} refer to the same object
     * ({@code x == y} has the value {@code true}).
     * <p>
     * Note that it is generally necessary to override the {@code hashCode}
     * method whenever this method is overridden, so as to maintain the
     * general contract for the {@code hashCode} method, which states
     * that equal objects must have equal hash codes.
     *
     * @param object the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     * argument; {@code false} otherwise.
     * @see #hashCode()
     * @see HashMap
     */
    @Override
    public boolean equals(Object object) {
        int step = sStepCounter;
        int i = (step + 41) % 128;
        sStateCounter = i;
        // The same reference is equal without consulting the base class or the payload.
        if (this == object) {
            i += 45;
            sStepCounter = i % 128;
            return true;
        }
        if (object != null) {
            step += 87;
            sStateCounter = step % 128;
            // Requires the exact same class, so a subclass instance never equals this type.
            if (getClass() == object.getClass()) {
                ServerOobDeviceSetupResponse response = (ServerOobDeviceSetupResponse) object;
                // Equal only when the base response fields, checked through super.equals, and the
                // payload both match. The payload comparison uses
                // ServerOobDeviceSetupPayload.equals.
                boolean isEquals = new EqualsBuilder()
                        .appendSuper(super.equals(object))
                        .append(mServerOobDeviceSetupPayload, response.mServerOobDeviceSetupPayload)
                        .isEquals();
                int j = sStepCounter + 125;
                sStateCounter = j % 128;
                if (j % 2 != 0) {
                    int k = 22 / 0;
                }
                return isEquals;
            }
        }
        sStepCounter = (sStateCounter + 101) % 128;
        return false;
    }

    /**
     * Returns a reference to an instance of the <code>ServerOobDeviceSetupPayload</code> object that represents
     * the payload of the device setup response.
     *
     * @return A reference to an instance of the <code>ServerOobDeviceSetupPayload</code> object that represents
     * the payload of the device setup response.
     */
    public ServerOobDeviceSetupPayload getServerOobDeviceSetupPayload() {
        int i = sStateCounter + 113;
        sStepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Returns the stored payload reference, not a copy.
        return mServerOobDeviceSetupPayload;
    }

    /**
     * Returns a hash code value for the object. This method is
     * supported for the benefit of hash tables such as those provided by
     * {@link HashMap}.
     * <p>
     * The general contract of {@code hashCode} is:
     * <ul>
     * <li>Whenever it is invoked on the same object more than once during
     * an execution of a Java application, the {@code hashCode} method
     * must consistently return the same integer, provided no information
     * used in {@code equals} comparisons on the object is modified.
     * This integer need not remain consistent from one execution of an
     * application to another execution of the same application.
     * <li>If two objects are equal according to the {@code equals(Object)}
     * method, then calling the {@code hashCode} method on each of
     * the two objects must produce the same integer result.
     * <li>It is <em>not</em> required that if two objects are unequal
     * according to the {@link Object#equals(Object)}
     * method, then calling the {@code hashCode} method on each of the
     * two objects must produce distinct integer results.  However, the
     * programmer should be aware that producing distinct integer results
     * for unequal objects may improve the performance of hash tables.
     * </ul>
     * <p>
     * As much as is reasonably practical, the hashCode method defined by
     * class {@code Object} does return distinct integers for distinct
     * objects. (This is typically implemented by converting the internal
     * address of the object into an integer, but this implementation
     * technique is not required by the
     * Java&trade; programming language.)
     *
     * @return a hash code value for this object.
     * @see Object#equals(Object)
     * @see System#identityHashCode
     */
    @Override
    public int hashCode() {
        // Folds in super.hashCode so that the hash matches equals, which also compares the base
        // fields.
        int hashCode = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mServerOobDeviceSetupPayload)
                .toHashCode();
        sStepCounter = (sStateCounter + 35) % 128;
        return hashCode;
    }

    /**
     * Determines if the <code>ServerOobDeviceSetupResponse</code> object is valid.
     *
     * @return <code>true</code> if the <code>ServerOobDeviceSetupResponse</code> is valid.
     */
    @Override
    public boolean isValid() {
        sStateCounter = (sStepCounter + 23) % 128;
        // The base response is checked first, and a payload is only examined when that passes. A
        // null payload gives false.
        if (super.isValid()) {
            BaseJsonObject payload = mServerOobDeviceSetupPayload;
            if (payload != null) {
                int i = sStateCounter + 47;
                sStepCounter = i % 128;
                if (i % 2 == 0) {
                    payload.isValid();
                    throw null;
                }
                if (payload.isValid()) {
                    return true;
                }
            }
        }
        int i = sStateCounter + 57;
        sStepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Accepts null. A null payload makes isValid return false.
     */
    public void setServerOobDeviceSetupPayload(ServerOobDeviceSetupPayload serverOobDeviceSetupPayload) {
        int step = sStepCounter;
        int i = step + 99;
        sStateCounter = i % 128;
        int j = i % 2;
        mServerOobDeviceSetupPayload = serverOobDeviceSetupPayload;
        if (j != 0) {
            throw null;
        }
        step += 59;
        sStateCounter = step % 128;
    }
}
