/*
 * Wraps a caller's background callback so that, however an operation ends, its HyprUAData record
 * is marked not in use before the result is passed on. Because the flag is cleared first, a
 * callback that asks HyprUA.isAllOperationsComplete already sees this operation as finished.
 */
package com.mirinix.hyprandroidcommon.useragent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class BackgroundCallbackWrapper implements HyprUA.HyprUABackgroundCallback {
    // Counters behind the opaque branch checks in this class.
    private static int flowCounter = 1;
    private static int flowState;
    private HyprUA.HyprUAData data;
    private HyprUA.HyprUABackgroundCallback callback;

    public BackgroundCallbackWrapper(HyprUA.HyprUAData hyprUAData, HyprUA.HyprUABackgroundCallback hyprUABackgroundCallback) {
        this.data = hyprUAData;
        this.callback = hyprUABackgroundCallback;
    }

    @Override
    public final void onFail(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
        // flowCounter is never written in this class, so i is always 1 + 59 = 60, which is even.
        // The else branch then clears the flag, just as onSuccess does.
        int i = flowCounter + 59;
        flowState = i % 128;
        HyprUA.HyprUAData data;
        boolean inUse;
        if (i % 2 != 0) {
            data = this.data;
            inUse = true;
        } else {
            data = this.data;
            inUse = false;
        }

        data.setInUse(inUse);

        this.callback.onFail(context, hyprStatusResult);
    }

    @Override
    public final void onSuccess(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {
        flowState = (flowCounter + 41) % 128;
        this.data.setInUse(false);
        this.callback.onSuccess(context, hyprStatusResult);
        flowState = (flowCounter + 37) % 128;
    }
}
