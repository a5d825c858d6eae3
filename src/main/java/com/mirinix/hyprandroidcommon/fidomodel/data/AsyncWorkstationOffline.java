package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

/**
 * Represents offline async workstation event data.
 */
@Keep
public class AsyncWorkstationOffline extends BaseJsonObject {

    /** Counters that steer the opaque branches below. */
    private static int sStateA = 1;
    /**
     * These counters are static and shared by every instance, as in the other models.
     */
    private static int sStateB = 0;

    /**
     * Constructor.
     */
    public AsyncWorkstationOffline() {
        // Both token fields start as "". A fresh object therefore serializes "tokens" and
        // "tokensAuth" as empty strings, because Gson by default drops only null fields.
        init();
    }

    /**
     * Init the class.
     */
    private void init() {
        // Starting from sStateA = 1, sStateB becomes 64, a is 177, and sStateA becomes 49.
        sStateB = (sStateA + 63) % 128;
        mTokens = "";
        mTokensAuth = "";
        int a = sStateB + 113;
        sStateA = a % 128;
        if (a % 2 == 0) {
            throw null;
        }
    }

    /**
     * Gets tokens.
     *
     * @return the tokens
     */
    @NonNull
    public String getTokens() {
        // The field is read into a local once, so the null test and the write-back use the same
        // value. A null left by deserialization becomes "".
        String tokens = mTokens;
        if (tokens == null) {
            int c = sStateB;
            int a = c + 113;
            sStateA = (a) % 128;
            if (a % 2 == 0) {
                throw null;
            }
            c += 43;
            sStateA = c % 128;
            tokens = "";
        }
        mTokens = tokens;
        return tokens;
    }

    /**
     * Gets tokens auth.
     *
     * @return the tokens auth
     */
    @NonNull
    public String getTokensAuth() {
        String a;
        // Both branches rewrite the field with the non-null result, so tokensAuth is never null
        // after this call.
        if (mTokensAuth != null) {
            a = mTokensAuth;
            sStateA = (sStateB + 123) % 128;
        } else {
            int i = sStateB + 21;
            sStateA = (i) % 128;
            if (i % 2 == 0) {
                int crash = 51 / 0;
            }
            a = "";
        }
        mTokensAuth = a;
        sStateA = (sStateB + 101) % 128;
        return a;
    }

    /**
     * Sets tokens.
     *
     * @param tokens the tokens
     */
    public void setTokens(@NonNull String tokens) {
        int a = sStateB + 107;
        sStateA = (a) % 128;
        mTokens = tokens;
        if (a % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets tokens auth.
     *
     * @param tokensAuth the tokens auth
     */
    public void setTokensAuth(@NonNull String tokensAuth) {
        int a = sStateA + 5;
        sStateB = (a) % 128;
        mTokensAuth = tokensAuth;
        int b = a + 107;
        sStateA = (b) % 128;
        if (b % 2 == 0) {
            throw null;
        }
    }

    /**
     * Expose tokens.
     */
    @Expose
    @SerializedName("tokens")
    private String mTokens;

    /**
     * Expose tokens auth.
     */
    @Expose
    @SerializedName("tokensAuth")
    private String mTokensAuth;

    /**
     * The base JSON object is serializable.
     */
    private static final long serialVersionUID = 42L;
}
