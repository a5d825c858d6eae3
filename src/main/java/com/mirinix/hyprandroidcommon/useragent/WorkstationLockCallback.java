/*
 * Bridges a user-agent callback to an operation callback for a step that succeeds without a
 * payload. A plain success or a failure goes to the wrapped delegate. A success with data is
 * reported as failure 1010, whose debug message includes the data's string form, or "null".
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class WorkstationLockCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;
    // Control-flow counters; their parity guards the throwing branches.
    private static int flowOffset = 0;
    private static int flowCounter = 1;

    public WorkstationLockCallback(final HyprUserAgentOperation.HyprOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity) {
        // flowOffset is written only in the data variant, where it becomes the odd flowCounter
        // plus 119, so it stays even. Here next (e.g. 0 + 61 = 61) is odd, and flowCounter stays
        // odd.
        flowCounter = (flowOffset + 43) % 128;
        this.callback.onSuccess(activity);
        int next = flowOffset + 61;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity, @Nullable final Object data) {
        this.callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1010, "performWorkstationLock onSuccess not expected object:" + data, 116010, activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        // An odd flowCounter plus 119 is even, so the failure report is the only effect.
        int next = flowCounter + 119;
        flowOffset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        // An even flowOffset plus 37 is odd, so the delegate is called once, in the lower path.
        int next = flowOffset + 37;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            this.callback.onFail(activity, result);
            throw null;
        }
        this.callback.onFail(activity, result);
    }
}
