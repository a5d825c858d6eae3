/*
 * Holds an app profile database id and a list of per-user machine id records as auth extra data
 * that can be serialized and copied. Both fields start empty, so the getters return non-null
 * values unless a setter was given null. copy() and copyData() build a new instance with the same
 * id string and a new list that holds the same element objects.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusExtraData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

@Keep
public class HyprDbIdsDatas implements HyprStatusExtraData.HyprAuthExtraData, Serializable {

    public static final String EXTRA_DATA_KEY_DB_IDS = "EXTRA_DATA_KEY_DB_IDS";
    private static final long serialVersionUID = 42L;

    private String appProfileDbId = "";
    private List<HyprUserMachineDbIdsData> hyprUserMachineDbIds = new ArrayList<HyprUserMachineDbIdsData>();

    public HyprDbIdsDatas() {
    }

    @Override
    @NonNull
    public HyprStatusExtraData.HyprAuthExtraData copy() {
        // Delegates to copyData() so that callers using the interface type get the same copy.
        return copyData();
    }

    @NonNull
    public HyprDbIdsDatas copyData() {
        HyprDbIdsDatas newHyprDbIdsDatas = new HyprDbIdsDatas();
        newHyprDbIdsDatas.setAppProfileDbId(this.appProfileDbId);
        // A new list is created, so adding to or removing from the copy's list leaves this
        // object's list unchanged, but both lists share the element objects.
        newHyprDbIdsDatas.setHyprUserMachineDbIds(new ArrayList<HyprUserMachineDbIdsData>(this.hyprUserMachineDbIds));
        return newHyprDbIdsDatas;
    }

    public String getAppProfileDbId() {
        return appProfileDbId;
    }

    /**
     * Returns the live list, so changes a caller makes to it change this object.
     */
    public List<HyprUserMachineDbIdsData> getHyprUserMachineDbIds() {
        return hyprUserMachineDbIds;
    }

    public void setAppProfileDbId(String appProfileDbId) {
        this.appProfileDbId = appProfileDbId;
    }

    public void setHyprUserMachineDbIds(List<HyprUserMachineDbIdsData> hyprUserMachineDbIds) {
        // Keeps the caller's list reference without copying it.
        this.hyprUserMachineDbIds = hyprUserMachineDbIds;
    }

    @NonNull
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
