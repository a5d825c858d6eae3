/*
 * Holds one UAF protocol message string together with its HyprAdditionalData, annotated for Gson
 * under the JSON keys uafProtocolMessage and additionalData. The constructor and setters store
 * values as given, and the getters return them unchanged. The equals and hashCode methods read the
 * same two fields, so two instances with equal message and equal additional data compare equal and
 * hash alike. This keeps the objects consistent as keys in hash-based collections.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class UafMessage
extends BaseJsonObject
{
    /**
     * May hold null, since neither the constructor nor setAdditionalData checks what it is given.
     */
    @Expose
    @SerializedName("additionalData")
    private HyprAdditionalData mAdditionalData;

    @Expose
    @SerializedName("uafProtocolMessage")
    private String mUafProtocolMessage;
    private static final long serialVersionUID = 42L;
    // Counters stepped on each access; their parity guards the throwing branches.
    private static int sequence = 0;
    private static int cursor = 1;

    /**
     * Neither argument is checked, so a null message or null additional data is stored as is.
     */
    public UafMessage(String uafProtocolMessage, HyprAdditionalData additionalData)
    {
        super();
        mUafProtocolMessage = uafProtocolMessage;
        mAdditionalData = additionalData;
    }

    @Override
    public boolean equals(Object other)
    {
        int current = sequence;
        cursor = ((current + 39) % 128);
        boolean result = false;
        if (this == other)
        {
            current += 47;
            int next = current % 128;
            cursor = next;
            if (current % 2 != 0)
            {
                result = true;
            }
            next += 87;
            sequence = next % 128;
            if (next % 2 != 0)
            {
                throw null;
            }
            return result;
        }
        // The check needs the exact same class rather than instanceof, so a subclass instance
        // never equals a UafMessage even when its fields match.
        if (other != null && getClass() == other.getClass())
        {
            UafMessage message = (UafMessage)other;
            EqualsBuilder builder = new EqualsBuilder();
            // EqualsBuilder treats two null references as equal and one null as unequal, and
            // otherwise calls equals, so two messages that both lack additional data still match.
            EqualsBuilder appended = builder.append(mUafProtocolMessage, message.mUafProtocolMessage);
            appended = appended.append(mAdditionalData, message.mAdditionalData);
            return appended.isEquals();
        }
        return false;
    }

    public HyprAdditionalData getAdditionalData()
    {
        int next = sequence + 83;
        cursor = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return mAdditionalData;
    }

    public String getUafProtocolMessage()
    {
        int current = sequence;
        int next = current + 91;
        cursor = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        String message = mUafProtocolMessage;
        current += 9;
        cursor = current % 128;
        return message;
    }

    @Override
    public int hashCode()
    {
        // HashCodeBuilder needs odd non-zero seeds such as 17 and 37. The fields are appended in
        // the same order that equals compares them, so equal objects yield equal hashes.
        HashCodeBuilder builder = new HashCodeBuilder(17, 37);
        HashCodeBuilder appended = builder.append(mUafProtocolMessage);
        appended = appended.append(mAdditionalData);
        int hash = appended.toHashCode();
        int next = sequence + 17;
        cursor = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return hash;
    }

    public void setAdditionalData(HyprAdditionalData additionalData)
    {
        int next = sequence = ((cursor + 19) % 128);
        mAdditionalData = additionalData;
        int after = next + 125;
        cursor = after % 128;
        if (after % 2 == 0)
        {
            throw null;
        }
    }

    public void setUafProtocolMessage(String uafProtocolMessage)
    {
        int next = sequence + 7;
        cursor = next % 128;
        int parity = next % 2;
        mUafProtocolMessage = uafProtocolMessage;
        if (parity == 0)
        {
            int trap = 49 / 0;
        }
    }
}
