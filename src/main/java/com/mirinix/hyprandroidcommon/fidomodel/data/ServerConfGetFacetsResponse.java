/*
 * Holds the list of TrustedFacets entries from a reply, mapped by Gson to the key trustedFacets.
 * The default constructor runs init, which leaves the list null, while the list constructor stores
 * the given reference. Equality and hashing defer to the list's own equals and hashCode. isValid
 * requires a non-empty list, and on that path it also requires the counter value it computes to be
 * even.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerConfGetFacetsResponse extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    // Rolling counters; some paths throw depending on their parity.
    private static int udpState = 1;
    private static int sequence = 0;




    /**
     * The getter returns this reference directly, so a caller that changes the returned list also
     * changes this object.
     */
    @SerializedName("trustedFacets")
    @Expose
    private List<TrustedFacets> mTrustedFacets;



    public ServerConfGetFacetsResponse() {
        super();
        init();
    }



    /**
     * The list is kept as given, without a copy and without a null check.
     */
    public ServerConfGetFacetsResponse(List<TrustedFacets> trustedFacets) {
        this.mTrustedFacets = trustedFacets;
    }





    /**
     * Example: with udpState at its initial 1, counter is 88, which is even, so sequence becomes
     * 88 and udpState becomes (88 + 49) % 128 = 9.
     */
    public void init() {
        int counter = udpState + 87;
        int next = counter % 128;
        sequence = next;
        this.mTrustedFacets = null;
        if (counter % 2 != 0) {
            throw null;
        }
        next += 49;
        udpState = next % 128;
    }



    /**
     * Identity and null are settled after the first counter update. Beyond that the runtime class
     * must match and the lists are compared element by element through List.equals.
     */
    @Override
    public boolean equals(final Object other) {

        int counter = sequence + 87;
        int next = counter % 128;
        udpState = next;
        if (counter % 2 == 0) {
            throw null;
        }

        if (this == other) return true;
        if (other == null) return false;

        next += 103;
        sequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (getClass() != other.getClass()) return false;

        final ServerConfGetFacetsResponse test = (ServerConfGetFacetsResponse) other;

        final boolean result = new EqualsBuilder()
                .append(this.mTrustedFacets, test.mTrustedFacets)
                .isEquals();
        sequence = (udpState + 105) % 128;
        return result;
    }




    public List<TrustedFacets> getTrustedFacets() {
        udpState = (sequence + 63) % 128;
        List<TrustedFacets> result = this.mTrustedFacets;
        sequence = (udpState + 87) % 128;
        return result;
    }



    @Override
    public int hashCode() {
        final int result = new HashCodeBuilder(17, 37)
                .append(this.mTrustedFacets)
                .toHashCode();
        udpState = (sequence + 117) % 128;
        return result;
    }



    /**
     * A null or empty list goes to the false path. Example: with sequence at 88, counter is 119
     * and udpState becomes 119; a non-empty list then gives counter 186, which is even, so the
     * method returns true and sequence becomes 58.
     */
    @Override
    public boolean isValid() {

        udpState = (sequence + 65) % 128;
        if (mTrustedFacets != null) {
            int counter = sequence + 31;
            udpState = counter % 128;
            if (counter % 2 == 0) {
                mTrustedFacets.size();
                throw null;
            }
            if (mTrustedFacets.size() > 0) {
                counter = udpState + 67;
                sequence = counter % 128;
                return counter % 2 == 0;
            }
        }
        int counter = sequence + 115;
        udpState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return false;
    }




    /**
     * Replaces the list reference as given; null or an empty list makes later isValid calls return
     * false.
     */
    public void setTrustedFacets(List<TrustedFacets> trustedFacets) {
        int counter = sequence + 11;
        udpState = counter % 128;
        this.mTrustedFacets = trustedFacets;
        if (counter % 2 == 0) {
            throw null;
        }
        udpState = (sequence + 89) % 128;
    }


}
