package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A class object for handling a Versioned Registration Cancel json object
 */

@Keep
public class ServerOobVersionedRegistrationCancel extends BaseJsonObject {

    /**
     * A Serializable class should define a static final field named serialVersionUID
     * That field should be of type "long".
     */
    @SuppressWarnings(value = "unused")
    private static final long serialVersionUID = 42L;

    /**
     * Written into mVersion by init for both constructors. isValid does not look at the version.
     */
    private static final int VERSION = 4;

    /**
     * <pre>
     * "version": 4 // required
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("version")
    @Expose
    private int mVersion;

    /**
     * <pre>
     * "pin": "6502" // required
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("pin")
    @Expose
    private String mPin;

//==================================================================================================
//	private informational methods
//==================================================================================================
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        ServerOobVersionedRegistrationCancel other = (ServerOobVersionedRegistrationCancel)obj;
        // Version and pin must both match, and two null pins count as equal.
        return new EqualsBuilder()
                .append(mVersion, other.mVersion)
                .append(mPin, other.mPin)
                .isEquals();
    }//equals

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects share a hash code.
        return new HashCodeBuilder(17, 37)
                .append(mVersion)
                .append(mPin)
                .toHashCode();
    }//hashCode

//==================================================================================================
//	public constructors
//==================================================================================================
    /**
     * Standard Constructor
     */
    public ServerOobVersionedRegistrationCancel() {
        super();
        init();
    }//ServerOobVersionedRegistrationCancel

    /**
     * Standard Full Constructor
     * @param pin
     */
    public ServerOobVersionedRegistrationCancel(String pin) {
        super();
        init();
        // Set after init so the caller's pin replaces the empty default. A null pin stays null.
        mPin = pin;
    }//ServerOobVersionedRegistrationCancel

    /**
     * Initialize these instance objects
     */
    private void init() {
        mVersion = VERSION;
        // An empty pin keeps a fresh instance invalid until a pin is set.
        mPin = "";
    }//init

//==================================================================================================
//	accessors/mutators
//==================================================================================================

    /**
     * <pre>
     * "pin": "4000" // required
     * </pre>
     */
    public String getPin() {
        return mPin;
    }//getPin

    /**
     * @return int VERSION
     */
    public int getVersion() {
        return mVersion;
    }//getVersion

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty is true for null and for "", so either makes the object invalid. A pin
        // made of spaces passes.
        if (TextUtils.isEmpty(mPin)) {
            return false;
        } else {
            return true;
        }
    }//isValid

    /**
     * <pre>
     * "pin": "4000" // required
     * </pre>
     */
    public void setPin(String pin) {
        mPin = pin;
    }//setPin

    /**
     * @param version int
     */
    public void setVersion(int version) {
        mVersion = version;
    }//setVersion
}
