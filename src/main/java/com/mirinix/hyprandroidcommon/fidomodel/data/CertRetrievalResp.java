package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

/**
 * Class to hold Server Response for Retrieve Credential
 */
@Keep
public class CertRetrievalResp extends BaseJsonObject {
    // Counters updated on each call; some parities make a call throw
    private static int sequenceA;
    /**
     * Fixed serial version. If this type goes through Java serialization, changing 42L stops
     * instances written under the old value from reading back.
     */
    private static final long serialVersionUID = 42L;
    private static int sequenceB = 1;
    @Expose
    @SerializedName("encCounter")
    private String mEncCounter;
    @Expose
    @SerializedName("issuerKeyAgreementPublicKey")
    private String mIssuerKeyAgreementPublicKey;
    @Expose
    @SerializedName("issuerKeyAgreementPublicKeyAuth")
    private String mIssuerKeyAgreementPublicKeyAuth;
    @Expose
    @SerializedName("ivLoginCert")
    private String mIvLoginCert;
    @Expose
    @SerializedName("loginCert")
    private String mLoginCert;
    @Expose
    @SerializedName("loginCertAuth")
    private String mLoginCertAuth;
    @Expose
    @SerializedName("loginCertSerialNumber")
    private String mLoginCertSerialNumber;
    @Expose
    @SerializedName("machineUserNameWS")
    private String mMachineUserNameWS;
    @Expose
    @SerializedName("signingCert")
    private String mSigningCert;
    @Expose
    @SerializedName("wsAuthAction")
    private String mWsAuthAction;

    /**
     * Default Constructor
     */
    public CertRetrievalResp() {
        // Every field starts as "", so a response that lacks a key leaves its getter returning ""
        // rather than null, provided the parser runs this constructor. A key sent as an explicit
        // JSON null still overwrites that default with null.
        init();
    }

