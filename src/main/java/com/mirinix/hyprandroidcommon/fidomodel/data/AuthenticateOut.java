/*
 * Holds an authentication response: an assertion string and the name of its assertion scheme,
 * mapped by Gson to assertion and assertionScheme. The no-argument constructor empties both fields
 * through init, while the two-argument constructor skips init and stores its arguments directly.
 * equals and hashCode both use the two fields. Init, equals, hashCode and the accessors also step
 * two static counters shared across instances, and several of them branch on the counters' parity.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class AuthenticateOut extends BaseJsonObject
{
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("assertion")
    private String mAssertion;

    @Expose
    @SerializedName("assertionScheme")
    private String mAssertionScheme;

    // Control-flow counters; their parity drives the checks in every member.
    private static int sCounter = 1;
    private static int sState;
    public AuthenticateOut()
    {
        super();
        init();
    }

    public AuthenticateOut(final String mAssertion, final String mAssertionScheme)
    {
        super();
        this.mAssertion = mAssertion;
        this.mAssertionScheme = mAssertionScheme;
    }

    private void init()
    {
        int state = sState;
        final int sum = state + 25;
        sCounter = sum % 128;
        // sState+25 is even when sState is odd. Both branches empty the fields, but this one then
        // divides by zero.
        if (sum % 2 == 0) {
            mAssertion = "";
            mAssertionScheme = "";
            final int trap = 48 / 0;
        }
        else {
            mAssertion = "";
            mAssertionScheme = "";
        }
        // Adds 95 to the entry value of sState, so sCounter ends as (sState+95)%128; starting from
        // sState 0, the odd sum 25 takes the else branch and sCounter becomes 95.
        state += 95;
        sCounter = state % 128;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            sCounter = (sState + 51) % 128;
            return true;
        }
        // Only an object of exactly this class is compared field by field. The counter update
        // comes after the comparison, so it runs whether the result is true or false.
        if (o != null && getClass() == o.getClass()) {
            final AuthenticateOut authenticateOut = (AuthenticateOut)o;
            final boolean equals = new EqualsBuilder().append(mAssertion, authenticateOut.mAssertion).append(mAssertionScheme, authenticateOut.mAssertionScheme).isEquals();
            sCounter = (sState + 29) % 128;
            return equals;
        }
        return false;
    }

    public String getAssertion()
    {
        int state = sState;
        // Only an even sState on entry gets past the first test; for example, sState 0 sets
        // sCounter to 25 and then to 91 before the field is returned.
        final int sum = state + 25;
        sCounter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        final String mAssertion = this.mAssertion;
        state += 91;
        sCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return mAssertion;
    }

    public String getAssertionScheme()
    {
        final int counter = sCounter;
        // The field is read before the parity test on sCounter+41.
        final String mAssertionScheme = this.mAssertionScheme;
        final int sum = counter + 41;
        sState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return mAssertionScheme;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals uses, with the odd seeds HashCodeBuilder
        // requires.
        final int toHashCode = new HashCodeBuilder(17, 37).append(mAssertion).append(mAssertionScheme).toHashCode();
        sCounter = (sState + 33) % 128;
        return toHashCode;
    }

    public void setAssertion(final String mAssertion)
    {
        // Chains the counters: from sState 0, sCounter becomes 69 and sState becomes (69+101)%128
        // = 42, and the even sum 170 lets the call return.
        final int next = sCounter = (sState + 69) % 128;
        this.mAssertion = mAssertion;
        final int sum = next + 101;
        sState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
    }

    public void setAssertionScheme(final String mAssertionScheme)
    {
        final int sum = sState + 25;
        sCounter = sum % 128;
        final int parity = sum % 2;
        // The value is stored before the parity test on sState+25.
        this.mAssertionScheme = mAssertionScheme;
        if (parity == 0) {
            throw null;
        }
    }
}
