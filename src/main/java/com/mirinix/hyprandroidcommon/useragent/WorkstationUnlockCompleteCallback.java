/*
 * Reports the outcome of completing a workstation unlock to a HyprOperationCallback. Plain
 * successes and failures are forwarded, but a success carrying a result object becomes a failure.
 * After forwarding a real failure, it soft-resets the current remote device held by the current
 * user profile in the HyprSetup data model.
 */
package com.mirinix.hyprandroidcommon.useragent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

final class WorkstationUnlockCompleteCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;

    public WorkstationUnlockCompleteCallback(HyprUserAgentOperation.HyprOperationCallback trueCallback) {
        callback = trueCallback;
    }

    @Override
    public final void onSuccess(@NonNull HyprBaseActivity activity) {
        callback.onSuccess(activity);
    }

    @Override
    public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult failStatusResult) {
        // The caller is notified first. The reset below runs only after its onFail returns.
        callback.onFail(activity, failStatusResult);
        // soft reset the current remote device after a failed unlock
        try {
            // A HyprException from the profile lookup or the reset is only logged and is not
            // passed to the caller, which has already received its single failure.
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "performWorkstationUnlockComplete onFail" +
                    " hyprException: " + hyprException.toString(),
                    "HYPR_CM_HyprUAOperation", 67585L, hyprException);
        }
    }

    @Override
    public final void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object optionalResultObject) {
        // Unlike onFail, this failure path does not soft-reset the remote device.
        callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1010, "performWorkstationUnlockComplete" +
                " onSuccess not expected object:" + optionalResultObject, 116010,
                activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }
}
