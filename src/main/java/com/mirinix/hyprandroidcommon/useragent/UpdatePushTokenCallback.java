/*
 * Bridges a user-agent callback to an operation callback for a step that succeeds without a
 * payload. A plain success or a failure goes to the wrapped delegate. A success with data is
 * reported as failure 1010 with the contact-support action.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class UpdatePushTokenCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;
    // Control-flow counters; their parity guards the throwing branches.
    private static int flowOffset = 0;
    private static int flowCounter = 1;

    public UpdatePushTokenCallback(final HyprUserAgentOperation.HyprOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity) {
        // flowCounter is written only in onFail, where an even flowOffset plus 73 keeps it odd. So
        // next (e.g. 1 + 21 = 22) is even, and the method returns after the delegate call.
        flowOffset = (flowCounter + 69) % 128;
        this.callback.onSuccess(activity);
        int next = flowCounter + 21;
        flowOffset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity, @Nullable final Object data) {
        this.callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1010, "getUpdatePushTokenCallback onSuccess not expected missing object", 116010, activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        flowOffset = (flowCounter + 81) % 128;
    }

    @Override
    public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        // flowOffset is an odd value plus 105, so it is even (e.g. 106). That makes next odd (106
        // + 73 = 179), so the division is never reached.
        flowOffset = (flowCounter + 105) % 128;
        this.callback.onFail(activity, result);
        int next = flowOffset + 73;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            final int trap = 8 / 0;
        }
    }
}
