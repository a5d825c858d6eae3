/*
 * Drives a workstation unlock from a progress screen through a sequence of steps recorded in the
 * current session's unlock state, so that onResume can tell which step to start next. onResume
 * runs on the App executor: from None or StartFido it starts the FIDO step, and from
 * StartAuthorizeUnlock it sends the unlock authorization. After a successful authorization the
 * unlock-complete request is sent, which records online access data, soft-resets the current
 * remote device and reports success to the action adapter. Cancel and offline mode both send a
 * cancel request; offline mode then derives an offline PIN and hands it back inside a failure
 * result. Most failure paths end in onUnlockError, which records access data, soft-resets the
 * device and calls onActionFail.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.unlock;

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
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineState;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.user.account.HyprAccess;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

/**
 * The HyprMachineProgressPresenter implementation for Unlocking a Workstation.
 */
public class HyprUnlockMachineProgressPresenter extends HyprMachineProgressPresenter {
    /**
     * Built from the runtime class, so a subclass logs under its own simple name. Every support
     * log entry in this presenter uses this value as its tag.
     */
    private final String tag = "HYPR_CM_" + this.getClass().getSimpleName();
    /**
     * Kept as this presenter's own reference so callbacks and onResume can push spinner data to
     * the view. Each use in this class is guarded by a null check.
     */
    private final HyprProgressView progressView;

    /**
     * The same view goes to the superclass and to the local field, so both hold the one instance.
     */
    public HyprUnlockMachineProgressPresenter(@NonNull HyprProgressView progressView) {
        super(progressView);
        this.progressView = progressView;
    }

    /**
     * Returns the callback for the workstation unlock complete request started by startMimuAuthorizationComplete.
     *
     * @return - A callback to be handled after the workstation unlock complete request is made.
     */
    private HyprUserAgentOperation.HyprOperationCallback getMimuAuthorizationCompleteCallback() {
        // Callback for the final unlock-complete request sent by startMimuAuthorizationComplete.
        // It is the only place in this presenter that calls onActionSuccess.
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                // Access data is written before the soft reset. If either step throws a
                // HyprException, the reset or the access write is lost, but the exception is only
                // logged.
                try {
                    addAccessData(activity, HyprAccess.HyprAccessDataType.WorkstationOnlineAuth);

                    HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas()
                            .softResetCurRemoteDevice(activity);
                } catch (HyprException he) {
                    HyprSupportLog
                            .addEntry(activity, 1L, "getMimuAuthorizationCompleteCallback onSuccess hyprException: " + he.toString(), tag, 67585L,
                                    he);
                }

                // Placed outside the try so that a failure to record access data or reset the
                // device cannot turn an unlock the server accepted into a reported failure.
                HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getMimuAuthorizationCompleteCallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag,
                        67585L, null);

