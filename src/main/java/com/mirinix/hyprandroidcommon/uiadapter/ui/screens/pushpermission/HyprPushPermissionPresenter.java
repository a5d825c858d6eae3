/*
 * Handles the two choices on the push-permission screen. Confirm goes straight to the device-setup
 * progress step through the action adapter. Cancel asks the user-agent operation to cancel the
 * registration. On success, on failure, or when the call throws, cancelRegistration runs: it
 * resets to the start screen and then reports a cancel status to the action adapter. Failures are
 * written to the support log.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushpermission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

public class HyprPushPermissionPresenter {

    private final String logTag = "HYPR_CM_" + this.getClass().getSimpleName();


    public HyprPushPermissionPresenter(@NonNull HyprBaseScreenView view) {

    }

    @NonNull
    private HyprUserAgentOperation.HyprOperationCallback createCallback() {
        return new HyprUserAgentOperation.HyprOperationCallback() {

            @Override
            public void onSuccess(@NonNull final HyprBaseActivity baseActivity) {
                App.isShowDebug(baseActivity, -1L);
                cancelRegistration(baseActivity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity baseActivity, @NonNull final HyprStatusResult hyprStatusResult) {
                String msg = "getVersionedCancelCallback onFail hyprStatusResult: " + hyprStatusResult;
                HyprPushPermissionPresenter.this.log(baseActivity, msg, null);
                cancelRegistration(baseActivity);
            }
        };
    }

    public void onConfirm(@NonNull final HyprBaseActivity activity) {
        HyprSetup.getHyprActionAdapter().onOobDeviceSetupProgress(activity);
    }

    public void onCancel(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        try {
            // When this call throws, the catch below logs the exception and calls
            // cancelRegistration directly.
            operation.performRegistrationCancel(activity, this.createCallback());
        } catch (final Exception exception) {
            HyprPushPermissionPresenter.this.log(activity, "onCancel exception: "  + exception, exception);
            //attempt to finish process anyways
            this.cancelRegistration(activity);
        }
    }

    public final void cancelRegistration(@NonNull final HyprBaseActivity activity) {
        // A HyprException from the reset is only logged, and the cancel status below is still
        // sent.
        try  {
            HyprSetup.getHyprActionAdapter().onResetToOobStartScreen(activity);
        } catch (HyprException hyprException) {
            this.log(activity, "onAfterCancelSentToServer hyprException: " + hyprException, null);
        }

        // Title and message come from the same string resource.
        String titleText = activity.getString(R.string.hypr_error_display_default_operation_cancel);
        String errorText = activity.getString(R.string.hypr_error_display_default_operation_cancel);
        // The status has the UI-adapter type, the cancel error code and a TRY_AGAIN resolve
        // action.
        final HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, HyprErrorCodes.HYPR_ERROR_CODE_CANCEL, titleText,
        11100, errorText, HyprStatusResult.ResolveAction.TRY_AGAIN);
        HyprSetup.getHyprActionAdapter().onCancel(activity, hyprStatusResult);
    }

    public final void log(@NonNull final Context context, @NonNull final String message, @Nullable final Exception exception) {
        // Every entry uses the same fixed numeric arguments and the tag built from the runtime
        // class name.
        HyprSupportLog.addEntry(context, 1L, message, logTag, 67585L, exception);
    }

}
