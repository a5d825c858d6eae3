/*
 * Bridges a user-agent callback to an operation callback for a step that succeeds without a
 * payload. A plain success or a failure passes to the wrapped delegate, while a success with data
 * becomes a failure. The static counters are shared by every instance. They decide only whether a
 * method returns after the delegate call, never which delegate method runs.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

final class AuthenticationCancelCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;
    // Control-flow counters; their parity guards the throwing branches.
    private static int flowCounter = 1;
    private static int flowOffset = 0;

    public AuthenticationCancelCallback(final HyprUserAgentOperation.HyprOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity) {
        // flowCounter starts at 1, and onFail only ever stores odd values into it. So next (e.g. 1
        // + 115 = 116) and nextStep (1 + 35 = 36) are both even, and the call returns normally.
        int next = flowCounter + 115;
        flowOffset = next % 128;
        if (next % 2 != 0) {
            this.callback.onSuccess(activity);
            throw null;
        } else {
            this.callback.onSuccess(activity);
            int nextStep = flowCounter + 35;
            flowOffset = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
        }
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity, @Nullable final Object data) {
        // Success carrying data is rejected as failure 1010 / 116010, with a localized message and
        // the contact-support action.
        this.callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1010, "getAuthenticationCancelCallback onSuccess not expected missing object", 116010, activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        flowOffset = (flowCounter + 9) % 128;
    }

    @Override
    public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        flowOffset = (flowCounter + 23) % 128;
        this.callback.onFail(activity, result);
        int next = flowOffset + 79;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
