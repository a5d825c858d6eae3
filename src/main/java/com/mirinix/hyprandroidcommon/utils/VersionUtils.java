/*
 * Normalizes and compares dotted version strings and reads version limits out of server error
 * text. formatVersion pads a version to three parts and backs getAndroidVersion; versionCompare
 * orders versions part by part; getSupportedVersion extracts a version from an unsupported-version
 * message through parseValidVersion and findVersionStart; setTimestampToMidnight truncates a
 * millisecond timestamp to the start of its day.
 */
package com.mirinix.hyprandroidcommon.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;

import java.util.Calendar;

@Keep
public final class VersionUtils {
    public static final String SERVER_WITH_VERSION_SUPPORT = "3.3.0";
    private static int stateA = 0;
    private static int stateB = 1;

    public static String formatVersion(@NonNull String version) {
        // Drops every character except digits and dots, then pads to at least three parts: "v10"
        // becomes "10.0.0", "12.1" becomes "12.1.0" and "1.2.3" is left as is.
        String digitsAndDots = version.replaceAll("[^0-9.]", "");
        if (!digitsAndDots.contains(".")) {
            digitsAndDots = digitsAndDots + ".0.0";
            stateA = (stateB + 121) % 128;
        } else if (!digitsAndDots.substring(digitsAndDots.indexOf(".") + 1).contains(".")) {
            digitsAndDots = digitsAndDots + ".0";
        }
        int i = (stateA + 57) % 128;
        stateB = i;
        if (i % 2 != 0) {
            return digitsAndDots;
        }
        throw null;
    }

    /**
     * Returns -1 when the message lacks "Version" or lacks "is not supported"; otherwise the last
     * version listed after "Valid versions:", or currentVersion - 1 when no such list is present.
     */
    public static int getSupportedVersion(@NonNull String errorMessage, int currentVersion) {
        int i2 = (stateA + 81) % 128;
        stateB = i2;
        int supportedVersion = -1;
        if (i2 % 2 == 0) {
            boolean contains = errorMessage.contains("Version");
            int i4 = 84 / 0;
            if (!contains) {
                App.isDebug();
                return -1;
            }
        } else if (!errorMessage.contains("Version")) {
            App.isDebug();
            return -1;
        }
        int i5 = (stateB + 65) % 128;
        stateA = i5;
        if (i5 % 2 != 0) {
            errorMessage.contains("is not supported");
            throw null;
        } else if (errorMessage.contains("is not supported")) {
            int listStart = errorMessage.indexOf("Valid versions:");
            // The list ends three characters before "http"; with no "http", indexOf gives -1, so
            // listEnd is -4 and falls back to the last character, which the substring leaves out.
            // For text ending "Valid versions: 1, 2, 3." the parsed part is "1, 2, 3", yielding 3.
            int listEnd = errorMessage.indexOf("http") - 3;
            App.isDebug();
            if (listStart >= 0) {
                if (listEnd < 0) {
                    listEnd = errorMessage.length() - 1;
                }
                supportedVersion = parseValidVersion(errorMessage.substring(listStart + "Valid versions:".length() + 1, listEnd));
                App.isDebug();
            } else {
                supportedVersion = currentVersion - 1;
                App.isDebug();
            }
        }
        App.isDebug();
        return supportedVersion;
    }

    public static long setTimestampToMidnight(long j) {
        int i = (stateA + 43) % 128;
        stateB = i;
        if (i % 2 == 0 ? j == 1 : j == 0) {
            int i2 = (stateA + 107) % 128;
            stateB = i2;
            if (i2 % 2 != 0) {
                return 0;
            }
            return 1;
        }
        // Truncates to midnight in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        int i3 = (stateA + 41) % 128;
        stateB = i3;
        if (i3 % 2 != 0) {
            return timeInMillis;
        }
        throw null;
    }

    /**
     * Only the trailing number counts, so "1, 2, 3" gives 3; text ending in a non-digit, including
     * empty text, gives -1.
     */
    private static int parseValidVersion(@NonNull String text) {
        stateA = (stateB + 33) % 128;
        int versionStart = findVersionStart(text);
        if (versionStart != text.length()) {
            return Integer.parseInt(text.substring(versionStart));
        }
        int i = (stateA + 37) % 128;
        stateB = i;
        if (i % 2 != 0) {
            return -1;
        }
        throw null;
    }

    // Index where the trailing run of digits begins.
    private static int findVersionStart(@NonNull String str) {
        int i = (stateA + 11) % 128;
        stateB = i;
        int length = i % 2 != 0 ? str.length() - 1 : str.length() + 1;
        // Walks back from the last character while it is a digit and returns one past the first
        // non-digit, so "1, 12" gives 3 and text ending in a non-digit gives its own length.
        while (length >= 0) {
            stateB = (stateA + 1) % 128;
            if (!Character.isDigit(str.charAt(length))) {
                break;
            }
            int i2 = (stateA + 47) % 128;
            stateB = i2;
            if (i2 % 2 != 0) {
                length--;
            } else {
                length += 73;
            }
        }
        return length + 1;
    }

    /**
     * Returns -1, 0 or 1. A digit-led string ranks above one that is empty or not digit-led, and
     * two empty strings are equal; otherwise dot-separated parts are compared left to right.
     */
    public static int versionCompare(String str, String str2) {
        if ((TextUtils.isEmpty(str) || !Character.isDigit(str.charAt(0))) && !TextUtils.isEmpty(str2)) {
            stateA = (stateB + 117) % 128;
            if (Character.isDigit(str2.charAt(0))) {
                return -1;
            }
        }
        boolean str2StartsWithDigit = false;
        if (!TextUtils.isEmpty(str2)) {
            int i = (stateA + 1) % 128;
            stateB = i;
            str2StartsWithDigit = i % 2 != 0 ? Character.isDigit(str2.charAt(0)) : Character.isDigit(str2.charAt(0));
        }
        if (!str2StartsWithDigit && !TextUtils.isEmpty(str) && Character.isDigit(str.charAt(0))) {
            stateB = (stateA + 117) % 128;
            return 1;
        }
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
            return 0;
        }
        String[] split = str.split("\\.");
        String[] split2 = str2.split("\\.");
        int i2 = 0;
        // Skips leading parts that match as text; if one list runs out first, the longer list
        // wins, so "1.2" against "1.2.0" gives -1.
        while (i2 < split.length && i2 < split2.length && split[i2].equals(split2[i2])) {
            i2++;
        }
        if (i2 >= split.length || i2 >= split2.length) {
            return Integer.signum(split.length - split2.length);
        }
        stateB = (stateA + 77) % 128;
        // The first differing parts compare as integers, so "1.10" against "1.9" gives 1 and
        // "1.02" against "1.2" gives 0; a non-numeric part makes Integer.valueOf throw
        // NumberFormatException.
        return Integer.signum(Integer.valueOf(split[i2]).compareTo(Integer.valueOf(split2[i2])));
    }

    public final String getAndroidVersion() {
        stateB = (stateA + 43) % 128;
        // A release such as "14" is returned as "14.0.0".
        String formatVersion = formatVersion(Build.VERSION.RELEASE);
        stateB = (stateA + 67) % 128;
        return formatVersion;
    }

    public final String getHyprVersion(@NonNull Context context) {
        int i = (stateB + 107) % 128;
        stateA = i;
        if (i % 2 != 0) {
            context.getString(R.string.hypr_sdk_version);
            throw null;
        }
        return context.getString(R.string.hypr_sdk_version);
    }
}