                // A failed complete request is reported like every other unlock failure: access
                // data is recorded with this result, the device is soft-reset and onActionFail is
                // called.
                onUnlockError(activity, hyprStatusResult);
            }
        };
    }

    /**
     * Returns the callback for a token based workstation unlock request.
     * On success the unlock complete step is started; on a 401 or 403 the token is refreshed and the unlock is retried.
     *
     * @return - A callback to be handled after the workstation unlock request is made.
     */
    public HyprUserAgentOperation.HyprOperationCallback getMimuAuthorizationCallbackWithTokenExchangeFallback(@NonNull final HyprUserAgentOperation operation, @NonNull final HyprAppProfile curAppProfile) {
        // Anonymous callback that captures operation and curAppProfile so the token refresh path
        // can resend the unlock for the same profile.
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);

                try {
                    final HyprStringConfig stringConfig = new HyprStringConfig(activity);
                    // Switches the screen to the large spinner with the unlocking text and the
                    // cancel-unlock label while the complete request runs.
                    if (progressView != null) {
                        progressView.setHyprProgressFragmentData(new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE, stringConfig.getUnlockingWorkstationText2(),
                                "", activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom), activity.getString(R.string.hypr_progress_large_spinner_cancel_unlock_top), "", "", true,
                                true, true));

                        progressView.refresh();
                    }

                    // The session is marked complete-pending before the next request starts.
                    // onResume's switch has no case for StartAuthorizeComplete, so a resume at
                    // this point starts nothing new.
                    final HyprSessionData sessionData = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                    sessionData.setOobMobileInitiatedMachineUnlockComplete(true);
                    sessionData.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.StartAuthorizeComplete);
                } catch (HyprException e) {
                    HyprSupportLog.addEntry(activity, 1L, "getMimuAuthorizationCallbackWithTokenExchangeFallback onSuccess hyprException: " + e.toString(), tag,
                            67585L, e);
                }

                // Called outside the try, so the complete request is still sent when the view
                // update or the session write threw a HyprException.
                startMimuAuthorizationComplete(activity, operation);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getMimuAuthorizationCallbackWithTokenExchangeFallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag,
                        67585L, null);

                // A 401 or 403 means the token has to be refreshed before the unlock is retried.
                if (hyprStatusResult.getHttpExceptionErrorCode() == 401 || hyprStatusResult.getHttpExceptionErrorCode() == 403) {
                    // The retry goes through getRefreshTokenUnlockCallback, which resends the
                    // unlock with getMimuAuthorizationCallbackNoTokenExchangeFallback. That
                    // callback has no refresh branch, so a second 401 or 403 ends in onUnlockError
                    // rather than looping. For example, a 401 followed by a refresh and then a 403
                    // produces exactly one retry.
                    refreshTokenEndpointExchange(activity, HyprUA.getInstance(), getRefreshTokenUnlockCallback(operation, curAppProfile), curAppProfile);
                    return;
                }

                // Any other failure, including HTTP codes such as 500, is reported without a
                // retry.
                onUnlockError(activity, hyprStatusResult);
            }
        };
    }

    /**
     * Returns the callback for a workstation unlock request without token exchange.
     * On success the unlock complete step is started.
     *
     * @return - A callback to be handled after the workstation unlock request is made.
     */
    public HyprUserAgentOperation.HyprOperationCallback getMimuAuthorizationCallbackNoTokenExchangeFallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        // Used both when the token feature is disabled and for the single retry after a token
        // refresh. Its onFail has no refresh branch, so any failure here is final.
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);

                try {
                    final HyprStringConfig stringConfig = new HyprStringConfig(activity);
                    // Same spinner state as in the token-exchange callback, so the screen looks
                    // the same whichever unlock path succeeded.
                    if (progressView != null) {
                        progressView.setHyprProgressFragmentData(
                                new HyprProgressFragmentData(
                                        HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                                        stringConfig.getUnlockingWorkstationText2(),
                                        "",
                                        activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                                        activity.getString(R.string.hypr_progress_large_spinner_cancel_unlock_top),
                                        "",
                                        "",
                                        true,
                                        true,
                                        true));

                        progressView.refresh();
                    }

                    final HyprSessionData sessionData = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

                    // Both flags are set before startMimuAuthorizationComplete, which immediately
                    // moves the state on to AuthorizeCompleteStarted.
                    sessionData.setOobMobileInitiatedMachineUnlockComplete(true);
                    sessionData.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.StartAuthorizeComplete);
                } catch (HyprException e) {
                    HyprSupportLog.addEntry(activity, 1L,
                            "getMimuAuthorizationCallbackNoTokenExchangeFallback onSuccess hyprException: " + e.toString(), tag, 67585L, e);
                }

                // Runs even when the view or session update threw, matching the token-exchange
                // variant.
                startMimuAuthorizationComplete(activity, operation);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L,
                        "getMimuAuthorizationCallbackNoTokenExchangeFallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag,
                        67585L, null);

                onUnlockError(activity, hyprStatusResult);
            }
        };
    }

    /**
     * Sends the unlock-complete request. The token flag is read again from the feature table with
     * a default of false rather than taken from the unlock call, so the flag comes from the
     * feature table and not from which path sent the unlock.
     */
    private void startMimuAuthorizationComplete(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        try {
            final HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

            // State is advanced before the request is sent, so an onResume that arrives while the
            // request is in flight falls into the switch default and does not restart the flow.
            curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.AuthorizeCompleteStarted);

            final boolean tokenEnabled = HyprSetup.getHyprDbAdapter()
                    .isFeatureEnabled(activity, curAppProfile.getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false);
            operation.performWorkstationUnlockComplete(activity, getMimuAuthorizationCompleteCallback(), curAppProfile, tokenEnabled);
        } catch (NullPointerException npe) {
            // A NullPointerException anywhere in the lookup chain is turned into a CONTACT_SUPPORT
            // status result by onPostStartFidoErrorException, which then goes through
            // onUnlockError.
            HyprSupportLog.addEntry(activity, 1L, "startMimuAuthorizationComplete exception: " + npe.toString(), tag, 67585L, npe);

            onPostStartFidoErrorException(activity, "onStartFidoOperations: " + npe.toString());
        } catch (HyprException he) {
            HyprSupportLog.addEntry(activity, 1L, "startMimuAuthorizationComplete hyprException: " + he.toString(), tag, 67585L, he);

            // A HyprException carries its own status result, which is reported unchanged.
            onUnlockError(activity, he.getStatusResult());
        }
    }

    /**
     * Both outcomes of the cancel request lead to processOfflinePin, so an offline PIN is produced
     * whether or not the server accepted the cancel.
     */
    private HyprUserAgentOperation.HyprOperationCallback getOfflinePinCancelCallback() {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);

                processOfflinePin(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getOfflinePinCancelCallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag, 67585L, null);

                processOfflinePin(activity);
            }
        };
    }

    /**
     * Callback for a user cancel. A successful cancel is still an unfinished unlock, so success
     * builds a cancel status result with TRY_AGAIN and reports it as a failure.
     */
    private HyprUserAgentOperation.HyprOperationCallback getVersionedCancelCallback() {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);

                // The same cancel display string is used as both the detail message and the
                // display message.
                final HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, HyprErrorCodes.HYPR_ERROR_CODE_CANCEL,
                        activity.getString(R.string.hypr_error_display_default_operation_cancel), 11100,
                        activity.getString(R.string.hypr_error_display_default_operation_cancel), HyprStatusResult.ResolveAction.TRY_AGAIN);

                onUnlockError(activity, hyprStatusResult);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog
                        .addEntry(activity, 1L, "getVersionedCancelCallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag, 67585L, null);

                onUnlockError(activity, hyprStatusResult);
            }
        };
    }

    /**
     * Used when the token feature is on but no token id or token is stored. After a successful
     * refresh the cancel is sent with the token flag set to true.
     */
    private HyprUA.HyprUACallback getRefreshTokenCancelCallback(@NonNull final HyprUserAgentOperation operation) {
        return new HyprUA.HyprUACallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                try {
                    operation.performWorkstationUnlockCancel(activity, getVersionedCancelCallback(), true);
                } catch (HyprException he) {
                    HyprSupportLog.addEntry(activity, 1L, "getRefreshTokenCancelCallback onSuccess hyprException: " + he.toString(), tag, 67585L, he);

                    // If sending the cancel throws, the exception's own status result is reported
                    // and no cancel result is built.
                    onUnlockError(activity, he.getStatusResult());
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getRefreshTokenCancelCallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag, 67585L,
                        null);

                onUnlockError(activity, hyprStatusResult);
            }
        };
    }

    /**
     * Public and final so callers outside this class can start the refresh-then-unlock path. On
     * refresh success it resends the unlock with the token flag true and the no-fallback callback,
     * which caps the flow at one refresh.
     */
    public final HyprUA.HyprUACallback getRefreshTokenUnlockCallback(@NonNull final HyprUserAgentOperation operation, @NonNull final HyprAppProfile curAppProfile) {
        return new HyprUA.HyprUACallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                try {
                    operation.performWorkstationUnlock(activity, getMimuAuthorizationCallbackNoTokenExchangeFallback(activity, operation), curAppProfile, true);

                } catch (HyprException he) {
                    HyprSupportLog.addEntry(activity, 1L, "getRefreshTokenUnlockCallback onSuccess hyprException: " + he.toString(), tag, 67585L, he);

                    onUnlockError(activity, he.getStatusResult());
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getRefreshTokenUnlockCallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag, 67585L, null);

                // A failed token refresh ends the unlock with the refresh's own status result.
                onUnlockError(activity, hyprStatusResult);
            }
        };
    }

    /**
     * Offline-mode counterpart of the refresh callbacks. Every outcome, refresh failure included,
     * ends in processOfflinePin, so offline mode always tries to return a PIN.
     */
    private HyprUA.HyprUACallback getRefreshTokenOfflineModeCallback(@NonNull final HyprUserAgentOperation operation) {
        return new HyprUA.HyprUACallback() {
            @Override
            public void onSuccess(@NonNull final HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                // The cancel request is sent from the App executor rather than from the thread
                // that delivered the refresh result.
                App.getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            operation.performWorkstationUnlockCancel(activity, getOfflinePinCancelCallback(), true);
                        } catch (HyprException he) {
                            HyprSupportLog
                                    .addEntry(activity, 1L, "getRefreshTokenOfflineModeCallback onSuccess hyprException: " + he.toString(), tag, 67585L, he);

                            // A failure to send the cancel still yields an offline PIN, through
                            // the same path as the cancel callback.
                            processOfflinePin(activity);
                        }
                    }
                });
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog
                        .addEntry(activity, 1L, "getRefreshTokenOfflineModeCallback onFail hyprStatusResult: " + hyprStatusResult, tag, 67585L, null);

                processOfflinePin(activity);
            }
        };
    }

    /**
     * FIDO completion does not start the next request itself. It only marks OobFidoComplete and
     * sets StartAuthorizeUnlock; the next onResume pass sees that state and calls
     * startMimuAuthorization.
     */
    @Override
    public HyprUserAgentOperation.HyprOperationCallback getFidoOperationCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprProgressFragmentData hyprProgressFragmentData,
                                                          @NonNull final HyprUserAgentOperation startFidoOperation) {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                App.isShowDebug(activity, -1L);

                try {
                    final HyprSessionData hyprSessionData = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

                    hyprSessionData.setOobFidoComplete(true);
                    // If this write throws, the state stays FidoStarted, which onResume treats as
                    // already in progress, so the flow does not advance.
                    hyprSessionData.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.StartAuthorizeUnlock);
                } catch (HyprException he) {
                    HyprSupportLog.addEntry(activity, 1L, "getFidoOperationCallback onSuccess hyprException: " + he.toString(), tag, 67585L, he);
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                HyprSupportLog.addEntry(activity, 1L, "getFidoOperationCallback onFail hyprStatusResult: " + hyprStatusResult.toString(), tag, 67585L, null);

                // FIDO failures go through onStartFidoFailHyprStatusResult, which this class
                // routes to onUnlockError.
                onStartFidoFailHyprStatusResult(activity, hyprStatusResult);
            }
        };
    }

    /**
     * An unlock always asks for a FIDO authentication request, whatever the activity's state.
     */
    @Override
    public Request getFidoRequest(@NonNull final HyprBaseActivity activity) {
        return Request.Authenticate;
    }

    /**
     * Starts from the configured unlocking text and replaces it only when the current remote
     * device reports ASLEEP or UNREACHABLE. For example, an AWAKE-like state, a null device or a
     * HyprException while looking up the device all return the default text. Works with any
     * AppCompatActivity, not only HyprBaseActivity.
     */
    public String getStatusMessage(@NonNull final AppCompatActivity activity) {
        String statusMessage = (new HyprStringConfig(activity)).getUnlockingWorkstationText2();
        try {
            final HyprRemoteDevice curRemoteDevice = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();

            if (curRemoteDevice != null) {
                final HyprMachineState machineState = curRemoteDevice.getMachineState();
                if (machineState == HyprMachineState.ASLEEP) {
                    statusMessage = activity.getString(R.string.hypr_progress_large_spinner_unlock_asleep);
                } else if (machineState == HyprMachineState.UNREACHABLE) {
                    statusMessage = activity.getString(R.string.hypr_progress_large_spinner_unlock_unreachable);
                }
            }
        } catch (HyprException he) {
            // The lookup failure is only logged, and the default message is still returned.
            HyprSupportLog.addEntry(activity, 1L, "getStatusMessage hyprException: " + he.toString(), tag, 67585L, he);
        }
        return statusMessage;
    }

    /**
     * FIDO failures need no handling of their own here and share the unlock failure path.
     */
    @Override
    public void onStartFidoFailHyprStatusResult(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult hyprStatusResult) {
        onUnlockError(activity, hyprStatusResult);
    }

    @Override
    public void onPostStartFidoErrorException(@NonNull final HyprBaseActivity activity, @NonNull final String exceptionMessage) {
        // Wraps a bare exception message in a UI-adapter status result with the screen-unlock
        // exception display text and CONTACT_SUPPORT as the resolve action.
        onUnlockError(
                activity,
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1000,
                            exceptionMessage,
                            114240,
                            activity.getString(R.string.hypr_error_display_screen_unlock_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                    )
                );
    }

    @Override
    public void onPostStartFidoErrorHyprStatusResult(@NonNull final HyprBaseActivity activity, @NonNull final String exceptionMessage, @NonNull final HyprStatusResult hyprStatusResult) {
        // Same as the message-only variant, but the original status result is passed along inside
        // the new one instead of a fixed resolve action.
        onUnlockError(activity,
                new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                        1000,
                        exceptionMessage,
                        114240,
                        activity.getString(R.string.hypr_error_display_screen_unlock_exception),
                        hyprStatusResult
                )
        );
    }

    /**
     * Re-entry point for the flow. Because each branch moves the state forward before starting
     * work, repeated resumes while a step is running reach the default branch and start nothing.
     */
    @Override
    public void onResume(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HyprSessionData hyprSessionData = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

                    if (App.isShowDebug(activity, -1L)) {
                        hyprSessionData.getUnlockRemoteDeviceState();
                    }

                    // Only None, StartFido and StartAuthorizeUnlock start work. Every other state,
                    // such as FidoStarted, AuthorizeUnlockStarted, StartAuthorizeComplete or
                    // AuthorizeCompleteStarted, is left as is.
                    switch (hyprSessionData.getUnlockRemoteDeviceState()) {
                        case None:
                        case StartFido:
                            if (progressView != null) {
                                progressView.setHyprProgressFragmentData(
                                        new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                                                getStatusMessage(activity),
                                                "",
                                                activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                                                activity.getString(R.string.hypr_progress_large_spinner_cancel_unlock_top),
                                                "",
                                                "",
                                                true,
                                                true,
                                                true));
                            }

                            // The session id is reset before a new FIDO run starts.
                            hyprSessionData.setSessionId(activity, "");

                            // FidoStarted is written before startFido, so a second resume during
                            // FIDO takes the default branch instead of starting FIDO twice.
                            hyprSessionData.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.FidoStarted);

                            startFido(activity, operation);
                            break;
                        case StartAuthorizeUnlock:
                            if (progressView != null) {
                                progressView.setHyprProgressFragmentData(new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE, getStatusMessage(activity), "",
                                        activity
                                                .getString(R.string.hypr_progress_large_spinner_please_wait_bottom), activity.getString(R.string.hypr_progress_large_spinner_cancel_unlock_top), "",
                                        "",
                                        true, true, true));

                                progressView.refresh();
                            }

                            // Marked as started before the request for the same reason as
                            // FidoStarted above.
                            hyprSessionData.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.AuthorizeUnlockStarted);

                            // Called on the executor thread that onResume runs on.
                            startMimuAuthorization(activity, operation);
                            break;
                        default:
                            // Already in process
                            App.isShowDebug(activity, -1L);
                            break;
                    }
                } catch (HyprException he) {
                    // A lookup failure here goes straight to onActionFail and skips onUnlockError,
                    // so no access data is recorded and the device is not soft-reset.
                    HyprSupportLog.addEntry(activity, 1L, "onResume hyprException: " + he.toString(), tag, 67585L, he);

                    HyprSetup.getHyprActionAdapter().onActionFail(activity, he.getStatusResult());
                }
            }
        });
    }

    /**
     * Chooses among three unlock paths. With the token feature off, it sends an unlock without a
     * token. With the feature on but the token id or token empty, for example an id present and an
     * empty token, it refreshes first and then unlocks with the token. With both present, it
     * unlocks with the token and falls back to one refresh on 401 or 403.
     */
    public void startMimuAuthorization(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        try {
            final HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

            // Clears the FIDO-complete flag that getFidoOperationCallback set, once the
            // authorization step begins.
            curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobFidoComplete(false);

            if (!HyprSetup.getHyprDbAdapter().isFeatureEnabled(activity, curAppProfile.getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false)) {
                operation.performWorkstationUnlock(activity, getMimuAuthorizationCallbackNoTokenExchangeFallback(activity, operation), curAppProfile, false);
            } else if (TextUtils.isEmpty(curAppProfile.getTokenId()) || TextUtils.isEmpty(curAppProfile.getToken())) {
                refreshTokenEndpointExchange(activity, HyprUA.getInstance(), getRefreshTokenUnlockCallback(operation, curAppProfile), curAppProfile);
            } else {
                operation.performWorkstationUnlock(activity, getMimuAuthorizationCallbackWithTokenExchangeFallback(operation, curAppProfile), curAppProfile, true);
            }
        } catch (NullPointerException npe) {
            HyprSupportLog.addEntry(activity, 1L, "startMimuAuthorization exception: " + npe.toString(), tag, 67585L, npe);

            onPostStartFidoErrorException(activity, "startMimuAuthorization: " + npe.toString());
        } catch (HyprException he) {
            HyprSupportLog.addEntry(activity, 1L, "startMimuAuthorization hyprException: " + he.toString(), tag, 67585L, he);

            onUnlockError(activity, he.getStatusResult());
        }
    }

    /**
     * Sets the state to AuthorizeCompleteStarted so a later onResume will not restart FIDO or the
     * authorization. It then chooses among the same three token paths as startMimuAuthorization,
     * but sends a cancel request instead of an unlock.
     */
    @Override
    public void onCancel(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation, @NonNull final HyprUA hyprUA) {
        try {
            final HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

            final HyprSessionData sessionData = curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
            if (App.isShowDebug(activity, -1L)) {
                sessionData.getUnlockRemoteDeviceState();
            }

            sessionData.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.AuthorizeCompleteStarted);

            if (!HyprSetup.getHyprDbAdapter().isFeatureEnabled(activity, curAppProfile.getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false)) {
                operation.performWorkstationUnlockCancel(activity, getVersionedCancelCallback(), false);
            } else if (TextUtils.isEmpty(curAppProfile.getTokenId()) || TextUtils.isEmpty(curAppProfile.getToken())) {
                // No usable token: refresh it first, then cancel.
                refreshTokenEndpointExchange(activity, HyprUA.getInstance(), getRefreshTokenCancelCallback(operation), curAppProfile);
            } else {
                // With a stored token the cancel is sent directly with the token flag, and it is
                // not retried if the server rejects it.
                operation.performWorkstationUnlockCancel(activity, getVersionedCancelCallback(), true);
            }
        } catch (NullPointerException npe) {
            final String message = "onCancel exception: " + npe.toString();
            HyprSupportLog.addEntry(activity, 1L, message, tag, 67585L, npe);

            // A NullPointerException is reported as an ordinary cancel with TRY_AGAIN, using the
            // exception text as the detail message.
            onUnlockError(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, HyprErrorCodes.HYPR_ERROR_CODE_CANCEL, message,
                    11100, activity.getString(R.string.hypr_error_display_default_operation_cancel), HyprStatusResult.ResolveAction.TRY_AGAIN));
        } catch (HyprException he) {
            HyprSupportLog.addEntry(activity, 1L, "onCancel hyprException: " + he.toString(), tag, 67585L, he);

            onUnlockError(activity, he.getStatusResult());
        }
    }

    /**
     * Common failure sink. It records WorkstationOnlineAuth access data with the failure result,
     * soft-resets the current remote device and calls onActionFail.
     */
    private void onUnlockError(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult hyprStatusResult) {
        if (App.isShowDebug(activity, -1L)) {
            getCurRemoteDeviceDbId(activity);
        }
        // Offline PIN results reach this point too, so that path records both an offline access
        // entry in processOfflinePin and this online entry.
        addAccessData(activity, HyprAccess.HyprAccessDataType.WorkstationOnlineAuth, hyprStatusResult);

        try {
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas()
                    .softResetCurRemoteDevice(activity);

        } catch (HyprException e) {
            HyprSupportLog.addEntry(activity, 1L, "onUnlockError hyprException: " + e.toString(), tag, 67585L, e);

            // onActionFail is called whether or not the reset succeeded; this early return only
            // keeps the call from happening twice.
            HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
            return;
        }
        HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprStatusResult);
    }

    /**
     * Same state change and token checks as onCancel, with the token condition written in the
     * opposite order. Every branch leads to processOfflinePin.
     */
    @Override
    public void onOfflineMode(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentOperation operation) {
        try {
            final HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

            final HyprSessionData sessionData = curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
            if (App.isShowDebug(activity, -1L)) {
                sessionData.getUnlockRemoteDeviceState();
            }

            sessionData.setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.AuthorizeCompleteStarted);

            if (!HyprSetup.getHyprDbAdapter().isFeatureEnabled(activity, curAppProfile.getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false)) {
                operation.performWorkstationUnlockCancel(activity, getOfflinePinCancelCallback(), false);
            } else if (!TextUtils.isEmpty(curAppProfile.getTokenId()) && !TextUtils.isEmpty(curAppProfile.getToken())) {
                operation.performWorkstationUnlockCancel(activity, getOfflinePinCancelCallback(), true);
            } else {
                // Refresh runs only when the feature is on and the token id or token is empty; its
                // callback then sends the cancel from the executor.
                refreshTokenEndpointExchange(activity, HyprUA.getInstance(), getRefreshTokenOfflineModeCallback(operation), curAppProfile);
            }
        } catch (Exception e) {
            HyprSupportLog.addEntry(activity, 1L, "onOfflineMode exception: " + e.toString(), tag, 67585L, e);

            processOfflinePin(activity);
        }
    }

    /**
     * Produces the next offline PIN for the current remote device and returns it through the
     * failure path as a USE_OFFLINE_PIN result.
     */
    private void processOfflinePin(@NonNull final HyprBaseActivity activity) {
        try {
            final HyprRemoteDevice curRemoteDevice = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();

            // With no current remote device the method only logs and returns, so the action
            // adapter gets neither a success nor a failure from this call.
            if (curRemoteDevice == null) {
                HyprSupportLog.addEntry(activity, 1L, "processOfflinePin but remoteDevice was null", tag, 67585L, null);
                return;
            }

            // Offline access data is recorded before the PIN is derived. If PIN derivation throws,
            // the entry is already written and the failure is reported through onUnlockError.
            addAccessData(activity, HyprAccess.HyprAccessDataType.WorkstationOfflineAuth);

            final OfflineMode offlineMode = new OfflineMode();
            // OfflineMode derives the PIN from the activity and the current remote device; a
            // HyprException thrown here is reported through the catch below.
            final String offlinePin = offlineMode.getNextOfflineTokenPin(activity, curRemoteDevice);

            final HyprStatusResult hyprStatusResult = new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1126,
                    "processOfflinePin with Offline PIN",
                    11101,
                    activity.getString(R.string.hypr_error_display_cancelled_with_offline_token_returned),
                    HyprStatusResult.ResolveAction.USE_OFFLINE_PIN
            );

            // The PIN is carried as the success payload of a failure result, so whatever handles
            // onActionFail must read the payload when the resolve action is USE_OFFLINE_PIN.
            hyprStatusResult.setSuccessPayload(offlinePin);
            App.isShowDebug(activity, -1L);

            // Delivered through onUnlockError, which also soft-resets the device and records
            // online access data before calling onActionFail.
            onUnlockError(activity, hyprStatusResult);
        } catch (HyprException he) {
            HyprSupportLog.addEntry(activity, 1L, "processOfflinePin hyprException: " + he.toString(), tag, 67585L, he);

            // PIN derivation or lookup failures report the exception's own status result, so no
            // PIN payload is sent.
            onUnlockError(activity, he.getStatusResult());
        }
    }
}
