package com.mirinix.hyprandroidcommon;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.utils.HyprLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App contains app level properties and methods
 */
@Keep
public final class App {

    public static final String LOG_PRE = "HYPR_CM_";

    private static ExecutorService executorService;

    /**
     * isShowDebug tells whether to log debug information
     *
     * @return boolean true means to log debug information
     */
    public static boolean isShowDebug(@NonNull Context ctx, long relatedStatuses) {
        // Needs both a debug build and the HyprLog check, so this is false whenever
        // BuildConfig.DEBUG is false.
        return BuildConfig.DEBUG && HyprLog.isShow(ctx, relatedStatuses);
    }

    /**
     * isShowRelease tells whether to log information
     *
     * @return boolean true means to log information
     */
    public static boolean isShowRelease(@NonNull Context ctx, long relatedStatuses) {
        // Unlike isShowDebug, either condition suffices: debug builds always log, other builds
        // defer to HyprLog.
        return BuildConfig.DEBUG || HyprLog.isShow(ctx, relatedStatuses);
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isStrictModeTesting() {
        return BuildConfig.DEBUG;
    }

    public static boolean isAsyncRootCheckEnabled() {
        return false;
    }

    public static boolean isRootCheckOnDebugBuildEnabled() {
        return BuildConfig.DEBUG;
    }

    public static boolean isDexPerfLoggingEnabled() {
        return false;
    }

    @NonNull
    public static ExecutorService getExecutorService() {
        // Created on first call and reused afterwards; the pool has four fixed threads.
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(4);
        }
        return executorService;
    }
}
