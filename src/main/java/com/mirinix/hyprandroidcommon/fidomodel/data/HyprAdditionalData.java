/*
 * Gson model for additional data that holds either a single string under "aaid" or a list of
 * strings under "aaids". Each constructor first calls init, which resets the single value to an
 * empty string and the list to null. The constructor then sets only the field it was given, so an
 * instance built from one form leaves the other at its default. equals and hashCode cover both
 * fields together, in the same order.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Serialized for additional data.
 */
@Keep
public class HyprAdditionalData extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    /**
     * Starts as the empty string rather than null, but the setter or Gson can still replace it
     * with null.
     */
    @Expose
    @SerializedName("aaid")
    private String mAaid;

    @Expose
    @SerializedName("aaids")
    private List<String> mAaids;

    // Counters driving the parity checks in the methods below.
    private static int sCounter = 1;
    private static int sPhase = 0;

    public HyprAdditionalData() {
        init();
    }

    /**
     * For example, new HyprAdditionalData("x") ends with aaid "x" and aaids null.
     */
    public HyprAdditionalData(String aaid) {
        init();
        mAaid = aaid;
    }

    /**
     * Passing null here leaves aaids null and aaid empty, which is the same state the no-argument
     * constructor produces.
     */
    public HyprAdditionalData(List<String> aaids) {
        init();
        mAaids = aaids;
    }

    /**
     * This must run before each constructor's own assignment, because it overwrites both fields.
     */
    private void init() {
        int phase = sPhase;
        int i = phase + 27;
        sCounter = i % 128;
        if (i % 2 == 0) {
            mAaid = "";
            mAaids = null;
            throw null;
        }
        mAaid = "";
        mAaids = null;
        phase += 99;
        sCounter = phase % 128;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            sCounter = (sPhase + 89) % 128;
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            HyprAdditionalData that = (HyprAdditionalData) o;
            // Strings are compared with equals and lists with List.equals, in order. An empty aaid
            // and a null aaid are not equal.
            boolean isEquals = new EqualsBuilder().append(mAaid, that.mAaid).append(mAaids, that.mAaids).isEquals();
            int i = sPhase + 71;
            sCounter = i % 128;
            if (i % 2 == 0) {
                int i1 = 20 / 0;
            }
            return isEquals;
        }
        return false;
    }

    public String getAaid() {
        int phase = sPhase;
        int i = phase + 85;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String aaid = mAaid;
        phase += 35;
        sCounter = phase % 128;
        return aaid;
    }


    public List<String> getAaids() {
        int phase = sPhase;
        List<String> aaids = mAaids;
        int i = phase + 31;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return aaids;
    }

    @Override
    public int hashCode() {
        // Appends the same fields in the same order as equals, so equal objects get equal hashes.
        // A null field contributes 0 at its step.
        int toHashCode = new HashCodeBuilder(17, 37).append(mAaid).append(mAaids).toHashCode();
        sPhase = (sCounter + 101) % 128;
        return toHashCode;
    }

    public void setAaid(String aaid) {
        int i = sPhase = (sCounter + 67) % 128;
        mAaid = aaid;
        int i1 = i + 79;
        sCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 91 / 0;
        }
    }

    public void setAaids(List<String> aaids) {
        int i = sCounter;
        // Stores the given list reference without copying it.
        mAaids = aaids;
        sPhase = (i + 121) % 128;
    }
}
