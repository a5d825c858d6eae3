/*
 * Bundles registered AAIDs and their key IDs as extra data attached to a status result. copy and
 * copy_2 build an independent deep copy. A setAaidKeys overload turns deregistration data into
 * AaidKeys entries. equals and hashCode compare both lists by content, and toString prints the
 * fields through reflection.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.data.AaidKeys;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprDeregisterData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 *  Object containing the complete list of registered Aaids and KeyIds.
 */
@Keep
public class HyprGetRegistrationsData implements HyprStatusExtraData.HyprAuthExtraData, Serializable {
    public static final String EXTRA_DATA_KEY_GET_REGISTRATIONS = "EXTRA_DATA_KEY_GET_REGISTRATIONS";
    private static final long serialVersionUID = 42L;

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @NonNull
    private List<String> aaids = new ArrayList<>();

    // A list of AAIDs associated with the KeyIDs
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @NonNull
    private List<AaidKeys> aaidKeys = new ArrayList<>();

    @NonNull
    @Override
    public HyprStatusExtraData.HyprAuthExtraData copy() {
        // Delegates to copy_2, so the returned instance's lists can be changed without affecting
        // this one.
        return copy_2();
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setAaidKeys(@NonNull final List<AaidKeys> aaidKeys) {
        this.aaidKeys = aaidKeys;
    }

    /**
     * Returns a deep copy of this instance.
     *
     * @return Deep copy.
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public HyprGetRegistrationsData copy_2() {
        HyprGetRegistrationsData copy = new HyprGetRegistrationsData();
        // Strings are immutable in Java.
        copy.setAaids(new ArrayList<String>(this.aaids));

        // Each AaidKeys entry is rebuilt with its own key-ID list, because copying only the outer
        // list would leave those lists shared with the source.
        List<AaidKeys> aaidKeysCopy = new ArrayList<>();
        for (AaidKeys aaidKey: this.aaidKeys) {
            AaidKeys aaidKeysCopy_I = new AaidKeys(aaidKey.getAaid(), new ArrayList<>(aaidKey.getKeyIds()));
            aaidKeysCopy.add(aaidKeysCopy_I);
        }
        copy.setAaidKeys(aaidKeysCopy);
        return copy;
    }

    /**
     * Replaces rather than appends: existing entries are dropped and one AaidKeys is built per
     * DeregAaidKey, each with its key IDs copied into a fresh list; the aaids list is left
     * unchanged.
     */
    public void setAaidKeys(@NonNull final HyprDeregisterData deregData) {
        this.aaidKeys = new ArrayList<>();
        for (DeregAaidKey key : deregData.getDeregAaidKeys()) {
            List<String> keyIds = new ArrayList<>(key.getKeyIds());
            AaidKeys aaidKeys = new AaidKeys(key.getAaid(), keyIds);
            this.aaidKeys.add(aaidKeys);
        }
    }


    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // Requires the exact same class, so a subclass instance never equals this one, even when
        // its lists are equal.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        HyprGetRegistrationsData rhs = (HyprGetRegistrationsData) obj;
        // List equality is element-wise and order-sensitive, so the same AAIDs in a different
        // order compare unequal.
        return new EqualsBuilder()
                .append(this.aaids, rhs.aaids)
                .append(this.aaidKeys, rhs.aaidKeys)
                .isEquals();
    }

    @NonNull
    public List<AaidKeys> getAaidKeys() {
        return aaidKeys;
    }

    @NonNull
    public List<String> getAaids() {
        return aaids;
    }

    @Override
    public int hashCode() {
        // Hashes the same two lists that equals compares, so equal instances hash alike; 17 and 37
        // are the builder's seed and multiplier.
        return new HashCodeBuilder(17, 37).
                append(aaids).
                append(aaidKeys).
                toHashCode();
    }

    public void setAaids(@NonNull final List<String> aaids) {
        this.aaids = aaids;
    }

    @Override
    @NonNull
    public String toString() {
        // Uses reflection, so any field added later appears in the output without changing this
        // method.
        return ToStringBuilder.reflectionToString(this);
    }
}
