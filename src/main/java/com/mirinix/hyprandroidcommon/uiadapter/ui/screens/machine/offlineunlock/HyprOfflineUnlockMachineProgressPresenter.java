/*
 * Drives the offline workstation unlock behind the progress screen. onResume reads the current
 * session's offline-unlock state. From None or StartFido it shows the large spinner, clears the
 * session id, marks the state FidoStarted and calls startFido. startFido checks version rules and
 * asks the user agent to perform the offline unlock with the callback from
 * getFidoOperationCallback. On success that callback marks the session Complete, derives a
 * one-time PIN when possible, soft-resets the device and reports the PIN to the action adapter.
 * Cancel, FIDO failure and start errors all go through handleOperationFailure.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.offlineunlock;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.OfflineMode;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprStringConfig;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.HyprMachineProgressPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineState;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.user.account.HyprAccess;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

public class HyprOfflineUnlockMachineProgressPresenter extends HyprMachineProgressPresenter {
    /**
     * Tag for every support-log entry. It is built from the runtime class name, so a subclass logs
     * under its own name.
     */
    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();

    /**
     * Kept so onResume can push spinner data into the view. The same view is also given to the
     * base presenter.
     */
    private final HyprProgressView progressView;

    public HyprOfflineUnlockMachineProgressPresenter(@NonNull HyprProgressView progressView) {
        super(progressView);
        this.progressView = progressView;
    }

    /**
     * Records a WorkstationOfflineAuth access entry carrying the failure result, soft-resets the
     * current remote device, then reports the failure to the action adapter. If the reset throws,
     * the exception is logged and onActionFail is still called, so the adapter hears of the
     * failure once on either branch.
     */
    private void handleOperationFailure(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
        if (App.isShowDebug(activity, -1L)) {
            getCurRemoteDeviceDbId(activity);
        }
        addAccessData(activity, HyprAccess.HyprAccessDataType.WorkstationOfflineAuth, statusResult);

        try {
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "onUnlockError hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
            HyprSetup.getHyprActionAdapter().onActionFail(activity, statusResult);
            return;
        }
        HyprSetup.getHyprActionAdapter().onActionFail(activity, statusResult);
    }

    /**
     * Picks the spinner message. The configured unlocking text is the default; it is replaced by
     * the asleep or unreachable string when the current remote device reports ASLEEP or
     * UNREACHABLE. A data-model exception is logged and leaves the default text, so the screen
     * still gets a message.
     */
    private String getUnlockingText(@NonNull final AppCompatActivity activity) {
        String unlockingText = new HyprStringConfig(activity).getUnlockingWorkstationText2();

        try {
            final HyprRemoteDevice remoteDevice = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile()
                    .getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();

            if (remoteDevice != null) {
                final HyprMachineState machineState = remoteDevice.getMachineState();
                if (machineState == HyprMachineState.ASLEEP) {
                    unlockingText = activity.getString(R.string.hypr_progress_large_spinner_unlock_asleep);
                } else if (machineState == HyprMachineState.UNREACHABLE) {
                    unlockingText = activity.getString(R.string.hypr_progress_large_spinner_unlock_unreachable);
                }
            }
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "getStatusMessage hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
        }
        return unlockingText;
    }

    @Override
    public HyprUserAgentOperation.HyprOperationCallback getFidoOperationCallback(
            @NonNull final HyprBaseActivity activity,
            @NonNull HyprProgressFragmentData fragmentData,
            @NonNull final HyprUserAgentOperation hyprUserAgentOperation) {
        // The callback refers back to this presenter, so failures reach its overridable handlers.
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(hyprBaseActivity, 1L, "getFidoOperationCallback onFail", logTag, 67585L, null);
                // A failure reported by the user agent takes the same route as a failed FIDO
                // start.
                HyprOfflineUnlockMachineProgressPresenter.this.onStartFidoFailHyprStatusResult(hyprBaseActivity, hyprStatusResult);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity) {
                App.isShowDebug(hyprBaseActivity, -1L);
                String otp = "";
                try {
                    final HyprSessionData sessionData = HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                    // The session is marked Complete before the PIN is made. A later onResume then
                    // falls to the default branch and does not start FIDO again.
                    sessionData.setOobFidoComplete(true);
                    sessionData.setOfflineUnlockRemoteDeviceState(HyprSessionData.OfflineUnlockRemoteDeviceState.Complete);

                    HyprRemoteDevice remoteDevice = null;
                    try {
                        remoteDevice = HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
                    } catch (HyprException hyprException) {
                        HyprSupportLog.addEntry(hyprBaseActivity, 1L, "getFidoOperationCallback onSuccess getCurRemoteDevice hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
                    }
                    // A PIN is produced only when the device has a non-empty db id and was found.
                    // Otherwise otp stays the empty string set above.
                    if (!TextUtils.isEmpty(getCurRemoteDeviceDbId(hyprBaseActivity)) && remoteDevice != null) {
                        addAccessData(hyprBaseActivity, HyprAccess.HyprAccessDataType.WorkstationOfflineAuth);
                        try {
                            HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getServerOobRpConfigOfflineAccessV3().getTokenLength();
                            otp = new OfflineMode().getNextOfflineTokenPin(hyprBaseActivity, remoteDevice);
                        } catch (Exception exception) {
                            onPostStartFidoErrorException(hyprBaseActivity, "getFidoOperationCallback onSuccess offline token: " + exception.toString());
                            return;
                        }
                    }

                    // The soft reset runs whether or not a PIN was made. A reset error is only
                    // logged, and success is still reported.
                    try {
                        HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(hyprBaseActivity);
                    } catch (HyprException hyprException) {
                        HyprSupportLog.addEntry(hyprBaseActivity, 1L, "getFidoOperationCallback onSuccess softResetCurRemoteDevice hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
                    }
                    App.isShowDebug(hyprBaseActivity, -1L);
                    HyprSetup.getHyprActionAdapter().onActionSuccess(hyprBaseActivity, otp, null);
                } catch (HyprException hyprException) {
                    HyprSupportLog.addEntry(hyprBaseActivity, 1L, "getFidoOperationCallback onSuccess hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
                }
            }
        };
    }

    @Override
    public Request getFidoRequest(@NonNull HyprBaseActivity activity) {
        // The offline unlock is carried out as a FIDO authenticate request.
        return Request.Authenticate;
    }

    @Override
    public void onCancel(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation hyprUserAgentOperation, @NonNull HyprUA hyprUA) {
        // A cancel becomes a TRY_AGAIN status, with the default cancel message used for both text
        // fields, and then takes the shared failure path.
        final HyprStatusResult statusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, HyprErrorCodes.HYPR_ERROR_CODE_CANCEL, activity.getString(R.string.hypr_error_display_default_operation_cancel)
                , 11100, activity.getString(R.string.hypr_error_display_default_operation_cancel), HyprStatusResult.ResolveAction.TRY_AGAIN);
        handleOperationFailure(activity, statusResult);
    }

    @Override
    public void onPostStartFidoErrorException(@NonNull HyprBaseActivity baseActivity, @NonNull String errMsg) {
        // An unexpected error becomes a CONTACT_SUPPORT status. errMsg is the detail, and the
        // offline-unlock error string is the display text.
        final HyprStatusResult statusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, errMsg
                , 114250, baseActivity.getString(R.string.hypr_error_display_screen_offline_unlock_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        handleOperationFailure(baseActivity, statusResult);
    }

    @Override
    public void onPostStartFidoErrorHyprStatusResult(@NonNull HyprBaseActivity baseActivity, @NonNull String errMsg, @NonNull HyprStatusResult statusResult) {
        // Same as onPostStartFidoErrorException, except the original status result is nested in
        // the new one in place of a resolve action.
        final HyprStatusResult newStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, errMsg
                , 114250, baseActivity.getString(R.string.hypr_error_display_screen_offline_unlock_exception), statusResult);
        handleOperationFailure(baseActivity, newStatusResult);
    }

    @Override
    public void onResume(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation hyprUserAgentOperation) {
        try {
            final HyprSessionData sessionData = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile()
                    .getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

            if (App.isShowDebug(activity, -1L)) {
                sessionData.getOfflineUnlockRemoteDeviceState();
            }

            // Only None and StartFido start the flow. FidoStarted, Complete and any other state
            // fall to default and do nothing, so a resume during a running unlock does not launch
            // a second one.
            switch (sessionData.getOfflineUnlockRemoteDeviceState()) {
                case None:
                case StartFido:
                    if (progressView != null) {
                        progressView.setHyprProgressFragmentData(new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                                getUnlockingText(activity), "", "",
                                activity.getString(R.string.hypr_progress_large_spinner_cancel_unlock_top), "", "",
                                true, true, false));
                    }
                    // The session id is cleared and the state set to FidoStarted before startFido
                    // is called, so a resume that arrives while the unlock runs hits the default
                    // branch.
                    sessionData.setSessionId(activity, "");
                    sessionData.setOfflineUnlockRemoteDeviceState(HyprSessionData.OfflineUnlockRemoteDeviceState.FidoStarted);

                    startFido(activity, hyprUserAgentOperation);
                    break;
                default:
                    App.isShowDebug(activity, -1L);
                    break;
            }
        } catch (HyprException hyprException) {
            // If the session data cannot be read, the error is logged and no unlock starts.
            HyprSupportLog.addEntry(activity, 1L, "onResume hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
        }
    }

    @Override
    public void onStartFidoFailHyprStatusResult(@NonNull HyprBaseActivity baseActivity, @NonNull HyprStatusResult statusResult) {
        handleOperationFailure(baseActivity, statusResult);
    }

    @Override
    public void startFido(@NonNull final HyprBaseActivity baseActivity, @NonNull final HyprUserAgentOperation hyprUserAgentOperation) {
        App.isShowDebug(baseActivity, -1L);
        try {
            // Version rules are checked before the unlock starts. A HyprException from the check
            // or from the start is wrapped by onPostStartFidoErrorHyprStatusResult, and a
            // NullPointerException goes to onPostStartFidoErrorException. Both lead to
            // handleOperationFailure.
            HyprException.throwIfFailsVersionControlRules(baseActivity, HyprEvent.HyprEventType.AuthDeniedLowVersion);
            // mFragmentData is inherited from the base presenter.
            hyprUserAgentOperation.performWorkstationOfflineUnlock(baseActivity, getFidoOperationCallback(baseActivity, mFragmentData, hyprUserAgentOperation));
        } catch (HyprException hyprException) {
            onPostStartFidoErrorHyprStatusResult(baseActivity, "onStartFidoOperations", hyprException.getStatusResult());
        } catch (NullPointerException nullPointerException) {
            onPostStartFidoErrorException(baseActivity, "onStartFidoOperations: " + nullPointerException.toString());
        }
    }

}
