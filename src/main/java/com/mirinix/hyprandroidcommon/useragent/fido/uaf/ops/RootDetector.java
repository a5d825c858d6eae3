package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.internal.InternalClassResolver;
import com.mirinix.hyprandroidcommon.internal.IntPairListener;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;

import java.util.Random;

/**
 * Decides whether to run a root and hook check, runs it through classes resolved at runtime, and
 * then either lets the caller continue or ends the app. checkRoot reads a stored level and
 * sampling percentage, and only at level 3 with a random draw inside the percentage does it run
 * the check. The check runs either asynchronously, with results delivered to an IntPairListener,
 * or synchronously. Both routes end in processResults, which runs a second hook check. A clean
 * result posts the caller's runnable on its handler. Otherwise a dialog or exit task is posted to
 * the main thread. The class holds no fields, so calls share no state.
 */
final class RootDetector {
    /**
     * Returns true when the device is treated as rooted or hooked. A clean result needs
     * returnValue to equal okValue; for example, the synchronous path passes 11 as okValue, so a
     * root check result of 11 counts as not rooted.
     */
    private boolean processResults(@NonNull Context context,
                                   @NonNull String tag,
                                   @Nullable Handler handler,
                                   @Nullable Runnable runnable,
                                   int okValue,
                                   int returnValue) {
        // Stays false only if readHookedFlag throws past its own catch, which itself falls back to
        // true.
        boolean hookedFlag = false;
        if (App.isDexPerfLoggingEnabled()) {
            Log.e(tag, "processRootDetectionResults");
        }
        try {
            hookedFlag = readHookedFlag(context, tag);
        } catch (Exception e) {
        }
        if (App.isDexPerfLoggingEnabled()) {
            Log.e(tag, "processRootDetectionResults isApplicationHooked 1");
        }

        // Runs the hook check of a class resolved at runtime
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        // Permits every StrictMode check so the reflective call's work raises no policy
        // violations; the saved policy is put back once the result is read.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        int hookCheckResult;
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Class<?> hookChecker = (Class<?>) InternalClassResolver.resolveClass(572 - TextUtils.lastIndexOf("", '0', 0),
                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 36242),
                    TextUtils.lastIndexOf("", '0', 0) + 44);
            // Static method, so the receiver is null; it receives 22 plus the stored hook flag as
            // 1 or 0, and its Integer result is compared with 22 below.
            hookCheckResult = (Integer) hookChecker.getMethod("Fido2Authenticator", Context.class, int.class, int.class)
                    .invoke(null, context, 22, hookedFlag ? 1 : 0);
        } catch (Throwable e) {
            // Reflection wraps the target's exception in InvocationTargetException, so the cause
            // is unwrapped and rethrown unchecked to surface the real failure.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        // Any result other than 22 counts as hooked.
        boolean isApplicationHooked = hookCheckResult != 22;
        StrictMode.setThreadPolicy(threadPolicy);

        if (App.isDexPerfLoggingEnabled()) {
            Log.e(tag, "processRootDetectionResults isApplicationHooked: " + isApplicationHooked);
        }
        // Continuing needs both checks to pass: no hook and a root check result equal to okValue.
        if (!isApplicationHooked && okValue == returnValue) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "ROOT_DETECTION_END_NOTROOTED");
            }
            // The continuation is posted only when both handler and runnable are given; the return
            // value alone reports the outcome otherwise.
            if (handler != null && runnable != null) {
                handler.post(runnable);
            }
            return false;
        }

        if (App.isDexPerfLoggingEnabled()) {
            Log.e(tag, "ROOT_DETECTION_END_ISROOTED");
        }

        // Decides between showing the rooted dialog and exiting at once; readDebugFlag itself
        // defaults to true on failure.
        boolean displayDialog = false;
        try {
            displayDialog = readDebugFlag(context, tag);
        } catch (Exception e) {
        }

        // Tasks posted here run on the main thread after this method has already returned true.
        Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
        if (App.isDexPerfLoggingEnabled()) {
            Log.e(tag, "processRootDetectionResults context: " + context);
        }
        // The dialog needs an Activity context; any other context, or a false flag, goes straight
        // to ExitTask.
        if (displayDialog && context instanceof Activity) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "processRootDetectionResults runOnUiThread");
            }

            try {
                mainHandler.post(new ShowRootedDialogTask(context));
            } catch (Exception e) {
                if (App.isDexPerfLoggingEnabled()) {
                    Log.e(tag, "onRootDetectionResultReceived exception", e);
                }
                // If posting the dialog task throws, the process is killed instead, so a rooted
                // result always ends in termination.
                mainHandler.post(new KillProcessTask());
            }
        } else {
            mainHandler.post(new ExitTask());
        }
        return true;
    }

    /**
     * Returns true only when the synchronous check finds the device rooted or hooked. False covers
     * skipped checks, clean results and the asynchronous route, whose outcome arrives later
     * through the listener. When App.isRootCheckOnDebugBuildEnabled() is true, no check runs and
     * the runnable is posted.
     */
    public final boolean checkRoot(@NonNull Context context,
                                   @NonNull String tag,
                                   @Nullable Handler handler,
                                   @Nullable Runnable runnable) {
        if (!App.isRootCheckOnDebugBuildEnabled()) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "ROOT_DETECTION_START");
            }
            int level;
            try {
                // Level is clamped: values at or below 0 and above 3 both become 3, so 0 or 7
                // become 3 and only stored levels 1 or 2 disable the check.
                level = readLevel(context, tag);
            } catch (Exception e) {
                level = 3;
            }
            if (level <= 0) {
                level = 3;
            }
            if (level > 3) {
                level = 3;
            }

            boolean isLevelEnabled = (3 == level);
            int percentage;
            try {
                // A percentage outside 0..100 resets to 50; for example, 120 becomes 50 while 0
                // stays 0.
                percentage = readPercentage(context, tag);
                if (percentage < 0) {
                    percentage = 50;
                }
                if (percentage > 100) {
                    percentage = 50;
                }
            } catch (Exception e) {
                percentage = 50;
            }
            // nextInt(99) + 1 yields 1..99, so a percentage of 0 never checks, 100 always checks,
            // and 50 checks for 50 of the 99 draws.
            int randomLevel = new Random().nextInt(99) + 1;
            boolean isPercentValidOrBelowMinRandomLevel = (percentage != 0 && randomLevel <= percentage);

            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "isLevelEnabled: " + isLevelEnabled);
                Log.e(tag, "isPercentValidOrBelowMinRandomLevel: " + isPercentValidOrBelowMinRandomLevel);
            }
            if (isLevelEnabled && isPercentValidOrBelowMinRandomLevel) {
                if (App.isDexPerfLoggingEnabled()) {
                    Log.e(tag, "executing checkDeviceRooted");
                }
                // The asynchronous route needs the async flag, a handler and a runnable; a missing
                // runnable falls through to the synchronous check.
                if (App.isAsyncRootCheckEnabled() && handler != null) {
                    if (runnable != null) {
                        // Forwards the result pair to processResults; the boolean it returns is
                        // dropped because checkRoot has already returned.
                        IntPairListener onRootDetectionResult = new IntPairListener() {
                            @Override
                            public void onPair(int okValue, int returnValue) {
                                if (App.isDexPerfLoggingEnabled()) {
                                    Log.e(tag, "onRootDetectionResultReceived okValue: " + okValue + " returnValue: " + returnValue);
                                }
                                processResults(context, tag, handler, runnable, okValue, returnValue);
                            }
                        };
                        // Starts the asynchronous root check of a class resolved at runtime
                        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                        try {
                            int classId = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 684;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> rootChecker = (Class<?>) InternalClassResolver.resolveClass(classId,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                    View.MeasureSpec.getMode(0) + 43);
                            // Starts the check with 5 and the listener; this call returns before
                            // any result is known.
                            rootChecker.getMethod("setAdvertiseUdpBroadcast", Context.class, int.class,
                                    IntPairListener.class).invoke(null, context, 5, onRootDetectionResult);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        StrictMode.setThreadPolicy(threadPolicy);
                        // False here means only that the check was started, not that the device is
                        // clean.
                        return false;
                    }
                }
                // Runs the synchronous root check of a class resolved at runtime
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                int returnValue;
                try {
                    int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 684;
                    char classKey = (char) Drawable.resolveOpacity(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class<?> rootChecker = (Class<?>) InternalClassResolver.resolveClass(classId, classKey,
                            44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    // Runs the check with 11; the same 11 is passed as okValue below, so a
                    // matching return means not rooted.
                    returnValue = (Integer) rootChecker.getMethod("Fido2Authenticator", Context.class, int.class)
                            .invoke(null, context, 11);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
                StrictMode.setThreadPolicy(threadPolicy);
                return processResults(context, tag, handler, runnable, 11, returnValue);
            } else {
                if (App.isDexPerfLoggingEnabled()) {
                    Log.e(tag, "no hook or root check performed");
                }
                // Sampling or level skipped the check, so the caller continues as if clean.
                if (handler != null && runnable != null) {
                    handler.post(runnable);
                }
                return false;
            }
        } else {
            if (handler != null && runnable != null) {
                handler.post(runnable);
            }
            return false;
        }
    }

    /**
     * Reads the stored sampling percentage under DGSLRP, defaulting to 50 both when unset and on
     * any exception; range checks happen in checkRoot.
     */
    private static int readPercentage(@NonNull Context context, @NonNull String tag) {
        try {
            int randomPercentage = new BaseData().getEncData(context, "DGSLRP", 50);
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "getDGSLRP retValue: " + randomPercentage);
            }
            return randomPercentage;
        } catch (Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "getDGSLRP exception", e);
            }
            return 50;
        }
    }

    /**
     * Reads the stored check level under DGSL, defaulting to 3, which enables the check; clamping
     * happens in checkRoot.
     */
    private static int readLevel(@NonNull Context context, @NonNull String tag) {
        try {
            int retValue = new BaseData().getEncData(context, "DGSL", 3);
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "getDGSL retValue: " + retValue);
            }
            return retValue;
        } catch (Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "getDGSL exception", e);
            }
            return 3;
        }
    }

    /**
     * Reads DGDE, which decides whether a rooted result shows a dialog; defaults to true when
     * unset or unreadable.
     */
    private static boolean readDebugFlag(@NonNull Context context, @NonNull String tag) {
        try {
            boolean retValue = new BaseData().getEncData(context, "DGDE", true);
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "getDGDE retValue: " + retValue);
            }
            return retValue;
        } catch (Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "getDGDE exception", e);
            }
            return true;
        }
    }

    /**
     * Reads DGSFH, passed to the hook check as 1 or 0; defaults to true when unset or unreadable.
     */
    private static boolean readHookedFlag(@NonNull Context context, @NonNull String tag) {
        try {
            boolean retValue = new BaseData().getEncData(context, "DGSFH", true);
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "getDGSFH retValue: " + retValue);
            }
            return retValue;
        } catch (Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(tag, "getDGSFH exception", e);
            }
            return true;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass
        // unchecked; the RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
