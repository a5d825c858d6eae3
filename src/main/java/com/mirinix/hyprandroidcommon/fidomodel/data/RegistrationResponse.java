/*
 * Models a registration response: an OperationHeader, an fcParams string and a list of Assertion
 * objects, each mapped to a JSON key by Gson. Unlike the request, it keeps the header as its own
 * field and checks it directly in isValid, alongside the other two fields.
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

/**
 * <pre>
 * {
 *      header: Object(type OperationHeader),
 *      fcParams: String,
 *      assertions: Array(Object) of type Assertion
 * }
 * </pre>
 *
 */
@Keep
public class RegistrationResponse extends BaseJsonObject {

    @Expose
    @SerializedName("header")
    private OperationHeader mHeader;

    @Expose
    @SerializedName("fcParams")
    private String mFcParams;

    @Expose
    @SerializedName("assertions")
    private List<Assertion> mAssertions;

    private static final long serialVersionUID = 42L;

    /**
     * The header and assertions start as null and fcParams as empty, so a default-built response
     * fails isValid.
     */
    public RegistrationResponse() {
        super();
        init();
    }

    /**
     * The list reference is stored as passed, so later changes made through that list show in this
     * object.
     */
    public RegistrationResponse(OperationHeader header, String fcParams, List<Assertion> assertionList) {
        super();
        mHeader = header;
        mFcParams = fcParams;
        mAssertions = assertionList;
    }

    private void init() {
        mHeader = null;
        mFcParams = "";
        mAssertions = null;
    }

    public OperationHeader getHeader() {
        return mHeader;
    }

    public void setHeader(OperationHeader header) {
        this.mHeader = header;
    }

    public String getFcParams() {
        return mFcParams;
    }

    public void setFcParams(String fcParams) {
        this.mFcParams = fcParams;
    }

    public List<Assertion> getAssertions() {
        return mAssertions;
    }

    public void setAssertions(List<Assertion> assertions) {
        this.mAssertions = assertions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        RegistrationResponse that = (RegistrationResponse) o;
        // The lists are compared through List.equals, element by element in order, so the same
        // assertions in a different order are not equal.
        return new EqualsBuilder().append(mHeader, that.mHeader).
                append(mFcParams, that.mFcParams).
                append(mAssertions, that.mAssertions).
                isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).
                append(mHeader).
                append(mFcParams).
                append(mAssertions).
                toHashCode();
    }

    @Override
    public boolean isValid() {
        // Passes true as the header's isValid flag, where the request lets its caller choose.
        // fcParams must then be non-empty, and the list must exist with at least one entry; the
        // entries themselves are not checked here.
        return mHeader != null && mHeader.isValid(true) &&
                !TextUtils.isEmpty(mFcParams) &&
                (mAssertions != null && !mAssertions.isEmpty());
    }
}
