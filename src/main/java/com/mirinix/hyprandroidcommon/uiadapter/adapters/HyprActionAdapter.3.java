package com.mirinix.hyprandroidcommon.uiadapter.adapters;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.certretrieve.HyprCertRetrieveProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete.HyprDeleteMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprQrScanData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.LogSubmissionOp;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Kept whole when code is shrunk. The class is Serializable, so its instance fields have to be
 * serializable too.
 */
@Keep
public class HyprActionAdapter implements Serializable {

    // Step counters; their parity guards branches that are never meant to run.
    private static int counterPrimary = 1;
    private static int counterSecondary;

    /**
     * Null until processActivityResult first needs it.
     */
    private ActivityResultData activityResultData;

    private void handleOobDeviceSetup (@NonNull HyprBaseActivity baseActivity) throws HyprException {
        // The screens are tried in a fixed order: the start screen, then the pre-setup screen,
        // then a check for a setup already done, and only then the setup itself. The first match
        // returns.
        if (shouldShowOobStartScreen((AppCompatActivity) baseActivity)) {
            if (App.isShowDebug(baseActivity, -1L)) {
                int i = counterPrimary + 105;
                counterSecondary = i % 128;
                if (i % 2 != 0) {
                    getLogTag();
                    int i1 = 37 / 0;
                } else {
                    getLogTag();
                }
            }
            onOobStartScreen(baseActivity);
            return;
        }
        if (shouldShowPreOobSetupScreen((Context) baseActivity)) {
            counterPrimary = (counterSecondary + 5) % 128;
            if (App.isShowDebug(baseActivity, -1L)) {
                int i = counterSecondary + 107;
                counterPrimary = i % 128;
                if (i % 2 == 0) {
                    getLogTag();
                    throw null;
                }
                getLogTag();
            }
            onPreOobSetupScreen(baseActivity);
            // After the pre-setup screen, the start screen is marked not completed, so it is
            // offered on the next pass.
            setOobStartScreenCompleted(baseActivity, false);
            return;
        }
        // Asking for setup again once it is done is a failure, not a no-op.
        if (!isOobDeviceSetupRequired(baseActivity)) {
            String logMessage = "onInitialOobDeviceSetup Out Of Band Device Setup already completed";
            String secureTrace = baseActivity.getString(R.string.hypr_error_display_actionadapt_initoobdevsetup_already_setup);
            onActionFail(baseActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1108,
                    logMessage, 115013, secureTrace, HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            int i = counterPrimary + 69;
            counterSecondary = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        }
        counterSecondary = (counterPrimary + 13) % 128;
        if (App.isShowDebug(baseActivity, -1L)) {
            counterSecondary = (counterPrimary + 69) % 128;
            getLogTag();
        }
        startOobDeviceSetup((AppCompatActivity) baseActivity);
    }

    private void startCertRetrieve (@NonNull HyprBaseActivity baseActivity) {
        // If the retrieval fragment is already in the container, no second one is added.
        final Fragment fragment = baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);
        if (fragment instanceof HyprCertRetrieveProgressFragment) {
            if (App.isShowDebug(baseActivity, -1L)) {
                int i = counterSecondary + 11;
                counterPrimary = i % 128;
                int i1 = i % 2;
                getLogTag();
                if (i1 == 0) {
                    int i2 = 1 / 0;
                }
            }
            int i = counterPrimary + 41;
            counterSecondary = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        }
        if (App.isShowDebug(baseActivity, -1L)) {
            getLogTag();
            counterSecondary = (counterPrimary + 85) % 128;
        }
        // Any exception, including a ClassCastException from an override class of the wrong type,
        // falls back to the default fragment.
        try {
            addCertRetrieveFragment((AppCompatActivity) baseActivity);
        } catch (Exception e) {
            showDefaultCertRetrieveFragment((AppCompatActivity) baseActivity);
        }
    }

    /**
     * Fetched from HyprSetup on every call and not cached here, so repeated calls in one method
     * each go back to HyprSetup.
     */
    @NonNull
    public static HyprDataModel getDataModel (@NonNull Context context) {
        counterPrimary = (counterSecondary + 11) % 128;
        final HyprDataModel hyprDataModel = HyprSetup.getHyprDataModel(context);
        int i = counterSecondary + 103;
        counterPrimary = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hyprDataModel;
    }

