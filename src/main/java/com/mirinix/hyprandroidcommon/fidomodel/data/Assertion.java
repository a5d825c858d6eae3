/*
 * Pairs an assertion string with the name of its assertion scheme for JSON exchange. The no-arg
 * constructor starts both empty, while the two-argument constructor stores its arguments as given,
 * nulls included. isValid needs both to be non-empty, and equals and hashCode use both fields.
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
public class Assertion extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("assertion")
    private String mAssertion;

    @Expose
    @SerializedName("assertionScheme")
    private String mAssertionScheme;

    public Assertion() {
        init();
    }

    public Assertion(String assertion, String assertionScheme) {
        mAssertion = assertion;
        mAssertionScheme = assertionScheme;
    }

    private void init() {
        mAssertion = "";
        mAssertionScheme = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Assertion assertion = (Assertion) obj;

        // Only exact-class matches reach here, so subclass instances never compare equal.
        return new EqualsBuilder()
                .append(mAssertion, assertion.mAssertion)
                .append(mAssertionScheme, assertion.mAssertionScheme)
                .isEquals();
    }

    public String getAssertion() {
        return mAssertion;
    }

    public String getAssertionScheme() {
        return mAssertionScheme;
    }

    @Override
    public int hashCode() {
        // Fields hash in order, so with both empty the result is (17*37 + 0)*37 + 0 = 23273.
        return new HashCodeBuilder(17, 37)
                .append(mAssertion)
                .append(mAssertionScheme)
                .toHashCode();
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so an object from the no-arg constructor
        // stays invalid until both setters receive text.
        return !TextUtils.isEmpty(mAssertion) && !TextUtils.isEmpty(mAssertionScheme);
    }

    public void setAssertion(String assertion) {
        mAssertion = assertion;
    }

    public void setAssertionScheme(String assertionScheme) {
        mAssertionScheme = assertionScheme;
    }
}
