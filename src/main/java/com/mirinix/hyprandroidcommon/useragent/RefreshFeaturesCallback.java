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

final class RefreshFeaturesCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;
    // Control-flow counters; their parity guards the throwing branches.
    private static int flowCounter = 1;
    private static int flowOffset = 0;

    public RefreshFeaturesCallback(final HyprUserAgentOperation.HyprOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity) {
        // flowOffset starts at 0 and each store into it is the odd flowCounter plus an odd
        // constant, so it stays even. next (e.g. 0 + 61 = 61) is therefore odd, and the second
        // branch runs.
        int next = flowOffset + 61;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            this.callback.onSuccess(activity);
            throw null;
        } else {
            this.callback.onSuccess(activity);
            flowOffset = (flowCounter + 75) % 128;
        }
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity, @Nullable final Object data) {
        this.callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1010, "getRefreshFeaturesCallback onSuccess not expected missing object", 116010, activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        // Same parity rule: an even flowOffset plus 71 is odd, so the division below is not
        // evaluated.
        int next = flowOffset + 71;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            final int trap = 62 / 0;
        }
    }

    @Override
    public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        // next is odd here as well, so the delegate is called once, through the second branch.
        // flowOffset is then stored as an even value again.
        int next = flowOffset + 21;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            this.callback.onFail(activity, result);
            final int trap = 93 / 0;
        } else {
            this.callback.onFail(activity, result);
        }

        flowOffset = (flowCounter + 123) % 128;
    }
}
