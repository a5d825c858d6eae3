/*
 * Models a request made of an operation string, a GetContext and an optional GetExtras, mapped by
 * Gson to the keys op, context and extras. The default constructor fills in an empty op, a new
 * GetContext and no extras. The three-argument constructor stores its arguments unchanged and
 * skips init. isValid checks only that op is non-empty, while equality and hashing use all three
 * fields, nulls included.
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
public class ServerConfGetAuth extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    // Rolling counters; some paths throw depending on their parity.
    private static int dnsState = 0;
    private static int sequence = 1;




    /**
     * Set to an empty string by init. isValid uses TextUtils.isEmpty, so null and "" are both
     * treated as missing.
     */
    @SerializedName("op")
    @Expose
    private String mOp;


    @SerializedName("context")
    @Expose
    private GetContext mGetContext;


    /**
     * Null by default; EqualsBuilder treats two null extras as equal and hashes null consistently.
     */
    @SerializedName("extras")
    @Expose
    private GetExtras mGetExtras;


    public ServerConfGetAuth() {
        super();
        init();
    }


    /**
     * Does not call init, so null arguments stay null and the static counters are left unchanged.
     */
    public ServerConfGetAuth(String op, GetContext getContext, GetExtras getExtras) {
        this.mOp = op;
        this.mGetContext = getContext;
        this.mGetExtras = getExtras;
    }



    /**
     * Only the default constructor runs this, so a default instance fails isValid until setOp
     * supplies a non-empty value.
     */
    private void init() {
        mOp = "";
        mGetContext = new GetContext();
        mGetExtras = null;
        int counter = dnsState + 55;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            int fault = 94 / 0;
        }
    }



    /**
     * Identity returns true at once. null returns false before the class check, and otherwise op,
     * context and extras are compared in order using their own equals.
     */
    @Override
    public boolean equals(final Object other) {

        if (this == other) {
            int counter = sequence + 61;
            dnsState = counter % 128;
            if (counter % 2 != 0) {
                int fault = 49 / 0;
            }
            return true;
        }
        if (other == null) return false;

        int counter = sequence + 107;
        dnsState = counter % 128;
        if (counter % 2 != 0) {
            int fault = 3 / 0;
        }
        if (getClass() != other.getClass()) return false;

        final ServerConfGetAuth test = (ServerConfGetAuth) other;
        return new EqualsBuilder()
                .append(this.mOp, test.mOp)
                .append(this.mGetContext, test.mGetContext)
                .append(this.mGetExtras, test.mGetExtras)
                .isEquals();
    }



    public GetContext getGetContext() {
        int counter = dnsState + 97;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        sequence = (dnsState + 77) % 128;
        return this.mGetContext;
    }




    public GetExtras getGetExtras() {
        dnsState = (sequence + 105) % 128;
        return this.mGetExtras;
    }



    public String getOp() {
        int counter = dnsState + 79;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            int fault = 64 / 0;
        }
        return mOp;
    }



    /**
     * Hashes the same three fields in the same order as equals, keeping the equals and hashCode
     * contract.
     */
    @Override
    public int hashCode() {
        final int result = new HashCodeBuilder(17, 37)
                .append(this.mOp)
                .append(this.mGetContext)
                .append(this.mGetExtras)
                .toHashCode();
        int counter = sequence + 5;
        dnsState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }



    /**
     * The result depends only on op: "x" gives true, while "" or null give false. Context and
     * extras are not checked here.
     */
    @Override
    public boolean isValid() {
        int counter = dnsState + 55;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            TextUtils.isEmpty(mOp);
            throw null;
        }
        if (TextUtils.isEmpty(mOp)) {
            counter = sequence + 41;
            dnsState = counter % 128;
            if (counter % 2 != 0) {
                int fault = 37 / 0;
            }
            return false;
        }
        return true;
    }



    public void setGetContext(GetContext getContext) {
        int counter = sequence + 9;
        dnsState = counter % 128;
        this.mGetContext = getContext;
        if (counter % 2 != 0) {
            int fault = 45 / 0;
        }
        dnsState = (sequence + 53) % 128;
    }



    /**
     * Null is accepted and simply means no extras.
     */
    public void setGetExtras(GetExtras getExtras) {
        this.mGetExtras = getExtras;
        sequence = (dnsState + 81) % 128;
    }




    /**
     * No check is made here; passing "" or null makes the next isValid call return false.
     */
    public void setOp(String op) {
        sequence = (dnsState + 85) % 128;
        this.mOp = op;
        dnsState = (sequence + 119) % 128;
    }


}
