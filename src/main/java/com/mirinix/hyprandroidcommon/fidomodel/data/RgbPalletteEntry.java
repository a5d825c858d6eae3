/*
 * Holds one palette colour as three short components that Gson maps to the JSON keys r, g and b,
 * with equality and hashing over exactly those three values. Every getter, setter, equals and
 * hashCode also rewrites the two static counters. Those counters are shared by all instances, so
 * what these side effects do depends on the order of calls across every entry in the process, not
 * just on this object.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class RgbPalletteEntry extends BaseJsonObject {


    /**
     * Fixed value, so serialized instances keep the same stream identifier while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 42L;
    // Rolling counters; some paths throw depending on their parity.
    private static int sequence = 1;
    private static int dnsState = 0;


    /**
     * No range is enforced on any component; the constructor and setters store whatever short they
     * receive, negative values included.
     */
    @SerializedName("r")
    @Expose
    private short mR;


    @SerializedName("g")
    @Expose
    private short mG;

    @SerializedName("b")
    @Expose
    private short mB;



    /**
     * Used when Gson or a caller builds an empty entry; all three components start at 0 until set
     * or deserialized.
     */
    public RgbPalletteEntry() {
        super();
    }



    public RgbPalletteEntry(short r, short g, short b) {
        super();
        this.mR = r;
        this.mG = g;
        this.mB = b;
    }





    /**
     * Identity is checked first. A null argument or a different runtime class gives false, so a
     * subclass instance never equals a plain entry. Otherwise EqualsBuilder compares r, g and b in
     * that order: (255, 0, 0) equals another (255, 0, 0) but not (255, 0, 1).
     */
    @Override
    public boolean equals(final Object other) {

        int counter = (sequence + 15) % 128;
        dnsState = counter;

        if (this == other) {
            sequence = (counter + 29) % 128;
            return true;
        }

        if ((other == null) || (getClass() != other.getClass())) {
            counter = sequence + 55;
            dnsState = counter % 128;
            if (counter % 2 != 0) {
                int fault = 87 / 0;
            }
            return false;
        }

        final RgbPalletteEntry test = (RgbPalletteEntry) other;

        return new EqualsBuilder()
                .append(this.mR, test.mR)
                .append(this.mG, test.mG)
                .append(this.mB, test.mB)
                .isEquals();
    }



    public short getB() {
        int counter = dnsState + 17;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this.mB;
    }



    public short getG() {
        int counter = dnsState + 65;
        int next = counter % 128;
        sequence = next;
        if (counter % 2 == 0) {
            int fault = 95 / 0;
        }
        next += 83;
        dnsState = next % 128;
        if (next % 2 != 0) {
            int fault = 49 / 0;
        }
        return this.mG;
    }



    public short getR() {
        dnsState = (sequence + 47) % 128;
        sequence = (dnsState + 57) % 128;
        return this.mR;
    }



    /**
     * Seeds 17 and 37 with the fields in the same order as equals, so entries that are equal
     * always produce the same hash.
     */
    @Override
    public int hashCode() {
        final int result = new HashCodeBuilder(17, 37)
                .append(this.mR)
                .append(this.mG)
                .append(this.mB)
                .toHashCode();
        sequence = (dnsState + 39) % 128;
        return result;
    }



    public void setB(short b) {
        int counter = dnsState + 73;
        sequence = counter % 128;
        this.mB = b;
        if (counter % 2 == 0) {
            throw null;
        }
        sequence = (dnsState + 89) % 128;
    }



    public void setG(short g) {
        dnsState = (sequence + 107) % 128;
        this.mG = g;
        int counter = dnsState + 65;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }




    public void setR(short r) {
        int counter = sequence + 49;
        dnsState = counter % 128;
        this.mR = r;
        if (counter % 2 != 0) {
            throw null;
        }
    }


}
