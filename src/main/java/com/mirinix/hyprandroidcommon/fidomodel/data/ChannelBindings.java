package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The class to model the channel binding data.
 */
@Keep
public class ChannelBindings extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Counters updated on each call; some parities make a call throw
    private static int sequenceA;
    private static int sequenceB = 1;
    @Expose
    @SerializedName("cid_pubkey")
    private String mCidPubkey;
    @Expose
    @SerializedName("serverEndPoint")
    private String mServerEndPoint;
    @Expose
    @SerializedName("tlsServerCertificate")
    private String mTlsServerCertificate;
    @Expose
    @SerializedName("tlsUnique")
    private String mTlsUnique;

    /**
     * Default constructor
     */
    public ChannelBindings() {
        // Unlike the other two models, fields here start as null and the getters return them
        // unchanged. Callers must handle null for any binding that was never set or parsed.
        init();
    }

    /**
     * The init method to set all the fields to null.
     */
    private void init() {
        sequenceB = (sequenceA + 37) % 128;
        mServerEndPoint = null;
        mTlsServerCertificate = null;
        mTlsUnique = null;
        mCidPubkey = null;
        int i = sequenceB + 33;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            int i1 = 48 / 0;
        }
    }

    /**
     * The class must match exactly through getClass, so a subclass instance never equals a
     * ChannelBindings, even with identical fields. The same four fields feed hashCode, and the two
     * lists must stay in step or hash-based collections misbehave.
     */
    @Override
    public boolean equals(Object obj) {
        sequenceA = (sequenceB + 117) % 128;
        if (this == obj) {
            sequenceA = (sequenceB + 33) % 128;
            return true;
        }
        if (obj != null) {
            sequenceA = (sequenceB + 49) % 128;
            if (getClass() == obj.getClass()) {
                ChannelBindings rhs = (ChannelBindings) obj;
                return new EqualsBuilder().append(mServerEndPoint, rhs.mServerEndPoint).append(mTlsServerCertificate, rhs.mTlsServerCertificate).append(mTlsUnique, rhs.mTlsUnique).append(mCidPubkey, rhs.mCidPubkey).isEquals();
            }
        }
        return false;
    }

    /**
     * The getter for mCidPubkey
     *
     * @return {@link String} the cid public key
     */
    public String getCidPubkey() {
        String cidPubkey = mCidPubkey;
        int i = sequenceB + 53;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return cidPubkey;
    }

    /**
     * The getter for the mServerEndPoint
     *
     * @return {@link String} the server end point
     */
    public String getServerEndPoint() {
        sequenceB = (sequenceA + 27) % 128;
        String serverEndPoint = mServerEndPoint;
        sequenceA = (sequenceB + 17) % 128;
        return serverEndPoint;
    }

    /**
     * The getter for the mTlsServerCertificate
     *
     * @return {@link String} the tls server certificate
     */
    public String getTlsServerCertificate() {
        int i = sequenceB + 37;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return mTlsServerCertificate;
    }

    /**
     * The getter for the mTlsUnique
     *
     * @return {@link String} the tls unique value
     */
    public String getTlsUnique() {
        int i = sequenceB + 61;
        int i1 = i % 128;
        sequenceA = i1;
        if (i % 2 != 0) {
            throw null;
        }
        String tlsUnique = mTlsUnique;
        i1++;
        sequenceB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return tlsUnique;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires an odd, non-zero initial value and multiplier. Replacing 17 or
        // 37 with an even number or zero makes this throw IllegalArgumentException.
        int toHashCode = new HashCodeBuilder(17, 37).append(mServerEndPoint).append(mTlsServerCertificate).append(mTlsUnique).append(mCidPubkey).toHashCode();
        sequenceB = (sequenceA + 121) % 128;
        return toHashCode;
    }

    /**
     * This returns true for every instance, including one whose four fields are all null, so no
     * binding is required.
     */
    @Override
    public boolean isValid() {
        sequenceA = (sequenceB + 37) % 128;
        sequenceB = (sequenceA + 123) % 128;
        return true;
    }

    /**
     * The setter for the mCidPubkey
     *
     * @param cidPubkey {@link String} the cid public key
     */
    public void setCidPubkey(String cidPubkey) {
        // Null is accepted and stored, which puts the field back into the unset state it had after
        // construction.
        int i = sequenceB + 71;
        sequenceA = i % 128;
        mCidPubkey = cidPubkey;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The setter for the mServerEndPoint
     *
     * @param applicationEndPoint {@link String} the server end point
     */
    public void setServerEndPoint(String applicationEndPoint) {
        int i = sequenceB + 19;
        sequenceA = i % 128;
        mServerEndPoint = applicationEndPoint;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The setter for the mTlsServerCertificate
     *
     * @param tlsServerCertificate {@link String} the tls server certificate
     */
    public void setTlsServerCertificate(String tlsServerCertificate) {
        sequenceA = (sequenceB + 71) % 128;
        mTlsServerCertificate = tlsServerCertificate;
        sequenceB = (sequenceA + 99) % 128;
    }

    /**
     * The setter for the mTlsUnique
     *
     * @param tlsUnique {@link String} the tls unique value
     */
    public void setTlsUnique(String tlsUnique) {
        mTlsUnique = tlsUnique;
        sequenceA = (sequenceB + 41) % 128;
    }
}
