/*
 * Holds one out-of-band push transaction sent by a server, with each field mapped to a JSON key
 * through Gson's @SerializedName and included in serialization by @Expose. Both constructors run
 * init first, which puts "" in every string, 0 in the timestamp, and fresh instances in the list
 * and the two nested objects. The full constructor then overwrites every field with its argument,
 * including nulls. Getters and setters each read or write one field and also move two static
 * counters that all instances share. isValid reports whether the fields a transaction needs are
 * filled in: machine, named user, session id, the session, device and service nonces, the service
 * HMAC, and a positive timestamp.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ServerOobPushPayloadShoveTransaction extends BaseJsonObject
{
    // Shared counters whose parity decides the branches taken in the accessors below.
    private static int sFlowState = 1;
    /**
     * Starts at zero and is static, so calls on any instance move it and the next call on any
     * other instance reads the new value.
     */
    private static int sFlowToggle;
    /**
     * Fixed so that Java serialization accepts streams written by builds that kept the same value.
     */
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("actionId")
    private String mActionId;
    @Expose
    @SerializedName("additionalDetails")
    private AdditionalDetails mAdditionalDetails;
    @Expose
    @SerializedName("deviceNonce")
    private String mDeviceNonce;
    /**
     * init sets an empty ArrayList here. setLinks stores the caller's list without copying it, so
     * later changes to that list show through getLinks.
     */
    @Expose
    @SerializedName("links")
    private List<Link> mLinks;
    @Expose
    @SerializedName("machine")
    private String mMachine;
    @Expose
    @SerializedName("machineId")
    private String mMachineId;
    @Expose
    @SerializedName("machineUserName")
    private String mMachineUserName;
    @Expose
    @SerializedName("namedUser")
    private String mNamedUser;
    /**
     * isValid requires a value greater than zero, and init sets 0, so a default-built object stays
     * invalid until this field is set.
     */
    @Expose
    @SerializedName("requestTimestamp")
    private long mRequestTimestamp;
    /**
     * isValid checks this field last and needs it non-empty.
     */
    @Expose
    @SerializedName("serviceHmac")
    private String mServiceHmac;
    /**
     * Must be non-empty for isValid. It is checked before the HMAC, so an empty value returns
     * false without the HMAC being read.
     */
    @Expose
    @SerializedName("serviceNonce")
    private String mServiceNonce;
    @Expose
    @SerializedName("sessionId")
    private String mSessionId;
    @Expose
    @SerializedName("sessionNonce")
    private String mSessionNonce;
    @Expose
    @SerializedName("traceId")
    private String mTraceId;
    @Expose
    @SerializedName("transactionExtras")
    private TransactionExtras mTransactionExtras;
    @Expose
    @SerializedName("transactionText")
    private String mTransactionText;
    @Expose
    @SerializedName("transactionType")
    private String mTransactionType;
    
    /**
     * Every field keeps init's non-null default until a setter stores something else. When Gson
     * builds an object through this constructor, keys missing from the JSON keep these defaults.
     */
    public ServerOobPushPayloadShoveTransaction() {
        this.init();
    }
    
    /**
     * init runs before the assignments, so its counter update still happens. Each argument is then
     * stored as given, and a null replaces the non-null default.
     */
    public ServerOobPushPayloadShoveTransaction(final String mActionId, final String mTransactionType, final String mTransactionText, final TransactionExtras mTransactionExtras, final String mMachineUserName, final String mMachineId, final String mMachine, final String mNamedUser, final String mSessionId, final long mRequestTimestamp, final String mSessionNonce, final String mDeviceNonce, final String mServiceNonce, final String mServiceHmac, final List<Link> mLinks, final String mTraceId, final AdditionalDetails mAdditionalDetails) {
        this.init();
        this.mActionId = mActionId;
        this.mTransactionType = mTransactionType;
        this.mTransactionText = mTransactionText;
        this.mTransactionExtras = mTransactionExtras;
        this.mMachineUserName = mMachineUserName;
        this.mMachineId = mMachineId;
        this.mMachine = mMachine;
        this.mNamedUser = mNamedUser;
        this.mSessionId = mSessionId;
        this.mRequestTimestamp = mRequestTimestamp;
        this.mSessionNonce = mSessionNonce;
        this.mDeviceNonce = mDeviceNonce;
        this.mServiceNonce = mServiceNonce;
        this.mServiceHmac = mServiceHmac;
        this.mLinks = mLinks;
        this.mTraceId = mTraceId;
        this.mAdditionalDetails = mAdditionalDetails;
    }
    
    /**
     * Empty strings rather than null let callers use the values without a null check, and
     * TextUtils.isEmpty in isValid treats "" the same as null. A default object therefore fails
     * validation.
     */
    private void init() {
        this.mActionId = "";
        this.mTransactionType = "";
        this.mTransactionText = "";
        this.mTransactionExtras = new TransactionExtras();
        this.mMachineUserName = "";
        this.mMachineId = "";
        this.mMachine = "";
        this.mNamedUser = "";
        this.mSessionId = "";
        this.mRequestTimestamp = 0L;
        this.mSessionNonce = "";
        this.mDeviceNonce = "";
        this.mServiceNonce = "";
        this.mServiceHmac = "";
        this.mLinks = new ArrayList<Link>();
        this.mTraceId = "";
        this.mAdditionalDetails = new AdditionalDetails();
        // Derives sFlowState from sFlowToggle. With the toggle at its start value 0, this gives (0
        // + 29) % 128 = 29.
        ServerOobPushPayloadShoveTransaction.sFlowState = (ServerOobPushPayloadShoveTransaction.sFlowToggle + 29) % 128;
    }
    
    /**
     * Returns the field unchanged and sets the toggle from the state. For example, state 29 gives
     * (29 + 75) % 128 = 104.
     */
    public String getActionId() {
        final int state = ServerOobPushPayloadShoveTransaction.sFlowState;
        final String mActionId = this.mActionId;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = (state + 75) % 128;
        return mActionId;
    }
    
    /**
     * Returns the nested details and creates them on demand, so a null stored through the full
     * constructor or a setter comes back as an empty object. Which branch runs depends on the
     * parity of the shared toggle plus 111, not on this object.
     */
    public AdditionalDetails getAdditionalDetails() {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowToggle + 111;
        ServerOobPushPayloadShoveTransaction.sFlowState = next % 128;
        if (next % 2 == 0) {
            final AdditionalDetails mAdditionalDetails = this.mAdditionalDetails;
            int n = 54 / 0;
            if (mAdditionalDetails != null) {
                return this.mAdditionalDetails;
            }
        }
        else if (this.mAdditionalDetails != null) {
            return this.mAdditionalDetails;
        }
        // Reached when the field is null. Storing the new object means later calls and
        // serialization see the same instance.
        this.mAdditionalDetails = new AdditionalDetails();
        // Sets the state from the toggle again after creating the object. For example, toggle 104
        // gives (104 + 15) % 128 = 119.
        ServerOobPushPayloadShoveTransaction.sFlowState = (ServerOobPushPayloadShoveTransaction.sFlowToggle + 15) % 128;
        return this.mAdditionalDetails;
    }
    
    /**
     * Returns the stored device nonce and on the way sets the state, then the toggle. For example,
     * toggle 104 gives state (104 + 7) % 128 = 111, which is odd, so the method goes on to set
     * toggle (111 + 67) % 128 = 50.
     */
    public String getDeviceNonce() {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowToggle + 7;
        int state = next % 128;
        ServerOobPushPayloadShoveTransaction.sFlowState = state;
        if (next % 2 == 0) {
            throw null;
        }
        final String mDeviceNonce = this.mDeviceNonce;
        state += 67;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = state % 128;
        return mDeviceNonce;
    }
    
    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object's links. Before returning, it sets the state to (toggle + 71) % 128.
     */
    public List<Link> getLinks() {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowToggle + 71;
        ServerOobPushPayloadShoveTransaction.sFlowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.mLinks;
    }
    
    /**
     * Both branches read the same field, so the value returned does not depend on the counter's
     * parity. Only the toggle update, (state + 75) % 128, is a side effect.
     */
    public String getMachine() {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 75;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        final String mMachine;
        if (next % 2 != 0) {
            mMachine = this.mMachine;
            int n = 62 / 0;
        }
        else {
            mMachine = this.mMachine;
        }
        return mMachine;
    }
    
    /**
     * Sets the toggle to (state + 3) % 128 before the parity test. For example, state 111 gives
     * 114, which is even.
     */
    public String getMachineId() {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 3;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.mMachineId;
    }
    
    /**
     * The chained assignment stores the new toggle and keeps it locally, so the second update
     * works from it. For example, state 29 gives toggle 106, then state (106 + 121) % 128 = 99.
     */
    public String getMachineUserName() {
        final int toggle = ServerOobPushPayloadShoveTransaction.sFlowToggle = (ServerOobPushPayloadShoveTransaction.sFlowState + 77) % 128;
        final String mMachineUserName = this.mMachineUserName;
        ServerOobPushPayloadShoveTransaction.sFlowState = (toggle + 121) % 128;
        return mMachineUserName;
    }
    
    /**
     * Sets the toggle from the state plus 101. For example, state 99 gives 72.
     */
    public String getNamedUser() {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 101;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.mNamedUser;
    }
    
    /**
     * Reads the timestamp between two counter updates, each followed by a parity test. For
     * example, state 99 gives toggle (99 + 59) % 128 = 30, then state (30 + 27) % 128 = 57.
     */
    public long getRequestTimestamp() {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 59;
        int toggle = next % 128;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = toggle;
        if (next % 2 != 0) {
            throw null;
        }
        final long mRequestTimestamp = this.mRequestTimestamp;
        toggle += 27;
        ServerOobPushPayloadShoveTransaction.sFlowState = toggle % 128;
        if (toggle % 2 == 0) {
            throw null;
        }
        return mRequestTimestamp;
    }
    
    /**
     * The HMAC is read before the counter work. The toggle becomes (state + 11) % 128, so state 57
     * gives 68.
     */
    public String getServiceHmac() {
        final int state = ServerOobPushPayloadShoveTransaction.sFlowState;
        final String mServiceHmac = this.mServiceHmac;
        final int next = state + 11;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return mServiceHmac;
    }
    
    /**
     * Same chained pattern as getMachineUserName. For example, state 57 gives toggle 108, then
     * state (108 + 125) % 128 = 105.
     */
    public String getServiceNonce() {
        final int toggle = ServerOobPushPayloadShoveTransaction.sFlowToggle = (ServerOobPushPayloadShoveTransaction.sFlowState + 51) % 128;
        final String mServiceNonce = this.mServiceNonce;
        ServerOobPushPayloadShoveTransaction.sFlowState = (toggle + 125) % 128;
        return mServiceNonce;
    }
    
    /**
     * Reads the field first, then sets the state to (toggle + 89) % 128. For example, toggle 108
     * gives 69.
     */
    public String getSessionId() {
        final int toggle = ServerOobPushPayloadShoveTransaction.sFlowToggle;
        final String mSessionId = this.mSessionId;
        final int next = toggle + 89;
        ServerOobPushPayloadShoveTransaction.sFlowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mSessionId;
    }
    
    /**
     * For example, state 69 gives toggle (69 + 103) % 128 = 44, then state (44 + 25) % 128 = 69.
     */
    public String getSessionNonce() {
        final int toggle = ServerOobPushPayloadShoveTransaction.sFlowToggle = (ServerOobPushPayloadShoveTransaction.sFlowState + 103) % 128;
        final String mSessionNonce = this.mSessionNonce;
        ServerOobPushPayloadShoveTransaction.sFlowState = (toggle + 25) % 128;
        return mSessionNonce;
    }
    
    /**
     * For example, state 69 gives toggle 76, then state (76 + 107) % 128 = 55.
     */
    public String getTraceId() {
        final int toggle = ServerOobPushPayloadShoveTransaction.sFlowToggle = (ServerOobPushPayloadShoveTransaction.sFlowState + 7) % 128;
        final String mTraceId = this.mTraceId;
        ServerOobPushPayloadShoveTransaction.sFlowState = (toggle + 107) % 128;
        return mTraceId;
    }
    
    /**
     * Both branches read the same extras object, so the result does not depend on the counter. The
     * toggle is then set to (state + 51) % 128.
     */
    public TransactionExtras getTransactionExtras() {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowToggle + 57;
        int state = next % 128;
        ServerOobPushPayloadShoveTransaction.sFlowState = state;
        final TransactionExtras mTransactionExtras;
        if (next % 2 == 0) {
            mTransactionExtras = this.mTransactionExtras;
            int n = 77 / 0;
        }
        else {
            mTransactionExtras = this.mTransactionExtras;
        }
        state += 51;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = state % 128;
        return mTransactionExtras;
    }
    
    /**
     * Both branches return the same field. Only the state update, (toggle + 109) % 128, differs
     * from a plain getter.
     */
    public String getTransactionText() {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowToggle + 109;
        ServerOobPushPayloadShoveTransaction.sFlowState = next % 128;
        final String mTransactionText;
        if (next % 2 == 0) {
            mTransactionText = this.mTransactionText;
            int n = 69 / 0;
        }
        else {
            mTransactionText = this.mTransactionText;
        }
        return mTransactionText;
    }
    
    /**
     * Both counter writes go to the toggle, and the second overwrites the first. For example,
     * state 55 gives toggle 80, then (55 + 123) % 128 = 50.
     */
    public String getTransactionType() {
        int state = ServerOobPushPayloadShoveTransaction.sFlowState;
        final int next = state + 25;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        final String mTransactionType = this.mTransactionType;
        state += 123;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return mTransactionType;
    }
    
    /**
     * All conditions are joined by short-circuit tests, so the first missing value ends the check
     * with false, and the later fields are not read.
     */
    @Override
    public boolean isValid() {
        // Machine, named user and session id must be non-empty, and the timestamp must be strictly
        // positive. A timestamp of 0 or below fails even when every string is set.
        if (!TextUtils.isEmpty(this.mMachine) && !TextUtils.isEmpty(this.mNamedUser) && !TextUtils.isEmpty(this.mSessionId) && this.mRequestTimestamp > 0L) {
            ServerOobPushPayloadShoveTransaction.sFlowToggle = (ServerOobPushPayloadShoveTransaction.sFlowState + 115) % 128;
            // The counter is updated only after the first group passes. The session and device
            // nonces then have to be non-empty.
            if (!TextUtils.isEmpty(this.mSessionNonce) && !TextUtils.isEmpty(this.mDeviceNonce)) {
                final int next = ServerOobPushPayloadShoveTransaction.sFlowToggle + 103;
                ServerOobPushPayloadShoveTransaction.sFlowState = next % 128;
                if (next % 2 == 0) {
                    final boolean empty = TextUtils.isEmpty(this.mServiceNonce);
                    int n = 71 / 0;
                    if (empty) {
                        return false;
                    }
                }
                else if (TextUtils.isEmpty(this.mServiceNonce)) {
                    return false;
                }
                // Last requirement. With every earlier check passed, the result depends only on
                // whether the HMAC is non-empty.
                if (!TextUtils.isEmpty(this.mServiceHmac)) {
                    return true;
                }
            }
        }
        // Reached whenever any required value is empty or null, or the timestamp is not positive.
        return false;
    }
    
    /**
     * Stores the value as given, with no null or empty check. Sets the state to (toggle + 33) %
     * 128, so toggle 50 gives 83.
     */
    public void setActionId(final String mActionId) {
        final int toggle = ServerOobPushPayloadShoveTransaction.sFlowToggle;
        this.mActionId = mActionId;
        ServerOobPushPayloadShoveTransaction.sFlowState = (toggle + 33) % 128;
    }
    
    public void setAdditionalDetails(@NonNull final AdditionalDetails mAdditionalDetails) {
        int state = ServerOobPushPayloadShoveTransaction.sFlowState;
        final int next = state + 65;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        final int parity = next % 2;
        // The field is assigned before the parity result is used, so the new value is stored no
        // matter which way the test goes.
        this.mAdditionalDetails = mAdditionalDetails;
        if (parity != 0) {
            int n = 50 / 0;
        }
        state += 53;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = state % 128;
        if (state % 2 != 0) {
            int n2 = 89 / 0;
        }
    }
    
    /**
     * For example, toggle 50 gives state (50 + 63) % 128 = 113, then toggle (113 + 63) % 128 = 48.
     */
    public void setDeviceNonce(final String mDeviceNonce) {
        final int state = ServerOobPushPayloadShoveTransaction.sFlowState = (ServerOobPushPayloadShoveTransaction.sFlowToggle + 63) % 128;
        this.mDeviceNonce = mDeviceNonce;
        final int next = state + 63;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
    
    /**
     * Keeps a reference to the caller's list rather than a copy, so later edits to that list
     * change what this object serializes.
     */
    public void setLinks(final List<Link> mLinks) {
        final int toggle = ServerOobPushPayloadShoveTransaction.sFlowToggle;
        this.mLinks = mLinks;
        final int next = toggle + 87;
        ServerOobPushPayloadShoveTransaction.sFlowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
    
    /**
     * The field is stored before the parity is acted on. The state later becomes (toggle + 23) %
     * 128.
     */
    public void setMachine(final String mMachine) {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 35;
        int toggle = next % 128;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = toggle;
        final int parity = next % 2;
        this.mMachine = mMachine;
        if (parity != 0) {
            final int n = 77 / 0;
        }
        toggle += 23;
        ServerOobPushPayloadShoveTransaction.sFlowState = toggle % 128;
    }
    
    /**
     * For example, toggle 48 gives state 55, then toggle (55 + 87) % 128 = 14.
     */
    public void setMachineId(final String mMachineId) {
        final int state = ServerOobPushPayloadShoveTransaction.sFlowState = (ServerOobPushPayloadShoveTransaction.sFlowToggle + 7) % 128;
        this.mMachineId = mMachineId;
        final int next = state + 87;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
    
    /**
     * No validation here. An empty name is accepted, since isValid does not check this field.
     */
    public void setMachineUserName(final String mMachineUserName) {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 81;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        final int parity = next % 2;
        this.mMachineUserName = mMachineUserName;
        if (parity != 0) {
            throw null;
        }
    }
    
    /**
     * For example, toggle 14 gives state (14 + 99) % 128 = 113, then toggle (113 + 43) % 128 = 28.
     */
    public void setNamedUser(final String mNamedUser) {
        final int state = ServerOobPushPayloadShoveTransaction.sFlowState = (ServerOobPushPayloadShoveTransaction.sFlowToggle + 99) % 128;
        this.mNamedUser = mNamedUser;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = (state + 43) % 128;
    }
    
    /**
     * Accepts any long, including 0 or negative values, and isValid rejects those later. The
     * toggle is then set from the old state plus 89.
     */
    public void setRequestTimestamp(final long mRequestTimestamp) {
        int state = ServerOobPushPayloadShoveTransaction.sFlowState;
        final int next = state + 71;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        final int parity = next % 2;
        this.mRequestTimestamp = mRequestTimestamp;
        if (parity != 0) {
            int n = 81 / 0;
        }
        state += 89;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = state % 128;
    }
    
    /**
     * Stores the HMAC without checking it. isValid is where an empty value is caught.
     */
    public void setServiceHmac(final String mServiceHmac) {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 99;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        final int parity = next % 2;
        this.mServiceHmac = mServiceHmac;
        if (parity != 0) {
            throw null;
        }
    }
    
    /**
     * The toggle is set to (state + 5) % 128 before the field is stored.
     */
    public void setServiceNonce(final String mServiceNonce) {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 5;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        final int parity = next % 2;
        this.mServiceNonce = mServiceNonce;
        if (parity != 0) {
            final int n = 22 / 0;
        }
    }
    
    /**
     * For example, toggle 28 gives state (28 + 29) % 128 = 57, then toggle (57 + 3) % 128 = 60.
     */
    public void setSessionId(final String mSessionId) {
        final int state = ServerOobPushPayloadShoveTransaction.sFlowState = (ServerOobPushPayloadShoveTransaction.sFlowToggle + 29) % 128;
        this.mSessionId = mSessionId;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = (state + 3) % 128;
    }
    
    /**
     * Stores the session nonce as given. An empty value makes isValid return false.
     */
    public void setSessionNonce(final String mSessionNonce) {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 87;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        final int parity = next % 2;
        this.mSessionNonce = mSessionNonce;
        if (parity != 0) {
            throw null;
        }
    }
    
    /**
     * This setter derives the state from the toggle, (toggle + 113) % 128, the reverse of most
     * setters here.
     */
    public void setTraceId(final String mTraceId) {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowToggle + 113;
        ServerOobPushPayloadShoveTransaction.sFlowState = next % 128;
        final int parity = next % 2;
        this.mTraceId = mTraceId;
        if (parity == 0) {
            throw null;
        }
    }
    
    /**
     * The field is replaced by reference. Unlike getAdditionalDetails, getTransactionExtras does
     * not replace a null.
     */
    public void setTransactionExtras(final TransactionExtras mTransactionExtras) {
        final int state = ServerOobPushPayloadShoveTransaction.sFlowState;
        this.mTransactionExtras = mTransactionExtras;
        final int next = state + 79;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
    
    /**
     * The toggle becomes (state + 109) % 128, and the field is stored as given.
     */
    public void setTransactionText(final String mTransactionText) {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowState + 109;
        ServerOobPushPayloadShoveTransaction.sFlowToggle = next % 128;
        final int parity = next % 2;
        this.mTransactionText = mTransactionText;
        if (parity != 0) {
            throw null;
        }
    }
    
    /**
     * The state becomes (toggle + 111) % 128. The type string is not checked against any set of
     * values.
     */
    public void setTransactionType(final String mTransactionType) {
        final int next = ServerOobPushPayloadShoveTransaction.sFlowToggle + 111;
        ServerOobPushPayloadShoveTransaction.sFlowState = next % 128;
        final int parity = next % 2;
        this.mTransactionType = mTransactionType;
        if (parity == 0) {
            throw null;
        }
    }
}
