/*
 * Gson model for a link made of a relation name ("rel") and a target ("href"). Instances compare
 * and hash on both strings. isValid accepts a link only when both strings are non-empty. The
 * no-argument constructor fills both fields with empty strings through init, while the
 * two-argument constructor assigns its arguments directly and can therefore hold nulls.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Links that have rels with hrefs.
 */
@Keep
public class Link extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("rel")
    private String mRel;

    @Expose
    @SerializedName("href")
    private String mHref;

    // Counters driving the parity checks in the methods below.
    private static int sCounter = 1;
    private static int sPhase = 0;

    public Link() {
        init();
    }

    /**
     * Skips init, so null arguments stay null, and isValid then returns false.
     */
    public Link(String rel, String href) {
        mRel = rel;
        mHref = href;
    }

    /**
     * Uses empty strings rather than null, so a default-built link stays invalid until both fields
     * are set.
     */
    private void init() {
        int i = sCounter;
        mRel = "";
        mHref = "";
        sPhase = (i + 41) % 128;
    }

    @Override
    public boolean equals(Object o) {
        int phase = sPhase;
        int i = phase + 123;
        sCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 52 / 0;
            if (this == o) {
                phase += 109;
                sCounter = phase % 128;
                return true;
            }
        } else if (this == o) {
            phase += 109;
            sCounter = phase % 128;
            return true;
        }
        // Exact class match, so a subclass of Link never compares equal to a Link.
        if (o != null && getClass() == o.getClass()) {
            Link that = (Link) o;
            // Compares rel first, then href, and both must match. Two nulls count as equal.
            boolean isEquals = new EqualsBuilder().append(this.mRel, that.mRel).append(this.mHref, that.mHref).isEquals();
            int i1 = sPhase + 71;
            sCounter = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return isEquals;
        }
        return false;
    }

    public String getHref() {
        int i = sPhase = (sCounter + 33) % 128;
        String href = this.mHref;
        sCounter = (i + 123) % 128;
        return href;
    }

    public String getRel() {
        int i = sCounter = (sPhase + 99) % 128;
        String rel = this.mRel;
        int i1 = i + 91;
        sPhase = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return rel;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and order as equals. The result is (17*37 + hash(rel))*37 +
        // hash(href), with 0 standing in for a null field.
        int toHashCode = new HashCodeBuilder(17, 37).append(mRel).append(mHref).toHashCode();
        int i = sPhase + 17;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return toHashCode;
    }

    @Override
    public boolean isValid() {
        int i = sPhase + 59;
        sCounter = i % 128;
        if (i % 2 == 0) {
            TextUtils.isEmpty(this.mRel);
            throw null;
        }
        // TextUtils.isEmpty is true for both null and "", so either missing value makes the link
        // invalid. For example, rel "self" with href "" gives false.
        if (TextUtils.isEmpty(this.mRel) || TextUtils.isEmpty(this.mHref)) {
            sPhase = (sCounter + 51) % 128;
            return false;
        }
        sCounter = (sPhase + 23) % 128;
        return true;
    }

    public void setHref(String href) {
        int phase = sPhase;
        int i = phase + 99;
        sCounter = i % 128;
        int i1 = i % 2;
        this.mHref = href;
        if (i1 == 0) {
            throw null;
        }
        phase += 115;
        sCounter = phase % 128;
    }

    public void setRel(String rel) {
        int i = sCounter = (sPhase + 121) % 128;
        // Assigns without any check. An empty or null value is only caught later by isValid.
        this.mRel = rel;
        sPhase = (i + 119) % 128;
    }
}
