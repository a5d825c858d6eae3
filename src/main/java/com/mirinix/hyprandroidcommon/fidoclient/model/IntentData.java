/*
 * Bundles a UafIntentType, a message string and ChannelBindings into one serializable object. A
 * new instance has a null intent type, null channel bindings and an empty message. Each setter
 * stores its argument as given. Equality and hashing cover exactly these three fields and treat
 * nulls as ordinary values.
 */
package com.mirinix.hyprandroidcommon.fidoclient.model;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.ChannelBindings;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
@SuppressWarnings({"unused", "RedundantSuppression"})
public class IntentData implements Serializable {

    private static final long serialVersionUID = 42;

    // Shared state of the opaque control-flow checks in the methods below
    private static int flowCounter = 1;
    private static int flowState = 0;

    private UafIntentType uafIntentType;

    private String messageExtra;

    private ChannelBindings channelBindings;

    public IntentData() {
        this.initialize();
    }

    private void initialize() {
        int counter = flowCounter;
        this.uafIntentType = null;
        this.messageExtra = "";
        this.channelBindings = null;
        int i = counter + 33;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {

        flowState = (flowCounter + 87) % 128;
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            IntentData that = (IntentData)obj;
            // Each field is compared with its own equals, and a pair of nulls counts as a match.
            return (new EqualsBuilder()).append(this.uafIntentType, that.uafIntentType)
                    .append(this.messageExtra, that.messageExtra)
                    .append(this.channelBindings, that.channelBindings).isEquals();
        } else {
            int i = flowState + 121;
            flowCounter = i % 128;

            if (i % 2 == 0) {
                throw null;
            }

            return false;
        }
    }

    public ChannelBindings getChannelBindings() {
        int state = flowState;
        ChannelBindings retVal = this.channelBindings;
        flowCounter = (state + 77) % 128;

        return retVal;
    }

    public String getMessageExtra() {
        int i = flowState + 47;
        flowCounter = i % 128;

        if (i % 2 == 0) {
            throw null;
        }

        return this.messageExtra;
    }

    // Null until setUafIntentType is called with a value.
    public UafIntentType getUafIntentType() {

        flowCounter = (flowState + 113) % 128;

        return this.uafIntentType;
    }

    @Override
    public int hashCode() {

        // Appends the same three fields in the same order as equals, so equal objects get equal
        // hashes; a null field adds a fixed contribution instead of throwing.
        int hash = (new HashCodeBuilder(17, 37))
                .append(this.uafIntentType)
                .append(this.messageExtra)
                .append(this.channelBindings).toHashCode();

        int i = flowState + 89;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hash;
    }

    public void setChannelBindings(ChannelBindings cb) {

        int i = flowState = (flowCounter + 23) % 128;
        this.channelBindings = cb;
        int next = i + 77;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

    }

    public void setMessageExtra(String message) {
        int i = flowState + 45;
        flowCounter = i % 128;
        int parity = i % 2;

        this.messageExtra = message;

        if (parity == 0) {
            throw null;
        }
    }

    public void setUafIntentType(UafIntentType type) {

        int state = flowState;
        this.uafIntentType = type;
        int i = state + 115;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