    /**
     * The getter for the encCounter. A null value is replaced by an empty string.
     *
     * @return {@link String} the encCounter
     */
    @NonNull
    public String getEncCounter() {
        String encCounter;
        String str1;
        int i = sequenceB + 81;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            str1 = mEncCounter;
            int i1 = 54 / 0;
            if (str1 == null) {
                encCounter = "";
            } else {
                encCounter = mEncCounter;
                sequenceA = (sequenceB + 27) % 128;
            }
        } else if (mEncCounter != null) {
            encCounter = mEncCounter;
            sequenceA = (sequenceB + 27) % 128;
        } else {
            encCounter = "";
        }
        // The normalized value is written back, so the field is non-null after the first read.
        // Gson then writes "" for it instead of leaving the key out, as it does for null fields by
        // default.
        mEncCounter = encCounter;
        return mEncCounter;
    }

    /**
     * The getter for the issuer's key agreement public key. A null value is replaced by an empty
     * string.
     *
     * @return {@link String} the issuer's key agreement public key
     */
    @NonNull
    public String getIssuerKeyAgreementPublicKey() {
        String issuerKeyAgreementPublicKey = mIssuerKeyAgreementPublicKey;
        if (issuerKeyAgreementPublicKey == null) {
            int i = sequenceA + 1;
            sequenceB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            issuerKeyAgreementPublicKey = "";
        }
        // As in every getter here, the field is overwritten with the normalized value, so reading
        // has a side effect on the stored state.
        mIssuerKeyAgreementPublicKey = issuerKeyAgreementPublicKey;
        int i1 = sequenceB + 53;
        sequenceA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return mIssuerKeyAgreementPublicKey;
    }

    /**
     * The getter for the issuer's key agreement public key auth. A null value is replaced by an
     * empty string.
     *
     * @return {@link String} the issuer's key agreement public key auth
     */
    @NonNull
    public String getIssuerKeyAgreementPublicKeyAuth() {
        int i = sequenceB + 43;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String issuerKeyAgreementPublicKeyAuth = mIssuerKeyAgreementPublicKeyAuth;
        if (issuerKeyAgreementPublicKeyAuth == null) {
            issuerKeyAgreementPublicKeyAuth = "";
            sequenceB = (sequenceA + 55) % 128;
        }
        mIssuerKeyAgreementPublicKeyAuth = issuerKeyAgreementPublicKeyAuth;
        return mIssuerKeyAgreementPublicKeyAuth;
    }

    /**
     * The getter for the IV of the login certificate. A null value is replaced by an empty string.
     *
     * @return {@link String} the iv of the login cert
     */
    @NonNull
    public String getIvLoginCert() {
        String str;
        String ivLoginCert = mIvLoginCert;
        if (ivLoginCert == null) {
            str = "";
        } else {
            str = ivLoginCert;
            sequenceA = (sequenceB + 47) % 128;
        }
        mIvLoginCert = str;
        sequenceA = (sequenceB + 103) % 128;
        return mIvLoginCert;
    }

    /**
     * The getter for the login certificate. A null value is replaced by an empty string.
     *
     * @return {@link String} the login certificate
     */
    @NonNull
    public String getLoginCert() {
        int i = sequenceB + 15;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String loginCert = mLoginCert;
        if (loginCert == null) {
            int i1 = sequenceA + 105;
            sequenceB = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            loginCert = "";
        }
        mLoginCert = loginCert;
        sequenceB = (sequenceA + 19) % 128;
        return mLoginCert;
    }

    /**
     * The getter for the login certificate auth. A null value is replaced by an empty string.
     *
     * @return {@link String} the login certificate auth.
     */
    @NonNull
    public String getLoginCertAuth() {
        String str;
        int i = sequenceB + 45;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String loginCertAuth = mLoginCertAuth;
        if (loginCertAuth == null) {
            str = "";
        } else {
            str = loginCertAuth;
            sequenceA = (sequenceB + 103) % 128;
        }
        mLoginCertAuth = str;
        return mLoginCertAuth;
    }

    /**
     * The getter for the login certificate serial number. A null value is replaced by an empty
     * string.
     *
     * @return {@link String} the login certificate serial number.
     */
    @NonNull
    public String getLoginCertSerialNumber() {
        sequenceA = (sequenceB + 93) % 128;
        String loginCertSerialNumber = mLoginCertSerialNumber;
        if (loginCertSerialNumber == null) {
            int i = sequenceA + 99;
            sequenceB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            loginCertSerialNumber = "";
        }
        mLoginCertSerialNumber = loginCertSerialNumber;
        return mLoginCertSerialNumber;
    }

    /**
     * The getter for the machine user name of the web session. A null value is replaced by an
     * empty string.
     *
     * @return {@link String} the machine user name.
     */
    @NonNull
    public String getMachineUserNameWS() {
        String str;
        String machineUserNameWS = mMachineUserNameWS;
        if (machineUserNameWS == null) {
            str = "";
        } else {
            str = machineUserNameWS;
            sequenceB = (sequenceA + 95) % 128;
        }
        mMachineUserNameWS = str;
        int i = sequenceA + 39;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mMachineUserNameWS;
    }

    /**
     * The getter for the signing certificate. A null value is replaced by an empty string.
     *
     * @return {@link String} the signing certificate.
     */
    @NonNull
    public String getSigningCert() {
        int i = sequenceA + 17;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String signingCert = mSigningCert;
        if (signingCert == null) {
            signingCert = "";
        } else {
            sequenceA = (sequenceB + 59) % 128;
        }
        mSigningCert = signingCert;
        return mSigningCert;
    }

    /**
     * The getter for the AuthAction of websession. A null value is replaced by an empty string.
     *
     * @return {@link String} the web session auth action.
     */
    @NonNull
    public String getWsAuthAction() {
        sequenceA = (sequenceB + 21) % 128;
        String wsAuthAction = mWsAuthAction;
        if (wsAuthAction == null) {
            wsAuthAction = "";
        }
        mWsAuthAction = wsAuthAction;
        int i = sequenceA + 119;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mWsAuthAction;
    }

    /**
     * Sets all fields to empty strings.
     */
    public void init() {
        // This method is public, so calling it on a filled instance discards all ten received
        // values, not just the defaults of a new object.
        sequenceB = (sequenceA + 105) % 128;
        mWsAuthAction = "";
        mIssuerKeyAgreementPublicKey = "";
        mIssuerKeyAgreementPublicKeyAuth = "";
        mLoginCert = "";
        mLoginCertAuth = "";
        mLoginCertSerialNumber = "";
        mIvLoginCert = "";
        mMachineUserNameWS = "";
        mEncCounter = "";
        mSigningCert = "";
        int i = sequenceB + 59;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The setter for the encCounter.
     *
     * @param encCounter {@link String} the encCounter
     */
    public void setEncCounter(@NonNull String encCounter) {
        int i = sequenceB + 9;
        sequenceA = i % 128;
        // @NonNull is only an annotation and is not checked at runtime. A null passed here is
        // stored as is and becomes "" only when the matching getter next runs.
        mEncCounter = encCounter;
        if (i % 2 != 0) {
            int i1 = 81 / 0;
        }
    }

    /**
     * The setter for the issuer's key agreement public key.
     *
     * @param issuerKeyAgreementPublicKey {@link String} the issuer's key agreement public key
     */
    public void setIssuerKeyAgreementPublicKey(@NonNull String issuerKeyAgreementPublicKey) {
        int i = sequenceA + 25;
        sequenceB = i % 128;
        // Setters store the given reference with no length, format or encoding check. Callers must
        // supply the value in the form the server expects.
        mIssuerKeyAgreementPublicKey = issuerKeyAgreementPublicKey;
        if (i % 2 == 0) {
            int i1 = 65 / 0;
        }
    }

    /**
     * The setter for the issuer's key agreement public key auth.
     *
     * @param keyAgreementPublicKeyAuth {@link String} the key agreement public key auth
     */
    public void setIssuerKeyAgreementPublicKeyAuth(@NonNull String keyAgreementPublicKeyAuth) {
        int i = sequenceA + 41;
        sequenceB = i % 128;
        mIssuerKeyAgreementPublicKeyAuth = keyAgreementPublicKeyAuth;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The setter for the IV of the login certificate.
     *
     * @param ivLoginCert {@link String} the iv of the login cert
     */
    public void setIvLoginCert(@NonNull String ivLoginCert) {
        sequenceB = (sequenceA + 113) % 128;
        mIvLoginCert = ivLoginCert;
        sequenceA = (sequenceB + 105) % 128;
    }

    /**
     * The setter for the login certificate.
     *
     * @param loginCert {@link String} the login certificate
     */
    public void setLoginCert(@NonNull String loginCert) {
        int i = sequenceB + 71;
        sequenceA = i % 128;
        mLoginCert = loginCert;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The setter for the login cert auth.
     *
     * @param loginCertAuth {@link String} the loginCertAuth
     */
    public void setLoginCertAuth(@NonNull String loginCertAuth) {
        mLoginCertAuth = loginCertAuth;
        sequenceB = (sequenceA + 15) % 128;
    }

    /**
     * The setter for the loginCertSerialNumber.
     *
     * @param loginCertSerialNumber {@link String}
     */
    public void setLoginCertSerialNumber(@NonNull String loginCertSerialNumber) {
        mLoginCertSerialNumber = loginCertSerialNumber;
        sequenceA = (sequenceB + 29) % 128;
    }

    /**
     * The setter for the machineUserNameWS.
     *
     * @param machineUserNameWS {@link String}
     */
    public void setMachineUserNameWS(@NonNull String machineUserNameWS) {
        sequenceA = (sequenceB + 79) % 128;
        mMachineUserNameWS = machineUserNameWS;
        int i = sequenceA + 25;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The setter for the signingCert.
     *
     * @param signingCert {@link String}
     */
    public void setSigningCert(@NonNull String signingCert) {
        sequenceB = (sequenceA + 101) % 128;
        mSigningCert = signingCert;
        int i = sequenceB + 89;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The setter for the wsAuthAction.
     *
     * @param wsAuthAction {@link String}
     */
    public void setWsAuthAction(@NonNull String wsAuthAction) {
        sequenceA = (sequenceB + 75) % 128;
        mWsAuthAction = wsAuthAction;
        sequenceB = (sequenceA + 59) % 128;
    }
}
