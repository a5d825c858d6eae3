package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The Model for Completion Status Callback
 */
@Keep
public class CompletionStatusMessage extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Counters updated on each call; some parities make a call throw
    private static int sequenceA = 1;
    private static int sequenceB;
    @Expose
    @SerializedName("aaid")
    private String mAaid;
    @Expose
    @SerializedName("appId")
    private String mAppId;
    @Expose
    @SerializedName("requestType")
    private String mRequestType;
    /**
     * The status code is a primitive int and can never be null. The value -1 marks it as not set,
     * and isValid rejects that value.
     */
    @Expose
    @SerializedName("statusCode")
    private int mStatusCode;

    /**
     * Default Constructor
     */
    public CompletionStatusMessage() {
        init();
    }

    /**
     * Customized Constructor
     *
     * @param requestType {@link String} The request type
     * @param statusCode  The status code
     * @param aaid        The Authenticator Attestation ID
     * @param appId       The App Id
     */
    public CompletionStatusMessage(@NonNull String requestType, int statusCode, @NonNull String aaid, @NonNull String appId) {
        // This constructor skips init and stores the arguments exactly as given. @NonNull is not
        // checked at runtime, so null strings can still reach these fields.
        mRequestType = requestType;
        mStatusCode = statusCode;
        mAaid = aaid;
        mAppId = appId;
    }

    /**
     * Local init() method to populate the fields
     */
    private void init() {
        // This sets the unset state: empty strings plus status -1. An object left in that state
        // always fails isValid.
        int i = sequenceA + 75;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            mRequestType = "";
            mStatusCode = -1;
            mAaid = "";
            mAppId = "";
            sequenceB = (sequenceA + 115) % 128;
            return;
        }
        mRequestType = "";
        mStatusCode = -1;
        mAaid = "";
        mAppId = "";
        throw null;
    }

    /**
     * Only an object of exactly this class is equal. The four fields compared here must match the
     * ones hashed in hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        sequenceA = (sequenceB + 23) % 128;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            sequenceB = (sequenceA + 33) % 128;
            if (getClass() == obj.getClass()) {
                CompletionStatusMessage rhs = (CompletionStatusMessage) obj;
                return new EqualsBuilder().append(mRequestType, rhs.mRequestType).append(mStatusCode, rhs.mStatusCode).append(mAaid, rhs.mAaid).append(mAppId, rhs.mAppId).isEquals();
            }
        }
        sequenceB = (sequenceA + 39) % 128;
        if (sequenceB % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * The Getter for Authenticator Attestation ID
     *
     * @return {@link String} The Authenticator Attestation ID
     */
    public String getAaid() {
        String aaid = mAaid;
        sequenceB = (sequenceA + 1) % 128;
        return aaid;
    }

    /**
     * The Getter for App Id
     *
     * @return {@link String} The App Id
     */
    public String getAppId() {
        sequenceB = (sequenceA + 77) % 128;
        String appId = mAppId;
        sequenceA = (sequenceB + 59) % 128;
        if (sequenceA % 2 == 0) {
            int i = 69 / 0;
        }
        return appId;
    }

    /**
     * The Getter for Request Type
     *
     * @return {@link String} The Request Type
     */
    public String getRequestType() {
        int i = sequenceA + 35;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String requestType = mRequestType;
        sequenceA = (sequenceB + 105) % 128;
        if (sequenceA % 2 == 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
        return requestType;
    }

    /**
     * The Getter for Status Code
     *
     * @return The Status Code
     */
    public int getStatusCode() {
        // This returns -1 when the object came from the default constructor and no status was set
        // or parsed.
        int statusCode = mStatusCode;
        sequenceB = (sequenceA + 47) % 128;
        if (sequenceB % 2 != 0) {
            throw null;
        }
        return statusCode;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires odd, non-zero seeds. Any field added to equals has to be
        // appended here too.
        int toHashCode = new HashCodeBuilder(17, 37).append(mRequestType).append(mStatusCode).append(mAaid).append(mAppId).toHashCode();
        sequenceA = (sequenceB + 77) % 128;
        if (sequenceA % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return toHashCode;
    }

    @Override
    public boolean isValid() {
        // Valid only with a non-empty request type, a non-empty aaid and a status code other than
        // -1; appId is never checked. TextUtils.isEmpty treats both null and "" as empty. For
        // example, ("Reg", 0, "x", "") is valid, but ("Reg", -1, "x", "app") is not.
        if (!TextUtils.isEmpty(mRequestType)) {
            int i = sequenceB + 109;
            sequenceA = i % 128;
            boolean aaidEmpty = TextUtils.isEmpty(mAaid);
            if (i % 2 == 0) {
                int i1 = 29 / 0;
            }
            // A status of 0, or any negative value other than -1, passes this test.
            if (!aaidEmpty && mStatusCode != -1) {
                sequenceA = (sequenceB + 59) % 128;
                return true;
            }
        }
        int i2 = sequenceB + 89;
        sequenceA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * The setter for Authenticator Attestation ID
     *
     * @param aaid {@link String} The Authenticator Attestation ID
     */
    public void setAaid(@NonNull String aaid) {
        int i = sequenceA + 21;
        sequenceB = i % 128;
        mAaid = aaid;
        if (i % 2 != 0) {
            int i1 = 84 / 0;
        }
    }

    /**
     * The Setter for App Id
     *
     * @param appId {@link String} The App Id
     */
    public void setAppId(@NonNull String appId) {
        sequenceB = (sequenceA + 53) % 128;
        mAppId = appId;
    }

    /**
     * The Setter for Request Type
     *
     * @param requestType {@link String} The Request Type
     */
    public void setRequestType(@NonNull String requestType) {
        int i = sequenceB + 109;
        sequenceA = i % 128;
        mRequestType = requestType;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The Setter for Status Code
     *
     * @param statusCode The Status Code
     */
    public void setStatusCode(int statusCode) {
        int i = sequenceA + 113;
        sequenceB = i % 128;
        mStatusCode = statusCode;
        if (i % 2 != 0) {
            throw null;
        }
        sequenceA = (sequenceB + 107) % 128;
    }
}
