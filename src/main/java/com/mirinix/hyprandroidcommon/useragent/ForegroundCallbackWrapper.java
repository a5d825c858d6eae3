/*
 * Wraps a caller's foreground callback so that the operation's HyprUAData is marked not in use
 * before the success or failure reaches the caller. It mirrors the background wrapper for
 * operations that report to an activity.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class ForegroundCallbackWrapper implements HyprUA.HyprUACallback {
    // Counters behind the opaque branch checks in this class.
    private static int flowState;
    private static int flowCounter = 1;
    private HyprUA.HyprUAData data;
    private HyprUA.HyprUACallback callback;

    public ForegroundCallbackWrapper(HyprUA.HyprUAData hyprUAData, HyprUA.HyprUACallback hyprUACallback) {
        this.data = hyprUAData;
        this.callback = hyprUACallback;
    }

    @Override
    public final void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult) {
        flowState = (flowCounter + 41) % 128;
        this.data.setInUse(false);
        this.callback.onFail(hyprBaseActivity, hyprStatusResult);
        // flowCounter is only set to flowState plus 35, and flowState only to flowCounter plus 41,
        // starting from 1 and 0. So flowCounter stays odd, i is even (88 on a first call) and the
        // throw is skipped.
        int i = flowCounter + 87;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult) {
        HyprUA.HyprUAData data;
        boolean inUse;
        // flowState is always even, so i is odd (35 on a first call) and the flag is set to false.
        int i = flowState + 35;
        flowCounter = i % 128;

        if (i % 2 == 0) {
            data = this.data;
            inUse = true;
        } else {
            data = this.data;
            inUse = false;
        }

        data.setInUse(inUse);
        this.callback.onSuccess(hyprBaseActivity, hyprStatusResult);
    }
}
