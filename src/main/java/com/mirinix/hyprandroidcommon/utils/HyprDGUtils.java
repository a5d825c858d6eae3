package com.mirinix.hyprandroidcommon.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;

/**
 * The type HyprDGUtils.
 *
 */
@Keep
public class HyprDGUtils {

    @NonNull
    private static String getTag() {
        // Shared log tag for every exception logged in this class.
        return ("HYPR_CM_HyprDGUtils");
    }

    /**
     * Sets DGSL.
     *
     * @param context   the context
     * @param leaveTime the leave time
     */
    public static void setDGSL(@NonNull Context context, int leaveTime) {
        // Stores leaveTime encrypted under the key "DGSL". A fresh BaseData is used per call.
        final BaseData data = new BaseData();
        try {
            data.setEncData(context, "DGSL", leaveTime);
        } catch (Exception e) {
            // Failures are swallowed, so a caller cannot tell whether the value was saved. They
            // are logged only when dex perf logging is enabled.
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(getTag(), "setDGSL exception", e);
            }
        }
    }

    /**
     * Sets DGSLRP.
     *
     * @param context the context
     * @param profId  the prof id
     */
    public static void setDGSLRP(@NonNull Context context, int profId) {
        final BaseData data = new BaseData();
        try {
            // Stores profId encrypted under the key "DGSLRP", with the same
            // swallow-and-optionally-log handling.
            data.setEncData(context, "DGSLRP", profId);
        } catch (Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(getTag(), "setDGSLRP exception", e);
            }
        }
    }

    /**
     * set DGSFH
     *
     * @param context the context
     * @param dgsfh   the dgsfh
     */
    public static void setDGSFH(@NonNull Context context, boolean dgsfh) {
        final BaseData data = new BaseData();
        try {
            // Stores the boolean encrypted under the key "DGSFH". Failures are swallowed.
            data.setEncData(context, "DGSFH", dgsfh);
        } catch (Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(getTag(), "setDGSFH exception", e);
            }
        }
    }

    /**
     * Sets DGDE.
     *
     * @param context the context
     * @param dgde    the dgde
     */
    public static void setDGDE(@NonNull Context context, boolean dgde) {
        final BaseData data = new BaseData();
        try {
            // Stores the boolean encrypted under the key "DGDE". Failures are swallowed.
            data.setEncData(context, "DGDE", dgde);
        } catch (Exception e) {
            if (App.isDexPerfLoggingEnabled()) {
                Log.e(getTag(), "setDGDE exception", e);
            }
        }
    }
}
