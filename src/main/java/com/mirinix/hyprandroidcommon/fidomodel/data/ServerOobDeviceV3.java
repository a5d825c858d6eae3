package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This class implements the <code>ServerOobDevice</code> child object, version 3, which adds a key agreement
 * public key.
 */
@Keep
public class ServerOobDeviceV3 extends ServerOobDevice {

    // Private Constants
    private static final long serialVersionUID = 42L;

    /**
     * Client's public key.
     */
    @Expose
    @SerializedName("keyAgreementPublicKey")
    private String mKeyAgreementPublicKey;

    // Counters stepped by the guard arithmetic in the members below; odd or even results decide the throw paths.
    private static int sStateCounter;
    /**
     * Shared by all instances and distinct from the counters in ServerOobDevice.
     */
    private static int sStepCounter = 1;

    // Default Constructor
    public ServerOobDeviceV3() {
        // Java runs the superclass no-argument constructor first. init then sets only the key, to
        // "".
        init();
    }

    // Parameterized Constructor
    public ServerOobDeviceV3(String id, String name, String platform, String platformVersion, String pushId,
                             String keyAgreementPublicKey) {
        // The first five values go to ServerOobDevice unchanged. The key is stored without a null
        // check.
        super(id, name, platform, platformVersion, pushId);

        mKeyAgreementPublicKey = keyAgreementPublicKey;
    }

    /**
     * Initializes the instance member fields of this class.
     */
    private void init() {
        int i = sStateCounter + 51;
        sStepCounter = i % 128;
        int j = i % 2;
        mKeyAgreementPublicKey = "";
        if (j == 0) {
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
        int i = (sStateCounter + 21) % 128;
        sStepCounter = i;
        // The same reference skips the field comparison.
        if (this == object) {
            i += 39;
            sStateCounter = i % 128;
            return i % 2 == 0;
        }
        // Requires the exact class, so a ServerOobDeviceV4 never equals a ServerOobDeviceV3 even
        // with the same fields. A null argument gives false.
        if (object != null && getClass() == object.getClass()) {
            ServerOobDeviceV3 that = (ServerOobDeviceV3) object;
            // Compares the base device fields through super.equals, then the key agreement key.
            // Two null keys compare equal.
            return new EqualsBuilder()
                    .appendSuper(super.equals(object))
                    .append(mKeyAgreementPublicKey, that.mKeyAgreementPublicKey)
                    .isEquals();
        }
        return false;
    }

    /**
     * Returns the value of the <code>mKeyAgreementPublicKey</code> member variable that represents the client's
     * public key.
     *
     * @return String that represents the value of <code>mKeyAgreementPublicKey</code> member variable.
     */
    public String getKeyAgreementPublicKey() {
        int i = sStepCounter + 97;
        int j = i % 128;
        sStateCounter = j;
        if (i % 2 != 0) {
            throw null;
        }
        // Returns the key as stored, which may be null if it was set that way.
        String keyAgreementPublicKey = mKeyAgreementPublicKey;
        j += 77;
        sStepCounter = j % 128;
        return keyAgreementPublicKey;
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
        // Includes super.hashCode and the key, the same fields equals uses.
        int hashCode = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mKeyAgreementPublicKey)
                .toHashCode();
        int i = sStepCounter + 31;
        sStateCounter = i % 128;
        if (i % 2 != 0) {
            int k = 41 / 0;
        }
        return hashCode;
    }

    /**
     * Determines if the ServerOobDeviceV3 object is valid.
     *
     * @return <code>true</code> if the ServerOobDeviceV3 is valid.
     */
    @Override
    public boolean isValid() {
        int i = sStateCounter + 31;
        sStepCounter = i % 128;
        if (i % 2 == 0) {
            super.isValid();
            throw null;
        }
        // Valid only when the base device is valid and the key is non-empty. A null key counts as
        // empty.
        if (super.isValid() && !TextUtils.isEmpty(mKeyAgreementPublicKey)) {
            sStepCounter = (sStateCounter + 109) % 128;
            return true;
        }
        return false;
    }

    /**
     * Sets the value of the <code>mKeyAgreementPublicKey</code> member variable to the specified
     * <code>String</code>.
     *
     * @param keyAgreementPublicKey The client's public key.
     */
    public void setKeyAgreementPublicKey(String keyAgreementPublicKey) {
        int state = sStateCounter;
        // Stored without any check. An empty or null key makes isValid return false.
        mKeyAgreementPublicKey = keyAgreementPublicKey;
        sStepCounter = (state + 59) % 128;
    }
}
