/*
 * Carries one passkey's credential id, FIDO2 user name and relying-party id. Gson maps these to
 * credentialId, fido2Username and fido2RpId, and the class is also Java-serializable. Both
 * constructors run init first, so the fields start as empty strings and the three-argument form
 * then overwrites them. Init and the accessors step two static counters shared across instances,
 * and most of them branch on the counters' parity. Unlike the other models here, this class
 * overrides neither equals nor hashCode, so instances compare by identity.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.io.Serializable;

@Keep
public class AuditPasskey extends BaseJsonObject implements Serializable
{
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("credentialId")
    private String mCredentialId;

    @Expose
    @SerializedName("fido2Username")
    private String mFido2Username;

    @Expose
    @SerializedName("fido2RpId")
    private String mFido2RpId;

    // Control-flow counters; their parity drives the checks in every member.
    private static int sCounter = 1;
    private static int sState;

    public AuditPasskey() {
        super();
        this.init();
    }

    public AuditPasskey(@NonNull final String mCredentialId, @NonNull final String mFido2Username, @NonNull final String mFido2RpId) {
        super();
        this.init();
        this.mCredentialId = mCredentialId;
        this.mFido2Username = mFido2Username;
        this.mFido2RpId = mFido2RpId;
    }

    private void init() {
        int state = sState;
        final int sum = state + 29;
        sCounter = sum % 128;
        // sState+29 is even when sState is odd. Both branches empty the three fields, but this one
        // then divides by zero, which raises ArithmeticException.
        if (sum % 2 == 0) {
            this.mCredentialId = "";
            this.mFido2Username = "";
            this.mFido2RpId = "";
            final int trap = 75 / 0;
        }
        else {
            this.mCredentialId = "";
            this.mFido2Username = "";
            this.mFido2RpId = "";
        }
        // Uses the local copy of sState, so sCounter ends as (sState+29)%128 on the path that
        // completes; for example, sState 0 gives 29.
        state += 29;
        sCounter = state % 128;
    }

    @NonNull
    public String getCredentialId() {
        final int sum = sState + 39;
        sCounter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return this.mCredentialId;
    }

    @NonNull
    public String getFido2RpId() {
        final int sum = sState + 31;
        sCounter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return this.mFido2RpId;
    }

    @NonNull
    public String getFido2Username() {
        // This getter reads sCounter and writes sState = (sCounter+49)%128 without any parity
        // branch.
        final int counter = sCounter;
        final String mFido2Username = this.mFido2Username;
        sState = (counter + 49) % 128;
        return mFido2Username;
    }

    public void setCredentialId(@NonNull final String mCredentialId) {
        // Chains both counters: with sCounter 29, sState becomes (29+63)%128 = 92 and sCounter
        // becomes (92+57)%128 = 21.
        final int next = sState = (sCounter + 63) % 128;
        this.mCredentialId = mCredentialId;
        sCounter = (next + 57) % 128;
    }

    public void setFido2RpId(@NonNull final String mFido2RpId) {
        final int sum = sCounter + 17;
        sState = sum % 128;
        final int parity = sum % 2;
        // The value is stored before the parity test, so it is kept even if the call throws.
        this.mFido2RpId = mFido2RpId;
        if (parity != 0) {
            throw null;
        }
    }

    public void setFido2Username(@NonNull final String mFido2Username) {
        final int next = sState = (sCounter + 5) % 128;
        // Also stored before the sum+39 parity test.
        this.mFido2Username = mFido2Username;
        final int sum = next + 39;
        sCounter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
    }
}
