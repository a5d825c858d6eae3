package com.mirinix.hyprandroidcommon.useragent.data.error;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/** A display code together with its display text, as a serializable data structure. */
@Keep
public final class HyprDisplayResult implements Serializable {
    private static final long serialVersionUID = 42L;

    private int mDisplayCode;
    private String mDisplayText;

    /**
     * No validation is done here; isValid reports whether both values are set.
     */
    public HyprDisplayResult(final int displayCode,
                             @NonNull final String displayText) {
        mDisplayCode = displayCode;
        mDisplayText = displayText;
    }

    /** Sets the code and text to their default values. */
    private void init() {
        // -1 and an empty text mark the unset state that isValid rejects.
        mDisplayCode = -1;
        mDisplayText = "";
    }

    /** Returns a new instance with the same code and text. */
    @NonNull
    public final HyprDisplayResult copy() {
        return new HyprDisplayResult(mDisplayCode, mDisplayText);
    }

    /** Equal when both the display code and the display text are equal. */
    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Exact class match, so only another HyprDisplayResult can be equal.
        if ((object == null) || (getClass() != object.getClass())) {
            return false;
        }

        HyprDisplayResult that = (HyprDisplayResult) object;

        return new EqualsBuilder().append(mDisplayCode, that.mDisplayCode)
                .append(mDisplayText, that.mDisplayText)
                .isEquals();
    }

    /** Returns the display code and text combined in a single string. */
    public final String getCombinedDisplayResult() {
        // For example, code 12 and text "Timeout" give "12 - Timeout".
        return "" + mDisplayCode + " - " + mDisplayText;
    }

    public final int getDisplayCode() {
        return mDisplayCode;
    }

    @NonNull
    public final String getDisplayText() {
        return mDisplayText;
    }

    /** Hash code built from the display code and the display text. */
    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal results always hash alike. 17 and 37 are
        // the builder's initial value and multiplier. Changing them changes the hashes but not
        // equality.
        return new HashCodeBuilder(17, 37).append(mDisplayCode)
                .append(mDisplayText)
                .toHashCode();
    }

    /** Returns true if this display result's data members have been filled in, with appropriate
     * values. */
    public final boolean isValid() {
        // Code 0 counts as set; only -1 means unset. The text must also be non-empty.
        if ((mDisplayCode != -1) && !TextUtils.isEmpty(mDisplayText)) {
            return true;
        }

        return false;
    }

    /** Resets the code and text to their default values. */
    public final void reset() {
        init();
    }

    public final void setDisplayCode(final int code) {
        mDisplayCode = code;
    }

    public final void setDisplayText(@NonNull final String text) {
        mDisplayText = text;
    }

    /** Readable string representation of all data. */
    @Override
    @NonNull
    public final String toString() {
        String result = " ||| ";
        result += "DisplayCode: " + mDisplayCode + " ||| ";
        result += "DisplayText: " + mDisplayText + " ||| ";
        result += "======================================== ||| ";
        return result;
    }
}
