/*
 * Gson-mapped authentication response carrying an operation header, an fcParams string and a list
 * of assertions. An instance is either built empty and filled through setters or built in one step
 * by the full constructor. isValid reports whether all three fields are present, with the header
 * checked in strict mode. equals and hashCode both use the same three fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class AuthenticationResponse extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName(value = "header")
    private OperationHeader mHeader;

    @Expose
    @SerializedName(value = "fcParams")
    private String mFcParams;

    @Expose
    @SerializedName(value = "assertions")
    private List<Assertion> mAssertions;

    /**
     * Header and assertions start null, so a default-built response fails isValid until both are
     * set, along with a non-empty fcParams.
     */
    public AuthenticationResponse() {
        super();

        init();
    }

    public AuthenticationResponse(OperationHeader header, String fcParams, List<Assertion> assertions) {
        super();

        mHeader = header;
        mFcParams = fcParams;
        mAssertions = assertions;
    }

    private void init() {
        mHeader = null;
        mFcParams = "";
        mAssertions = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        AuthenticationResponse response = (AuthenticationResponse) obj;
        return (new EqualsBuilder().append(mHeader, response.mHeader).append(mFcParams, response.mFcParams).append(mAssertions, response.mAssertions).isEquals());
    }

    public List<Assertion> getAssertions() {
        return mAssertions;
    }

    public String getFcParams() {
        return mFcParams;
    }

    public OperationHeader getHeader() {
        return mHeader;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(mHeader).append(mFcParams).append(mAssertions).toHashCode();
    }

    @Override
    public boolean isValid() {
        boolean valid = true;

        // A null header forces false instead of being dereferenced; otherwise the header's own
        // strict check decides.
        if (mHeader != null) {
            valid &= mHeader.isValid(true);
        }
        else {
            valid = false;
        }
        // TextUtils.isEmpty is true for both a null and a zero-length string, so either one makes
        // the response invalid.
        valid &= (!TextUtils.isEmpty(mFcParams));
        // The list only has to hold at least one element; the assertions themselves are not
        // validated here, so a list with one element passes this step.
        valid &= ((mAssertions != null) && (!mAssertions.isEmpty()));
        return valid;
    }

    public void setAssertions(List<Assertion> assertions) {
        mAssertions = assertions;
    }

    public void setFcParams(String fcParams) {
        mFcParams = fcParams;
    }

    public void setHeader(OperationHeader header) {
        mHeader = header;
    }
}
