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
        boolean res = BuildConfig.DEBUG && HyprLog.isShow(ctx, relatedStatuses);
        return res;
    }

    /**
     * isShowRelease tells whether to log information
     *
     * @return boolean true means to log information
     */
    public static boolean isShowRelease(@NonNull Context ctx, long relatedStatuses) {
        // Unlike isShowDebug, either condition suffices: debug builds always log, other builds
        // defer to HyprLog.
        boolean res = BuildConfig.DEBUG || HyprLog.isShow(ctx, relatedStatuses);
        return res;
    }

    public static boolean isDebug() {
        boolean res = BuildConfig.DEBUG;
        return res;
    }

    public static boolean isStrictModeTesting() {
        boolean res = BuildConfig.DEBUG;
        return res;
    }

    public static boolean isAsyncRootCheckEnabled() {
        boolean res = false;
        return res;
    }

    public static boolean isRootCheckOnDebugBuildEnabled() {
        boolean res = BuildConfig.DEBUG;
        return res;
    }

    public static boolean isDexPerfLoggingEnabled() {
        boolean res = false;
        return res;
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
