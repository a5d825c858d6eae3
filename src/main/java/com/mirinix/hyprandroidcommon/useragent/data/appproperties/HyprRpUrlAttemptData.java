package com.mirinix.hyprandroidcommon.useragent.data.appproperties;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Hypr RP URL Attempt Data
 *
 * <p>Track RP URL attempts</p>
 */
@Keep
public final class HyprRpUrlAttemptData implements Serializable {

    private static final long serialVersionUID = 42L;


    private List<String> attemptedDbIds;
    private List<String> attemptedRpUrls;
    private List<String> completedDbIds;
    /**
     * Only isCompleteSynchronized takes this lock. The getters and setters do not.
     */
    private Object lock = new Object[0];

    public int index;


    /**
     * C'tor
     */
    public HyprRpUrlAttemptData() {

        // The lists start empty and non-null, so the size comparison in isCompleteSynchronized
        // always has lists to read.
        initLists();
    }


    /**
     * Init lists
     */
    private void initLists() {

        attemptedDbIds = new ArrayList<>();
        attemptedRpUrls = new ArrayList<>();
        completedDbIds = new ArrayList<>();
    }


    /**
     * Get attempted DB IDs
     *
     * @return Attempted DB IDs
     */
    @NonNull
    public final List<String> getAttemptedDbIds() { return attemptedDbIds; }

    /**
     * Get attempted RP URLs
     *
     * @return Attempted RP URLs
     */
    @NonNull
    public final List<String> getAttemptedRpUrls() { return attemptedRpUrls; }

    /**
     * Is the transaction complete in a synchronized way
     *
     * @param dbId DB ID of related profile
     *
     * @return Flag indicating result
     */
    public final boolean isCompleteSynchronized(@NonNull Context context, @NonNull String dbId) {

        App.isShowDebug(context, -1L);

        boolean isComplete;

        // The add and the size comparison happen under one lock, so concurrent callers cannot both
        // see the same count.
        synchronized (lock) {

            App.isShowDebug(context, -1L);

            // Add this DB ID to our list of ones that are complete and compute flag indicating
            // whether or not all DB IDs are complete
            completedDbIds.add(dbId);

            App.isShowDebug(context, -1L);

            // Completion is decided by count, not by matching IDs. With 3 attempted IDs, the third
            // call returns true. A repeated dbId is added again and counts toward completion. With
            // no attempted IDs, even the first call returns false (1 != 0).
            isComplete = (attemptedDbIds.size() == completedDbIds.size());
        }

        App.isShowDebug(context, -1L);

        return isComplete;
    }

    /**
     * Set attempted DB IDs
     *
     * @param attemptedDbIds Attempted DB IDs
     */
    public final void setAttemptedDbIds(@NonNull List<String> attemptedDbIds) { this.attemptedDbIds = attemptedDbIds; }

    /**
     * Set attempted RP URLs
     *
     * @param attemptedRpUrls Attempted RP URLs
     */
    public final void setAttemptedRpUrls(@NonNull List<String> attemptedRpUrls) { this.attemptedRpUrls = attemptedRpUrls; }
}
