/*
 * Holds the inputs and results of one FIDO UAF operation, from the user data, the request and its
 * FIDO data down to the channel, push and QR fallback details. Each constructor first calls
 * initFields to give every field a default, then overwrites the core fields it takes as arguments.
 * Callers then fill the rest through the setters. isValid reports whether the minimum set is
 * present: a user with a non-empty user name, a request and FIDO data. Each accessor also updates
 * two static counters, so every call writes state shared by all instances of the class.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.barcode.ui.activities.QrFallbackData;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Keep is the AndroidX annotation that tells code shrinkers to keep this class and its name.
 * Serializable lets the whole operation be written with Java serialization, provided every field's
 * type can be serialized too.
 */
@Keep
public final class HyprUafOperationData implements Serializable {
    /**
     * Stays null until setDeregAaidKeys is called, because initFields also sets it to null.
     * getDeregAaidKeys can therefore return null, unlike deregAaids, which starts as an empty
     * list.
     */
    private List<DeregAaidKey> deregAaidKeys = null;
    private List<HyprEvent> hyprEvents;
    private String transactionContext;
    private String channelId;
    private String aaid;
    private List<String> deregAaids;
    private Request request;
    private String fidoAppId;
    private HyprUafFidoData fidoData;
    /**
     * Field initializers run before the constructor body, but initFields sets these same fields
     * again, so the values that end up in place are the ones from initFields.
     */
    private HyprAppProfile hyprAppProfile = null;
    private HyprPersona persona;
    private HyprUserData hyprUserData = null;
    private BaseFidoRelyingPartyAdapter relyingParty = null;
    private String preFetchRequest;
    private String pushId;
    private String oobPin;
    private QrFallbackData qrFallbackData;
    /**
     * Defaults to false, both as a field default and in initFields.
     */
    private boolean useApiEndpointToken;
    private List<String> remoteDeviceDataDbIds;

    // Counters driving the parity checks in the accessors below.
    private static int flowCounter;
    /**
     * flowState and flowCounter are static, so every instance reads and writes the same two
     * values.
     */
    private static int flowState = 1;
    /**
     * The serialVersionUID is pinned, so the serialized identity does not change when the class is
     * recompiled. Field changes must still keep the stream compatible, or reading older data
     * fails.
     */
    private static final long serialVersionUID = 42L;


    /**
     * Leaves every field at its initFields default, so isValid returns false until the user data,
     * the request and the FIDO data have been set.
     */
    public HyprUafOperationData() {
        initFields();
    }

    /**
     * The four arguments are stored as given, after the defaults are set. A null aaid therefore
     * replaces the empty default, and relyingParty stays null.
     */
    public HyprUafOperationData(final HyprUserData hyprUserData, final Request request, final HyprUafFidoData fidoData, final String aaid) {
        initFields();
        this.hyprUserData = hyprUserData;
        this.request = request;
        this.fidoData = fidoData;
        this.aaid = aaid;
    }


    /**
     * Same as the four-argument constructor, but it also stores the relying party adapter.
     */
    public HyprUafOperationData(final HyprUserData hyprUserData, final Request request, final HyprUafFidoData fidoData, final String aaid, final BaseFidoRelyingPartyAdapter relyingParty) {
        initFields();
        this.hyprUserData = hyprUserData;
        this.request = request;
        this.fidoData = fidoData;
        this.aaid = aaid;
        this.relyingParty = relyingParty;
    }

    /**
     * Gives string fields an empty string rather than null, so their getters return "" when
     * nothing was set. Each list is a new ArrayList, so two instances never share a list.
     */
    private void initFields() {
        this.request = null;
        this.fidoData = null;
        this.hyprAppProfile = null;
        this.hyprUserData = null;
        this.aaid = "";
        this.deregAaids = new ArrayList<>();
        this.relyingParty = null;
        // This is the only list field left null, so code reading deregAaidKeys must check for
        // null.
        this.deregAaidKeys = null;
        this.transactionContext = "";
        this.preFetchRequest = "";
        this.channelId = "";
        this.pushId = "";
        this.oobPin = "";
        this.fidoAppId = "";
        // The persona and the QR fallback data are built with their default constructors, so
        // getPersona and getQrFallbackData return an object even when no setter was called.
        this.persona = new HyprPersona();
        this.remoteDeviceDataDbIds = new ArrayList<>();
        this.qrFallbackData = new QrFallbackData();
        this.hyprEvents = new ArrayList<>();
        this.useApiEndpointToken = false;
        // Because flowState is static, building any instance overwrites the value that all other
        // instances see.
        flowState = ((flowCounter + 33) % 128);
    }



