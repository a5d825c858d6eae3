package com.mirinix.hyprandroidcommon.useragent.data.appproperties;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Hypr remote device attempt data class. Tracks attempted and completed Hypr event db ids.
 */
@Keep
public final class HyprRemoteDeviceAttemptData implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private final static long    serialVersionUID = 42L;

    private           boolean  pendingAuthAlreadyFound;
    // Attempted Hypr event db ids
    @NonNull
    private List<String> attemptedDbIds;
    // Completed Hypr event db ids
    @NonNull
    private List<String> completedDbIds;

    /**
     * Per-instance lock. It guards only the completion check, not the setters.
     */
    private Object   lock = new Object[0];

    //=====================================
    /**
     * Constructor
     */
    public HyprRemoteDeviceAttemptData() {
        this.reset();
    }

    //----------------------------------------------------
    /**
     * Resets all metadata.
     */
    private void reset() {
        this.pendingAuthAlreadyFound = false;
        this.attemptedDbIds = new ArrayList<>();
        this.completedDbIds = new ArrayList<>();
    }

    //----------------------------------------------------
    @NonNull
    public final List<String> getAttemptedDbIds() {
        // Returns the live list, not a copy.
        return this.attemptedDbIds;
    }

    //----------------------------------------------------
    /**
     * Synchronized method to add completed remote device auth obj.
     * If all remote device auth obj for a parent have been completed,
     * returns true, otherwise false.
     *
     * @param  context      App context.
     * @param  completedDbId Hypr event completed Db id.
     *
     * @return true if all remote device transaction objects for current parent object have completed.
     */
    public final boolean isCompleteSynchronized(@NonNull final Context context, @NonNull final String completedDbId) {
        // Completion compares list sizes only. Duplicates or ids that were never attempted still
        // count. With 2 attempted ids, the first call returns false, the second true, and a third
        // false again. With none attempted, every call returns false.
        boolean allProcessed = false;
        App.isShowDebug(context, -1);
        synchronized (this.lock) {
            App.isShowDebug(context, -1);
            this.completedDbIds.add(completedDbId);

            App.isShowDebug(context, -1);
            allProcessed = this.attemptedDbIds.size() == this.completedDbIds.size();
        }

        App.isShowDebug(context, -1);
        return allProcessed;
    }

    //----------------------------------------------------
    public final boolean isPendingAuthAlreadyFound() {
        return this.pendingAuthAlreadyFound;
    }

    //----------------------------------------------------
    public final void setAttemptedDbIds(@NonNull final List<String> dbIds) {
        // Stores the given list itself, so later changes to it by the caller affect the completion
        // check.
        this.attemptedDbIds = dbIds;
    }

    //----------------------------------------------------
    public final void setPendingAuthAlreadyFound(final boolean pendingAuthAlreadyFound) {
        this.pendingAuthAlreadyFound = pendingAuthAlreadyFound;
    }

    //----------------------------------------------------
    //----------------------------------------------------
    //----------------------------------------------------
    //----------------------------------------------------
}
