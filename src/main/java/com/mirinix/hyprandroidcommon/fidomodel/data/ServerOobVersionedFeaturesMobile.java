/*
 * Describes a mobile device by three strings, the operating system, vendor and model, which Gson
 * maps to the JSON keys "os", "vendor" and "model". The constructor sets all three to empty
 * strings, each setter replaces one of them, and the getters return the stored value without any
 * substitution. equals and hashCode work on the same three fields in the same order, so equal
 * objects hash alike. Unlike the status response, neither method includes base-class state. Each
 * call also steps two static counters shared by all instances.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedFeaturesMobile extends BaseJsonObject {
    // Counters stepped on every call; some of their states deliberately make the call fail.
    private static int sCursor;
    private static int sTicket = 1;

    private static final long serialVersionUID = 42L;

    /**
     * The JSON key is "os", and the field is included only when it is marked with Expose under an
     * Expose-only Gson setup. The vendor and model fields below follow the same pattern.
     */
    @SerializedName("os")
    @Expose
    private String mOs;

    @SerializedName("vendor")
    @Expose
    private String mVendor;

    @SerializedName("model")
    @Expose
    private String mModel;

    /**
     * Constructor
     */
    public ServerOobVersionedFeaturesMobile() {
        super();
        init();
    }

    // ------------------------------------------------------------
    // Private helper methods:
    // ------------------------------------------------------------

    private void init() {
        int next = sTicket + 121;
        int cursor = next % 128;
        sCursor = cursor;
        // With empty defaults, the getters marked NonNull have a string to return before any
        // setter runs or any JSON is read.
        mOs = "";
        mVendor = "";
        mModel = "";
        if (next % 2 != 0) {
            throw null;
        }
        cursor += 19;
        sTicket = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
    }

    // ------------------------------------------------------------
    // Public methods:
    // ------------------------------------------------------------

    /**
     * <p>Operating system of the device.</p>
     *
     * @return the operating system
     */
    @NonNull
    public String getOs() {
        int cursor = sCursor;
        String os = mOs;
        int next = cursor + 77;
        sTicket = next % 128;
        if (next % 2 == 0) {
            int trap = 33 / 0;
        }
        return os;
    }

    /**
     * @param os the operating system
     */
    public void setOs(@NonNull String os) {
        int next = sCursor + 65;
        sTicket = next % 128;
        // The NonNull annotation serves only as a lint hint. The method stores the given reference
        // without checking it, and getOs returns exactly what was stored.
        mOs = os;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * <p>The device manufacturer's name.</p>
     *
     * @return the device manufacturer's name
     */
    @NonNull
    public String getVendor() {
        int cursor = sCursor;
        String vendor = mVendor;
        sTicket = ((cursor + 47) % 128);
        return vendor;
    }

    /**
     * @param vendor the device manufacturer's name
     */
    public void setVendor(@NonNull String vendor) {
        int next = sCursor + 89;
        int ticket = next % 128;
        sTicket = ticket;
        mVendor = vendor;
        if (next % 2 == 0) {
            throw null;
        }
        ticket += 111;
        sCursor = ticket % 128;
    }

    /**
     * <p>The model of the device.</p>
     *
     * @return the model of the device
     */
    @NonNull
    public String getModel() {
        int ticket = sTicket = (sCursor + 77) % 128;
        String model = mModel;
        int next = ticket + 81;
        sCursor = next % 128;
        if (next % 2 != 0) {
            int trap = 30 / 0;
        }
        return model;
    }

    /**
     * @param model the model of the device
     */
    public void setModel(@NonNull String model) {
        int next = sTicket + 5;
        sCursor = next % 128;
        mModel = model;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int cursor = (sTicket + 11) % 128;
        sCursor = cursor;
        // An object compared with itself returns true at once, without comparing any fields.
        if (this == obj) {
            cursor += 73;
            sTicket = cursor % 128;
            return true;
        }
        // Because the check compares getClass() rather than using instanceof, an instance of a
        // subclass never equals an instance of this class.
        if (obj != null && getClass() == obj.getClass()) {
            final ServerOobVersionedFeaturesMobile other = (ServerOobVersionedFeaturesMobile) obj;
            // EqualsBuilder compares each pair of strings with equals and accepts null on both
            // sides, so the comparison is case-sensitive: "Pixel" and "pixel" differ.
            return new EqualsBuilder()
                    .append(mOs, other.mOs)
                    .append(mVendor, other.mVendor)
                    .append(mModel, other.mModel)
                    .isEquals();
        }
        int next = sTicket + 15;
        sCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seeds 17 and 37 are the odd pair HashCodeBuilder needs. The same three fields are
        // hashed in the same order that equals compares them.
        int ret = new HashCodeBuilder(17, 37)
                .append(mOs)
                .append(mVendor)
                .append(mModel)
                .toHashCode();
        int next = sTicket + 101;
        sCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return ret;
    }
}
