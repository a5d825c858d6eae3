/*
 * Models a request with an op string, a GetContext and an optional GetExtras, which Gson reads and
 * writes under the keys "op", "context" and "extras" because of the @Expose and @SerializedName
 * annotations. The no-arg constructor fills defaults through init(), while the three-argument
 * constructor stores its values directly and skips init. equals and hashCode cover the same three
 * fields, so equal instances also hash alike, and isValid depends only on op. Alongside their
 * field work, most methods also rewrite two static int counters, each kept below 128 by the modulo
 * and shared by every instance.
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
public class ServerConfGetReg extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Step counters driving the guard branches that throw on a given parity
    private static int dnsServiceCounter = 1;
    private static int udpBroadcastCounter;
    @Expose
    @SerializedName("op")
    private String mOp;
    @Expose
    @SerializedName("context")
    private GetContext mGetContext;
    @Expose
    @SerializedName("extras")
    private GetExtras mGetExtras;

    public ServerConfGetReg() {
        init();
    }

    /**
     * No argument is checked, so a null op or context is kept as is, and a null op makes isValid
     * return false.
     */
    public ServerConfGetReg(String op, GetContext getContext, GetExtras getExtras) {
        this.mOp = op;
        this.mGetContext = getContext;
        this.mGetExtras = getExtras;
    }

    /**
     * Defaults: op is "", context is a new GetContext and extras is null, so an instance built
     * this way fails isValid until setOp supplies a non-empty op.
     */
    private void init() {
        this.mOp = "";
        this.mGetContext = new GetContext();
        this.mGetExtras = null;
        int i = udpBroadcastCounter + 105;
        dnsServiceCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // An identity match returns before any field is compared.
        if (this == obj) {
            udpBroadcastCounter = (dnsServiceCounter + 53) % 128;
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            int i = udpBroadcastCounter + 45;
            dnsServiceCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return false;
        } else {
            ServerConfGetReg serverConfGetReg = (ServerConfGetReg) obj;
            // EqualsBuilder compares each pair with equals and counts two nulls as equal, so op,
            // context and extras must all match, which relies on GetContext and GetExtras defining
            // their own equals.
            return new EqualsBuilder().append(this.mOp, serverConfGetReg.mOp).append(this.mGetContext, serverConfGetReg.mGetContext).append(this.mGetExtras, serverConfGetReg.mGetExtras).isEquals();
        }
    }

    public GetContext getGetContext() {
        GetContext getContext = this.mGetContext;
        udpBroadcastCounter = (dnsServiceCounter + 93) % 128;
        return getContext;
    }

    public GetExtras getGetExtras() {
        int i = dnsServiceCounter = (udpBroadcastCounter + 11) % 128;
        GetExtras getExtras = this.mGetExtras;
        udpBroadcastCounter = (i + 23) % 128;
        return getExtras;
    }

    public String getOp() {
        String op;
        int i = udpBroadcastCounter;
        dnsServiceCounter = (i + 71) % 128;
        if ((i + 71) % 2 == 0) {
            op = this.mOp;
            int fault = 12 / 0;
        } else {
            op = this.mOp;
        }
        dnsServiceCounter = (i + 37) % 128;
        if ((i + 37) % 2 == 0) {
            throw null;
        }
        return op;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and, for each append, computes total * 37 plus the field's
        // hash, with null adding 0; with all three fields null that gives 629, then 23273, then
        // 861101.
        int toHashCode = new HashCodeBuilder(17, 37).append(this.mOp).append(this.mGetContext).append(this.mGetExtras).toHashCode();
        dnsServiceCounter = (udpBroadcastCounter + 19) % 128;
        return toHashCode;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty is true only for null or zero length, so an op of a single space still
        // counts as present.
        int i = dnsServiceCounter;
        udpBroadcastCounter = (i + 45) % 128;
        if ((i + 45) % 2 != 0) {
            TextUtils.isEmpty(this.mOp);
            throw null;
        } else if (!TextUtils.isEmpty(this.mOp)) {
            dnsServiceCounter = (udpBroadcastCounter + 17) % 128;
            return true;
        } else {
            dnsServiceCounter = (udpBroadcastCounter + 103) % 128;
            return false;
        }
    }

    /**
     * Stores the reference itself, so later changes to the passed GetContext show through this
     * object.
     */
    public void setGetContext(GetContext getContext) {
        dnsServiceCounter = (udpBroadcastCounter + 123) % 128;
        if ((udpBroadcastCounter + 123) % 2 == 0) {
            this.mGetContext = getContext;
            throw null;
        }
        this.mGetContext = getContext;
    }

    public void setGetExtras(GetExtras getExtras) {
        int i = udpBroadcastCounter;
        dnsServiceCounter = (i + 45) % 128;
        if ((i + 45) % 2 == 0) {
            this.mGetExtras = getExtras;
            throw null;
        }
        this.mGetExtras = getExtras;
        udpBroadcastCounter = (dnsServiceCounter + 91) % 128;
    }

    /**
     * Any string is accepted here, including null or "", which makes isValid return false.
     */
    public void setOp(String op) {
        int i = udpBroadcastCounter = (dnsServiceCounter + 73) % 128;
        this.mOp = op;
        dnsServiceCounter = (i + 109) % 128;
        if ((i + 109) % 2 == 0) {
            int fault = 89 / 0;
        }
    }
}
