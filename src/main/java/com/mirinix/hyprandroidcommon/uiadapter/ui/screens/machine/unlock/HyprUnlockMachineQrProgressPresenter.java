/*
 * Runs a QR-based machine unlock as a state machine whose state lives in the current user
 * profile's session data. onResume reads that state and performs one step. From None it launches
 * the barcode scanner. From GetCode it checks the stored QR payload. From StartFido or
 * StartAuthorizeUnlock it shows a large spinner and calls the inherited startFido or
 * startMimuAuthorization. Each step writes the next state before acting, and a valid code makes
 * verifyQrCode call onResume again, so FIDO starts without waiting for another resume. A
 * HyprException is logged and reported through the action adapter's onActionFail.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.unlock;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.HyprBarcodeActivity;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

public class HyprUnlockMachineQrProgressPresenter extends HyprUnlockMachineProgressPresenter {
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String logTag = "ACME_CM_" + getClass().getSimpleName();
    /**
     * Used only by the two spinner steps of onResume, and each of them skips the view update when
     * it is null.
     */
    private final HyprProgressView progressView;
    // oddCounter always holds an odd value and evenCounter an even one, so the parity guards never fire.
    private static int oddCounter = 1;
    private static int evenCounter;

    public HyprUnlockMachineQrProgressPresenter(@NonNull HyprProgressView progressView) {
        super(progressView);
        this.progressView = progressView;
    }

    /**
     * Starts the scanner for a result under request code 15140 and returns at once, so the scanned
     * code is checked on a later onResume while the state is GetCode.
     */
    private static void startBarcodeScan(@NonNull HyprBaseActivity activity) {
        Intent intent = new Intent(activity, HyprBarcodeActivity.class);
        activity.startActivityForResult(intent, 15140);
        // An even value plus 27 is odd, so oddCounter stays odd.
        oddCounter = (evenCounter + 27) % 128;
    }

    /**
     * Takes the payload from the current app profile, not from a parameter, so it checks whatever
     * the profile holds when the GetCode step runs.
     */
    private void verifyQrCode(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation useCaseOperation) {
        oddCounter = (evenCounter + 77) % 128;
        try {
            QrCodePayload codePayload = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getQrCodePayload();
            // An invalid payload leaves the state at GetCode and reports a failure whose resolve
            // action is TRY_AGAIN. The user is shown the localized invalid-QR string, and the
            // payload text goes into the message.
            if (!codePayload.isValidQrAuth()) {
                String message = "verifyPairCode invalid VDI QR code:" + codePayload;
                HyprSupportLog.addEntry(activity, 1L, message, logTag, 67585L, null);
                HyprStatusResult statusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                        1000,
                        message,
                        114241,
                        activity.getString(R.string.hypr_error_display_screen_unlock_invalid_qr),
                        HyprStatusResult.ResolveAction.TRY_AGAIN);
                HyprSetup.getHyprActionAdapter().onActionFail(activity, statusResult);
                int failCounter = evenCounter + 57;
                oddCounter = failCounter % 128;
                // failCounter is an even value plus 57, so it is odd (for example 0 + 57 = 57),
                // and the method returns without throwing.
                if (failCounter % 2 == 0) {
                    throw null;
                }
                return;
            }
            App.isShowDebug(activity, -1L);
            // StartFido is stored before onResume is called again, so that nested call takes the
            // StartFido case. The debug check just above has its result ignored.
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.StartFido);
            onResume(activity, useCaseOperation);
        } catch (HyprException ex) {
            String message = "verifyPairCode hyprException: " + ex.toString();
            HyprSupportLog.addEntry(activity, 1L, message, logTag, 67585L, ex);
            HyprStatusResult statusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, message, ex.getStatusResult());
            HyprSetup.getHyprActionAdapter().onActionFail(activity, statusResult);
            return;
        }
        // Reached only after a valid code, and odd plus 3 keeps evenCounter even.
        evenCounter = (oddCounter + 3) % 128;
    }

    /**
     * Advances the unlock flow by session state: None goes to GetCode and scans; GetCode verifies
     * and goes to StartFido only for a valid code; StartFido goes to FidoStarted and runs FIDO;
     * StartAuthorizeUnlock goes to AuthorizeUnlockStarted and authorizes. Any other state,
     * including the two started ones, does nothing, so a repeated resume does not rerun a step.
     */
    @Override
    public void onResume(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation useCaseOperation) {
        // resumeCounter is an even value plus 119, so it is odd (0 + 119 = 119), and the switch
        // branch below is always taken.
        int resumeCounter = evenCounter + 119;
        oddCounter = resumeCounter % 128;
        try {
            if (resumeCounter % 2 != 0) {
                HyprSessionData sessionData = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                if (App.isShowDebug(activity, -1L)) {
                    sessionData.getUnlockRemoteDeviceState();
                }
                switch (sessionData.getUnlockRemoteDeviceState()) {
                    case None:
                        // GetCode is stored before the scanner starts, so the resume after the
                        // scanner returns goes to verification instead of scanning again.
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.GetCode);
                        startBarcodeScan(activity);
                        return;
                    case GetCode:
                        // verifyQrCode moves the state to StartFido only for a valid code
                        verifyQrCode(activity, useCaseOperation);
                        return;
                    case StartFido: {
                        if (progressView != null) {
                            // The spinner text comes from getStatusMessage, with please-wait text
                            // at the bottom and cancel-unlock text at the top.
                            HyprProgressFragmentData progressData = new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                                    getStatusMessage(activity),
                                    "",
                                    activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                                    activity.getString(R.string.hypr_progress_large_spinner_cancel_unlock_top),
                                    "",
                                    "",
                                    true,
                                    true,
                                    true);
                            progressView.setHyprProgressFragmentData(progressData);
                        }
                        // The session id is set to an empty value before the state changes and
                        // FIDO starts.
                        sessionData.setSessionId(activity, "");
                        // FidoStarted is written before startFido runs, so a resume during FIDO
                        // falls to the default case.
                        sessionData.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.FidoStarted);
                        startFido(activity, useCaseOperation);
                        int fidoCounter = evenCounter + 55;
                        oddCounter = fidoCounter % 128;
                        // fidoCounter is an even value plus 55, so it is odd, and no division
                        // happens.
                        if (fidoCounter % 2 == 0) {
                            int quotient = 2 / 0;
                        }
                        return;
                    }
                    case StartAuthorizeUnlock: {
                        if (progressView != null) {
                            HyprProgressFragmentData progressData = new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                                    getStatusMessage(activity),
                                    "",
                                    activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                                    activity.getString(R.string.hypr_progress_large_spinner_cancel_unlock_top),
                                    "",
                                    "",
                                    true,
                                    true,
                                    true);
                            progressView.setHyprProgressFragmentData(progressData);
                            // Unlike the StartFido step, this step also calls refresh after
                            // setting the spinner data.
                            progressView.refresh();
                        }
                        // AuthorizeUnlockStarted is written before startMimuAuthorization runs,
                        // for the same reason as FidoStarted.
                        sessionData.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.AuthorizeUnlockStarted);
                        startMimuAuthorization(activity, useCaseOperation);
                        int authorizeCounter = evenCounter + 35;
                        oddCounter = authorizeCounter % 128;
                        // authorizeCounter is an even value plus 35, so it is odd, and the
                        // division is skipped.
                        if (authorizeCounter % 2 == 0) {
                            int quotient = 19 / 0;
                        }
                        return;
                    }
                    default: {
                        App.isShowDebug(activity, -1L);
                        return;
                    }
                }
            }
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
            App.isShowDebug(activity, -1L);
        } catch (HyprException ex) {
            HyprSupportLog.addEntry(activity, 1L, "onResume hyprException: " + ex.toString(), logTag, 67585L, ex);
            // The exception's own status result is passed straight through, not wrapped as in
            // verifyQrCode.
            HyprSetup.getHyprActionAdapter().onActionFail(activity, ex.getStatusResult());
            return;
        }
        throw null;
    }
}
