package com.mirinix.hyprandroidcommon.crypto;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Container that contains the login certificate for an authenticated user.
 */
@Keep
public final class LoginCertInfo implements Serializable {
    /**
     * Fixed so serialized forms stay readable. The static branch fields below are not part of the
     * serialized state.
     */
    private static final long serialVersionUID = 42;
    /**
     * Branch state shared by all instances; some values make the accessors throw.
     */
    private static int branchSeed = 1;
    /**
     * Starts at 0. Each accessor reads one of the two branch fields and writes the other, so
     * whether a call throws depends on every earlier call on any instance.
     */
    private static int branchCounter;
    /**
     * A base64url string holding the login certificate.
     */
    private String loginCert;
    /**
     * A base64url string holding the login certificate to save.
     */
    private String loginCertToSave;
    /**
     * A base64url string holding the auth value of the login certificate.
     */
    private String loginCertAuth;
    /**
     * A base64url string holding the initialization vector of the login certificate.
     */
    private String ivLoginCert;
    /**
     * An integer representing how many offline access tokens the user has remaining.
     */
    private int remainingOfflineAccessTokenCount;

    /**
     * Constructs a new LoginCertInfo object with empty fields.
     */
    public LoginCertInfo() {
        // Deserialization does not run this constructor, so a deserialized object keeps its stored
        // values instead of the initFields defaults.
        super();
        initFields();
    }

    /**
     * Constructs a new LoginCertInfo object with populated fields.
     *
     * @param loginCert       the base64url representation of the login certificate.
     * @param loginCertAuth   the base64url auth value of the login certificate.
     * @param ivLoginCert     the base64url initialization vector of the login certificate.
     * @param loginCertToSave the base64url login certificate to save.
     */
    public LoginCertInfo(@NonNull final String loginCert, @NonNull final String loginCertAuth, @NonNull final String ivLoginCert,
                         @NonNull final String loginCertToSave) {
        // Defaults are set first and then overwritten, so only remainingOfflineAccessTokenCount
        // keeps its default of -1.
        initFields();
        this.loginCert = loginCert;
        this.loginCertAuth = loginCertAuth;
        this.ivLoginCert = ivLoginCert;
        this.loginCertToSave = loginCertToSave;
    }

