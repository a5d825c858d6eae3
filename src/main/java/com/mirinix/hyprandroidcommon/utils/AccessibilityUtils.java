/*
 * Reports whether a touch-exploration screen reader is active, and supplies a fixed focus delay
 * for callers that time accessibility focus.
 */
package com.mirinix.hyprandroidcommon.utils;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * The type Accessibility utils.
 *
 */
@Keep
public class AccessibilityUtils {

    /**
     * Gets focus delay.
     *
     * @return the focus delay
     */
    public static int getFocusDelay() {
        return 300;
    }

    /**
     * Is screen reader enabled boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isScreenReaderEnabled(@NonNull Context context) {
        try {
            AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // A missing manager yields false, and both accessibility and touch exploration must be
            // on, so a service without touch exploration counts as no screen reader.
            boolean enabled = accessibilityManager != null &&
                    accessibilityManager.isEnabled() &&
                    accessibilityManager.isTouchExplorationEnabled();
            return enabled;
        }
        catch (RuntimeException e) {
            // Runtime failures from the system service are recorded at the HL_ALL_RELEASE level
            // and reported as no screen reader.
            HyprSupportLog.addEntry(context, HyprLog.HL_ALL_RELEASE, "AccessibilityUtils isScreenReaderEnabled threw exception: " + e.toString(), "HYPR_CM_AccessibilityUtils", 67585L, null);
            return false;
        }
    }
}
