/*
 * Carries a registration result, an assertion string and its scheme, each mapped to a JSON key by
 * Gson; validity, equality and hashing all depend on just these two fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * <pre>
 * {
 *      assertion: String,
 *      assertionScheme: String
 * }
 * </pre>
 *
 *
 */
@Keep
public class RegisterOut extends BaseJsonObject {

    @Expose
    @SerializedName("assertion")
    private String mAssertion;

    @Expose
    @SerializedName("assertionScheme")
    private String mAssertionScheme;

    private static final long serialVersionUID = 42L;

    /**
     * The empty defaults make a freshly built instance fail isValid until both setters are called.
     */
    public RegisterOut() {
        super();
        init();
    }

    /**
     * Nulls are stored as given, and they also make isValid return false.
     */
    public RegisterOut(String assertion, String assertionScheme) {
        super();
        this.mAssertion = assertion;
        this.mAssertionScheme = assertionScheme;
    }

    private void init() {
        mAssertion = "";
        mAssertionScheme = "";
    }

    public String getAssertion() {
        return mAssertion;
    }

    public void setAssertion(String assertion) {
        this.mAssertion = assertion;
    }

    public String getAssertionScheme() {
        return mAssertionScheme;
    }

    public void setAssertionScheme(String mAssertionScheme) {
        this.mAssertionScheme = mAssertionScheme;
    }

    @Override
    public int hashCode() {
        // Seeded with 17 and multiplied by 37: the result is (17*37 + hash(assertion))*37 +
        // hash(scheme), with null hashing as 0.
        return new HashCodeBuilder(17, 37).append(mAssertion).append(mAssertionScheme).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        RegisterOut that = (RegisterOut) o;
        return new EqualsBuilder().append(mAssertion, that.mAssertion).
                append(mAssertionScheme, that.mAssertionScheme).
                isEquals();
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty is true for null or zero length, so each field needs at least one
        // character; whitespace alone still passes.
        return (!TextUtils.isEmpty(mAssertion) && !TextUtils.isEmpty(mAssertionScheme));
    }
}