    /**
     * Initializes all String fields to empty strings and the token count to -1.
     */
    private void initFields() {
        int i = branchSeed;
        // This equals i + 5. With the starting seed of 1 it gives 6, which is even, so the first
        // construction returns normally and leaves branchCounter at 6.
        int i2 = (i ^ 5) + ((i & 5) << 1);
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            loginCert = "";
            loginCertAuth = "";
            ivLoginCert = "";
            remainingOfflineAccessTokenCount = -1;
            loginCertToSave = "";
            return;
        }
        // On an odd sum the fields are still filled, then throw null raises a NullPointerException
        // and the constructor fails.
        loginCert = "";
        loginCertAuth = "";
        ivLoginCert = "";
        remainingOfflineAccessTokenCount = -1;
        loginCertToSave = "";
        throw null;
    }

    /**
     * Returns the base64url string holding the initialization vector of the login certificate.
     *
     * @return The base64url string holding the initialization vector of the login certificate.
     */
    @NonNull
    public final String getIvLoginCertBase64Url() {
        int i = (branchCounter + 45) % 128;
        branchSeed = i;
        String temp = this.ivLoginCert;
        // (i & 19) + (i | 19) equals i + 19. An odd result throws NullPointerException before the
        // value is returned.
        int i2 = (i & 19) + (i | 19);
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return temp;
    }

    /**
     * Returns the base64url string holding the auth value of the login certificate.
     *
     * @return The base64url string holding the auth value of the login certificate.
     */
    @NonNull
    public final String getLoginCertAuthBase64Url() {
        int i = branchCounter;
        String temp = this.loginCertAuth;
        int i2 = i + 93;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return temp;
    }

    /**
     * Returns the base64url string holding the login certificate.
     *
     * @return The base64url string holding the login certificate.
     */
    @NonNull
    public final String getLoginCertBase64Url() {
        // An odd sum takes the first branch, where the division by zero throws
        // ArithmeticException.
        int i = branchSeed + 55;
        int i2 = i % 128;
        branchCounter = i2;
        String temp;
        if (i % 2 != 0) {
            temp = this.loginCert;
            int i3 = 58 / 0;
        } else {
            temp = this.loginCert;
        }
        // Equals i2 + 105.
        int i4 = ((i2 | 105) << 1) - (i2 ^ 105);
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 75 / 0;
        }
        return temp;
    }

    /**
     * Returns the base64url string holding the login certificate to save.
     *
     * @return The base64url string holding the login certificate to save.
     */
    @NonNull
    public final String getLoginCertToSaveBase64Url() {
        int i = branchSeed;
        int i2 = (i & 5) + (i | 5);
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.loginCertToSave;
    }

    /**
     * Returns the integer value representing the number of remaining offline access tokens.
     *
     * @return The integer value representing the number of remaining offline access tokens.
     */
    public final int getRemainingOfflineAccessTokenCount() {
        int i = branchCounter;
        // Both updates are plain additions (+ 27, then + 21). This getter has no throwing path.
        int i2 = (((i | 27) << 1) - (i ^ 27)) % 128;
        branchSeed = i2;
        int temp = this.remainingOfflineAccessTokenCount;
        branchCounter = ((i2 & 21) + (i2 | 21)) % 128;
        return temp;
    }

    /**
     * Sets the base64url value holding the initialization vector of the login certificate.
     *
     * @param ivLoginCert the base64url value holding the initialization vector of the login certificate.
     */
    public final void setIvLoginCertBase64Url(@NonNull final String ivLoginCert) {
        int i = branchCounter;
        // Adds 25, then 99. This setter has no throwing path.
        int i2 = ((i & 25) + (i | 25)) % 128;
        branchSeed = i2;
        this.ivLoginCert = ivLoginCert;
        branchCounter = (((i2 | 99) << 1) - (i2 ^ 99)) % 128;
    }

    /**
     * Sets the base64url value holding the auth value of the login certificate.
     *
     * @param loginCertAuth the base64url value holding the auth value of the login certificate.
     */
    public final void setLoginCertAuthBase64Url(@NonNull final String loginCertAuth) {
        int i = branchCounter;
        // The field is assigned before the parity check, so a call that throws still leaves the
        // new value stored.
        this.loginCertAuth = loginCertAuth;
        int i2 = i + 45;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the base64url value holding the login certificate.
     *
     * @param loginCert the base64url value holding the login certificate.
     */
    public final void setLoginCertBase64Url(@NonNull final String loginCert) {
        int i = branchSeed;
        // Equals i + 123. The value is stored before the check, so it stays set when
        // ArithmeticException is thrown.
        int i2 = ((i ^ 123) + ((i & 123) << 1)) % 128;
        branchCounter = i2;
        this.loginCert = loginCert;
        int i3 = i2 + 89;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 76 / 0;
        }
    }

    /**
     * Sets the base64url value holding the login certificate to save.
     *
     * @param loginCertToSave the base64url value holding the login certificate to save.
     */
    public final void setLoginCertToSaveBase64Url(@NonNull final String loginCertToSave) {
        int i = branchCounter;
        // Stored before the check, so the value stays set when NullPointerException is thrown.
        this.loginCertToSave = loginCertToSave;
        int i2 = i + 75;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the integer value representing the number of remaining offline access tokens.
     *
     * @param remainingOfflineAccessTokenCount the integer value representing the number of remaining offline access tokens.
     */
    public final void setRemainingOfflineAccessTokenCount(int remainingOfflineAccessTokenCount) {
        int i = branchCounter;
        // Adds 1, then 89. This setter has no throwing path.
        int i2 = ((i ^ 1) + ((i & 1) << 1)) % 128;
        branchSeed = i2;
        this.remainingOfflineAccessTokenCount = remainingOfflineAccessTokenCount;
        branchCounter = (((i2 | 89) << 1) - (i2 ^ 89)) % 128;
    }
}
