package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

/**
 * Represents encrypted the async workstation event data.
 */
@Keep
public class AsyncWorkstationLogin extends BaseJsonObject {

    /** Counters that steer the opaque branches below. */
    private static int sStateA = 1;
    /**
     * Both counters are static, so every instance and every call shares and advances them. Their
     * value at any call depends on the order of all earlier calls in the process.
     */
    private static int sStateB = 0;

    /**
     * Constructor.
     */
    public AsyncWorkstationLogin() {
        // init runs first, so every field starts as an empty string rather than null.
        init();
    }

    /**
     * Initialize the member(s).
     */
    private void init() {
        // With sStateA at its initial 1, a is 124. sStateB becomes 124 and sStateA becomes (124 +
        // 121) % 128 = 117.
        int a = sStateA + 123;
        sStateB = (a) % 128;
        mIvLoginCert = "";
        mLoginCert = "";
        mLoginCertAuth = "";
        mSigningCert = "";
        sStateA = (a + 121) % 128;
    }

    /**
     * Gets iv login cert.
     *
     * @return the iv login cert
     */
    @NonNull
    public String getIvLoginCert() {
        int a = sStateA + 43;
        sStateB = a % 128;
        if (a % 2 != 0) {
            throw null;
        }
        // A field is still null when Gson fills the object from JSON that lacks the key. The
        // getter replaces null with "" and stores it, so later calls return the same non-null
        // value.
        if (mIvLoginCert == null) {
            mIvLoginCert = "";
        }
        sStateA = (a + 49) % 128;
        return mIvLoginCert;
    }

    /**
     * Gets login cert.
     *
     * @return the login cert
     */
    @NonNull
    public String getLoginCert() {
        int a = sStateA;
        sStateB = (a + 87) % 128;
        // A missing "loginCert" key leaves null here. It becomes "" once and is kept.
        if (mLoginCert == null) {
            a += 81;
            sStateB = a % 128;
            if (a % 2 != 0) {
                int crash = 29 / 0;
            }
            mLoginCert = "";
        }
        return mLoginCert;
    }

    /**
     * Gets login cert auth.
     *
     * @return the login cert auth
     */
    @NonNull
    public String getLoginCertAuth() {
        int a = sStateB;
        sStateA = (a + 61) % 128;
        // The same null-to-empty rule applies to "loginCertAuth".
        if (mLoginCertAuth == null) {
            a += 17;
            sStateA = a % 128;
            mLoginCertAuth = "";
        }
        return mLoginCertAuth;
    }

    /**
     * Gets signing cert.
     *
     * @return the signing cert
     */
    @NonNull
    public String getSigningCert() {
        // Either the stored cert or "" for null is written back, so the field is non-null after
        // the first call.
        int c = sStateA;
        int a = c + 53;
        sStateB = (a) % 128;
        String certif;
        if (a % 2 != 0) {
            String current = mSigningCert;
            int crash = 43 / 0;
            if (current != null) {
                certif = mSigningCert;
                c += 5;
                sStateB = c % 128;
            } else {
                certif = "";
            }
        } else if (mSigningCert != null) {
            certif = mSigningCert;
            c += 5;
            sStateB = c % 128;
        } else {
            certif = "";
        }
        mSigningCert = certif;
        return certif;
    }

    /**
     * Sets iv login cert.
     *
     * @param ivLoginCert the iv login cert
     */
    public void setIvLoginCert(@NonNull String ivLoginCert) {
        // The argument is stored as given, with no null check here.
        sStateA = (sStateB + 35) % 128;
        mIvLoginCert = ivLoginCert;
        sStateB = (sStateA + 63) % 128;
    }

    /**
     * Sets login cert.
     *
     * @param loginCert the login cert
     */
    public void setLoginCert(@NonNull String loginCert) {
        int a = sStateB + 103;
        sStateA = (a) % 128;
        mLoginCert = loginCert;
        int b = (a + 15) % 128;
        sStateB = (b);
        if (b % 2 != 0) {
            int crash = 78 / 0;
        }
    }

    /**
     * Sets login cert auth.
     *
     * @param loginCertAuth the login cert auth
     */
    public void setLoginCertAuth(@NonNull String loginCertAuth) {
        int a = sStateB + 37;
        mLoginCertAuth = loginCertAuth;
        sStateA = (a) % 128;
        if (a % 2 == 0) {
            int crash = 43 / 0;
        }
    }

    /**
     * Sets signing cert.
     *
     * @param signingCert the signing cert
     */
    public void setSigningCert(@NonNull String signingCert) {
        int a = sStateB + 47;
        mSigningCert = signingCert;
        sStateA = (a) % 128;
        if (a % 2 == 0) {
            int crash = 68 / 0;
        }
    }

    /**
     * Expose login cert.
     */
    @Expose
    @SerializedName("loginCert")
    private String mLoginCert;

    /**
     * Expose login cert auth.
     */
    @Expose
    @SerializedName("loginCertAuth")
    private String mLoginCertAuth;

    /**
     * Expose signing cert.
     */
    @Expose
    @SerializedName("signingCert")
    private String mSigningCert;

    /**
     * Expose iv login cert.
     */
    @Expose
    @SerializedName("ivLoginCert")
    private String mIvLoginCert;

    /**
     * Kept at 42L like the other models. Changing it makes earlier Java-serialized forms of this
     * class unreadable.
     */
    private static final long serialVersionUID = 42L;
}
