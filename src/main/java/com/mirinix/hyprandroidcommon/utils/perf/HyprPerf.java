/*
 * Keeps the last time each timestamp type was seen and, for types that close a span, logs the
 * milliseconds since the matching start type. One lazily made instance is shared, and addTimestamp
 * is synchronized, so concurrent ops do not interleave map updates. A start must be recorded
 * before its end for a duration to appear. Times come from the monotonic elapsed clock, so
 * wall-clock changes do not skew them.
 */
package com.mirinix.hyprandroidcommon.utils.perf;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.utils.HyprLog;

import java.util.EnumMap;
import java.util.Map;

/**
 * Records the SDK's timestamps and logs how long each operation took (the end types of
 * HyprPerf$1's switch map close a span).
 */
public final class HyprPerf {

    private static HyprPerf instance;

    /**
     * Base for the one end type with no start type, which is timed from when the instance was
     * first made.
     */
    private final long createdAt = SystemClock.elapsedRealtime();
    private final Map<HyprTimestampType, Long> lastTimes = new EnumMap<>(HyprTimestampType.class);

    public static synchronized HyprPerf getInstance() {
        if (instance == null) {
            instance = new HyprPerf();
        }
        return instance;
    }

    public void addTimestamp(Context ctx, HyprTimestampType type, Boolean success,
                             String tag, String message, String extra) {
        addTimestamp(ctx, type, HyprLog.HL_PERF_METRICS, success, tag, message, extra);
    }

    public synchronized void addTimestamp(Context ctx, HyprTimestampType type, long logLevel,
                                          Boolean success, String tag, String message, String extra) {
        long now = SystemClock.elapsedRealtime();
        // Stored before the span lookup, so a type recorded twice keeps only its later time, and a
        // repeated start times the span from the later one.
        lastTimes.put(type, now);
        // A null context skips all logging but the time is still recorded.
        if (ctx != null && App.isShowDebug(ctx, logLevel)) {
            Log.d(App.LOG_PRE + tag, type + ": " + message + " " + extra
                    + (success == null ? "" : " success: " + success));
        }
        HyprTimestampType start;
        // Maps an end type to its start type; any other type is recorded above and then returns
        // without logging a span.
        switch (HyprPerf$1.$SwitchMap$com$hypr$hyprandroidcommon$utils$perf$HyprTimestampType[type.ordinal()]) {
            case 1: start = null; break;
            case 2: start = HyprTimestampType.START_FCA_OP_REG; break;
            case 3: start = HyprTimestampType.START_FCA_OP_REG_COMP; break;
            case 4: start = HyprTimestampType.START_FCA_OP_AUTH; break;
            case 5: start = HyprTimestampType.START_FCA_OP_AUTH_COMP; break;
            case 6: start = HyprTimestampType.START_FCA_OP_DEREG; break;
            case 7: start = HyprTimestampType.START_FCA_OP_GET_REGISTRATIONS; break;
            case 8: start = HyprTimestampType.START_ACTION_OP; break;
            default: return;
        }
        // Example: START_FCA_OP_AUTH at 1000 ms and its end at 1350 ms logs "took 350 ms"; if the
        // start was never recorded, from is null and nothing is logged.
        Long from = start == null ? Long.valueOf(createdAt) : lastTimes.get(start);
        if (from != null && ctx != null && App.isShowRelease(ctx, HyprLog.HL_PERF_OVERVIEW)) {
            Log.i(App.LOG_PRE + "HyprPerf", type + " took " + (now - from) + " ms");
        }
    }
}
