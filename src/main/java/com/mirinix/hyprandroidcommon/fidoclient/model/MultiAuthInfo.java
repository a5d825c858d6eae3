/*
 * Holds one authenticator entry as an AAID string paired with a user-verification number, starting
 * from an empty string and -1 before any constructor arguments are applied. Equality and hashing
 * both read exactly these two fields through Apache Commons builders, so two instances with the
 * same aaid and userVerify compare equal and hash alike, and the class can travel through Java
 * serialization.
 */
package com.mirinix.hyprandroidcommon.fidoclient.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class MultiAuthInfo implements Serializable {
    // Opaque state counters; some of their parities end in a deliberate exception.
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * A fixed serialVersionUID lets serialized instances deserialize after compatible changes;
     * changing it makes streams written with the old value unreadable.
     */
    private static final long serialVersionUID = 42L;
    private String aaid;
    private long userVerify;

    public MultiAuthInfo() {
        resetFields();
    }

    /**
     * Defaults are applied first and then replaced by the arguments, so a null aaid stays null
     * rather than falling back to the empty string.
     */
    public MultiAuthInfo(String aaid, long userVerify) {
        resetFields();
        this.aaid = aaid;
        this.userVerify = userVerify;
    }

    /**
     * Both branches leave aaid as the empty string and userVerify as -1, the values a no-arg
     * instance keeps until a setter runs.
     */
    private void resetFields() {
        counterA = (counterB + 33) % 128;
        if ((counterB + 33) % 2 == 0) {
            this.aaid = "";
            this.userVerify = -1L;
            throw null;
        } else {
            this.aaid = "";
            this.userVerify = -1L;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int state = (counterB + 111) % 128;
        counterA = state;
        // The same reference returns true and null returns false before any field is read.
        if (this != obj) {
            if (obj != null) {
                state += 7;
                counterB = state % 128;
                if (state % 2 != 0) {
                    Class cls = getClass();
                    Class cls2 = obj.getClass();
                    int i = 49 / 0;
                    if (cls != cls2) {
                        return false;
                    }
                } else if (getClass() != obj.getClass()) {
                    return false;
                }
                MultiAuthInfo multiAuthInfo = (MultiAuthInfo) obj;
                // userVerify is compared numerically and aaid with null-aware equals, so two
                // instances whose aaid is null still match.
                boolean isEqual = new EqualsBuilder().append(this.userVerify, multiAuthInfo.userVerify).append(this.aaid, multiAuthInfo.aaid).isEquals();
                counterB = (counterA + 1) % 128;
                if ((counterA + 1) % 2 != 0) {
                    throw null;
                }
                return isEqual;
            }
            return false;
        }
        return true;
    }

    public String getAaid() {
        counterA = (counterB + 97) % 128;
        return this.aaid;
    }

    public long getUserVerify() {
        counterA = (counterB + 87) % 128;
        if ((counterB + 87) % 2 == 0) {
            long j = this.userVerify;
            int i = 67 / 0;
            return j;
        }
        return this.userVerify;
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 37, with aaid appended before userVerify; hashing the same two
        // fields that equals compares keeps equal objects at equal hash codes, while changing the
        // order or constants changes every hash value.
        int hashCode = new HashCodeBuilder(17, 37).append(this.aaid).append(this.userVerify).toHashCode();
        counterA = (counterB + 115) % 128;
        if ((counterB + 115) % 2 == 0) {
            throw null;
        }
        return hashCode;
    }

    public void setAaid(String aaid) {
        counterA = (counterB + 115) % 128;
        // No validation: null or empty strings are stored as given.
        this.aaid = aaid;
    }

    public void setUserVerify(long userVerify) {
        counterB = (counterA + 95) % 128;
        if ((counterA + 95) % 2 != 0) {
            this.userVerify = userVerify;
            int i = 83 / 0;
        } else {
            this.userVerify = userVerify;
        }
    }
}
