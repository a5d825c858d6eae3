/*
 * Bridges a user-agent callback to an operation callback for a step that succeeds without a
 * payload. After each unsuccessful outcome it also soft-resets the current remote device of the
 * current user profile. A plain success passes to the delegate unchanged. A success with data is
 * reported as failure 1010, and a failure is forwarded as is; in both cases the reset runs only
 * after the delegate has been told. A HyprException from the reset goes to the support log and
 * never reaches the delegate.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

final class WorkstationUnlockCancelCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;
    // Control-flow counters; their parity guards the throwing branches.
    private static int flowCounter = 1;
    private static int flowOffset = 0;

    public WorkstationUnlockCancelCallback(final HyprUserAgentOperation.HyprOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity) {
        // flowOffset is never assigned in this class and stays 0, so next is 25, which is odd, and
        // the second branch runs. The sums at the other parity checks are likewise fixed, at 85
        // and 67, both odd.
        int next = flowOffset + 25;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            this.callback.onSuccess(activity);
            throw null;
        } else {
            this.callback.onSuccess(activity);
            flowCounter = (flowOffset + 9) % 128;
        }

    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity, @Nullable final Object data) {
        this.callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1010, "performWorkstationUnlockCancel onSuccess not expected object:" + data, 116010, activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

        try {
            // The reset walks from the data model through the current app profile and the current
            // user profile to the remote device data.
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
        } catch (HyprException e) {
            HyprSupportLog.addEntry(activity, 1L, "performWorkstationUnlockCancel onSuccess hyprException: " + e.toString(), "HYPR_CM_HyprUAOperation", 67585L, e);
            // Returning only skips the counter update below; nothing is rethrown.
            return;
        }

        flowCounter = (flowOffset + 115) % 128;
    }

    @Override
    public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        int next = flowOffset + 85;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            this.callback.onFail(activity, result);

            try {
                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
            } catch (HyprException e) {
                HyprSupportLog.addEntry(activity, 1L, "performWorkstationUnlockCancel onFail hyprException: " + e.toString(), "HYPR_CM_HyprUAOperation", 67585L, e);
                return;
            }
            final int trap = 97 / 0;
        } else {
            this.callback.onFail(activity, result);

            try {
                // Same reset as in the data variant, again run after the failure has been
                // forwarded.
                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
            } catch (HyprException e) {
                HyprSupportLog.addEntry(activity, 1L, "performWorkstationUnlockCancel onFail hyprException: " + e.toString(), "HYPR_CM_HyprUAOperation", 67585L, e);
                return;
            }
        }

        int nextStep = flowOffset + 67;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }
}
