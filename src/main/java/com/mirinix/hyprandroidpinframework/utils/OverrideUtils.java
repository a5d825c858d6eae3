package com.mirinix.hyprandroidpinframework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mirinix.hyprandroidpinframework.R;

/**
 * Reads the PIN screens' keyboard settings from the override resources.
 */
public final class OverrideUtils {
    private static final long DEFAULT_KEYBOARD_AUTO_OPEN_DELAY_MS = 300L;

    private OverrideUtils() {
    }

    /** True only when hypr_pin_keyboard_auto_open_override reads "true" in any letter case. */
    public static boolean shouldKeyboardAutoOpen(Context context) {
        String value = context.getString(R.string.hypr_pin_keyboard_auto_open_override);
        return !TextUtils.isEmpty(value) && value.toLowerCase().equals("true");
    }

    /** The delay from hypr_pin_keyboard_auto_open_delay_override, or 300 ms when it is no number. */
    public static long getKeyboardAutoOpenDelayMs(Context context) {
        try {
            return Long.parseLong(context.getString(R.string.hypr_pin_keyboard_auto_open_delay_override));
        } catch (NumberFormatException e) {
            return DEFAULT_KEYBOARD_AUTO_OPEN_DELAY_MS;
        }
    }
}
