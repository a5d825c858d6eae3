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

final class RegistrationCancelCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;
    // Control-flow counters; their parity guards the throwing branches.
    private static int flowOffset = 0;
    private static int flowCounter = 1;

    public RegistrationCancelCallback(final HyprUserAgentOperation.HyprOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity) {
        // flowCounter starts at 1 and every store into it adds an odd constant to the even
        // flowOffset, so it stays odd. flowOffset becomes even here (1 + 99 = 100), so next (100 +
        // 11 = 111) is odd and the call returns normally.
        flowOffset = (flowCounter + 99) % 128;
        this.callback.onSuccess(activity);
        int next = flowOffset + 11;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity, @Nullable final Object data) {
        this.callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1010, "getRegistrationCancelCallback onSuccess not expected missing object", 116010, activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        // An even flowOffset plus 39 keeps flowCounter odd for the next call.
        flowCounter = (flowOffset + 39) % 128;
    }

    @Override
    public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        // Same rule: an odd flowCounter plus 123 is even, and that plus 57 is odd. So no throw
        // follows the forwarded failure.
        flowOffset = (flowCounter + 123) % 128;
        this.callback.onFail(activity, result);
        int next = flowOffset + 57;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
