/*
 * Decides from stored settings and a random draw whether to run reflective root and hook checks,
 * and on failure ends the app, optionally after a warning dialog. startRootDetection reads the
 * level (DGSL) and the sample percent (DGSLRP); if either turns the check off, it posts the
 * caller's runnable and returns false. Otherwise it calls a resolved class either asynchronously,
 * with a listener that feeds processRootDetectionResults, or synchronously.
 * processRootDetectionResults runs the hook check, compares the results and either posts the
 * caller's runnable or schedules the warning or a kill on the main looper. Each reflective call
 * runs under a permit-all StrictMode policy that is put back afterward.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.internal.InternalClassResolver;
import com.mirinix.hyprandroidcommon.internal.IntPairListener;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;

import java.util.Random;

final class RootDetector {

    /**
     * randomLevel is drawn from 1 to 99 (nextInt(99) + 1); a stored percent above this bound falls
     * back to DEFAULT_MIN_RANDOM_LEVEL_PERCENT.
     */
    private static final int DEFAULT_MAX_RANDOM_LEVEL = 100;
    /**
     * Used when DGSL is unreadable or not positive; it is also the threshold, so stored levels 1
     * and 2 turn the check off.
     */
    private static final int DEFAULT_ROOTING_LEVEL = 3;
    private static final int DEFAULT_MIN_RANDOM_LEVEL_PERCENT = 50;
    /**
     * Passed to the hook check and expected back unchanged; any other return marks the app as
     * hooked.
     */
    private static final int HOOK_TEST = 22;
    /**
     * Second argument of the asynchronous root check call; the synchronous path passes 11 instead
     * and treats 11 as the expected result.
     */
    private static final int ROOT_DETECTION_TEST_CALLARG = 5;

    /**
     * Keys of values read through BaseData.getEncData, each by its own read helper with its own
     * default.
     */
    private static final String DGSFH = "DGSFH";
    private static final String DGSL = "DGSL";
    private static final String DGSLRP = "DGSLRP";
    private static final String DGDE = "DGDE";

    /**
     * Logged only when dex perf logging is on, marking the start and each outcome of a check.
     */
    private static final String DEBUG_ROOT_DETECTION_RESULTS = "ROOT_DETECTION_END_NOTROOTED";
    private static final String DEBUG_ROOT_DETECTION_START = "ROOT_DETECTION_START";
    private static final String DEBU_ISROOTED = "ROOT_DETECTION_END_ISROOTED";

    public RootDetector() {
    }

    /**
     * Start root detection.
     *
     * @param context   {@link Context} to use
     * @param logTag    {@code String} log tag to use
     * @param handler   {@link Handler} to use post runnable on
     * @param runnable  {@link Runnable} to run if root detection successful
     * @return {@code boolean} whether or not root detection failed (and we will kill the app)
     */
    public final boolean startRootDetection(@NonNull final Context context, @NonNull final String logTag,
                                            @Nullable final Handler handler, @Nullable final Runnable runnable ) {
        // With this flag on, no check runs at all: the caller's runnable is posted and false is
        // returned.
        if (App.isRootCheckOnDebugBuildEnabled()) {
            if (handler != null && runnable != null) {
                handler.post(runnable);
            }
            return false;
        }

        if (App.isDexPerfLoggingEnabled()) {
            Log.e(logTag, DEBUG_ROOT_DETECTION_START);
        }

        // make sure we always have a valid DGSL
        int rootingLevel = DEFAULT_ROOTING_LEVEL;
        // readDgsl already falls back to the default on its own exceptions; this catch keeps the
        // default if anything else throws.
        try {
            rootingLevel = readDgsl(context, logTag);
        } catch (final Exception e) { // catch and swallow so default DGSL is used
            rootingLevel = DEFAULT_ROOTING_LEVEL;
        }

        // A non-positive level would turn the check off, so it is replaced by the default level.
        if (rootingLevel <= 0) {
            rootingLevel = DEFAULT_ROOTING_LEVEL;
        }

        // Example: a stored level of 2 gives false and skips the check; 3 or 7 gives true.
        final boolean isLevelEnabled = DEFAULT_ROOTING_LEVEL <= rootingLevel;

        int rootTestMinRandomLevelPercent = DEFAULT_MIN_RANDOM_LEVEL_PERCENT;
        try {
            final int rootTestMinRandomLevelPercentServerSide = readDgslrp(context, logTag);
            // A negative stored percent keeps the default 50; 0 is accepted and later turns the
            // check off.
            if (rootTestMinRandomLevelPercentServerSide >= 0) {
                rootTestMinRandomLevelPercent = rootTestMinRandomLevelPercentServerSide;
            }

            // Out-of-range percents reset to 50 rather than being clamped to 100.
            if (rootTestMinRandomLevelPercent > DEFAULT_MAX_RANDOM_LEVEL) {
                rootTestMinRandomLevelPercent = DEFAULT_MIN_RANDOM_LEVEL_PERCENT;
            }
        } catch (final Exception e) { // use local default level on exception
            rootTestMinRandomLevelPercent = DEFAULT_MIN_RANDOM_LEVEL_PERCENT;
        }

        final int randomLevel = new Random().nextInt(DEFAULT_MAX_RANDOM_LEVEL - 1) + 1;
        // Example: percent 50 passes for draws 1 to 50, which is 50 of the 99 possible draws; any
        // percent of 99 or more always passes; 0 never does.
        final boolean isPercentValidOrBelowMinRandomLevel = rootTestMinRandomLevelPercent != 0 && randomLevel <= rootTestMinRandomLevelPercent;

        if (App.isDexPerfLoggingEnabled()) {
            Log.e(logTag, "isLevelEnabled: " + isLevelEnabled);
            Log.e(logTag, "isPercentValidOrBelowMinRandomLevel: " + isPercentValidOrBelowMinRandomLevel);
        }

        // A skipped check counts as passed: the caller's runnable still runs and nothing is
        // killed.
        if (!isLevelEnabled || !isPercentValidOrBelowMinRandomLevel) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(logTag, "no hook or root check performed");
            }

            if (handler != null && runnable != null) {
                handler.post(runnable);
            }

            return false;
        }

        if (App.isDexPerfLoggingEnabled()) {
            Log.e(logTag, "executing checkDeviceRooted");
        }

        // Asynchronous mode needs both handler and runnable, since its outcome is reported only by
        // posting; otherwise the call blocks on the synchronous path.
        if (App.isAsyncRootCheckEnabled() && handler != null && runnable != null) {
            // Called by the root check with the expected and actual values; the boolean that
            // processRootDetectionResults returns is dropped here.
            final IntPairListener onRootDetectionResultReceived =
                    (int okValue, int returnValue) -> {
                        if (App.isDexPerfLoggingEnabled()) {
                            Log.e(logTag, "onRootDetectionResultReceived okValue: " + okValue + " returnValue: " + returnValue);
                        }

                        processRootDetectionResults(context, logTag, handler, runnable, okValue, returnValue);
            };


            // StrictMode limits for this thread are lifted during the reflective call, and the
            // saved policy is restored on both success and failure.
            final ThreadPolicy originalPolicy = StrictMode.getThreadPolicy();
            try {
                StrictMode.setThreadPolicy(new ThreadPolicy.Builder().permitAll().build());

                // resolve the root check class
                ((Class<?>) InternalClassResolver.resolveClass(684, (char) 0, 43)).
                        getMethod("setAdvertiseUdpBroadcast", new Class[]{Context.class, int.class, IntPairListener.class}).
                        invoke(null, (Object) context, ROOT_DETECTION_TEST_CALLARG, onRootDetectionResultReceived);
                StrictMode.setThreadPolicy(originalPolicy);
            } catch (final Throwable e) {
                StrictMode.setThreadPolicy(originalPolicy);
                // Reflection wraps errors thrown by the invoked method, so the cause is rethrown
                // when present, letting the real exception surface unchecked.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }

            // The result is not known yet and failure is handled later in the listener, so false
            // here does not mean the device passed.
            return false;
        } else {
            // Synchronous path: the policy is relaxed the same way and restored before rethrowing
            // or after a successful call.
            final ThreadPolicy originalPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new ThreadPolicy.Builder().permitAll().build());

            int returnValue;
            try {
                // resolve the root check class
                returnValue = (int) ((Class<?>) InternalClassResolver.resolveClass(684, (char) 0, 43)).
                        getMethod("Fido2Authenticator", Context.class, int.class).
                        invoke(null, context, 11);
            } catch (final Throwable e) {
                StrictMode.setThreadPolicy(originalPolicy);
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }

            StrictMode.setThreadPolicy(originalPolicy);
            // 11 is both the argument and the expected result, so any other return marks the root
            // response as invalid.
            return processRootDetectionResults(context, logTag, handler, runnable, 11, returnValue);
        }
    }

    /**
     * Runs the hook check, combines it with the root result and acts on it: it returns true after
     * scheduling a warning or a kill on the main looper, or it posts the caller's runnable and
     * returns false. The caller's runnable is never posted on failure.
     */
    private boolean processRootDetectionResults(@NonNull final Context context, @NonNull final String logTag,
                                                @Nullable final Handler handler, @Nullable final Runnable runnable,
                                                final int okValue, final int returnValue) {
        if (App.isDexPerfLoggingEnabled()) {
            Log.e(logTag, "processRootDetectionResults");
        }

        // The stored DGSFH flag becomes an input to the hook check; readDgsfh yields true on its
        // own errors, while an error escaping it leaves false.
        boolean isApplicationHooked = false;
        try {
            isApplicationHooked = readDgsfh(context, logTag);
         } catch (final Exception e) {
            // swallow error and assume not hooked
        }

        if (App.isDexPerfLoggingEnabled()) {
            Log.e(logTag, "processRootDetectionResults isApplicationHooked 1");
        }

        final ThreadPolicy originalPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new ThreadPolicy.Builder().permitAll().build());

        // Example: a true flag passes 1 and a false flag passes 0; a return of 22 clears the
        // hooked state whatever the flag was, so the check's result replaces the stored value.
        try {
            // resolve the hook check class; any result other than HOOK_TEST means hooked
            isApplicationHooked = (int) ((Class<?>) InternalClassResolver.resolveClass(573, (char) 36243, 43)).
                    getMethod("Fido2Authenticator", Context.class, int.class, int.class).
                    invoke(null, context, HOOK_TEST, isApplicationHooked ? 1 : 0) != HOOK_TEST;
        } catch (final Throwable e) {
            StrictMode.setThreadPolicy(originalPolicy);
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }

        StrictMode.setThreadPolicy(originalPolicy);

        if (App.isDexPerfLoggingEnabled()) {
            Log.e(logTag, "processRootDetectionResults isApplicationHooked: " + isApplicationHooked);
        }

        // okValue is the expected value and returnValue is what the root check gave back; any
        // mismatch counts as rooted.
        final boolean isRootResponseInvalid = okValue != returnValue;

        if (isApplicationHooked || isRootResponseInvalid) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(logTag, DEBU_ISROOTED);
            }

            boolean uiPreference = false;

            // Dialog and kill work is posted to the main looper whatever thread this runs on,
            // including the listener's thread.
            final Handler mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());

            try {
                // readDgde returns true on its own errors, while an error escaping it leaves false
                // and so leads to the direct kill.
                uiPreference = readDgde(context, logTag);
            } catch (final Exception e) {
                // swallow error and assume false
            }

            if (App.isDexPerfLoggingEnabled()) {
                Log.e(logTag, "processRootDetectionResults context: " + context);
            }

            // Only an Activity context gets the warning; other contexts fall through to the direct
            // kill even when DGDE is true.
            if (uiPreference && context instanceof Activity) {
                if (App.isDexPerfLoggingEnabled()) {
                    Log.e(logTag, "processRootDetectionResults runOnUiThread");
                }

                try {
                    mainThreadHandler.post(new RootWarningRunnable(context));
                } catch (final Exception e) {
                    if (App.isDexPerfLoggingEnabled()) {
                        Log.e(logTag, "onRootDetectionResultReceived exception", e);
                    }

                    // If posting the warning throws, the process is killed instead, so a failed
                    // check never lets the flow continue.
                    mainThreadHandler.post(new KillAppRunnable());

                    return true;
                }
            } else {
                mainThreadHandler.post(new KillAppOnFailureRunnable());
            }

            return true;
        }

        if (App.isDexPerfLoggingEnabled()) {
            Log.e(logTag, DEBUG_ROOT_DETECTION_RESULTS);
        }

        // Only a passed check reaches this point, so the caller's runnable runs only when no root
        // or hook was found.
        if (handler != null && runnable != null) {
            handler.post(runnable);
        }

        return false;
    }

    /**
     * Returns the stored rooting level, or DEFAULT_ROOTING_LEVEL if reading throws; threadName is
     * used only as the log tag.
     */
    private static int readDgsl(@NonNull final Context context, @NonNull final String threadName) {
        int value;
        try {
            value = new BaseData().getEncData(context, DGSL, DEFAULT_ROOTING_LEVEL);
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(threadName, "getDGSL retValue: " + value);
            }
        } catch (final Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(threadName, "getDGSL exception", e);
            }

            value = DEFAULT_ROOTING_LEVEL;
        }
        return value;
    }

    /**
     * Returns the stored DGSFH flag, falling back to true if reading throws.
     */
    private static boolean readDgsfh(@NonNull final Context context, @NonNull final String threadName) {
        boolean value;
        try {
            value = new BaseData().getEncData(context, DGSFH, true);
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(threadName, "getDGSFH retValue: " + value);
            }
        } catch (final Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(threadName, "getDGSFH exception", e);
            }

            value = true;
        }
        return value;
    }

    /**
     * Returns the stored sample percent, falling back to 50 if reading throws; range checks happen
     * in the caller.
     */
    private static int readDgslrp(@NonNull final Context context, @NonNull final String threadName) {
        int value;
        try {
            value = new BaseData().getEncData(context, DGSLRP, DEFAULT_MIN_RANDOM_LEVEL_PERCENT);
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(threadName, "getDGSLRP retValue: " + value);
            }
        } catch (final Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(threadName, "getDGSLRP exception", e);
            }

            value = DEFAULT_MIN_RANDOM_LEVEL_PERCENT;
        }
        return value;
    }

    /**
     * Returns the stored DGDE flag, which selects the warning dialog, falling back to true if
     * reading throws.
     */
    private static boolean readDgde(@NonNull final Context context, @NonNull final String threadName) {
        boolean value;
        try {
            value = new BaseData().getEncData(context, DGDE, true);
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(threadName, "getDGDE retValue: " + value);
            }
        } catch (final Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(threadName, "getDGDE exception", e);
            }

            value = true;
        }
        return value;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass without
        // a throws clause; the return type lets callers write throw rethrow(e) so the compiler
        // sees that the branch ends.
        throw (T) thrown;
    }
}
