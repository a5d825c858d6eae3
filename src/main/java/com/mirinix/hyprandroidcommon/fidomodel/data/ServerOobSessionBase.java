/*
 * Root of the out-of-band session model, with no fields of its own. Any two instances of the same
 * runtime class compare equal, every instance returns the same hash code, and isValid reports
 * true. Subclasses replace all three with checks on their own data.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Server out-of-band session base
 *
 */
@Keep
public class ServerOobSessionBase extends BaseJsonObject {

    // Branch counters advanced on every call; their parity guards trap branches.
    private static int branchState = 1;
    private static final long serialVersionUID = 42L;
    private static int branchCounter;

    @Override
    public boolean equals(Object obj) {
        int state = branchState;
        branchCounter = (state + 125) % 128;
        if (this == obj) {
            state += 61;
            branchCounter = state % 128;
            return true;
        }
        // With nothing appended, the builder stays equal, so a matching runtime class alone
        // decides the result.
        if (obj != null && this.getClass() == obj.getClass()) {
            return new EqualsBuilder().isEquals();
        }
        int step = branchCounter + 31;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A HashCodeBuilder with nothing appended returns its seed 17, so every instance hashes
        // the same.
        int code = new HashCodeBuilder(17, 37).toHashCode();
        branchState = (branchCounter + 43) % 128;
        return code;
    }

    @Override
    public boolean isValid() {
        branchState = ((branchCounter = (branchState + 93) % 128) + 73) % 128;
        return true;
    }
}
