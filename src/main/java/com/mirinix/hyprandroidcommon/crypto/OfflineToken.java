package com.mirinix.hyprandroidcommon.crypto;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the data that needs to be included in the offline token JSON object.
 */
@Keep
public class OfflineToken {

    /**
     * Branch state shared by all instances; some values make the accessors throw.
     */
    private static int branchSeed = 1;
    /**
     * Gson skips static fields by default, so neither branch field appears in the JSON.
     */
    private static int branchCounter;

    /**
     * Json key ciphertext.
     */
    @Expose
    @SerializedName("ciphertext")
    private String ciphertext;

    /**
     * Json key auth.
     */
    @Expose
    @SerializedName("auth")
    private String auth;

    /**
     * Json key salts, list of strings.
     */
    @Expose
    @SerializedName("salts")
    private List<String> salts;

    /**
     * Json key ivs, list of strings.
     */
    @Expose
    @SerializedName("ivs")
    private List<String> ivs;

    /**
     * Json key version.
     */
    @Expose
    @SerializedName("version")
    private String version;

    /**
     * Json key algorithm.
     */
    @Expose
    @SerializedName("algorithm")
    private String algorithm;

    /**
     * Constructor
     */
    public OfflineToken() {
        super();
        // Gson uses this no-arg constructor, so keys missing from the JSON keep the empty strings
        // and lists set in initFields.
        initFields();
    }

    /**
     * Initialize all fields
     */
    private void initFields() {
        this.version = "";
        this.algorithm = "";
        this.salts = new ArrayList<>();
        this.ivs = new ArrayList<>();
        this.ciphertext = "";
        this.auth = "";
        // Only updates the counter. Unlike LoginCertInfo, this initializer has no throwing path.
        branchCounter = (branchSeed + 35) % 128;
    }

    /**
     * @return algorithm used in the offline token.
     */
    @NonNull
    public String getAlgorithm() {
        int i = branchSeed;
        // (i & 41) + (i | 41) equals i + 41. An odd sum reaches the division by zero and throws
        // ArithmeticException.
        int i2 = (i & 41) + (i | 41);
        int i3 = i2 % 128;
        branchCounter = i3;
        String temp;
        if (i2 % 2 != 0) {
            temp = this.algorithm;
            int i4 = 23 / 0;
        } else {
            temp = this.algorithm;
        }
        i3 += 119;
        branchSeed = i3 % 128;
        return temp;
    }

    /**
     * @return auth data
     */
    @NonNull
    public String getAuth() {
        int i = branchSeed;
        String temp = this.auth;
        // No parity check here, so this getter always returns.
        branchCounter = (i + 29) % 128;
        return temp;
    }

    /**
     * @return the ciphertext of the offline token
     */
    @NonNull
    public String getCiphertext() {
        int i = branchSeed;
        int i2 = ((i | 31) << 1) - (i ^ 31);
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.ciphertext;
    }

    /**
     * @return IVs of the offline token.
     */
    @NonNull
    public List<String> getIvs() {
        // branchSeed is updated first and its new value is reused as i.
        int i = branchSeed = (branchCounter + 11) % 128;
        List<String> temp = this.ivs;
        int i2 = i + 95;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return temp;
    }

    /**
     * @return Salts of the offline token.
     */
    @NonNull
    public List<String> getSalts() {
        int i = branchSeed;
        int i2 = (i & 113) + (i | 113);
        int i3 = i2 % 128;
        branchCounter = i3;
        List<String> temp;
        if (i2 % 2 != 0) {
            temp = this.salts;
            int i4 = 95 / 0;
        } else {
            temp = this.salts;
        }
        branchSeed = (((i3 | 43) << 1) - (i3 ^ 43)) % 128;
        return temp;
    }

    /**
     * @return version
     */
    @NonNull
    public String getVersion() {
        int i = branchCounter = (branchSeed + 13) % 128;
        String temp = this.version;
        int i2 = i + 123;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return temp;
    }

    /**
     * Set the algorithm of the offline token.
     *
     * @param algorithm algorithm used to encrypt
     */
    public void setAlgorithm(@NonNull String algorithm) {
        int i = branchCounter;
        // Stores the caller's reference as given.
        this.algorithm = algorithm;
        branchSeed = ((i & 95) + (i | 95)) % 128;
    }

    /**
     * Set auth
     *
     * @param auth auth data
     */
    public void setAuth(@NonNull String auth) {
        int i = branchCounter + 67;
        branchSeed = i % 128;
        int i2 = i % 2;
        // On an even sum the new auth is still stored before the NullPointerException.
        this.auth = auth;
        if (i2 == 0) {
            throw null;
        }
    }

    /**
     * Set the ciphertext
     *
     * @param ciphertext the ciphertext of the offline token
     */
    public void setCiphertext(@NonNull String ciphertext) {
        int i = branchSeed;
        int i2 = (i & 121) + (i | 121);
        int i3 = i2 % 128;
        branchCounter = i3;
        int i4 = i2 % 2;
        // Assigned before the check, so the value stays set when ArithmeticException is thrown.
        this.ciphertext = ciphertext;
        if (i4 != 0) {
            int i5 = 94 / 0;
        }
        branchSeed = ((i3 & 113) + (i3 | 113)) % 128;
    }

    /**
     * Set ivs
     *
     * @param ivs IVs of the offline token.
     */
    public void setIvs(@NonNull List<String> ivs) {
        int i = branchCounter;
        int i2 = branchSeed = ((i & 1) + (i | 1)) % 128;
        // The list is kept by reference, so later changes by the caller show up in this token and
        // in its JSON.
        this.ivs = ivs;
        branchCounter = (i2 + 55) % 128;
    }

    /**
     * Set salts
     *
     * @param salts Salts of the offline token.
     */
    public void setSalts(@NonNull List<String> salts) {
        int i = branchSeed;
        int i2 = ((i | 35) << 1) - (i ^ 35);
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        // Stored before the check. The final counter update runs only when no exception is thrown.
        this.salts = salts;
        if (i3 != 0) {
            throw null;
        }
        branchCounter = (((i | 75) << 1) - (i ^ 75)) % 128;
    }

    /**
     * Set version
     *
     * @param version version
     */
    public void setVersion(@NonNull String version) {
        int i = branchCounter = (branchSeed + 103) % 128;
        this.version = version;
        branchSeed = (i + 115) % 128;
    }
}
