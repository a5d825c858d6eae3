package com.mirinix.hyprandroidcommon.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

/**
 * The type HyprLog.
 *
 */
@Keep
public final class HyprLog {
    /**
     * Debug filter to display all
     */
    public static final long HL_ALL_DEBUG = 0xFFFFFFFFFFFFFFFFL;
    /**
     * Release filter to display minimum required logs
     */
    public static final long HL_ALL_RELEASE = 0x0000000000000001L;
    /**
     * ASMManager logs
     */
    public static final long HL_ASM = 0x0000000000000040L;
    /**
     * Authenticator Manager logs
     */
    public static final long HL_AUTH = 0x0000000000000010L;
    /**
     * FIDO Client logs
     */
    public static final long HL_FC = 0x0000000000000080L;
    /**
     * Facet Finder (FCA) logs
     */
    public static final long HL_FCA = 0x0000000000000100L;
    /**
     * Remote Policy Agent logs
     */
    public static final long HL_RPA = 0x0000000000000200L;
    /**
     * User Agent logs
     */
    public static final long HL_UA = 0x0000000000000400L;
    /**
     * User Interaction logs
     */
    public static final long HL_UIA = 0x0000000000000800L;
    /**
     * Two Level Auth logs
     */
    public static final long HL_TLA = 0x0000000000001000L;
    /**
     * DB logs
     */
    public static final long HL_DB = 0x0000000000002000L;
    /**
     * Utilities logs
     */
    public static final long HL_UTIL = 0x0000000000004000L;
    /**
     * Some commonly used logs
     */
    public static final long HL_BASE = 0x0000000000008000L;
    /**
     * Error Logs
     */
    public static final long HL_ERROR = 0x0000000000010000L;
    /**
     * Performance Overview Metrics logs
     */
    public static final long HL_PERF_OVERVIEW = 0x0000000000020000L;
    /**
     * Performance Metrics logs
     */
    public static final long HL_PERF_METRICS = 0x0000000000040000L;
    /**
     * FIDO Message logs
     */
    public static final long HL_FIDO_MSG = 0x0000000000080000L;
    /**
     * Facet ID logs
     */
    public static final long HL_FACET_ID = 0x0000000000100000L;
    /**
     * TLV logs
     */
    public static final long HL_TLV = 0x0000000000000020L;
    /**
     * FIDO2 Framework logs
     */
    public static final long HL_FIDO2 = 0x0000000000200000L;

    private static int stateA = 1;
    private static int stateB;

    /**
     * Log filter
     *
     * @param context the context
     * @return the long
     */
    private static long getLogFilter(@NonNull Context context) {
        stateA = (stateB + 27) % 128;
        try {
            // The filter comes from the string resource as a decimal long, not from the LOG_FILTER
            // setting that addFilter and resetFilter write.
            return Long.valueOf(context.getString(R.string.hypr_show_release_log_filter));
        } catch (Exception e) {
            if (App.isDebug()) {
                Log.e("HYPR_CM_HyprLog", "Invalid Release Log Filter (hypr_show_release_log_filter). Please fix in overrides.xml", e);
            }
        }
        // An unparsable or missing resource gives filter 0, so isShow returns false for every
        // level.
        return 0;
    }

    /**
     * Is show.
     *
     * @param context  the context
     * @param logLevel the log level
     * @return the boolean
     */
    public static boolean isShow(@NonNull Context context,
                                 long logLevel) {
        boolean result;
        // True only when logLevel shares at least one bit with the filter. For example, filter
        // 0x10 shows HL_AUTH (0x10) but not HL_ASM (0x40).
        result = (logLevel & getLogFilter(context)) != 0;
        if (result) {
            stateA = (stateB + 33) % 128;
            stateB = (stateA + 19) % 128;
            return true;
        }
        stateA = (stateB + 27) % 128;
        return false;
    }

    /**
     * reset log filter to 0; newLogLevel is not used
     *
     * @param context     the context
     * @param newLogLevel the new log level
     */
    public static void resetFilter(@NonNull Context context, long newLogLevel) {
        stateB = (stateA + 15) % 128;
        // Clears every bit, whatever newLogLevel holds.
        HyprPrefs.setSettingsParam(context, "LOG_FILTER", 0);
        stateA = (stateB + 41) % 128;
    }

    /**
     * append log filter with logLevel
     *
     * @param context  the context
     * @param logLevel the log level
     */
    public static void addFilter(@NonNull Context context, long logLevel) {
        long curFilter, newFilter;
        stateA = (stateB + 49) % 128;
        curFilter = HyprPrefs.getSettingsParam(context, "LOG_FILTER", 0);
        // OR keeps the bits already set, so repeated calls only add levels and never remove them.
        newFilter = logLevel | curFilter;
        HyprPrefs.setSettingsParam(context, "LOG_FILTER", newFilter);
        stateA = (stateB + 109) % 128;
    }

    public static void printStackTrace() {
        stateA = (stateB + 117) % 128;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        stateA = (stateB + 55) % 128;
        // Starts at 1 to skip the topmost frame, which is the stack-walk itself rather than the
        // caller's code.
        for (int i = 1; i < stackTrace.length; i++) {
            StackTraceElement element = stackTrace[i];
            Log.e("HYPR_CM_HyprLog", "printStackTrace: \tat " + element.getClassName()
                    + "." + element.getMethodName()
                    + "(" + element.getFileName()
                    + ":" + element.getLineNumber() + ")");

        }
    }

}
