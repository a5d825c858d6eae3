/*
 * Holds two token counts as strings, which Gson reads and writes under tokensAvailable and
 * tokensRemaining, and compares instances by both values. Each constructor runs init first, and
 * init empties both fields, so a no-argument instance reports empty strings rather than null.
 * Init, equals, hashCode and every accessor also advance two static counters modulo 128. Those
 * counters are shared by all instances, and most of these methods branch on the parity of the new
 * value, so the outcome of a call can depend on earlier calls in the same process.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class AuditOfflineMode extends BaseJsonObject implements Serializable
{
    /**
     * Java serialization checks this value when it reads a stored instance back.
     */
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("tokensAvailable")
    private String mTokensAvailable;

    @Expose
    @SerializedName("tokensRemaining")
    private String mTokensRemaining;

    // Control-flow counters; their parity drives the checks in every member.
    private static int sCounter = 1;
    /**
     * Starts at zero and init moves it first: the first default construction sets sCounter to
     * (0+53)%128 = 53, then sState to (53+97)%128 = 22.
     */
    private static int sState;
    public AuditOfflineMode()
    {
        super();
        init();
    }

    public AuditOfflineMode(@NonNull final String tokensAvailable, @NonNull final String tokensRemaining)
    {
        super();
        // init runs before the assignments, so the arguments, not the empty defaults, are what
        // remain.
        init();
        mTokensAvailable = tokensAvailable;
        mTokensRemaining = tokensRemaining;
    }

    private void init()
    {
        final int next = sCounter = (sState + 53) % 128;
        mTokensAvailable = "";
        mTokensRemaining = "";
        sState = (next + 97) % 128;
    }

    @Override
    public boolean equals(final Object o)
    {
        int state = sState;
        int next = (state + 63) % 128;
        sCounter = next;
        // Because 128 is even, next keeps the parity of sState+63+95 = sState+158, so a
        // self-comparison returns true only when sState was even on entry.
        if (this == o) {
            next += 95;
            sState = next % 128;
            return next % 2 == 0;
        }
        if (o == null) {
            return false;
        }
        state += 91;
        sCounter = state % 128;
        // state+91 is even exactly when sState was odd on entry, and that branch throws before any
        // field is compared.
        if (state % 2 == 0) {
            throw null;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        final AuditOfflineMode auditOfflineMode = (AuditOfflineMode)o;
        // EqualsBuilder compares the two fields in order and treats two null values as equal.
        return new EqualsBuilder().append(mTokensAvailable, ((AuditOfflineMode)o).mTokensAvailable).append(mTokensRemaining, auditOfflineMode.mTokensRemaining).isEquals();
    }

    @NonNull
    public String getTokensAvailable()
    {
        final int next = sCounter = (sState + 59) % 128;
        final String mTokensAvailable = this.mTokensAvailable;
        final int sum = next + 105;
        sState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return mTokensAvailable;
    }

    @NonNull
    public String getTokensRemaining()
    {
        final int sum = sCounter + 19;
        int next = sum % 128;
        sState = next;
        if (sum % 2 != 0) {
            throw null;
        }
        final String mTokensRemaining = this.mTokensRemaining;
        next += 115;
        sCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mTokensRemaining;
    }

    @Override
    public int hashCode()
    {
        // HashCodeBuilder requires odd seeds such as 17 and 37; it hashes the same two fields that
        // equals compares, so equal instances hash alike.
        final int toHashCode = new HashCodeBuilder(17, 37).append(mTokensAvailable).append(mTokensRemaining).toHashCode();
        sCounter = (sState + 17) % 128;
        return toHashCode;
    }

    public void setTokensAvailable(@NonNull final String mTokensAvailable)
    {
        int counter = sCounter;
        final int sum = counter + 87;
        sState = sum % 128;
        final int parity = sum % 2;
        // The field is stored before the parity check, so the new value stays in place even when
        // the call then throws.
        this.mTokensAvailable = mTokensAvailable;
        if (parity != 0) {
            throw null;
        }
        counter += 3;
        sState = counter % 128;
    }

    public void setTokensRemaining(@NonNull final String mTokensRemaining)
    {
        final int sum = sState + 53;
        sCounter = sum % 128;
        final int parity = sum % 2;
        // As in the other setter, the assignment happens before the parity test.
        this.mTokensRemaining = mTokensRemaining;
        if (parity == 0) {
            throw null;
        }
    }
}