    @NonNull
    public final String getLogTag () {
        // The tag is built from the runtime class, so this class gives "HYPR_CM_HyprActionAdapter"
        // and a subclass gets its own name.
        String tag = "HYPR_CM_" + getClass().getSimpleName();
        counterPrimary = (counterSecondary + 77) % 128;
        return tag;
    }

    private void processActivityResult (@NonNull HyprBaseActivity baseActivity) throws HyprException {
        int i = counterSecondary + 83;
        counterPrimary = i % 128;
        if (i % 2 == 0) {
            getActivityResultData();
            throw null;
        }

        ActivityResultData activityResultData = getActivityResultData();
        // The result data is created on first use and stored, so later calls and the setters below
        // work on one shared instance instead of a throwaway.
        if (activityResultData == null) {
            activityResultData = new ActivityResultData();
            setActivityResultData(activityResultData);
        }

        if (App.isShowDebug(baseActivity, -1L)) {
            int i1 = counterPrimary + 9;
            counterSecondary = i1 % 128;
            if (i1 % 2 != 0) {
                getLogTag();
                getDataModel(baseActivity).getHyprApiActionData();
                throw null;
            }
            getLogTag();
            getDataModel(baseActivity).getHyprApiActionData();
        }

        // The cleanup state is checked before the isSuccess test below, because clearing the error
        // code here changes the status result that test reads. The order must be kept.
        if (activityResultData.getErrorCleanupState() == ActivityResultData.ErrorCleanupState.AddOobDeviceDereg) {
            activityResultData.getHyprStatusResult().setErrorCode(0);
        }
        if (!activityResultData.getHyprStatusResult().isSuccess()) {
            counterPrimary = (counterSecondary + 71) % 128;
            if (App.isShowDebug(baseActivity, -1L)) {
                int i1 = counterPrimary + 83;
                counterSecondary = i1 % 128;
                if (i1 % 2 != 0) {
                    getLogTag();
                    activityResultData.getErrorCleanupState();
                    int i2 = 39 / 0;
                } else {
                    getLogTag();
                    activityResultData.getErrorCleanupState();
                }
            }

            // With no cleanup pending, the process flag is cleared before the failure is reported.
            // The isProcessActivityResult branch then cannot handle the same result again.
            if (activityResultData.getErrorCleanupState() == ActivityResultData.ErrorCleanupState.None) {
                activityResultData.setProcessActivityResult(false);
                if (App.isShowDebug(baseActivity, -1L)) {
                    getLogTag();
                    activityResultData.getHyprStatusResult();
                }
                onActionFail(baseActivity, activityResultData.getHyprStatusResult());
                return;
            }

            // If the action is invalid here, a failed result with a cleanup state other than None
            // is left as it is: nothing is reported and no cleanup starts.
            final boolean actionValid = getDataModel(baseActivity).getHyprApiActionData().isActionValid();
            if (actionValid) {
                final HyprApiAction hyprApiAction = getDataModel(baseActivity).getHyprApiActionData().getAction();
                if (hyprApiAction != null) {
                    // HID deregistration and logout each start cleanup with their own fixed code.
                    // Every other action goes through processErrorCleanup, which picks the cleanup
                    // from the result's cleanup state.
                    switch (hyprApiAction) {
                        case BLUETOOTH_HID_USER_DEREGISTRATION: {
                            startCleanupWithCode(baseActivity, 16020);
                            int i1 = counterPrimary + 61;
                            counterSecondary = i1 % 128;
                            if (i1 % 2 != 0) {
                                throw null;
                            }
                            return;
                        }
                        case BLUETOOTH_HID_USER_LOGOUT:
                            startCleanupWithCode(baseActivity, 15075);
                            return;
                        default:
                            processErrorCleanup(baseActivity, activityResultData);
                            return;
                    }
                }
                // A valid action with no action value set still runs the state-based cleanup.
                processErrorCleanup(baseActivity, activityResultData);
                return;
            }
        } else if (activityResultData.isProcessActivityResult()) {
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
            }
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
                baseActivity.isTransparentActivity();
                getLogTag();
                getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                        .getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
                getLogTag();
            }
            activityResultData.setProcessActivityResult(false);
            // Only a transparent activity whose current session is at the StartFido delete step
            // resumes the API action. In every other case the flag is just cleared and nothing
            // else happens.
            if (baseActivity.isTransparentActivity() &&
                    getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState()
                            == HyprSessionData.DeleteRemoteDeviceState.StartFido) {
                if (App.isShowDebug(baseActivity, -1L)) {
                    int i1 = counterPrimary + 117;
                    counterSecondary = i1 % 128;
                    if (i1 % 2 != 0) {
                        getLogTag();
                        int i2 = 55 / 0;
                    } else {
                        getLogTag();
                    }
                }
                startApiAction(baseActivity);
                return;
            }
        } else {
            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
            }
            // A leftover status is reset before the action starts, so a later failure is not mixed
            // with an earlier one.
            activityResultData.resetStatusResult();
            activityResultData.setProcessActivityResult(false);

            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
                getDataModel(baseActivity).getHyprApiActionData().isActionValid();
            }
            final boolean actionValid = getDataModel(baseActivity).getHyprApiActionData().isActionValid();
            if (actionValid) {
                startApiAction(baseActivity);
                int i1 = counterSecondary + 1;
                counterPrimary = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                return;
            }
            // An invalid action in steady state is reported as a UI adapter failure with codes
            // 1000 and 115010.
            String logMessage = "onSteadyState HyprApiActionData action is invalid.";
            String secureTrace = baseActivity.getString(R.string.hypr_error_display_actionadapt_action_invalid);
            onActionFail(baseActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, logMessage, 115010, secureTrace, HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    private void processErrorCleanup(@NonNull HyprBaseActivity baseActivity, @NonNull ActivityResultData activityResultData) throws HyprException {
        counterPrimary = (counterSecondary + 9) % 128;
        if (App.isShowDebug(baseActivity, -1L)) {
            int i = counterSecondary + 101;
            counterPrimary = i % 128;
            if (i % 2 == 0) {
                getLogTag();
                int i1 = 11 / 0;
            } else {
                getLogTag();
            }
        }

        // ResetAppDereg cleans up with a fixed code. AddOobDeviceDereg passes the result's own
        // status on. Any other state does nothing.
        switch (activityResultData.getErrorCleanupState()) {
            case ResetAppDereg:
                startCleanupWithCode(baseActivity, 16010);
                return;
            case AddOobDeviceDereg:
                startCleanupWithStatus(baseActivity, activityResultData.getHyprStatusResult());
                counterSecondary = (counterPrimary + 1) % 128;
                break;
            default:
                break;
        }
    }

    private void cleanupBeforeFinish (@NonNull HyprBaseActivity baseActivity) {
        // Session and action data are reset outside the try, so they are cleared even if the
        // profile lookup below throws.
        getDataModel(baseActivity).getHyprApiSessionData().reset();
        getDataModel(baseActivity).getHyprApiActionData().reset();

        try {
            getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(baseActivity);
            // The stored QR payload is replaced with an empty one.
            getDataModel(baseActivity).getAppProfiles().getCurAppProfile().setQrCodePayload(new QrCodePayload());
        } catch (HyprException hyprException) {
            final String logMessage = "cleanupBeforeFinish exception: " + hyprException;
            addSupportLogEntry(baseActivity, 1L, logMessage, 67585L, hyprException);
            return;
        }
        counterSecondary = (counterPrimary + 115) % 128;
    }

    /**
     * The entry is tagged with this class's log tag.
     */
    public final void addSupportLogEntry (@NonNull Context context, long logLevel,
                              @NonNull String logMessage, long loggingSubComponent, @Nullable Exception exception) {
        counterSecondary = (counterPrimary + 119) % 128;
        HyprSupportLog.addEntry(context, logLevel, logMessage, getLogTag(), loggingSubComponent, exception);
        counterPrimary = (counterSecondary + 47) % 128;
    }

    private HyprUserAgentOperation.HyprOperationCallback getActionOperationCallback () {
        HyprUserAgentOperation.HyprOperationCallback callback = new HyprUserAgentOperation.HyprOperationCallback() {
            private static int callbackCounterPrimary = 1;
            private static int callbackCounterSecondary;

            @Override
            public final void onFail (@NonNull final HyprBaseActivity baseActivity, @NonNull final HyprStatusResult hyprStatusResult) {

                final String logMessage = "getActionOperationCallback onSuccess hyprStatusResult: " + hyprStatusResult;
                addSupportLogEntry(baseActivity, 1L, logMessage, 67585L, null);
                // Action data is replaced before the session reset, so it is cleared even when
                // that reset throws.
                getDataModel(baseActivity).setHyprApiActionData(new HyprApiActionData());

                try {
                    getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().reset(baseActivity);
                } catch (HyprException e) {
                    final String logMessage1 = "getActionOperationCallback onFail exception: " + e;
                    addSupportLogEntry(baseActivity, 1L, logMessage1, 67585L, e);
                    onActionFail(baseActivity, hyprStatusResult);
                    return;
                }
                callbackCounterPrimary = (callbackCounterSecondary + 103) % 128;
                onActionFail(baseActivity, hyprStatusResult);
            }

            @Override
            public final void onSuccess (@NonNull final HyprBaseActivity baseActivity) {
                callbackCounterPrimary = (callbackCounterSecondary + 25) % 128;
                if (App.isShowDebug(baseActivity, -1L)) {
                    getLogTag();
                    callbackCounterSecondary = (callbackCounterPrimary + 53) % 128;
                }
                HyprStatusExtraData hyprStatusExtraData = null;
                try {
                    final HyprSessionData hyprSessionData = getDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                    // The dereg keys and the action are read before the session reset on the next
                    // line.
                    hyprStatusExtraData = buildDeregExtraData(hyprSessionData.getHyprDeregisterData().getDeregAaidKeys(), getDataModel(baseActivity).getHyprApiActionData().getAction());
                    hyprSessionData.reset(baseActivity);
                } catch (HyprException e) {
                    String logMessage = "getActionOperationCallback onSuccess exception: " + e;
                    addSupportLogEntry(baseActivity, 1L, logMessage, 67585L, e);
                }
                getDataModel(baseActivity).setHyprApiActionData(new HyprApiActionData());
                onActionSuccess(baseActivity, "", hyprStatusExtraData);
            }
        };
        counterPrimary = (counterSecondary + 69) % 128;
        return callback;
    }

    private void completeQrScan (@NonNull HyprBaseActivity baseActivity) {
        int i = counterPrimary + 87;
        counterSecondary = i % 128;
        int i1 = i % 2;
        try {
            if (i1 == 0) {
                HyprAppProfile appProfile = getDataModel(baseActivity).getAppProfiles().getCurAppProfile();
                String pin = appProfile.getInitialOobDeviceSetupPin();
                String webAuthConstruct = appProfile.getWebAuthInfo();
                QrCodePayload qrCodePayload = appProfile.getQrCodePayload().copy();
                if (App.isShowDebug(baseActivity, -1L)) {
                    getLogTag();
                    getLogTag();
                    getLogTag();
                }
                HyprQrScanData hyprQrScanData = new HyprQrScanData();
                hyprQrScanData.setPin(pin);
                hyprQrScanData.setWebAuthInfo(webAuthConstruct);
                hyprQrScanData.setQrCodePayload(qrCodePayload);
                // Receivers look up the scan data by this exact key.
                Map<String, HyprStatusExtraData.HyprAuthExtraData> map = new HashMap<>();
                map.put("EXTRA_DATA_KEY_QR_SCAN_DATA", hyprQrScanData);

                HyprStatusExtraData statusExtraData = new HyprStatusExtraData();
                statusExtraData.setAuthExtraData(map);
                onActionSuccess(baseActivity, "", statusExtraData);
            } else {
                HyprAppProfile appProfile = getDataModel(baseActivity).getAppProfiles().getCurAppProfile();
                appProfile.getInitialOobDeviceSetupPin();
                appProfile.getWebAuthInfo();
                appProfile.getQrCodePayload().copy();
                App.isShowDebug(baseActivity, -1L);
                throw null;
            }
        } catch (HyprException hyprException) {
            String logMessage = "onActivityResult success QR Scan failed exception: " + hyprException;
            addSupportLogEntry(baseActivity, 1L, logMessage, 67585L, hyprException);
            return;
        }
        int i2 = counterPrimary + 35;
        counterSecondary = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reflection failures are thrown to the caller, which falls back to the default fragment.
     */
    private void addCertRetrieveFragment (@NonNull AppCompatActivity baseActivity) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        counterSecondary = (counterPrimary + 49) % 128;
        // The fragment class comes from a string resource, so an app can name its own subclass.
        // Class.newInstance needs a public no-argument constructor.
        String className = baseActivity.getString(R.string.hypr_cert_retrieval_fragment_class_override);

        if (App.isShowDebug(baseActivity, -1L)) {
            getLogTag();
            counterSecondary = (counterPrimary + 75) % 128;
        }
        HyprCertRetrieveProgressFragment fragment = (HyprCertRetrieveProgressFragment) Class.forName(className).newInstance();

        addFragmentUniqueByResId(baseActivity, R.id.fragment_login_activity, fragment);
    }

    private void startOobDeviceSetup (@NonNull AppCompatActivity baseActivity) throws HyprException {
        counterPrimary = (counterSecondary + 81) % 128;
        onOobDeviceSetupProgress(baseActivity);
        int i = counterPrimary + 7;
        counterSecondary = i % 128;
        if (i % 2 != 0) {
            int i1 = 56 / 0;
        }
    }

    private void submitLogs (@NonNull HyprBaseActivity baseActivity, @NonNull HyprUA hUA,
                         @NonNull final String methodName) {
        try {
            // methodName is used as the database id of the app profile that the logs are submitted
            // for.
            final HyprAppProfile hyprAppProfile = getDataModel(baseActivity).getAppProfiles().getAppProfileByDbId(methodName);
            final LogSubmissionOp op = new LogSubmissionOp();
            hUA.performOperation(baseActivity, getLogSubmissionCallback(), op, hyprAppProfile);
        } catch (HyprException hyprException) {
            onActionFail(baseActivity, hyprException.getStatusResult());
            return;
        }
        counterSecondary = (counterPrimary + 25) % 128;
    }

    private void showDeleteMachineProgress (@NonNull AppCompatActivity baseActivity) throws HyprException {
        int i = counterPrimary + 73;
        counterSecondary = i % 128;
        final Fragment fragment = baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);
        if (i % 2 != 0) {
            int i1 = 14 / 0;
        }
        // An existing delete progress fragment is resumed again instead of a second one being
        // added.
        if (fragment instanceof HyprDeleteMachineProgressFragment) {

            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
                counterSecondary = (counterPrimary + 69) % 128;
            }
            fragment.onResume();

        } else {

            if (App.isShowDebug(baseActivity, -1L)) {
                getLogTag();
            }

            // A new fragment shows the large spinner in ResetApp mode, with an empty middle text.
            final Fragment hyprDeleteMachineProgressFragment =
                    HyprDeleteMachineProgressFragment.newInstance(new HyprProgressFragmentData(
                            HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            baseActivity.getString(R.string.hypr_progress_large_spinner_delete_user_top),
                            "",
                            baseActivity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom), true, false,
                            HyprProgressFragmentData.OperationMode.ResetApp
                    ));

            addFragmentUniqueByResId(baseActivity, R.id.fragment_login_activity, hyprDeleteMachineProgressFragment);
        }
    }

    /**
     * Permission is returned only when the intent carries the forbidden flag set to true. A null
     * intent, missing extras or a false flag all give Default.
     */
    @NonNull
    private static HyprApiActionData.QRFallbackCause getQrFallbackCause (@Nullable Intent intent) {
        HyprApiActionData.QRFallbackCause cause;
        if (intent != null) {
            counterSecondary = (counterPrimary + 87) % 128;
            if (intent.getExtras() != null) {
                if (intent.getExtras().getBoolean("INTENT_KEY_QR_SCAN_FORBIDDEN", false)) {
                    return HyprApiActionData.QRFallbackCause.Permission;
                }
                cause = HyprApiActionData.QRFallbackCause.Default;
                counterPrimary = (counterSecondary + 63) % 128;
                return cause;
            }
        }
        cause = HyprApiActionData.QRFallbackCause.Default;
        counterSecondary = (counterPrimary + 81) % 128;
        return cause;
    }
}
