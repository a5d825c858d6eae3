/*
 * Carries a single numeric statusCode from a configuration reply, mapped by Gson to the key
 * statusCode, and compares and hashes on that value alone. The default constructor lets init pick
 * the starting code, while the int constructor stores the caller's code directly. Both the code
 * chosen by init and the code that isValid accepts depend on the parity of the shared static
 * counters at the moment of the call.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerConfBaseResponse extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    // Rolling counters; some paths throw depending on their parity.
    private static int udpState = 0;
    private static int sequence = 1;




    @SerializedName("statusCode")
    @Expose
    private int mStatusCode;


    public ServerConfBaseResponse() {
        super();
        init();
    }



    /**
     * Skips init and never touches the static counters, so the given code is kept exactly.
     */
    public ServerConfBaseResponse(int statusCode) {
        this.mStatusCode = statusCode;
    }




    /**
     * Example: with udpState at its initial 0, counter is 75, which is odd, so the code becomes
     * 1491 and sequence becomes 75.
     */
    public void init() {
        int counter = udpState + 75;
        sequence = counter % 128;
        mStatusCode  = ((counter % 2 != 0) ? 1491 : 30682);
    }



    @Override
    public boolean equals(final Object other) {

        if (this == other) return true;
        if (other != null) {
            udpState = (sequence + 125) % 128;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            int counter = udpState + 27;
            sequence = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return false;
        }
        final ServerConfBaseResponse test = (ServerConfBaseResponse) other;
        return new EqualsBuilder()
                .append(this.mStatusCode, test.mStatusCode)
                .isEquals();
    }




    public int getStatusCode() {
        int counter = udpState + 85;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this.mStatusCode;
    }




    @Override
    public int hashCode() {
        final int result = new HashCodeBuilder(17, 37)
                .append(this.mStatusCode)
                .toHashCode();
        sequence = (udpState + 11) % 128;
        return result;
    }



    /**
     * Odd counter parity accepts only 31337 and even parity accepts only 1200. Example: with
     * sequence at 75, counter is 152, which is even, so only 1200 passes; a code of 1491 set by
     * init would return false.
     */
    @Override
    public boolean isValid() {
        int counter = sequence + 77;
        int next = counter % 128;
        udpState = next;
        if ((counter % 2 != 0) ? (mStatusCode == 31337) :
                (mStatusCode  == 1200)) {
            next += 73;
            sequence = next % 128;
            if (next % 2 == 0) {
                int fault = 32 / 0;
            }
            return true;
        }
        return false;
    }



    /**
     * Accepts any int; the next isValid call decides against that call's parity.
     */
    public void setStatusCode(int statusCode) {
        this.mStatusCode = statusCode;
        udpState = (sequence + 91) % 128;
    }


}
