/*
 * Holds the single requestedByName value of an additionalDetails JSON object, defaulting to an
 * empty string, with equals and hashCode based on that one field.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * additionalDetails json object. eg "{"requestedByName" : "Test App"}"
 */

@Keep
public class AdditionalDetails extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("requestedByName")
    private String mRequestedByName;

    public AdditionalDetails() {
        init();
    }

    /**
     * Starts with an empty string so a new object never begins with a null name.
     */
    private void init() {
        mRequestedByName = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing exact classes means a subclass instance is never equal to an
        // AdditionalDetails, even with the same name.
        if (obj == null || getClass() != obj.getClass()) return false;

        AdditionalDetails that = (AdditionalDetails) obj;

        return new EqualsBuilder()
                .append(mRequestedByName, that.mRequestedByName)
                .isEquals();
    }

    public String getRequestedByName() {
        return mRequestedByName;
    }

    @Override
    public int hashCode() {
        // With the default empty name the result is 17*37 plus 0, which is 629; a null name also
        // contributes 0.
        return new HashCodeBuilder(17, 37)
                .append(mRequestedByName)
                .toHashCode();
    }

    public void setRequestedByName(@NonNull String requestedByName) {
        mRequestedByName = requestedByName;
    }
}