    public final String getAaid() {
        int i = flowState + 53;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.aaid;
    }

    public final String getChannelId() {
        int i = flowState = ((flowCounter + 85) % 128);
        String channelId = this.channelId;
        flowCounter = (i + 45) % 128;
        return channelId;
    }

    public final List<DeregAaidKey> getDeregAaidKeys() {
        int i = flowCounter + 55;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.deregAaidKeys;
    }

    /**
     * Returns the stored list itself, not a copy, so when a caller adds or removes AAIDs the
     * change shows up in this object.
     */
    public final List<String> getDeregAaids() {
        int i = flowState = ((flowCounter + 111) % 128);
        List<String> deregAaids = this.deregAaids;
        flowCounter = ((i + 65) % 128);
        return deregAaids;
    }

    public final String getFidoAppId() {
        int state = flowState;
        int i = state + 17;
        flowCounter = i % 128;
        String fidoAppId;
        if (i % 2 != 0) {
            fidoAppId = this.fidoAppId;
            int i1 = 43 / 0;
        } else {
            fidoAppId = this.fidoAppId;
        }
        state += 97;
        flowCounter = state % 128;
        return fidoAppId;
    }

    public final HyprUafFidoData getFidoData() {
        int counter = flowCounter;
        int i = counter + 101;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        HyprUafFidoData hyprUafFidoData = this.fidoData;
        counter += 43;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return hyprUafFidoData;
    }

    /**
     * Returns null until setHyprAppProfile is called, because initFields leaves the profile null.
     */
    @Nullable
    public final HyprAppProfile getHyprAppProfile() {
        int state = flowState;
        HyprAppProfile profile = this.hyprAppProfile;
        flowCounter = ((state + 19) % 128);
        return profile;
    }

    /**
     * Returns the stored list reference, so events a caller adds to it become part of this
     * operation.
     */
    @NonNull
    public final List<HyprEvent> getHyprEvents() {
        int i = flowCounter + 123;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.hyprEvents;
    }

    /**
     * Null unless it was passed to a constructor or to setHyprUserData.
     */
    public final HyprUserData getHyprUserData() {
        int i = flowCounter + 19;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.hyprUserData;
    }

    public final String getOobPin() {
        int i = flowCounter + 97;
        flowState = i % 128;
        String oobPin;
        if (i % 2 == 0) {
            oobPin = this.oobPin;
            int i1 = 48 / 0;
        } else {
            oobPin = this.oobPin;
        }
        return oobPin;
    }

    public final HyprPersona getPersona() {
        int state = flowState;
        int i2 = state + 75;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        HyprPersona hyprPersona = this.persona;
        state += 25;
        flowCounter = state % 128;
        return hyprPersona;
    }

    public final String getPreFetchRequest() {
        int counter = flowCounter;
        String preFetchRequest = this.preFetchRequest;
        flowState = ((counter + 37) % 128);
        return preFetchRequest;
    }

    public final String getPushId() {
        int i = flowState + 35;
        int i1 = i % 128;
        flowCounter = i1;
        String pushId;
        if (i % 2 != 0) {
            pushId = this.pushId;
            int i2 = 26 / 0;
        } else {
            pushId = this.pushId;
        }
        i1 += 89;
        flowState = i1 % 128;
        return pushId;
    }

