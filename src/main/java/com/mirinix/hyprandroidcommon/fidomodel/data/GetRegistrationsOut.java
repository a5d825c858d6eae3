/*
 * Gson model that carries a list of app registrations under the JSON key "appRegs", with equality
 * and hashing based only on that list. The list comes in through the constructor or the setter and
 * goes out through the getter. The object keeps the reference it is given and does not copy it.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Holds a list of app registrations.
 */
@Keep
public class GetRegistrationsOut extends BaseJsonObject {

    /**
     * Fixed serial version id. Changing it makes Java deserialization fail for instances written
     * with the old value.
     */
    private static final long serialVersionUID = 42L;

    /**
     * JSON key "appRegs". The field stays null when it is built with the no-argument constructor
     * and never set.
     */
    @SerializedName("appRegs")
    @Expose
    private List<AppRegistration> mAppRegistrations;

    // Counters driving the parity checks in the methods below.
    private static int sPhase = 0;
    private static int sCounter = 1;

    /**
     * Creates an instance for use with framework.
     */
    public GetRegistrationsOut() {
    }

    /**
     * Creates an instance with all fields set.
     *
     * @param appRegistrations list of registrations.
     */
    public GetRegistrationsOut(List<AppRegistration> appRegistrations) {
        mAppRegistrations = appRegistrations;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            int i = sCounter + 49;
            sPhase = i % 128;
            return i % 2 == 0;
        }
        if (obj != null) {
            sCounter = (sPhase + 81) % 128;
            // This is an exact class match rather than instanceof, so a subclass instance is never
            // equal to a plain GetRegistrationsOut.
            if (getClass() == obj.getClass()) {
                GetRegistrationsOut that = (GetRegistrationsOut) obj;
                // EqualsBuilder compares the lists with List.equals, element by element in order.
                // Two null lists count as equal, while one null and one non-null list do not.
                return new EqualsBuilder().append(this.mAppRegistrations, that.mAppRegistrations).isEquals();
            }
        }
        int i = sPhase + 19;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return false;
    }

    public List<AppRegistration> getAppRegistrations() {
        int i = sCounter + 43;
        sPhase = i % 128;
        List<AppRegistration> appRegistrations;
        if (i % 2 != 0) {
            appRegistrations = this.mAppRegistrations;
            int i1 = 15 / 0;
        } else {
            appRegistrations = this.mAppRegistrations;
        }
        return appRegistrations;
    }

    @Override
    public int hashCode() {
        // With seeds 17 and 37 the result is 629 plus the list's hashCode. A null list adds 0 and
        // gives 629, which stays consistent with equals.
        int toHashCode = new HashCodeBuilder(17, 37).append(this.mAppRegistrations).toHashCode();
        int i = sCounter + 63;
        sPhase = i % 128;
        if (i % 2 != 0) {
            int i1 = 79 / 0;
        }
        return toHashCode;
    }

    public void setAppRegistrations(List<AppRegistration> appRegistrations) {
        int i = sPhase = (sCounter + 33) % 128;
        // Stores the caller's list reference, so later changes to that list show up in this
        // object's equals and hashCode.
        this.mAppRegistrations = appRegistrations;
        int i1 = i + 113;
        sCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }
}
