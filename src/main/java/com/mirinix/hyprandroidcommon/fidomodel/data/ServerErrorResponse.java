/*
 * Models an error body with an int errorCode and four strings: type, title, status and detail.
 * init() sets every string to "" and errorCode to -1, and both constructors run it first; the
 * four-argument form has no code parameter, so its errorCode stays -1. equals and hashCode cover
 * all five fields. isValid requires the four strings to be non-empty and ignores errorCode. Most
 * methods also rewrite two static int counters, kept below 128 and shared by all instances.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerErrorResponse extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Step counters driving the guard branches that throw on a given parity
    private static int valueOfCounter;
    private static int valuesCounter = 1;
    @Expose
    @SerializedName("errorCode")
    private int mErrorCode;
    @Expose
    @SerializedName("type")
    private String mType;
    @Expose
    @SerializedName("title")
    private String mTitle;
    @Expose
    @SerializedName("status")
    private String mStatus;
    @Expose
    @SerializedName("detail")
    private String mDetail;

    public ServerErrorResponse() {
        init();
    }

    /**
     * init runs first and the arguments then overwrite its "" defaults, so passing null leaves a
     * null field, which fails isValid.
     */
    public ServerErrorResponse(String type, String title, String status, String detail) {
        init();
        this.mType = type;
        this.mTitle = title;
        this.mStatus = status;
        this.mDetail = detail;
    }

    private void init() {
        // Every string starts as "" rather than null, so a default instance fails isValid while
        // the getters still return non-null text.
        int i = valuesCounter + 61;
        valueOfCounter = i % 128;
        if (i % 2 != 0) {
            this.mType = "";
            this.mTitle = "";
            this.mStatus = "";
            this.mDetail = "";
            this.mErrorCode = -1;
            int fault = 41 / 0;
        } else {
            this.mType = "";
            this.mTitle = "";
            this.mStatus = "";
            this.mDetail = "";
            this.mErrorCode = -1;
        }
        valueOfCounter = (valuesCounter + 1) % 128;
        if ((valuesCounter + 1) % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int i = valueOfCounter + 79;
        valuesCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        } else if (this == obj) {
            valuesCounter = (valueOfCounter + 113) % 128;
            if ((valueOfCounter + 113) % 2 != 0) {
                return true;
            }
            return false;
        } else if (obj == null || getClass() != obj.getClass()) {
            valuesCounter = (valueOfCounter + 121) % 128;
            if ((valueOfCounter + 121) % 2 == 0) {
                int fault = 41 / 0;
            }
            return false;
        } else {
            ServerErrorResponse serverErrorResponse = (ServerErrorResponse) obj;
            // The int errorCode is compared with ==, and the strings with equals, where two nulls
            // count as equal; all five fields must match.
            return new EqualsBuilder().append(this.mType, serverErrorResponse.mType).append(this.mTitle, serverErrorResponse.mTitle).append(this.mStatus, serverErrorResponse.mStatus).append(this.mDetail, serverErrorResponse.mDetail).append(this.mErrorCode, serverErrorResponse.mErrorCode).isEquals();
        }
    }

    public String getDetail() {
        int i = valueOfCounter + 21;
        valuesCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.mDetail;
    }

    public int getErrorCode() {
        int i = valuesCounter + 95;
        valueOfCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.mErrorCode;
    }

    public String getStatus() {
        int i = valuesCounter + 53;
        valueOfCounter = i % 128;
        if (i % 2 == 0) {
            return this.mStatus;
        }
        throw null;
    }

    public String getTitle() {
        int i = valuesCounter + 119;
        valueOfCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String title = this.mTitle;
        valuesCounter = (valueOfCounter + 49) % 128;
        return title;
    }

    public String getType() {
        int i = valuesCounter;
        String type = this.mType;
        int next = i + 39;
        valueOfCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return type;
    }

    @Override
    public int hashCode() {
        // Each append computes total * 37 plus the field's hash. For a default instance,
        // "".hashCode() is 0 and errorCode is -1: 17 becomes 629, then 23273, 861101 and 31860737,
        // and finally 31860737 * 37 - 1 = 1178847268.
        int toHashCode = new HashCodeBuilder(17, 37).append(this.mType).append(this.mTitle).append(this.mStatus).append(this.mDetail).append(this.mErrorCode).toHashCode();
        valuesCounter = (valueOfCounter + 11) % 128;
        return toHashCode;
    }

    @Override
    public boolean isValid() {
        // && stops at the first empty field, so status and detail are only checked once type and
        // title are non-empty; errorCode plays no part.
        if (!TextUtils.isEmpty(this.mType) && !TextUtils.isEmpty(this.mTitle)) {
            valuesCounter = (valueOfCounter + 119) % 128;
            if (!TextUtils.isEmpty(this.mStatus) && !TextUtils.isEmpty(this.mDetail)) {
                valuesCounter = (valueOfCounter + 27) % 128;
                return true;
            }
        }
        return false;
    }

    public void setDetail(String detail) {
        int i = valuesCounter + 67;
        valueOfCounter = i % 128;
        this.mDetail = detail;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Any int is stored, -1 included, and it does not affect isValid.
     */
    public void setErrorCode(int errorCode) {
        valuesCounter = (valueOfCounter + 17) % 128;
        this.mErrorCode = errorCode;
        valueOfCounter = (valuesCounter + 29) % 128;
    }

    public void setStatus(String status) {
        int i = valuesCounter + 117;
        valueOfCounter = i % 128;
        if (i % 2 != 0) {
            this.mStatus = status;
            throw null;
        }
        this.mStatus = status;
        valuesCounter = (valueOfCounter + 29) % 128;
        if ((valueOfCounter + 29) % 2 == 0) {
            throw null;
        }
    }

    /**
     * null is accepted and makes isValid return false.
     */
    public void setTitle(String title) {
        int i = valuesCounter;
        this.mTitle = title;
        valueOfCounter = (i + 3) % 128;
    }

    public void setType(String type) {
        int i = valuesCounter;
        valueOfCounter = (i + 103) % 128;
        this.mType = type;
        valuesCounter = (i + 103 + 109) % 128;
        if ((i + 103 + 109) % 2 == 0) {
            throw null;
        }
    }
}
