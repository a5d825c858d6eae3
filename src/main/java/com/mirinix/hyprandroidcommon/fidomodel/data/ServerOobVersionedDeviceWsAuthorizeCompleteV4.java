/*
 * Extends the V3 body to version 4 with a device key-agreement public key, an unlock type, a
 * machine type and a list of desktop SSO entries. A V4 constructor first runs the V3 chain,
 * including V3's own init and version choice. V4's init then sets the version to 4 and gives the
 * four added fields empty-string or empty-list defaults. equals lets V3 check the class and
 * inherited fields before comparing the added four, and hashCode likewise starts from V3's hash.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Keep keeps the class and its fields intact for Gson reflection after shrinking.
 */
@Keep
public class ServerOobVersionedDeviceWsAuthorizeCompleteV4 extends ServerOobVersionedDeviceWsAuthorizeCompleteV3 {
    // Counters stepped by the accessors; some parities make a call fail on purpose
    private static int guardB, guardA = 1;

    private static final long serialVersionUID = 42L;
    /**
     * Passed to setVersion in init; it runs after V3's init, so it decides the final version.
     */
    private static final int VERSION = 4;

    @SerializedName("deviceKeyAgreementPublicKey")
    @Expose
    private String mDeviceKeyAgreementPublicKey;

    // unlock type string
    @SerializedName("unlockType")
    @Expose
    private String mUnlockType;

    // machine type string
    @SerializedName("machineType")
    @Expose
    private String mMachineType;

    /**
     * Gson fills this list from the JSON array under the key desktopSSO.
     */
    @SerializedName("desktopSSO")
    @Expose
    private List<ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso> mDesktopSSOs;

    /**
     * super() runs V3's init, and then this init runs. The last setVersion call wins, so a
     * default-built V4 reports version 4.
     */
    public ServerOobVersionedDeviceWsAuthorizeCompleteV4() {
        super();
        init();
    }

    public ServerOobVersionedDeviceWsAuthorizeCompleteV4(@NonNull String spkiKeyId,
                                                         @NonNull String spkiStringifiedJWTWrappedCertEncListB64,
                                                         @NonNull String issuedAuthTokenAuth,
                                                         @NonNull String issuedServiceKeyIdAuth,
                                                         @NonNull String issuedEncServiceKeyAuth,

                                                         @NonNull String loginCertAuth,
                                                         @NonNull String ivLoginCert,
                                                         final int remainingOfflineAccessTokenCount,


                                                         @NonNull String deviceKeyAgreementPublicKey,
                                                         @NonNull String unlockType,
                                                         @NonNull String machineType,
                                                         @NonNull List<ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso> desktopSSOs) {
        // The order is the full V3 chain, then init to set version 4 and defaults, then the
        // assignments; swapping the last two would reset the passed values to empty.
        super(spkiKeyId, spkiStringifiedJWTWrappedCertEncListB64, issuedAuthTokenAuth, issuedServiceKeyIdAuth, issuedEncServiceKeyAuth, loginCertAuth, ivLoginCert, remainingOfflineAccessTokenCount);
        init();
        mDeviceKeyAgreementPublicKey = deviceKeyAgreementPublicKey;
        mUnlockType = unlockType;
        mMachineType = machineType;
        // Stores the caller's list reference without copying it, so later changes to that list
        // show up in equals, hashCode and getDesktopSSOs.
        mDesktopSSOs = desktopSSOs;
    }

    // Initialization
    private void init() {
        setVersion(VERSION);
        mDeviceKeyAgreementPublicKey = "";
        mUnlockType = "";
        mMachineType = "";
        // Each instance gets its own new list, so default-built objects never share one mutable
        // list.
        mDesktopSSOs = new ArrayList<>();
        guardB = (guardA + 95)%128;
    }

    @Override
    public boolean equals(Object o) {
        // V3's equals requires the exact class, so the cast is safe once it passes.
        if (!super.equals(o)) return false;
        ServerOobVersionedDeviceWsAuthorizeCompleteV4 that = (ServerOobVersionedDeviceWsAuthorizeCompleteV4) o;
        // Lists are compared element by element in order, so the same entries in a different order
        // are unequal.
        return new EqualsBuilder()
                .append(mDeviceKeyAgreementPublicKey, that.mDeviceKeyAgreementPublicKey)
                .append(mUnlockType, that.mUnlockType)
                .append(mMachineType, that.mMachineType)
                .append(mDesktopSSOs, that.mDesktopSSOs)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Starts from V3's hash, which already includes the V2 and V3 fields, and then adds the
        // four V4 fields in the same order as equals.
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mDeviceKeyAgreementPublicKey)
                .append(mUnlockType)
                .append(mMachineType)
                .append(mDesktopSSOs)
                .toHashCode();
    }

    /**
     * Returns the live stored list, not a copy.
     */
    @NonNull
    public List<ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso> getDesktopSSOs() {
        guardB = (guardA + 47)%128;
        if (guardB%2!=0) {
            throw null;
        }
        return mDesktopSSOs;
    }

    @NonNull
    public String getDeviceKeyAgreementPublicKey() {
        guardB = (guardA+1)%128;
        if (guardB%2!=0) {
            throw null;
        }
        return mDeviceKeyAgreementPublicKey;
    }

    @NonNull
    public String getMachineType() {
        guardB = (guardA + 101)%128;
        if (guardB%2!=0) {
            throw null;
        }
        return mMachineType;
    }

    @NonNull
    public String getUnlockType() {
        guardA = (guardB+59)%128;
        String r = mUnlockType;
        guardB = (guardA+57)%128;
        if (guardB%2!=0) {
            throw null;
        }
        return r;
    }

    /**
     * Stores the reference as given; no null check backs the NonNull annotation.
     */
    public void setDesktopSSOs(@NonNull List<ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso> desktopSSOs) {
        mDesktopSSOs = desktopSSOs;
        guardB = (guardA + 27)%128;
    }

    public void setDeviceKeyAgreementPublicKey(@NonNull String deviceKeyAgreementPublicKey) {
        mDeviceKeyAgreementPublicKey = deviceKeyAgreementPublicKey;
        guardB = (guardA + 11)%128;
    }

    public void setMachineType(@NonNull String machineType) {
        guardA = (guardB + 41)%128;
        mMachineType = machineType;
        guardB = (guardA + 119)%128;
    }

    public void setUnlockType(@NonNull String unlockType) {
        guardA = (guardB+103)%128;
        mUnlockType = unlockType;
        guardB = (guardA + 63)%128;
    }
}
