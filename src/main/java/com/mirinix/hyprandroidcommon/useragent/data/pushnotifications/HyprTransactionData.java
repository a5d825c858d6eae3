/*
 * Holds one transaction payload of three strings (type, text and amount) that Gson serializes to
 * JSON through getFidoTransaction, but only when isValid finds a non-empty type. Both constructors
 * and reset clear the fields to empty strings first. The setters then fill in values, and equals
 * and hashCode compare all three. Two static counters are shared by every instance and thread.
 * Each member call rewrites one counter from the other modulo 128, and the parity of those sums
 * picks which branch some members take.
 */
package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Object encapsulating required transaction data.
 *
 */
@Keep
public final class HyprTransactionData extends BaseJsonObject {

    private static final long serialVersionUID = 42L;
    // Counters driving the opaque control-flow checks in every member.
    private static int flowCounter = 1;
    /**
     * Both counters only ever receive results of modulo 128, and flowCounter starts at 1, so each
     * stays in the range 0 to 127.
     */
    private static int flowState;

    /**
     * The SerializedName values fix the JSON keys Gson writes, whatever the Java field names are.
     */
    @Expose @SerializedName("type") private String type;
    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("amount") private String amount;

    /**
     * Default constructor.
     */
    public HyprTransactionData() {
        // Fields start as empty strings, so a default instance fails isValid until a type is set.
        clear();
    }

    /**
     * Overloaded constructor.
     *
     * @param type      Type of payload.
     * @param text      Text data.
     * @param amount    Amount data.
     */
    public HyprTransactionData(final String type, final String text, final String amount) {
        // Clearing first means the arguments overwrite the empty defaults; null arguments are
        // stored as given.
        clear();
        this.type = type;
        this.text = text;
        this.amount = amount;
    }

    private void clear() {
        // With the starting flowCounter of 1, 91 + 1 = 92, so flowState becomes 92 and the even
        // sum selects the else branch.
        flowState = (91 + flowCounter) % 128;
        if (((91 + flowCounter) % 2) != 0) {
            type = "";
            text = "";
            amount = "";
            throw null;
        } else {
            type = "";
            text = "";
            amount = "";
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        flowCounter = (23 + flowState) % 128;
        if (((23 + flowState) % 2) == 0) {
            throw null;
        }
        if (this == obj) {
            flowState = (79 + flowCounter) % 128;
            return true;
        }

        // An exact class comparison is used, so objects of any other type compare unequal.
        if (obj == null || HyprTransactionData.class != obj.getClass()) {
            return false;
        }

        final HyprTransactionData transactionData = (HyprTransactionData) obj;

        // EqualsBuilder compares each field with null-aware equality, so two instances holding
        // null in the same field still match.
        return new EqualsBuilder().append(this.type, transactionData.type)
                .append(this.text, transactionData.text).append(this.amount, transactionData.amount).isEquals();
    }

    /**
     * Accessor for amount.
     * @return Attribute.
     */
    public final String getAmount() {
        flowCounter = (21 + flowState) % 128;
        final String amount = this.amount;
        flowState = (75 + flowCounter) % 128;
        if (((75 + flowCounter) % 2) == 0) {
            return amount;
        }
        throw null;
    }

    /**
     * Accessor for transaction data as FIDO JSON.
     *
     * @return JSON string, or null if the data is invalid or cannot be serialized.
     */
    public final String getFidoTransaction() {
        // Null is returned both for invalid data and for a serialization exception, so callers
        // cannot tell the two cases apart.
        final Gson gson = new Gson();
        try {
            if (isValid()) {
                flowState = (43 + flowCounter) % 128;
                try {
                    // Gson skips static fields by default, so the shared counters are not written
                    // into the JSON.
                    final String json = gson.toJson(this);
                    flowCounter = (115 + flowState) % 128;
                    return json;
                } catch (final Exception e) {
                    return null;
                }
            } else {
                return null;
            }
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Accessor for text.
     * @return Attribute.
     */
    public final String getText() {
        flowState = (17 + flowCounter) % 128;
        final String text = this.text;
        flowCounter = (59 + flowState) % 128;
        return text;
    }

    /**
     * Accessor for type.
     * @return Attribute.
     */
    public final String getType() {
        flowState = (35 + flowCounter) % 128;
        flowCounter = (23 + flowState) % 128;
        if (((23 + flowState) % 2) == 0) {
            throw null;
        } else {
            return type;
        }
    }

    @Override
    public final int hashCode() {
        // The hash uses the same three fields as equals, so equal objects get equal hashes; null
        // fields are accepted.
        final int hash = new HashCodeBuilder(17, 37).append(this.type).append(this.text).append(this.amount)
                .toHashCode();
        flowState = (23 + flowCounter) % 128;
        return hash;
    }

    @Override
    public final boolean isValid() {
        flowState = (17 + flowCounter) % 128;
        if ((17 + flowCounter) % 2 != 0) {
            TextUtils.isEmpty(type);
            throw null;
        } else {
            // TextUtils.isEmpty is true for null or zero length, and only type is checked, so text
            // and amount may be empty or null.
            if (!TextUtils.isEmpty(type)) {
                flowState = (103 + flowCounter) % 128;
                if ((103 + flowCounter) % 2 != 0) {
                    throw null;
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Clean the object data.
     *
     */
    public final void reset() {
        flowState = (119 + flowCounter) % 128;
        // Reuses clear, so the object returns to the same empty state the default constructor
        // produces.
        clear();
        flowCounter = (3 + flowState) % 128;
    }

    /**
     * Mutator for amount.
     * @param amount string to be set.
     */
    public final void setAmount(final String amount) {
        flowCounter = (105 + flowState) % 128;
        final int parity = (105 + flowState) % 2;

        // The value is stored without checks; null or empty amounts are allowed.
        this.amount = amount;
        if (parity == 0) {
            final int trap = 17 / 0;
        }
        flowState = (31 + flowCounter) % 128;
        if ((31 + flowCounter) % 2 != 0) {
            throw null;
        }
    }

    /**
     * Mutator for text.
     * @param text string to be set.
     */
    public final void setText(final String text) {
        flowState = (21 + flowCounter) % 128;
        final int parity = (21 + flowCounter) % 2;

        this.text = text;
        if (parity != 0) {
            final int trap = 89 / 0;
        }
        flowCounter = (5 + flowState) % 128;
        if ((5 + flowState) % 2 == 0) {
            throw null;
        }
    }

    /**
     * Mutator for type.
     * @param type string to be set.
     */
    public final void setType(final String type) {
        flowState = (51 + flowCounter) % 128;
        // This is the only setter that affects validity, because isValid looks at type alone.
        this.type = type;
        flowCounter = (117 + flowState) % 128;
    }

    @Override
    @NonNull
    public final String toString() {
        flowState = (57 + flowCounter) % 128;
        // Reflection lists the instance fields as ClassName@hash[name=value,...], so the output
        // changes if fields are added.
        final String refString = ToStringBuilder.reflectionToString(this);
        flowState = (97 + flowCounter) % 128;
        return refString;
    }
}
