/*
 * Collects extra status data per authenticator category in a map from category string to
 * HyprAuthExtraData, which init() starts empty. Entries are added one at a time, or a whole map is
 * swapped in through the constructor or setter. copy() duplicates the map but shares its values.
 * equals and hashCode both depend only on the map, so they agree.
 */
package com.mirinix.hyprandroidcommon.useragent.data.error;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Holds extra status data for each authenticator category.
 */

@Keep
public final class HyprStatusExtraData implements Serializable
{

    private static final long serialVersionUID = 42L;

    /**
     * Authenticator extra data keyed by authenticator category.
     */
    private Map<String, HyprAuthExtraData> mAuthExtraData;

    /**
     * Extra data of a single authenticator.
     */
    @Keep
    public interface HyprAuthExtraData extends Serializable
    {
        /**
         * Returns a copy of current auth extra data.
         */
        HyprAuthExtraData copy();

        @NonNull
        @Override
        String toString();
    }

    public HyprStatusExtraData()
    {
        init();
    }

    public HyprStatusExtraData(@NonNull Map<String, HyprAuthExtraData> authExtraData)
    {
        init();
        // The given map is kept by reference, not copied, so later changes made through the
        // caller's map show here.
        mAuthExtraData = authExtraData;
    }

    public final void addAuthExtraData(@NonNull String authCategory, @NonNull HyprStatusExtraData.HyprAuthExtraData mData)
    {
        // A category already present has its data replaced.
        mAuthExtraData.put(authCategory, mData);
    }

    @NonNull
    public final HyprStatusExtraData copy()
    {
        HyprStatusExtraData copy = new HyprStatusExtraData();
        // A new HashMap copies the entries but shares the value objects, because
        // HyprAuthExtraData.copy() is not called; a null map stays null.
        copy.setAuthExtraData(mAuthExtraData != null ? new HashMap<>(mAuthExtraData) : null);
        return copy;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj != null && obj.getClass() == HyprStatusExtraData.class) {
            HyprStatusExtraData other = (HyprStatusExtraData) obj;
            // Equal when both maps hold the same categories with equal values, as judged by the
            // maps' own equals.
            return new EqualsBuilder().append(this.mAuthExtraData, other.mAuthExtraData).isEquals();
        }
        return false;
    }

    public final Map<String, HyprAuthExtraData> getAuthExtraData()
    {
        return this.mAuthExtraData;
    }

    @Override
    public final int hashCode()
    {
        return new HashCodeBuilder(17, 37).append(mAuthExtraData).toHashCode();
    }

    public final void reset() {
        // Swaps in a new empty map, so a map obtained earlier from getAuthExtraData keeps its
        // entries.
        init();
    }

    public final void setAuthExtraData(@NonNull Map<String, HyprAuthExtraData> mAuthExtraData) {
        this.mAuthExtraData = mAuthExtraData;
    }


    @NonNull
    @Override
    public final String toString()
    {
        // With one entry FP whose data prints x, the result is " ||| AuthenticatorData:  |||
        // FP: x ||| ". An empty or null map yields only the header part up to the second
        // separator.
        StringBuilder mToString = new StringBuilder(" ||| ");
        mToString.append("AuthenticatorData: ");
        mToString.append(" ||| ");
        Map<String, HyprAuthExtraData> mAuthenicationExtraData = this.mAuthExtraData;
        if (mAuthenicationExtraData != null && mAuthenicationExtraData.size() > 0)
        {
            // HashMap iteration order is unspecified, so the order of categories in the text can
            // vary; a null value prints as an empty string.
            for (String category : this.mAuthExtraData.keySet())
            {
                HyprAuthExtraData data = this.mAuthExtraData.get(category);
                mToString.append("    ");
                mToString.append(category);
                mToString.append(": ");
                mToString.append(data != null ? data.toString() : "");
                mToString.append(" ||| ");
            }
        }
        return mToString.toString();
    }

    private void init() {
        this.mAuthExtraData = new HashMap<>();
    }
}
