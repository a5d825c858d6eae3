package com.mirinix.hyprandroidpinframework;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.utils.HyprLog;

/**
 * Mobile Application related static parameters
 */
@Keep
public final class App {
    /**
     * Prefix for Application Log tag
     */
    public static final String LOG_PRE = "ACME_PI_";

    /**
     * Returns if the logs are debug
     *
     * @return boolean for debug logs
     */
    @Deprecated
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isDebug() {
        // Two different literals are compared, so this always returns false.
        return "release".equals("debug");
    }

    /**
     * Returns if the debug logs are to be shown
     *
     * @param appContext      Application context
     * @param defaultShowHide Default For show or hide
     * @return Boolean for debug logs
     */
    public static boolean isShowDebug(@NonNull final Context appContext, final long defaultShowHide) {
        // Because isDebug always returns false, this always returns false and HyprLog.isShow is
        // never called.
        return App.isDebug() && HyprLog.isShow(appContext, defaultShowHide);
    }

    /**
     * Returns if the release logs are to be shown
     *
     * @param appContext      Application context
     * @param defaultShowHide Default For show or hide
     * @return Boolean for release logs
     */
    public static boolean isShowRelease(@NonNull final Context appContext, final long defaultShowHide) {
        // Because isDebug always returns false, this reduces to the result of HyprLog.isShow.
        return (!App.isDebug()) && HyprLog.isShow(appContext, defaultShowHide);
    }
}
