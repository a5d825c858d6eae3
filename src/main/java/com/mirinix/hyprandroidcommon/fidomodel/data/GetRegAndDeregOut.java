package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Data Class: GetRegAndDeregOut dictionary
 */
@Keep
public class GetRegAndDeregOut extends BaseJsonObject {
    /**
     * Serial Version.
     */
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("appRegs")
    private List<AppRegistration> mAppRegistrations;
    @Expose
    @SerializedName("deregAaidKeys")
    private List<DeregAaidKey> mDeregAaidKeys;

    /**
     * Constructor.
     *
     * @param appRegistrations The list of AppRegistration
     * @param deregAaidKeys    The List of DeregAaidKey
     */
    public GetRegAndDeregOut(final List<AppRegistration> appRegistrations, final List<DeregAaidKey> deregAaidKeys) {
        // This class has no default constructor. Both lists are stored by reference, and either
        // may be null.
        super();
        mAppRegistrations = appRegistrations;
        mDeregAaidKeys = deregAaidKeys;
    }

    @Override
    public boolean equals(Object inObject) {
        boolean result = false;
        if (this == inObject) {
            return !result;
        }
        if (inObject == null || getClass() != inObject.getClass()) {
            return result;
        }
        GetRegAndDeregOut obj = (GetRegAndDeregOut) inObject;
        // The lists compare through List.equals, element by element and in order.
        return new EqualsBuilder() //
                .append(mAppRegistrations, obj.mAppRegistrations) //
                .append(mDeregAaidKeys, obj.mDeregAaidKeys) //
                .isEquals();
    }

    /**
     * Returns the list of appRegistrations.
     *
     * @return The list of appRegistrations.
     */
    public List<AppRegistration> getAppRegistrations() {
        return mAppRegistrations;
    }

    /**
     * Returns the list of deregAaidKeys.
     *
     * @return The list of deregAaidKeys.
     */
    public List<DeregAaidKey> getDeregAaidKeys() {
        // This getter swaps a null list for an empty one and keeps it, so equals and hashCode can
        // give different results before and after the first call. getAppRegistrations does no such
        // swap and may return null.
        if (mDeregAaidKeys == null) {
            mDeregAaidKeys = new ArrayList<DeregAaidKey>();
        }
        return mDeregAaidKeys;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37) //
                .append(mAppRegistrations) //
                .append(mDeregAaidKeys) //
                .toHashCode();
    }

    /**
     * Sets the list of appRegistrations.
     *
     * @param appRegistrations The list of appRegistrations.
     */
    public void setAppRegistrations(final List<AppRegistration> appRegistrations) {
        mAppRegistrations = appRegistrations;
    }

    /**
     * Sets the list of deregAaidKeys.
     *
     * @param deregAaidKeys The list of deregAaidKeys.
     */
    public void setDeregAaidKeys(final List<DeregAaidKey> deregAaidKeys) {
        mDeregAaidKeys = deregAaidKeys;
    }
}
