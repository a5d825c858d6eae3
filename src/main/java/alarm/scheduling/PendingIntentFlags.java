/*
 * Picks the PendingIntent flag value once, when the class loads, from the device SDK level; the
 * getter returns that same stored value.
 */
package alarm.scheduling;

import android.os.Build;

public abstract class PendingIntentFlags {
    // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from Android 12 on, else FLAG_UPDATE_CURRENT
    public static final int pendingIntentFlags =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 201326592 : 134217728;

    public static final int getPendingIntentFlags() {
        return pendingIntentFlags;
    }
}
