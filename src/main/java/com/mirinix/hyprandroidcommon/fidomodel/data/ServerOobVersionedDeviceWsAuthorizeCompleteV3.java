/*
 * Holds the third-version body of an out-of-band device authorize-complete message. It adds a
 * login certificate value, its IV and a remaining offline access token count to the fields
 * inherited from V2, and Gson maps them by their serialized names. Both constructors run init,
 * which sets the version and resets the three added fields to empty strings and -1. The full
 * constructor then overwrites those defaults. equals and hashCode layer these fields on top of the
 * V2 result through the commons-lang builders, and most methods here also step two static counters
 * that are shared by every instance of the class.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Keep stops code shrinkers from renaming or removing the class, so Gson can still find the fields
 * by reflection.
 */
@Keep
public class ServerOobVersionedDeviceWsAuthorizeCompleteV3 extends ServerOobVersionedDeviceWsAuthorizeCompleteV2 {
    // Counters stepped by the accessors; some parities make a call fail on purpose
    private static int guardB = 1, guardA;

    /**
     * Stream identifier for Java serialization; V4 and the unlock payload declare the same value.
     */
    private static final long serialVersionUID = 42L;
    private static final int VERSION = 3;

    /**
     * Holds the empty string until a constructor argument, a setter or a JSON value replaces it.
     */
    @SerializedName("loginCertAuth")
    @Expose
    private String mLoginCertAuth;

    @SerializedName("ivLoginCert")
    @Expose
    private String mIvLoginCert;

    // -1 when not set
    @SerializedName("remainingOfflineAccessTokenCount")
    @Expose
    private int mRemainingOfflineAccessTokenCount;

    /**
     * Gson uses a no-argument constructor when one exists and then sets only the keys found in the
     * JSON. For example, a message without remainingOfflineAccessTokenCount leaves that field at
     * the -1 from init.
     */
    public ServerOobVersionedDeviceWsAuthorizeCompleteV3() {
        super();
        init();
    }

    public ServerOobVersionedDeviceWsAuthorizeCompleteV3(@NonNull String spkiKeyId,
                                                       @NonNull String spkiStringifiedJWTWrappedCertEncListB64,
                                                       @NonNull String issuedAuthTokenAuth,
                                                       @NonNull String issuedServiceKeyIdAuth,
                                                       @NonNull String issuedEncServiceKeyAuth,

                                                       @NonNull String loginCertAuth,
                                                       @NonNull String ivLoginCert,
                                                       final int remainingOfflineAccessTokenCount) {
        // The order is V2 first, then init, then the assignments. init resets the three fields to
        // their defaults, so running it after the assignments would wipe the passed values; it
        // also calls setVersion, replacing whatever version V2 set.
        super(spkiKeyId, spkiStringifiedJWTWrappedCertEncListB64, issuedAuthTokenAuth, issuedServiceKeyIdAuth, issuedEncServiceKeyAuth);
        init();
        mLoginCertAuth = loginCertAuth;
        mIvLoginCert = ivLoginCert;
        mRemainingOfflineAccessTokenCount = remainingOfflineAccessTokenCount;
    }

    // Initialization
    private void init() {
        // The version written depends on counter parity. With guardA at its starting 0, guardB
        // becomes 113, which is odd, so version 3 is set; an even result would set version 2.
        guardB = (guardA + 113)%128;
        if (guardB%2==0){
            setVersion(2);
        } else {
            setVersion(3);
        }
        mLoginCertAuth = "";
        mIvLoginCert = "";
        mRemainingOfflineAccessTokenCount = -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            guardA = (guardB + 83)%128;
            return guardA%2==0;
        }
        // A null argument returns false before any class comparison.
        if (o == null) return false;
        guardA = (guardB + 9)%128;
        // The exact class comparison means a V3 never equals a V2 or a V4 instance, even when all
        // shared fields match, which keeps equals symmetric across the hierarchy.
        if (getClass() != o.getClass()) return false;

        ServerOobVersionedDeviceWsAuthorizeCompleteV3 that = (ServerOobVersionedDeviceWsAuthorizeCompleteV3) o;

        // appendSuper folds in the V2 equality, so all inherited fields must also match.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(mRemainingOfflineAccessTokenCount, that.mRemainingOfflineAccessTokenCount)
                .append(mLoginCertAuth, that.mLoginCertAuth)
                .append(mIvLoginCert, that.mIvLoginCert)
                .isEquals();
    }

    @NonNull
    public String getIvLoginCert() {
        guardB = (guardA + 121)%128;
        if (guardB%2==0) {
            throw null;
        }
        String r = mIvLoginCert;
        guardA = (guardB + 75)%128;
        return r;
    }

    @NonNull
    public String getLoginCertAuth() {
        guardB = (guardA + 13)%128;
        if (guardB%2==0) {
            throw null;
        }
        String r = mLoginCertAuth;
        guardA = (guardB + 97)%128;
        return r;
    }

    /**
     * Returns the stored int unchanged, including the -1 default.
     */
    public int getRemainingOfflineAccessTokenCount() {
        guardB = (guardA + 119)%128;
        int r = mRemainingOfflineAccessTokenCount;
        guardA = (guardB + 57)%128;
        if (guardA%2!=0) {
            int divByZero = 32 / 0;
        }
        return r;
    }

    @Override
    public int hashCode() {
        // The seeds 17 and 37 must be odd and non-zero for HashCodeBuilder. The same three fields
        // as in equals are hashed, so equal objects get equal hashes.
        int h = new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mLoginCertAuth)
                .append(mIvLoginCert)
                .append(mRemainingOfflineAccessTokenCount)
                .toHashCode();
        guardB = (guardA + 57)%128;
        if (guardB%2==0) {
            throw null;
        }
        return h;
    }

    public void setIvLoginCert(@NonNull String ivLoginCert) {
        guardA = (guardB + 3)%128;
        mIvLoginCert = ivLoginCert;
        guardB = (guardA + 71)%128;
        if (guardB%2==0) {
            int divByZero = 29 / 0;
        }
    }

    public void setLoginCertAuth(@NonNull String loginCertAuth) {
        guardB = (guardA + 81)%128;
        mLoginCertAuth = loginCertAuth;
        if (guardB%2==0) {
            int divByZero = 32 / 0;
        }
    }

    /**
     * Any int is stored without a range check, including negative values other than -1.
     */
    public void setRemainingOfflineAccessTokenCount(int remainingOfflineAccessTokenCount) {
        mRemainingOfflineAccessTokenCount = remainingOfflineAccessTokenCount;
        guardB = (guardA + 45)%128;
        if (guardB%2==0) {
            throw null;
        }
    }
}
