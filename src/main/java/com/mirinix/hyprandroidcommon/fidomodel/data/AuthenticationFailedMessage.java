/*
 * Carries a session id and a human-readable message for a failed authentication, mapped by Gson to
 * sessionId and message. Both constructors run init first, so the fields start empty and the
 * two-argument form then overwrites them. equals and hashCode use both fields. Every method also
 * steps two static counters shared by every instance, and getMessage and the two setters branch on
 * the parity of the new value.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class AuthenticationFailedMessage extends BaseJsonObject
{
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    @Expose
    @SerializedName("message")
    private String mMessage;

    // Control-flow counters; their parity drives the checks in every member.
    private static int sCounter = 1;
    private static int sState;
    public AuthenticationFailedMessage()
    {
        super();
        init();
    }

    public AuthenticationFailedMessage(@NonNull final String mSessionId, @NonNull final String mMessage)
    {
        super();
        init();
        this.mSessionId = mSessionId;
        this.mMessage = mMessage;
    }

    private void init()
    {
        // Reads sCounter, not sState, so sState becomes (sCounter+63)%128; with the starting
        // sCounter of 1 that gives 64.
        final int counter = sCounter;
        mSessionId = "";
        mMessage = "";
        sState = (counter + 63) % 128;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            sState = (sCounter + 91) % 128;
            return true;
        }
        // sState is updated before the class check, so it changes for any non-null argument, even
        // one that then compares unequal.
        if (o != null) {
            sState = (sCounter + 85) % 128;
            if (getClass() != o.getClass()) {
                return false;
            }
            final AuthenticationFailedMessage authenticationFailedMessage = (AuthenticationFailedMessage)o;
            // The cast is safe because the class check above requires an exact class match;
            // EqualsBuilder then compares both fields.
            return new EqualsBuilder().append(mSessionId, authenticationFailedMessage.mSessionId).append(mMessage, authenticationFailedMessage.mMessage).isEquals();
        }
        return false;
    }

    public String getMessage()
    {
        // Returns only when sCounter+101 is even, that is, when sCounter is odd. For example,
        // sCounter 1 gives sState 102 and then sCounter (102+19)%128 = 121.
        final int sum = sCounter + 101;
        int next = sum % 128;
        sState = next;
        if (sum % 2 != 0) {
            throw null;
        }
        final String mMessage = this.mMessage;
        next += 19;
        sCounter = next % 128;
        return mMessage;
    }

    public String getSessionId()
    {
        // No parity branch here: with sState 0, sCounter becomes 121 and sState becomes
        // (121+77)%128 = 70.
        final int next = sCounter = (sState + 121) % 128;
        final String mSessionId = this.mSessionId;
        sState = (next + 77) % 128;
        return mSessionId;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares.
        final int toHashCode = new HashCodeBuilder(17, 37).append(mSessionId).append(mMessage).toHashCode();
        sCounter = (sState + 107) % 128;
        return toHashCode;
    }

    public void setMessage(final String mMessage)
    {
        final int sum = sCounter + 15;
        sState = sum % 128;
        final int parity = sum % 2;
        // Stored before the divide-by-zero branch, which runs when sCounter+15 is odd.
        this.mMessage = mMessage;
        if (parity != 0) {
            final int trap = 74 / 0;
        }
    }

    public void setSessionId(final String mSessionId)
    {
        final int sum = sCounter + 77;
        sState = sum % 128;
        final int parity = sum % 2;
        // Assigned before the throw, which happens when sCounter+77 is odd.
        this.mSessionId = mSessionId;
        if (parity != 0) {
            throw null;
        }
    }
}
