package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Holds the user profile db id and the machine profile db ids of that user.
 */
@Keep
public class HyprUserMachineDbIdsData implements Serializable {
    private static final long serialVersionUID = 42L;

    private String userProfileDbId = "";
    private List<String> machineProfileDbIds = new ArrayList<>();

    /**
     * Returns a copy of this data, with its own list of machine profile db ids.
     */
    @NonNull
    public HyprUserMachineDbIdsData copy() {
        HyprUserMachineDbIdsData copy = new HyprUserMachineDbIdsData();
        copy.setUserProfileDbId(userProfileDbId);
        // The copy gets its own ArrayList, so adding or removing ids on the copy leaves this list
        // unchanged. The id strings themselves are shared, which is harmless because Java strings
        // are immutable.
        copy.setMachineProfileDbIds(new ArrayList<>(machineProfileDbIds));
        return copy;
    }

    @NonNull
    public List<String> getMachineProfileDbIds() {
        // Returns the live list, not a copy, so callers that modify it change this object.
        return machineProfileDbIds;
    }

    @NonNull
    public String getUserProfileDbId() {
        return userProfileDbId;
    }

    /**
     * Sets the list of info that represents this user's machines.
     */
    public void setMachineProfileDbIds(@NonNull List<String> machineProfileDbIds) {
        // Keeps the caller's list by reference, so later changes to that list show up here.
        this.machineProfileDbIds = machineProfileDbIds;
    }

    /**
     * Sets the info that represents this user's unique identity.
     */
    public void setUserProfileDbId(@NonNull String userProfileDbId) {
        this.userProfileDbId = userProfileDbId;
    }

    @Override
    @NonNull
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