    @NonNull
    public final QrFallbackData getQrFallbackData() {
        int state = flowState;
        QrFallbackData qrFallbackData = this.qrFallbackData;
        int i = state + 113;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 25 / 0;
        }
        return qrFallbackData;
    }

    public final BaseFidoRelyingPartyAdapter getRelyingParty() {
        int state = flowState;
        int i = state + 103;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        BaseFidoRelyingPartyAdapter baseFidoRelyingPartyAdapter = this.relyingParty;
        state += 71;
        flowCounter = state % 128;
        return baseFidoRelyingPartyAdapter;
    }

    public final List<String> getRemoteDeviceDataDbIds() {
        int i = flowState + 41;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.remoteDeviceDataDbIds;
    }

    public final Request getRequest() {
        int counter = flowCounter;
        int i = counter + 113;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        Request request = this.request;
        counter += 51;
        flowState = counter % 128;
        return request;
    }

    public final String getTransactionContext() {
        int counter = flowCounter;
        String transactionContext = this.transactionContext;
        int i = counter + 119;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return transactionContext;
    }

    /**
     * Calls getUserName on hyprUserData without a null check, so hyprUserData must be set first;
     * isValid checks the same condition.
     */
    public final String getUserName() {
        flowCounter = ((flowState + 63) % 128);
        String userName = this.hyprUserData.getUserName();
        int i = flowCounter + 23;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return userName;
    }

    public final boolean isUseApiEndpointToken() {
        int i = flowState + 121;
        flowCounter = i % 128;
        boolean value;
        if (i % 2 != 0) {
            value = this.useApiEndpointToken;
            int i1 = 87 / 0;
        } else {
            value = this.useApiEndpointToken;
        }
        return value;
    }

    /**
     * All three conditions must hold. hyprUserData must be non-null with a user name that is not
     * empty, where TextUtils.isEmpty treats null and "" alike. request must be non-null, and so
     * must fidoData. For example, user data whose name is "" returns false even with a request and
     * FIDO data set. aaid, relyingParty and the string fields are not checked.
     */
    public final boolean isValid() {
        flowState = ((flowCounter + 117) % 128);
        HyprUserData userData = this.hyprUserData;
        // The null check on userData comes before getUserName is called, so a missing user returns
        // false instead of failing.
        if (userData != null && !TextUtils.isEmpty(userData.getUserName()) && this.request != null) {
            int i = (flowCounter + 123) % 128;
            flowState = i;
            // fidoData is checked last, so true comes back only after the user and request checks
            // have passed.
            if (this.fidoData != null) {
                i += 27;
                flowCounter = i % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the argument as given; passing null replaces the empty default and getAaid then
     * returns null.
     */
    public final void setAaid(String aaid) {
        int i = flowState = ((flowCounter + 21) % 128);
        this.aaid = aaid;
        int i1 = i + 49;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    public final void setChannelId(String channelId) {
        int i = flowState = ((flowCounter + 99) % 128);
        this.channelId = channelId;
        int i1 = i + 71;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores the caller's list reference as given; null is allowed and is also the default.
     */
    public final void setDeregAaidKeys(List<DeregAaidKey> deregAaidKeys) {
        int counter = flowCounter;
        int i = counter + 47;
        flowState = i % 128;
        int i1 = i % 2;
        this.deregAaidKeys = deregAaidKeys;
        if (i1 == 0) {
            throw null;
        }
        counter += 97;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            int i2 = 78 / 0;
        }
    }

    /**
     * Stores the caller's list reference, so later changes to that list through either owner show
     * up in both.
     */
    public final void setDeregAaids(List<String> deregAaids) {
        int state = flowState;
        this.deregAaids = deregAaids;
        int i = state + 29;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void setFidoAppId(String fidoAppId) {
        int i = flowState + 63;
        flowCounter = i % 128;
        int i1 = i % 2;
        this.fidoAppId = fidoAppId;
        if (i1 != 0) {
            int i2 = 85 / 0;
        }
    }

    public final void setFidoData(HyprUafFidoData hyprUafFidoData) {
        int i = flowState = ((flowCounter + 125) % 128);
        this.fidoData = hyprUafFidoData;
        int i1 = i + 117;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 61 / 0;
        }
    }

    /**
     * Null clears the profile and restores the default state.
     */
    public final void setHyprAppProfile(@Nullable HyprAppProfile hyprAppProfile) {
        int counter = flowCounter;
        this.hyprAppProfile = hyprAppProfile;
        flowState = ((counter + 51) % 128);
    }

    /**
     * The parameter is marked NonNull to keep getHyprEvents, which is also marked NonNull, from
     * returning null; the marking is not enforced at run time.
     */
    public final void setHyprEvents(@NonNull List<HyprEvent> hyprEvents) {
        int i = flowCounter + 39;
        int i1 = i % 128;
        flowState = i1;
        int i2 = i % 2;
        this.hyprEvents = hyprEvents;
        if (i2 == 0) {
            throw null;
        }
        i1++;
        flowCounter = i1 % 128;
    }

    /**
     * isValid and getUserName both depend on this value; setting null makes isValid return false
     * and makes getUserName throw a NullPointerException.
     */
    public final void setHyprUserData(HyprUserData hyprUserData) {
        int state = flowState;
        this.hyprUserData = hyprUserData;
        flowCounter = ((state + 37) % 128);
    }

    public final void setOobPin(String oobPin) {
        int i = flowCounter + 43;
        flowState = i % 128;
        int i1 = i % 2;
        this.oobPin = oobPin;
        if (i1 == 0) {
            throw null;
        }
    }

    public final void setPersona(HyprPersona hyprPersona) {
        int i = flowState + 49;
        flowCounter = i % 128;
        int i1 = i % 2;
        this.persona = hyprPersona;
        if (i1 != 0) {
            int i2 = 37 / 0;
        }
    }

    public final void setPreFetchRequest(String preFetchRequest) {
        int state = flowState;
        this.preFetchRequest = preFetchRequest;
        flowCounter = ((state + 115) % 128);
    }

    public final void setPushId(String pushId) {
        int i = flowState = ((flowCounter + 47) % 128);
        this.pushId = pushId;
        int i1 = i + 3;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 75 / 0;
        }
    }

    /**
     * Marked NonNull to match getQrFallbackData, whose default from initFields is never null.
     */
    public final void setQrFallbackData(@NonNull QrFallbackData qrFallbackData) {
        int counter = flowCounter;
        this.qrFallbackData = qrFallbackData;
        flowState = ((counter + 43) % 128);
    }

    /**
     * Only the five-argument constructor or this setter gives relyingParty a value.
     */
    public final void setRelyingParty(BaseFidoRelyingPartyAdapter baseFidoRelyingPartyAdapter) {
        int i = flowCounter = ((flowState + 73) % 128);
        this.relyingParty = baseFidoRelyingPartyAdapter;
        flowState = ((i + 125) % 128);
    }

    /**
     * Stores the caller's list reference as given, with no copy.
     */
    public final void setRemoteDeviceDataDbIds(List<String> remoteDeviceDataDbIds) {
        int i = flowState + 117;
        flowCounter = i % 128;
        int i1 = i % 2;
        this.remoteDeviceDataDbIds = remoteDeviceDataDbIds;
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * A null request makes isValid return false.
     */
    public final void setRequest(Request request) {
        int counter = flowCounter;
        int i = counter + 61;
        flowState = i % 128;
        int i1 = i % 2;
        this.request = request;
        if (i1 == 0) {
            throw null;
        }
        counter += 107;
        flowState = counter % 128;
    }

    public final void setTransactionContext(String transactionContext) {
        int i = flowCounter + 69;
        flowState = i % 128;
        int i1 = i % 2;
        this.transactionContext = transactionContext;
        if (i1 == 0) {
            int i2 = 6 / 0;
        }
    }

    public final void setUseApiEndpointToken(boolean useApiEndpointToken) {
        int i = flowState + 77;
        flowCounter = i % 128;
        int i1 = i % 2;
        this.useApiEndpointToken = useApiEndpointToken;
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * ToStringBuilder.reflectionToString from Apache Commons Lang reads the instance fields by
     * reflection and, by default, leaves out static and transient fields. The output includes
     * every instance field, among them oobPin and pushId, and uses each nested object's own
     * toString.
     */
    @Override
    @NonNull
    public final String toString() {
        flowState = ((flowCounter + 25) % 128);
        String reflectionToString = ToStringBuilder.reflectionToString(this);
        int i = flowCounter + 29;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return reflectionToString;
    }
}
