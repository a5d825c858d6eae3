/*
 * Holds the server configuration block of a versioned-features response as a Gson-mapped object: a
 * display name, SSL pin strings, a support email, white-label URL strings and a workstation
 * polling timeout in seconds. Both constructors run init first, so every field starts non-null and
 * the polling timeout starts at 5. Each getter that returns a reference replaces a null field with
 * an empty string or an empty list and stores that value back. After that first read, later reads
 * and serialization see the same non-null value.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ServerOobVersionedFeaturesRespServerConfig extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Rolling counters advanced by every accessor; some states deliberately fault.
    private static int sSecondaryCounter = 0;
    private static int sPrimaryCounter = 1;
    /**
     * Gson maps this field to the JSON key displayName. When the key is absent, the empty string
     * from init stays, because Gson builds the object through the no-argument constructor. An
     * explicit JSON null sets the field to null, and getDisplayName turns it back into "".
     */
    @Expose
    @SerializedName("displayName")
    private String mDisplayName;
    /**
     * Holds the pin strings from the key sslPins as received. Nothing in this class checks their
     * format or count.
     */
    @Expose
    @SerializedName("sslPins")
    private List<String> mSslPins;
    @Expose
    @SerializedName("supportEmail")
    private String mSupportEmail;
    @Expose
    @SerializedName("whiteLabelUrls")
    private List<String> mWhiteLabelUrls;
    /**
     * Read from workstationPollingTimeoutInSecs. The field is a primitive int, so a missing key or
     * a JSON null leaves init's default of 5 in place.
     */
    @Expose
    @SerializedName("workstationPollingTimeoutInSecs")
    private int mWorkstationPollingTimeoutInSecs;

    public ServerOobVersionedFeaturesRespServerConfig() {init();}
    /**
     * init must run before the assignment. In the other order, init would overwrite the caller's
     * value with 5. For example, new ServerOobVersionedFeaturesRespServerConfig(30) ends with a
     * timeout of 30.
     */
    public ServerOobVersionedFeaturesRespServerConfig(int pWorkstationPollingTimeoutInSecs) {
        init();
        this.mWorkstationPollingTimeoutInSecs = pWorkstationPollingTimeoutInSecs;
    }

    /**
     * Both constructors share this method, so the defaults are defined in one place: empty
     * strings, new empty lists and a 5-second timeout.
     */
    private void init() {
        this.mWorkstationPollingTimeoutInSecs = 5;
        this.mSupportEmail = "";
        this.mDisplayName = "";
        this.mSslPins = new ArrayList<>();
        this.mWhiteLabelUrls = new ArrayList<>();
        sSecondaryCounter = (sPrimaryCounter + 59) % 128;
    }

    @NonNull
    public String getDisplayName() {
        int counter = sSecondaryCounter;
        int next = counter + 113;
        sPrimaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 25 / 0;
        }
        // A null name becomes "". Writing it back means later calls and serialization see the same
        // empty string instead of null.
        String displayName = this.mDisplayName != null ? this.mDisplayName : "";
        this.mDisplayName = displayName;
        int after = counter + 17;
        sPrimaryCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return displayName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds a pin changes this object.
     * A null field is replaced by a new empty list, which is kept for later calls.
     */
    @NonNull
    public List<String> getSslPins() {
        int next = sSecondaryCounter + 119;
        sPrimaryCounter = next % 128;
        List<String> sslPins = this.mSslPins;
        if (next % 2 == 0) {
            int trap = 71 / 0;
        }
        if (sslPins == null) {
            sslPins = new ArrayList<>();
            sSecondaryCounter = (sPrimaryCounter + 7) % 128;
        }
        this.mSslPins = sslPins;
        return sslPins;
    }

    /**
     * Uses the same rule as getDisplayName: a null email is replaced by "" and stored back.
     */
    @NonNull
    public String getSupportEmail() {
        int counter = sPrimaryCounter;
        int next = counter + 121;
        sSecondaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 19 / 0;
        }
        String supportEmail = this.mSupportEmail;
        if (supportEmail == null) {
            sSecondaryCounter = (counter + 53) % 128;
            supportEmail = "";
        }
        this.mSupportEmail = supportEmail;
        return supportEmail;
    }

    /**
     * Returns the live list. When the field is null, an empty list is created and stored so later
     * calls return that same list.
     */
    @NonNull
    public List<String> getWhiteLabelUrls() {
        sPrimaryCounter = (sSecondaryCounter + 49) % 128;
        List<String> whiteLabelUrls = this.mWhiteLabelUrls;
        if (whiteLabelUrls == null) {
            whiteLabelUrls = new ArrayList<>();
            sSecondaryCounter = (sPrimaryCounter + 69) % 128;
        }
        this.mWhiteLabelUrls = whiteLabelUrls;
        return whiteLabelUrls;
    }

    /**
     * Returns the raw stored int with no range check. Zero or negative values pass through
     * unchanged.
     */
    public int getWorkstationPollingTimeoutInSecs() {
        int next = sPrimaryCounter + 83;
        sSecondaryCounter = next % 128;
        int timeout = this.mWorkstationPollingTimeoutInSecs;
        if (next % 2 != 0) {
            int trap = 84 / 0;
        }
        return timeout;
    }

    /**
     * Stores the reference as given. The annotation does not reject null; a stored null becomes ""
     * on the next getDisplayName call.
     */
    public void setDisplayName(@NonNull String pDisplayName) {
        sPrimaryCounter = (sSecondaryCounter + 9) % 128;
        this.mDisplayName = pDisplayName;
        int counter = sPrimaryCounter;
        int next = counter + 3;
        sSecondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Keeps the caller's list by reference, so the caller's later changes show up through
     * getSslPins.
     */
    public void setSslPins(@NonNull List<String> pSslPins) {
        sPrimaryCounter = (sSecondaryCounter + 21) % 128;
        this.mSslPins = pSslPins;
        int counter = sPrimaryCounter;
        sSecondaryCounter = (counter + 101) % 128;
    }

    public void setSupportEmail(@NonNull String pSupportEmail) {
        sSecondaryCounter = (sPrimaryCounter + 99) % 128;
        this.mSupportEmail = pSupportEmail;
        sPrimaryCounter = (sSecondaryCounter + 79) % 128;
    }

    /**
     * Keeps the caller's list by reference. A stored null is replaced by an empty list on the next
     * getWhiteLabelUrls call.
     */
    public void setWhiteLabelUrls(@NonNull List<String> pWhiteLabelUrls) {
        int next = sPrimaryCounter + 13;
        sSecondaryCounter = next % 128;
        this.mWhiteLabelUrls = pWhiteLabelUrls;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Accepts any int, including zero or negative values, without validation.
     */
    public void setWorkstationPollingTimeoutInSecs(int pWorkstationPollingTimeoutInSecs) {
        int counter = sSecondaryCounter;
        this.mWorkstationPollingTimeoutInSecs = pWorkstationPollingTimeoutInSecs;
        sPrimaryCounter = (counter + 55) % 128;
    }
}
