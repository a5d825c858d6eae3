/*
 * Extends the request model with four more serialized fields: "encCounter", "offlineAccess",
 * "vdiEnabled" and "newCert". Each constructor first builds the parent part, either with defaults
 * or with the given payload and links. It then runs this class's own private init, which sets only
 * the four added fields. equals and hashCode fold in the parent's result through appendSuper
 * before adding these fields. The static counter fields declared here hide the parent's, so
 * methods of this class move their own pair, separate from the ones the inherited methods use.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3 extends ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1{

    private static final long serialVersionUID = 42L;
    // Shared counters advanced on every call; some parities throw
    private static int lastIndex = 1;
    private static int sequenceState;

    @Expose
    @SerializedName("encCounter")
    private String mEncCounter;


    @Expose
    @SerializedName("offlineAccess")

    private ServerOobRpConfigOfflineAccessV3 mServerOobRpConfigOfflineAccessV3;


    /**
     * A primitive, so it is never null. It starts false, and Gson leaves it false when the key is
     * absent.
     */
    @Expose
    @SerializedName("vdiEnabled")

    private boolean mVdiEnabled;

    @Expose
    @SerializedName("newCert")

    private ServerOobNewCert mServerOobNewCert;


    /**
     * Gson calls a no-argument constructor when one exists, so the defaults from init remain for
     * any key missing from the JSON.
     */
    public ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3() {
        init();
    }

    /**
     * super stores the given payload and links first. This class's init then sets only the four
     * added fields, so the arguments survive.
     */
    public ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3(@NonNull ServerOobVersionedDeviceWsAuthorizeUnlockRespReqPayload authReqPayload,
                                                              @NonNull List<Link> link) {

        super (authReqPayload, link);
        init();

    }

    /**
     * Private, so it does not override the parent's private init. The parent's constructor runs
     * the parent's own version, and this one runs afterwards.
     */
    private void init() {
        mEncCounter = "0";
        mServerOobRpConfigOfflineAccessV3 = new ServerOobRpConfigOfflineAccessV3();
        mVdiEnabled = false;
        mServerOobNewCert = new ServerOobNewCert();
        this.sequenceState = (lastIndex + 81) % 128;
    }

    /**
     * Objects of this class are compared as a parent part plus four added fields, and all five
     * comparisons must agree.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            this.lastIndex = (this.sequenceState + 95) % 128;
            return true;
        }
        if ((obj != null) && (getClass() == obj.getClass()))
        {
            ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3 rhs = (ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV3) obj;

            // The parent's equals runs first. Its getClass check sees this runtime class, so two
            // instances of this class pass it and have their payload and links compared. The
            // boolean is compared by value, and the other fields by their own equals.
            return new EqualsBuilder()
                    .appendSuper(super.equals(obj))
                    .append(mVdiEnabled, rhs.mVdiEnabled)
                    .append(mEncCounter, rhs.mEncCounter)
                    .append(mServerOobRpConfigOfflineAccessV3, rhs.mServerOobRpConfigOfflineAccessV3)
                    .append(mServerOobNewCert, rhs.mServerOobNewCert).
                        isEquals();
        }
        this.lastIndex = (this.sequenceState + 103) % 128;
        return false;
    }

    @NonNull
    public String getEncCounter() {
        this.sequenceState = (this.lastIndex + 19) % 128;
        String encCounter = this.mEncCounter;
        this.lastIndex = (this.sequenceState + 29) % 128;
        if (this.lastIndex % 2 == 0) {
            throw null;
        }
        return encCounter;

    }

    @NonNull
    public ServerOobNewCert getServerOobNewCert() {
        this.sequenceState = (this.lastIndex + 95) % 128;
        ServerOobNewCert serverOobNewCert = this.mServerOobNewCert;
        if (this.sequenceState % 2 != 0) {
            throw null;
        }
        return serverOobNewCert;
    }

    @NonNull
    public ServerOobRpConfigOfflineAccessV3 getServerOobRpConfigOfflineAccessV3() {

        this.lastIndex = (this.sequenceState + 63) % 128;
        ServerOobRpConfigOfflineAccessV3 mServerOobRpConfig;
        mServerOobRpConfig = this.mServerOobRpConfigOfflineAccessV3;
        this.sequenceState = (this.lastIndex + 51) % 128;
        if (this.sequenceState % 2 != 0) {
            int i = 1 / 0;
        }
        return mServerOobRpConfig;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash so the payload and links count too, then adds the four
        // fields in a fixed order. Equal objects hash alike because the same fields feed both
        // methods.
        int hashCode = new HashCodeBuilder(17, 37).
                appendSuper(super.hashCode()).
                append(mEncCounter).
                append(mServerOobRpConfigOfflineAccessV3).
                append(mVdiEnabled).
                append(mServerOobNewCert).
                toHashCode();

        this.sequenceState = (this.lastIndex + 119) % 128;

        return hashCode;

    }

    public boolean isVdiEnabled() {
        this.lastIndex = (this.sequenceState + 67) % 128;
        boolean vdiEnabled;
        vdiEnabled = this.mVdiEnabled;
        if (this.lastIndex % 2 == 0) {
            throw null;
        }
        return vdiEnabled;

    }

    public void setEncCounter(@NonNull String encCounter) {
        this.lastIndex = (this.sequenceState + 47) % 128;
        this.mEncCounter = encCounter;
        this.sequenceState = (this.lastIndex + 125) % 128;
    }

    public void setServerOobNewCert(@NonNull ServerOobNewCert serverOobNewCert) {
        this.sequenceState = (this.lastIndex + 69) % 128;
        this.mServerOobNewCert = serverOobNewCert;
        this.lastIndex = (this.sequenceState + 87) % 128;
    }

    /**
     * Stores the reference as given, without copying it or checking for null.
     */
    public void setServerOobRpConfigOfflineAccessV3(@NonNull ServerOobRpConfigOfflineAccessV3 serverOobRpConfigOfflineAccessV3) {
        this.lastIndex = (this.sequenceState + 83) % 128;
        this.mServerOobRpConfigOfflineAccessV3 = serverOobRpConfigOfflineAccessV3;
        if (this.lastIndex % 2 == 0) {
            throw null;
        }
    }

    public void setVdiEnabled(boolean vdiEnabled) {
        this.sequenceState = (this.lastIndex + 79) % 128;
        this.mVdiEnabled = vdiEnabled;
        this.lastIndex = (this.sequenceState + 11) % 128;
        if (this.lastIndex % 2 == 0) {
            throw null;
        }
    }


}
