/*
 * Models a request with an operation string, a GetContext and a GetExtras, mapped by Gson to the
 * keys op, context and extras. The default constructor leaves op empty and both objects null. The
 * two-argument constructor always attaches a fresh GetExtras instead. isValid checks only that op
 * is non-empty, and equality and hashing cover all three fields. The static counters start swapped
 * compared with the other models here, with sequence at 0 and dnsState at 1.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerConfGetDereg extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    // Rolling counters; some paths throw depending on their parity.
    private static int sequence = 0;
    private static int dnsState = 1;




    @SerializedName("op")
    @Expose
    private String mOp;


    @SerializedName("context")
    @Expose
    private GetContext mGetContext;



    @SerializedName("extras")
    @Expose
    private GetExtras mGetExtras;



    public ServerConfGetDereg() {
        super();
        init();
    }



    /**
     * extras is always a new GetExtras rather than null, so this instance differs from a
     * default-constructed one in extras as well as in op and context.
     */
    public ServerConfGetDereg(String op, GetContext getContext) {
        this.mOp = op;
        this.mGetContext = getContext;
        this.mGetExtras = new GetExtras();
    }



    /**
     * Both branches set the same empty values. Example: with dnsState at its initial 1, counter is
     * 4, which is even, so the else branch runs and sequence becomes 4.
     */
    private void init() {
        int counter = dnsState + 3;
        sequence = counter % 128;
        if ((counter % 2) != 0) {
            mOp = "";
            mGetContext = null;
            this.mGetExtras = null;
            int fault = 33 / 0;
        } else {
            mOp = "";
            mGetContext = null;
            this.mGetExtras = null;
        }
    }



    /**
     * Identity returns true early. Otherwise the runtime class must match, and then op, context
     * and extras are compared in that order.
     */
    @Override
    public boolean equals(final Object other) {

        if (this == other) {
            dnsState = (sequence + 19) % 128;
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) return false;
        final ServerConfGetDereg test = (ServerConfGetDereg) other;
        final boolean result = new EqualsBuilder()
                .append(this.mOp, test.mOp)
                .append(this.mGetContext, test.mGetContext)
                .append(this.mGetExtras, test.mGetExtras)
                .isEquals();
        int counter = dnsState + 67;
        sequence = counter % 128;
        if (counter % 2 != 0) {
            int fault = 63 / 0;
        }
        return result;
    }




    /**
     * Returns the stored reference directly; a default instance yields null here.
     */
    public GetContext getGetContext() {
        GetContext val = this.mGetContext;
        sequence = (dnsState + 1) % 128;
        return val;
    }




    public GetExtras getGetExtras() {
        dnsState = (sequence + 123) % 128;
        GetExtras val = this.mGetExtras;
        int counter = dnsState + 53;
        sequence = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return val;
    }



    public String getOp() {
        int counter = sequence + 113;
        dnsState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        String val = this.mOp;
        counter = sequence + 65;
        dnsState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return val;
    }



    /**
     * Uses the same field order as equals, so equal requests hash alike.
     */
    @Override
    public int hashCode() {
        final int result = new HashCodeBuilder(17, 37)
                .append(this.mOp)
                .append(this.mGetContext)
                .append(this.mGetExtras)
                .toHashCode();
        sequence = (dnsState + 5) % 128;
        return result;
    }



    /**
     * The answer rests on op alone: "x" gives true, while "" or null give false, whatever context
     * and extras hold.
     */
    @Override
    public boolean isValid() {
        boolean result = !TextUtils.isEmpty(mOp);
        if (result) {
            dnsState = (sequence + 111) % 128;
            return true;
        }
        dnsState = (sequence + 75) % 128;
        return false;
    }




    public void setGetContext(GetContext getContext) {
        int counter = dnsState + 5;
        sequence = counter % 128;
        this.mGetContext = getContext;
        if (counter % 2 != 0) {
            throw null;
        }
    }




    /**
     * Accepts null, which is the same state the default constructor leaves.
     */
    public void setGetExtras(GetExtras getExtras) {
        sequence = (dnsState + 13) % 128;
        this.mGetExtras = getExtras;
        dnsState = (sequence + 15) % 128;
    }



    public void setOp(String op) {
        int counter = sequence + 65;
        int next = counter % 128;
        dnsState = next;
        this.mOp = op;
        if (counter % 2 == 0) {
            int fault = 11 / 0;
        }
        next += 25;
        sequence = next % 128;
    }


}
