/*
 * Passes every outcome of a user-agent callback to the wrapped operation callback. Both success
 * variants call the delegate's no-argument onSuccess, so any data object is dropped. Failures pass
 * unchanged.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class ForwardingCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;
    // Control-flow counters; their parity guards the throwing branches.
    private static int flowCounter = 1;
    private static int flowOffset = 0;

    public ForwardingCallback(final HyprUserAgentOperation.HyprOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity) {
        // flowOffset starts at 0 and every store into it adds an odd constant to the odd
        // flowCounter, so it stays even. flowCounter therefore becomes odd here, and next (e.g. 3
        // + 99 = 102) is even.
        flowCounter = (flowOffset + 3) % 128;
        this.callback.onSuccess(activity);
        int next = flowCounter + 99;
        flowOffset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity, @Nullable final Object data) {
        // With flowCounter odd, next and nextStep are both even (e.g. 1 + 121 = 122), so only the
        // lower path runs and the data argument is never read.
        int next = flowCounter + 121;
        flowOffset = next % 128;
        if (next % 2 != 0) {
            this.callback.onSuccess(activity);
            throw null;
        }

        this.callback.onSuccess(activity);
        int nextStep = flowCounter + 117;
        flowOffset = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        flowOffset = (flowCounter + 5) % 128;
        this.callback.onFail(activity, result);
        flowOffset = (flowCounter + 97) % 128;
    }
}
