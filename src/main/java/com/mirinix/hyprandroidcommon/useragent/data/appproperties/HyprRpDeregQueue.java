package com.mirinix.hyprandroidcommon.useragent.data.appproperties;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprDbIdsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Hypr RP De-reg Queue class
 *
 * <p>Used to queue up de-reg calls</p>
 */
@Keep
public final class HyprRpDeregQueue implements Serializable {

    /**
     * Changing this value makes queues serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 42L;


    private Map<HyprAppProfile, HyprDbIdsDatas> pendingProfiles = new HashMap<>();


    /**
     * Add profile to queue
     *
     * @param profile Profile to add
     */
    public final void addProfileMachineToQueue(@NonNull Context context, @NonNull HyprAppProfile profile, @NonNull HyprDbIdsDatas deregData) {

        {
            // The map can be null, for example after being read back from a serialized form, so it
            // is created here on first use.
            if (pendingProfiles == null) {

                pendingProfiles = new HashMap<>();
            }

            App.isShowDebug(context, -1L);

            // A profile equal to one already queued replaces that profile's dereg data rather than
            // adding a second entry.
            pendingProfiles.put(profile, deregData);

            if (App.isShowDebug(context, -1L)) {

                profile.getDbId();
            }
        }
    }

    /**
     * Get the next available profile
     *
     * @return Profile or null
     */
    public final Map.Entry<HyprAppProfile, HyprDbIdsDatas> getNextEntry() {

        // HashMap iteration order is unspecified, so the "next" entry is not necessarily the
        // oldest one. Returns null when the map is null or empty.
        return (!isQueueEmpty() ? pendingProfiles.entrySet().iterator().next() : null);
    }

    /**
     * Get size of queue
     *
     * @return Size of queue
     */
    public final int getSize() {

        // A null map counts as size 0.
        return (isQueueEmpty() ? 0 : pendingProfiles.size());
    }

    /**
     * Is the queue empty?
     *
     * @return Flag indicating whether the queue is empty
     */
    public final boolean isQueueEmpty() {

        return (pendingProfiles == null || pendingProfiles.isEmpty());
    }

    /**
     * Remove an entry
     *
     * @param profile Profile to remove
     */
    public final void removeEntry(@NonNull HyprAppProfile profile) {

        {
            if (!isQueueEmpty()) {

                // Removing a profile that is not queued does nothing.
                pendingProfiles.remove(profile);
            }
        }
    }
}
