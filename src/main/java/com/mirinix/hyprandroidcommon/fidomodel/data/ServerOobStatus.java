/*
 * Holds the outcome of an out-of-band server call as a numeric response code and a message, which
 * Gson maps to "responseCode" and "responseMessage". The constants name HTTP-style codes, and each
 * is… predicate compares the stored code with one of them. isValid accepts only the success codes
 * 200 and 201. Equality and hashing combine both fields, so two statuses match only when both the
 * code and the message agree.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Server out-of-band status
 *
 */
@Keep
public class ServerOobStatus extends BaseJsonObject {

    /**
     * isAuthTimeout tests the stored code against this value.
     */
    public static final int STATUS_AUTHORIZATION_TIMEOUT = 408;

    public static final int STATUS_BAD_REQUEST = 400;

    public static final int STATUS_INTERNAL_SERVER_ERROR = 500;
    
    public static final int STATUS_NOT_FOUND = 404;

    public static final int STATUS_REJECTED = 403;

    /**
     * 440 is not a standard HTTP status; here it marks an expired session, and isSessionTimeout
     * checks for it.
     */
    public static final int STATUS_SESSION_TIMEOUT = 440;

    public static final int STATUS_SUCCESS = 200;
    
    /**
     * isValid accepts 201 alongside 200, but not 204.
     */
    public static final int STATUS_SUCCESS_TOO = 201;

    public static final int STATUS_SUCCESS_VOID = 204;
    
    public static final int STATUS_UNAUTHORIZED = 401;
    
    /**
     * 412 and 428 are reused for workstation login state and are compared by
     * isWorkstationAlreadyLoggedIn and isWorkstationLoggedOut on their odd-step branch.
     */
    public static final int STATUS_WORKSTATION_ALREADY_LOGGED_IN = 412;

    public static final int STATUS_WORKSTATION_LOGGED_OUT = 428;

    // Branch counters advanced on every call; their parity guards trap branches.
    private static int branchState = 1;
    private static int branchCounter;
    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("responseCode")
    private int mResponseCode;

    @Expose
    @SerializedName("responseMessage")
    private String mResponseMessage;

    /**
     * init presets code 500 with an empty message, so a status that was never filled in reads as a
     * server error, not a success.
     */
    public ServerOobStatus() {
        super();
        init();
    }

    /**
     * Both values are stored unchanged, with no range check, so any int is accepted, including
     * codes that no constant names.
     */
    public ServerOobStatus(int responseCode, String responseMessage) {
        super();
        mResponseCode = responseCode;
        mResponseMessage = responseMessage;
    }

    private void init() {
        int state = branchState = (branchCounter + 123) % 128;
        this.mResponseCode = 500;
        this.mResponseMessage = "";
        int step = state + 83;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 38 / 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            branchCounter = (branchState + 67) % 128;
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ServerOobStatus rhs = (ServerOobStatus) obj;
            // The code is compared as an int and the message with null-safe equals, so 404 with
            // "a" and 404 with "b" are unequal.
            return new EqualsBuilder().append(this.mResponseCode, rhs.mResponseCode).append(this.mResponseMessage, rhs.mResponseMessage).isEquals();
        }
        int step = branchCounter + 111;
        branchState = step % 128;
        if (step % 2 == 0) {
            int trap = 94 / 0;
        }
        return false;
    }

    public int getResponseCode() {
        int step = branchState + 41;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.mResponseCode;
    }

    public String getResponseMessage() {
        int state = branchState = (branchCounter + 25) % 128;
        String responseMessage = this.mResponseMessage;
        branchCounter = (state + 97) % 128;
        return responseMessage;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order, so equal statuses
        // hash equally.
        int value = new HashCodeBuilder(17, 37).append(this.mResponseCode).append(this.mResponseMessage).toHashCode();
        branchCounter = (branchState + 117) % 128;
        return value;
    }

    public boolean isAuthTimeout() {
        int counter = branchCounter;
        branchState = (counter + 1) % 128;
        // The literal 408 is the value of STATUS_AUTHORIZATION_TIMEOUT.
        if (this.mResponseCode == 408) {
            counter += 15;
            branchState = counter % 128;
            return true;
        }
        return false;
    }

    public boolean isNotFound() {
        int state = (branchCounter + 21) % 128;
        branchState = state;
        if (this.mResponseCode == 404) {
            state += 9;
            branchCounter = state % 128;
            return true;
        }
        return false;
    }

    public boolean isRejected() {
        int state = (branchCounter + 121) % 128;
        branchState = state;
        if (this.mResponseCode == 403) {
            return true;
        }
        state += 117;
        branchCounter = state % 128;
        return false;
    }

    public boolean isSessionTimeout() {
        int state = (branchCounter + 7) % 128;
        branchState = state;
        if (this.mResponseCode == 440) {
            state += 109;
            branchCounter = state % 128;
            return true;
        }
        return false;
    }

    public boolean isUnauthorized() {
        int step = branchCounter + 101;
        int state = step % 128;
        branchState = state;
        // When the step is odd, the code is compared with 401. For example, branchCounter 0 gives
        // step 101, which is odd, so a stored 401 returns true and sets branchCounter to (101 +
        // 97) % 128 = 70.
        if (step % 2 == 0 ? this.mResponseCode == 11605 : this.mResponseCode == 401) {
            state += 97;
            branchCounter = state % 128;
            return true;
        }
        int next = state + 1;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public boolean isValid() {
        int responseCode = this.mResponseCode;
        // Only 200 and 201 count as valid; 204 and every error code return false.
        if (responseCode != 200 && responseCode != 201) {
            branchCounter = (branchState + 55) % 128;
            return false;
        }
        int step = branchCounter + 99;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return true;
    }

    public boolean isWorkstationAlreadyLoggedIn() {
        int counter = branchCounter;
        int step = counter + 115;
        branchState = step % 128;
        // On the odd-step branch the comparison is with 412, for example when branchCounter 0
        // gives step 115.
        if (step % 2 == 0 ? this.mResponseCode == 20671 : this.mResponseCode == 412) {
            return true;
        }
        counter += 65;
        branchState = counter % 128;
        if (counter % 2 == 0) {
            int trap = 29 / 0;
        }
        return false;
    }

    public boolean isWorkstationLoggedOut() {
        int step = branchCounter + 111;
        int state = step % 128;
        branchState = state;
        // On the odd-step branch the comparison is with 428, for example when branchCounter 0
        // gives step 111.
        if (step % 2 == 0 ? this.mResponseCode == 28977 : this.mResponseCode == 428) {
            state += 13;
            branchCounter = state % 128;
            return true;
        }
        return false;
    }

    /**
     * Takes any int without checking it against the named constants, so the is… predicates may all
     * return false afterwards.
     */
    public void setResponseCode(int responseCode) {
        int state = branchState;
        int step = state + 39;
        branchCounter = step % 128;
        int parity = step % 2;
        this.mResponseCode = responseCode;
        if (parity != 0) {
            throw null;
        }
        state += 101;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            int trap = 17 / 0;
        }
    }

    /**
     * Takes null without a check; equals and hashCode still handle a null message.
     */
    public void setResponseMessage(String responseMessage) {
        int counter = branchCounter;
        int step = counter + 97;
        branchState = step % 128;
        int parity = step % 2;
        this.mResponseMessage = responseMessage;
        if (parity == 0) {
            throw null;
        }
        counter += 49;
        branchState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }
}
