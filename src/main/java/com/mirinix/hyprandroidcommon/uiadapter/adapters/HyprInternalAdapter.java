/*
 * Reads the application context stored by the HyprApp singleton. It uses that context to check the
 * running package against a fixed list, and to forward authentication message maps to the
 * push-notification broadcast helper.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@SuppressLint("LongLogTag")
public class HyprInternalAdapter {
    /**
     * Matched exactly, so a package such as "com.mirinix.one.beta" is not treated as one of these.
     */
    private static final List<String> HYPR_PACKAGE_NAMES = Arrays.asList("com.mirinix.one", "com.mirinix.one.dev", "com.mirinix.wltest");

    public static Context getAppContext() {
        return HyprApp.getInstance().getAppContext();
    }

    /**
     * Returns false until HyprApp has stored a context.
     */
    public static boolean isHyprAppPackage() {
        Context appContext = getAppContext();
        if (appContext == null) {
            App.isDebug();
            return false;
        }

        String pkgName = appContext.getPackageName();

        boolean result = HYPR_PACKAGE_NAMES.contains(pkgName);
        App.isShowDebug(appContext, -1L);

        return result;
    }

    public static boolean sendAuthenticationBroadcast(@NonNull Map<String, String> msgMap) {
        HyprPushNotificationAdapter.getInstance();
        // Passes the stored context, which may still be null if HyprApp has not initialized.
        return HyprPushNotificationAdapter.sendPushBroadcast(getAppContext(), msgMap);
    }
}
