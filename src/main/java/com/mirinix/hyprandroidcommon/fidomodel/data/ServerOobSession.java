/*
 * Models an out-of-band session record holding one session identifier, which Gson reads and writes
 * under the JSON key "sessionId". Equality, hashing and validity all come from that one
 * identifier, because the base class adds no state of its own.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Server out-of-band session
 *
 */
@Keep
public class ServerOobSession extends ServerOobSessionBase {

    // Branch counters advanced on every call; their parity guards trap branches.
    private static int branchCounter;
    private static int branchState = 1;
    private static final long serialVersionUID = 42L;

    /**
     * When Gson is set to honour Expose, only marked fields are serialised, and SerializedName
     * keeps the wire key separate from the field name.
     */
    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    /**
     * Deserialisers use the no-arg constructor; init gives the identifier an empty string, which
     * isValid treats as missing.
     */
    public ServerOobSession() {
        super();
        init();
    }

    /**
     * Stores the identifier as given, so a null or empty value produces an instance that isValid
     * rejects.
     */
    public ServerOobSession(String sessionId) {
        super();
        mSessionId = sessionId;
    }

    private void init() {
        int state = branchState;
        this.mSessionId = "";
        int step = state + 11;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int counter = branchCounter;
        branchState = (counter + 15) % 128;
        if (this == obj) {
            counter += 23;
            branchState = counter % 128;
            return true;
        }
        if (obj != null) {
            counter += 31;
            branchState = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // Comparing runtime classes means a subclass instance never equals a ServerOobSession,
            // even when both have the same identifier.
            if (this.getClass() == obj.getClass()) {
                ServerOobSession that = (ServerOobSession) obj;
                // EqualsBuilder compares the identifiers with null-safe equals, so two null
                // identifiers count as equal.
                return new EqualsBuilder().append(this.mSessionId, that.mSessionId).isEquals();
            }
        }
        return false;
    }

    public String getSessionId() {
        int step = branchState + 93;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return mSessionId;
    }

    @Override
    public int hashCode() {
        // Only the identifier is folded in, so hashCode stays consistent with equals.
        int value = new HashCodeBuilder(17, 37).append(this.mSessionId).toHashCode();
        branchCounter = (branchState + 65) % 128;
        return value;
    }

    @Override
    public boolean isValid() {
        int step = branchCounter + 5;
        branchState = step % 128;
        if (step % 2 == 0) {
            boolean empty = TextUtils.isEmpty(this.mSessionId);
            int trap = 35 / 0;
            if (empty) {
                return false;
            }
        } else if (TextUtils.isEmpty(this.mSessionId)) {
            return false;
        }
        branchCounter = (branchState + 67) % 128;
        return true;
    }

    public void setSessionId(String sessionId) {
        int step = branchState + 47;
        int next = step % 128;
        branchCounter = next;
        int parity = step % 2;
        this.mSessionId = sessionId;
        if (parity != 0) {
            throw null;
        }
        next += 77;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
