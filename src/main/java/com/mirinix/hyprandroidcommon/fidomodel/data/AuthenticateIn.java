/*
 * Models an authentication request: an application id, a list of key ids, a final challenge string
 * and a list of Transaction entries, mapped by Gson to appID, keyIDs, finalChallenge and
 * transaction. The no-argument constructor runs init, which sets the two strings to empty and the
 * two lists to null. The four-argument constructor skips init and stores its arguments as given.
 * isValid accepts an instance only when appId and finalChallenge are both non-empty, so the lists
 * are not required. equals and hashCode cover all four fields, and the methods also step two
 * static counters shared by every instance.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class AuthenticateIn extends BaseJsonObject
{
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("appID")
    private String mAppId;

    /**
     * The constructor and setKeyIds store the caller's list reference as it is.
     */
    @Expose
    @SerializedName("keyIDs")
    private List<String> mKeyIds;

    @Expose
    @SerializedName("finalChallenge")
    private String mFinalChallenge;

    @Expose
    @SerializedName("transaction")
    private List<Transaction> mTransactions;

    // Control-flow counters; their parity drives the checks in every member.
    private static int sCounter = 1;
    private static int sState;
    public AuthenticateIn()
    {
        super();
        init();
    }

    /**
     * Skips init, so these values may be null and construction does not advance the static
     * counters.
     */
    public AuthenticateIn(final String mAppId, final List<String> mKeyIds, final String mFinalChallenge, final List<Transaction> mTransactions)
    {
        super();
        this.mAppId = mAppId;
        this.mKeyIds = mKeyIds;
        this.mFinalChallenge = mFinalChallenge;
        this.mTransactions = mTransactions;
    }

    private void init()
    {
        final int next = sCounter = (sState + 123) % 128;
        mAppId = "";
        // The lists default to null, not to empty lists, so callers of getKeyIds or
        // getTransactions on a default instance must handle null.
        mKeyIds = null;
        mFinalChallenge = "";
        mTransactions = null;
        sState = (next + 91) % 128;
    }

    @Override
    public boolean equals(final Object o)
    {
        final int sum = sState + 7;
        int next = sum % 128;
        sCounter = next;
        // sState+7 is even when sState is odd; this branch then divides 8 by zero and raises
        // ArithmeticException before the identity test runs.
        if (sum % 2 == 0) {
            final int trap = 8 / 0;
            if (this == o) {
                next += 69;
                sState = next % 128;
                return true;
            }
        }
        else if (this == o) {
            next += 69;
            sState = next % 128;
            return true;
        }
        // For a non-null object of exactly this class, all four fields are compared, and
        // EqualsBuilder compares the lists through their own equals; an instance of a subclass
        // does not match.
        if (o != null && getClass() == o.getClass()) {
            final AuthenticateIn authenticateIn = (AuthenticateIn)o;
            return new EqualsBuilder().append(mAppId, authenticateIn.mAppId).append(mKeyIds, authenticateIn.mKeyIds).append(mFinalChallenge, authenticateIn.mFinalChallenge).append(mTransactions, authenticateIn.mTransactions).isEquals();
        }
        // Reached for null or for a different class, after sState has been updated from the
        // current sCounter.
        sState = (sCounter + 93) % 128;
        return false;
    }

    public String getAppId()
    {
        final int sum = sState + 27;
        sCounter = sum % 128;
        String mAppId;
        // sState+27 is even for an odd sState; both branches read the same field, but this one
        // divides by zero before returning.
        if (sum % 2 == 0) {
            mAppId = this.mAppId;
            final int trap = 0 / 0;
        }
        else {
            mAppId = this.mAppId;
        }
        return mAppId;
    }

    public String getFinalChallenge()
    {
        final int counter = sCounter;
        final String mFinalChallenge = this.mFinalChallenge;
        final int sum = counter + 91;
        sState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return mFinalChallenge;
    }

    public List<String> getKeyIds()
    {
        final int next = sState = (sCounter + 29) % 128;
        final List<String> mKeyIds = this.mKeyIds;
        sCounter = (next + 63) % 128;
        return mKeyIds;
    }

    public List<Transaction> getTransactions()
    {
        final int next = sCounter = (sState + 95) % 128;
        final List<Transaction> mTransactions = this.mTransactions;
        sState = (next + 115) % 128;
        return mTransactions;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same four fields that equals compares, so equal requests produce equal
        // hashes.
        final int toHashCode = new HashCodeBuilder(17, 37).append(mAppId).append(mKeyIds).append(mFinalChallenge).append(mTransactions).toHashCode();
        sState = (sCounter + 115) % 128;
        return toHashCode;
    }

    @Override
    public boolean isValid()
    {
        // TextUtils.isEmpty treats null and zero-length strings alike, so a default-built instance
        // is invalid. For example, appId "x" with finalChallenge null returns false, while the
        // lists may stay null.
        sState = (sCounter + 51) % 128;
        if (!TextUtils.isEmpty(mAppId)) {
            sState = (sCounter + 57) % 128;
            if (!TextUtils.isEmpty(mFinalChallenge)) {
                return true;
            }
        }
        return false;
    }

    public void setAppId(final String mAppId)
    {
        int counter = sCounter;
        final int sum = counter + 121;
        sState = sum % 128;
        final int parity = sum % 2;
        // The value is stored before the parity test, so it survives a throw.
        this.mAppId = mAppId;
        if (parity != 0) {
            throw null;
        }
        counter += 75;
        sState = counter % 128;
        if (counter % 2 != 0) {
            final int trap = 67 / 0;
        }
    }

    public void setFinalChallenge(final String mFinalChallenge)
    {
        int state = sState;
        final int sum = state + 121;
        sCounter = sum % 128;
        final int parity = sum % 2;
        // Assigned ahead of the check that throws when sState+121 is even.
        this.mFinalChallenge = mFinalChallenge;
        if (parity == 0) {
            throw null;
        }
        state += 119;
        sCounter = state % 128;
    }

    public void setKeyIds(final List<String> mKeyIds)
    {
        final int sum = sState + 65;
        int next = sum % 128;
        sCounter = next;
        final int parity = sum % 2;
        // The list reference is stored before either counter test.
        this.mKeyIds = mKeyIds;
        if (parity == 0) {
            throw null;
        }
        next += 121;
        sState = next % 128;
        if (next % 2 != 0) {
            final int trap = 82 / 0;
        }
    }

    public void setTransactions(final List<Transaction> mTransactions)
    {
        final int sum = sCounter + 113;
        sState = sum % 128;
        final int parity = sum % 2;
        // Stored before the divide-by-zero branch, which runs when sCounter+113 is odd.
        this.mTransactions = mTransactions;
        if (parity != 0) {
            final int trap = 50 / 0;
        }
    }
}
