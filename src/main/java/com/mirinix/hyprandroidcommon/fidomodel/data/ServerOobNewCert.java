package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Contains new certificates from the OOB process.
 */
@Keep
public class ServerOobNewCert extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("ivLoginCert")
    private String mIvLoginCert;
    @Expose
    @SerializedName("keyAgreementPublicKey")
    private String mKeyAgreementPublicKey;
    @Expose
    @SerializedName("keyAgreementPublicKeyAuth")
    private String mKeyAgreementPublicKeyAuth;
    @Expose
    @SerializedName("loginCert")
    private String mLoginCert;
    @Expose
    @SerializedName("loginCertAuth")
    private String mLoginCertAuth;
    @Expose
    @SerializedName("signingCert")
    private String mSigningCert;

    /**
     * Instantiates a new OOB new certificates.
     */
    public ServerOobNewCert() {
        this.init();
    }

    /**
     * All six fields start empty, not null, so the non-null getters return an empty string for any
     * field never set.
     */
    private void init() {
        mSigningCert = StringUtils.EMPTY;
        mKeyAgreementPublicKey = StringUtils.EMPTY;
        mKeyAgreementPublicKeyAuth = StringUtils.EMPTY;
        mLoginCertAuth = StringUtils.EMPTY;
        mIvLoginCert = StringUtils.EMPTY;
        mLoginCert = StringUtils.EMPTY;;
    }

    @Override
    public boolean equals(Object obj) {
        // Stays false for null, for a different class or for a subclass. Only identity or a match
        // on all six fields sets it true.
        boolean result = false;
        if (this == obj) {
            result = true;
        } else {
            // getClass rather than instanceof keeps equals symmetric with any subclass.
            if (obj != null && getClass() == obj.getClass()) {
                ServerOobNewCert temp = (ServerOobNewCert) obj;
                // Compares the same six fields, in the same order, as hashCode. A field added to
                // one must be added to the other.
                result = new EqualsBuilder().append(mSigningCert, temp.mSigningCert)
                        .append(mKeyAgreementPublicKey, temp.mKeyAgreementPublicKey)
                        .append(mKeyAgreementPublicKeyAuth, temp.mKeyAgreementPublicKeyAuth)
                        .append(mLoginCertAuth, temp.mLoginCertAuth)
                        .append(mIvLoginCert, temp.mIvLoginCert)
                        .append(mLoginCert, temp.mLoginCert)
                        .isEquals();
            }
        }
        return result;
    }

    /**
     * Login certificate IV
     *
     * @return ivLoginCert
     */
    @NonNull
    public String getIvLoginCert() {
        return mIvLoginCert;
    }

    /**
     * Client key agreement ECDH public key that will be used for shared secret calculation
     *
     * @return keyAgreementPublicKey
     */
    @NonNull
    public String getKeyAgreementPublicKey() {
        return mKeyAgreementPublicKey;
    }

    /**
     * Auth signature of a key agreement public key
     *
     * @return keyAgreementPublicKeyAuth
     */
    @NonNull
    public String getKeyAgreementPublicKeyAuth() {
        return mKeyAgreementPublicKeyAuth;
    }

    /**
     * Login certificate (encrypted)
     *
     * @return loginCert
     */
    @NonNull
    public String getLoginCert() {
        return mLoginCert;
    }

    /**
     * Auth signature of login certificate
     *
     * @return loginCertAuth
     */
    @NonNull
    public String getLoginCertAuth() {
        return mLoginCertAuth;
    }

    /**
     * Encoded in Base64 mobile client certificate that will be used for signature
     * validation during authentications and transactions
     *
     * @return signingCert machine
     */
    @NonNull
    public String getSigningCert() {
        return mSigningCert;
    }

    @Override
    public int hashCode() {
        // Must hash exactly the fields that equals compares, so equal certificate sets share a
        // hash code.
        return new HashCodeBuilder(17, 37).append(mSigningCert)
                .append(mKeyAgreementPublicKey)
                .append(mKeyAgreementPublicKeyAuth)
                .append(mLoginCertAuth)
                .append(mIvLoginCert)
                .append(mLoginCert)
                .toHashCode();
    }

    @Override
    public boolean isValid() {
        // Only loginCert is required. The signing certificate, key agreement key, IV and auth
        // signatures may all be empty and the object still counts as valid.
        return !TextUtils.isEmpty(mLoginCert);
    }

    /**
     * Set login certificate IV
     *
     * @param ivLoginCert the iv login cert
     */
    public void setIvLoginCert(@NonNull String ivLoginCert) {
        mIvLoginCert = ivLoginCert;
    }

    /**
     * Set client key agreement ECDH public key that will be used for shared secret calculation
     *
     * @param keyAgreementPublicKey the keyAgreementPublicKey
     */
    public void setKeyAgreementPublicKey(@NonNull String keyAgreementPublicKey) {
        mKeyAgreementPublicKey = keyAgreementPublicKey;
    }

    /**
     * Set auth signature of a key agreement public key
     *
     * @param keyAgreementPublicKeyAuth the keyAgreementPublicKeyAuth
     */
    public void setKeyAgreementPublicKeyAuth(@NonNull String keyAgreementPublicKeyAuth) {
        mKeyAgreementPublicKeyAuth = keyAgreementPublicKeyAuth;
    }

    /**
     * Sets encrypted login certificate
     *
     * @param loginCert login certificate
     */
    public void setLoginCert(@NonNull String loginCert) {
        mLoginCert = loginCert;
    }

    /**
     * Sets auth signature of login certificate
     *
     * @param loginCertAuth auth signature login certificate
     */
    public void setLoginCertAuth(@NonNull String loginCertAuth) {
        mLoginCertAuth = loginCertAuth;
    }

    /**
     * Sets encoded in Base64 mobile client certificate that will be used for signature
     * validation during authentications and transactions
     *
     * @param signingCert signing certificate
     */
    public void setSigningCert(@NonNull String signingCert) {
        mSigningCert = signingCert;
    }
}
