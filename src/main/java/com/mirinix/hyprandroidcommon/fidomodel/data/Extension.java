/*
 * Extension is a Gson-serialized model with three string fields, written under the JSON keys "id",
 * "data" and "fail_if_unknown". The default constructor sets all three fields to empty strings, so
 * a new instance fails isValid until each field is set. The equals and hashCode methods use the
 * same three fields, which keeps them consistent for use in hash-based collections.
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
 * Extension dictionary.
 */
@Keep
public class Extension extends BaseJsonObject {
    /**
     * Serial Version
     */
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("data")
    private String mData;
    @Expose
    @SerializedName("fail_if_unknown")
    private String mFailIfUnknown;

    /**
     * Default constructor
     */
    public Extension() {
        super();
        init();
    }

    /**
     * Each field starts as an empty, non-null string rather than null, so the getters on a new
     * instance never return null.
     */
    private void init() {
        mId = ""
                + "";
        mData = ""
                + "";
        mFailIfUnknown = ""
                + "";
    }

    @Override
    public boolean equals(Object inObject) {
        boolean result = false;
        // The same reference returns !result, which is true.
        if (this == inObject) {
            return !result;
        }
        // The exact class must match, so an instance of a subclass never equals an Extension.
        if (inObject == null || getClass() != inObject.getClass()) {
            return result;
        }
        Extension obj = (Extension) inObject;
        return new EqualsBuilder() //
                .append(mId, obj.mId) //
                .append(mData, obj.mData) //
                .append(mFailIfUnknown, obj.mFailIfUnknown) //
                .isEquals();
    }

    /**
     * Returns the data
     *
     * @return The data of type string
     */
    public String getData() {
        return mData;
    }

    /**
     * Returns the failIfUnknown
     *
     * @return The failIfUnknown of type string
     */
    public String getFailIfUnknown() {
        return mFailIfUnknown;
    }

    /**
     * Returns the id
     *
     * @return The id of type string
     */
    public String getId() {
        return mId;
    }

    @Override
    public int hashCode() {
        // Appends the same fields in the same order as equals, so equal objects always produce the
        // same hash.
        return new HashCodeBuilder(17, 37) //
                .append(mId) //
                .append(mData) //
                .append(mFailIfUnknown) //
                .toHashCode();
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so all three fields must be non-empty for
        // this to return true.
        return !TextUtils.isEmpty(mId) && //
                !TextUtils.isEmpty(mData) && //
                !TextUtils.isEmpty(mFailIfUnknown);
    }

    /**
     * Sets the data
     */
    public void setData(final String mData) {
        this.mData = mData;
    }

    /**
     * Sets the failIfUnknown
     */
    public void setFailIfUnknown(final String failIfUnknown) {
        // The setters accept null, and a null value makes isValid return false.
        mFailIfUnknown = failIfUnknown;
    }

    /**
     * Sets the id
     */
    public void setId(final String id) {
        mId = id;
    }
}
