/*
 * Drives a workstation lock from the progress screen. onResume moves to the app executor and reads
 * the current session's lock state; only None or StartLock marks the session LockStarted and calls
 * startLock. startLock picks a path from the profile's ENDPOINT_API_SECURITY_TOKEN_DEVICE feature
 * flag and its token id and token. It locks without a token, locks with the stored token, or first
 * exchanges a refresh token and then locks with the token. Each success marks the session Complete
 * and reports onActionSuccess. Most failures go through handleFailure, which soft-resets the
 * current remote device and then reports onActionFail.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.lock;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.HyprMachineProgressPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

/**
 * Defines the presenter for the Lock screen.
 *
 */
public class HyprLockMachineProgressPresenter extends HyprMachineProgressPresenter {
    // Counters driving the parity checks below
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * The tag is built from the runtime class name, so a subclass logs under its own name after
     * the HYPR_CM_ prefix.
     */
    @NonNull
    private final String TAG = ("HYPR_CM_" + getClass().getSimpleName());

    public HyprLockMachineProgressPresenter(@NonNull HyprProgressView hyprProgressView) {
        super(hyprProgressView);
    }

    /**
     * The anonymous token-lock callback uses this to start a refresh-token exchange through the
     * outer presenter. refreshTokenEndpointExchange is inherited from the base presenter.
     */
    public static void exchangeRefreshToken(HyprLockMachineProgressPresenter presenter, HyprBaseActivity hyprBaseActivity,
            HyprUA ua, HyprUA.HyprUACallback callback, HyprAppProfile hyprAppProfile) {
        int i = branchSeed + 79;
        branchCounter = i % 128;
        int i2 = i % 2;
        presenter.refreshTokenEndpointExchange(hyprBaseActivity, ua, callback, hyprAppProfile);
        if (i2 != 0) {
            throw null;
        }
    }

    /**
     * The anonymous callbacks below use this to read the outer instance's TAG for their log
     * entries.
     */
    public static String getLogTag(HyprLockMachineProgressPresenter presenter) {
        int i = branchSeed = (branchCounter + 19) % 128;
        String tag = presenter.TAG;
        int i2 = i + 17;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return tag;
    }

    @Override
    public void onCancel(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprUserAgentOperation hyprUserAgentOperation, @NonNull HyprUA user) {
        // A cancel is reported as a UI-adapter failure with the cancel error code. The default
        // cancel string is used for both text fields, and the resolve action is TRY_AGAIN. Because
        // it goes through handleFailure, a cancel also soft-resets the current remote device
        // before onActionFail is called.
        handleFailure(hyprBaseActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, HyprErrorCodes.HYPR_ERROR_CODE_CANCEL, hyprBaseActivity.getString(R.string.hypr_error_display_default_operation_cancel), 11100, hyprBaseActivity.getString(R.string.hypr_error_display_default_operation_cancel), HyprStatusResult.ResolveAction.TRY_AGAIN));
        int i = branchCounter + 53;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = 75 / 0;
        }
    }

    @Override
    public void onResume(@NonNull final HyprBaseActivity hyprBaseActivity, @SuppressWarnings("ParameterCanBeLocal") @NonNull final HyprUserAgentOperation lockOperation) {
        // The lookup and lock start run on the shared executor, so this method returns before the
        // lock has begun. The callbacks it starts receive the activity passed in here.
        App.getExecutorService().execute(new Runnable() {
            private static int branchCounter = 0;
            private static int branchSeed = 1;

            public final void run() {
                branchSeed = (branchCounter + 53) % 128;
                try {
                    // Walks from the current app profile through the user profile and remote
                    // device data to the current session. A HyprException thrown at any step is
                    // caught below.
                    HyprSessionData hyprSessionData = HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();
                    if (App.isShowDebug(hyprBaseActivity, -1)) {
                        branchSeed = (branchCounter + 85) % 128;
                        HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this);
                        hyprSessionData.getLockRemoteDeviceState();
                    }
                    // The stored lock state acts as a guard against starting the lock twice.
                    switch (hyprSessionData.getLockRemoteDeviceState()) {
                        case None:
                        case StartLock:
                            // The state is set to LockStarted before startLock is called. A later
                            // resume then reaches the default branch instead of sending a second
                            // lock request.
                            hyprSessionData.setLockRemoteDeviceState(HyprSessionData.LockRemoteDeviceState.LockStarted);
                            HyprLockMachineProgressPresenter.this.startLock(hyprBaseActivity, lockOperation);
                            return;
                        // Any other state, such as LockStarted or Complete, leaves the flow as it
                        // is. In that case the resume only logs when debug output is on.
                        default:
                            if (App.isShowDebug(hyprBaseActivity, -1)) {
                                branchCounter = (branchSeed + 77) % 128;
                                HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this);
                            }
                            return;
                    }
                } catch (HyprException e) {
                    String str = "onResume hyprException: " + e.toString();
                    HyprSupportLog.addEntry(hyprBaseActivity, 1, str, HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this), 67585, e);
                    HyprSetup.getHyprActionAdapter().onActionFail(hyprBaseActivity, e.getStatusResult());
                }
            }
        });
        int i = branchCounter + 23;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void startLock(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprUserAgentOperation hyprUserAgentOperation) {
        int i = branchCounter + 7;
        branchSeed = i % 128;
        boolean featureDefault = i % 2 == 0;
        try {
            // Every branch below works on the current app profile. The feature flag is looked up
            // by that profile's database id.
            HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile();
            if (!HyprSetup.getHyprDbAdapter().isFeatureEnabled(hyprBaseActivity, curAppProfile.getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, featureDefault)) {
                // Flag off: the lock is sent with the token flag false. It uses the plain lock
                // callback, which has no refresh-token fallback.
                hyprUserAgentOperation.performWorkstationLock(hyprBaseActivity, createLockCallback(), curAppProfile, false);
            } else if (!TextUtils.isEmpty(curAppProfile.getTokenId())) {
                int i2 = branchCounter + 95;
                branchSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    TextUtils.isEmpty(curAppProfile.getToken());
                    throw null;
                }
                if (TextUtils.isEmpty(curAppProfile.getToken())) {
                    // A token id with no stored token means a new token must be obtained first.
                    // The refresh callback performs the lock once the exchange succeeds.
                    refreshTokenEndpointExchange(hyprBaseActivity, HyprUA.getInstance(), createRefreshTokenCallback(hyprUserAgentOperation, curAppProfile), curAppProfile);
                } else {
                    // The stored token is used directly. If the server rejects it, the token-lock
                    // callback can fall back to a refresh-token exchange.
                    hyprUserAgentOperation.performWorkstationLock(hyprBaseActivity, createTokenLockCallback(hyprUserAgentOperation, curAppProfile), curAppProfile, true);
                    int i3 = branchCounter + 65;
                    branchSeed = i3 % 128;
                    if (i3 % 2 == 0) {
                        throw null;
                    }
                }
            } else {
                // Flag on but no token id: the flow always starts with a refresh-token exchange.
                refreshTokenEndpointExchange(hyprBaseActivity, HyprUA.getInstance(), createRefreshTokenCallback(hyprUserAgentOperation, curAppProfile), curAppProfile);
            }
        } catch (HyprException e) {
            HyprException hyprException = e;
            HyprSupportLog.addEntry(hyprBaseActivity, 1, "startLock hyprException: " + hyprException.toString(), this.TAG, 67585, hyprException);
            handleFailure(hyprBaseActivity, hyprException.getStatusResult());
        }
    }

    public final void handleFailure(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult) {
        int i = branchSeed + 71;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            App.isShowDebug(hyprBaseActivity, -1);
            throw null;
        }
        if (App.isShowDebug(hyprBaseActivity, -1)) {
            getCurRemoteDeviceDbId(hyprBaseActivity);
        }
        try {
            // Soft-resets the current remote device on every failure path that reaches here, so
            // the next attempt starts from a reset device record.
            HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(hyprBaseActivity);
        } catch (HyprException e) {
            HyprException hyprException = e;
            // A failed reset is only logged. The original status below is still reported to the
            // action adapter.
            HyprSupportLog.addEntry(hyprBaseActivity, 1, "onResume hyprException: " + hyprException.toString(), this.TAG, 67585, hyprException);
        }
        // The caller's status result, not the reset error, is what the action adapter receives.
        HyprSetup.getHyprActionAdapter().onActionFail(hyprBaseActivity, hyprStatusResult);
        int i2 = branchSeed + 125;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 38 / 0;
        }
    }

    private HyprUserAgentOperation.HyprOperationCallback createTokenLockCallback(@NonNull final HyprUserAgentOperation hyprUserAgentOperation, @NonNull final HyprAppProfile hyprAppProfile) {
        branchCounter = (branchSeed + 79) % 128;
        return new HyprUserAgentOperation.HyprOperationCallback() {
            private static int branchCounter = 0;
            private static int branchSeed = 1;

            public final void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity) {
                try {
                    if (App.isShowDebug(hyprBaseActivity, -1)) {
                        int i = branchSeed + 51;
                        branchCounter = i % 128;
                        HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this);
                        if (i % 2 != 0) {
                            throw null;
                        }
                    }
                    // A successful lock with the token marks the session Complete. A later resume
                    // then takes the default branch and does not lock again.
                    HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setLockRemoteDeviceState(HyprSessionData.LockRemoteDeviceState.Complete);
                } catch (HyprException e) {
                    HyprSupportLog.addEntry(hyprBaseActivity, 1, "getLockCallbackWithTokenExchangeFallback onSuccess hyprException: " + e.toString(), HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this), 67585, e);
                    // The lock itself succeeded, so success is still reported even when updating
                    // the session state throws.
                    HyprSetup.getHyprActionAdapter().onActionSuccess(hyprBaseActivity);
                    return;
                }
                branchCounter = (branchSeed + 119) % 128;
                HyprSetup.getHyprActionAdapter().onActionSuccess(hyprBaseActivity);
            }

            public final void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult) {
                int i = branchCounter + 65;
                branchSeed = i % 128;
                if (i % 2 == 0) {
                    if (hyprStatusResult.getHttpExceptionErrorCode() != 24428) {
                        branchSeed = (branchCounter + 17) % 128;
                        if (hyprStatusResult.getHttpExceptionErrorCode() != 403) {
                            HyprLockMachineProgressPresenter.this.handleFailure(hyprBaseActivity, hyprStatusResult);
                            return;
                        }
                    }
                } else if (hyprStatusResult.getHttpExceptionErrorCode() != 401) {
                    branchSeed = (branchCounter + 17) % 128;
                    if (hyprStatusResult.getHttpExceptionErrorCode() != 403) {
                        HyprLockMachineProgressPresenter.this.handleFailure(hyprBaseActivity, hyprStatusResult);
                        return;
                    }
                }
                // Reached only for the codes that skipped the checks above. The exchange callback
                // then locks again with a fresh token.
                HyprLockMachineProgressPresenter.exchangeRefreshToken(HyprLockMachineProgressPresenter.this, hyprBaseActivity, HyprUA.getInstance(), HyprLockMachineProgressPresenter.this.createRefreshTokenCallback(hyprUserAgentOperation, hyprAppProfile), hyprAppProfile);
            }
        };
    }

    public final HyprUA.HyprUACallback createRefreshTokenCallback(@NonNull final HyprUserAgentOperation hyprUserAgentOperation, @NonNull final HyprAppProfile hyprAppProfile) {
        branchSeed = (branchCounter + 87) % 128;
        return new HyprUA.HyprUACallback() {
            private static int branchCounter = 0;
            private static int branchSeed = 1;

            public final void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult) {
                branchCounter = (branchSeed + 99) % 128;
                try {
                    // After a successful exchange, the lock is retried with the token flag true.
                    // It uses the plain lock callback, so a second rejection ends in handleFailure
                    // and does not trigger another exchange.
                    hyprUserAgentOperation.performWorkstationLock(hyprBaseActivity, HyprLockMachineProgressPresenter.this.createLockCallback(), hyprAppProfile, true);
                    branchCounter = (branchSeed + 51) % 128;
                } catch (HyprException e) {
                    HyprSupportLog.addEntry(hyprBaseActivity, 1, "getRefreshTokenCallback onSuccess hyprException: " + e.toString(), HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this), 67585, e);
                    // If the retried lock request throws, the error's own status result is
                    // reported through handleFailure.
                    HyprLockMachineProgressPresenter.this.handleFailure(hyprBaseActivity, e.getStatusResult());
                }
            }

            public final void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult) {
                int i = branchCounter + 41;
                branchSeed = i % 128;
                String tag;
                long level;
                if (i % 2 == 0) {
                    tag = HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this);
                    level = 0;
                } else {
                    tag = HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this);
                    level = 1;
                }
                // No exception object is attached, because the failure arrives only as a status
                // result.
                HyprSupportLog.addEntry(hyprBaseActivity, level, "getRefreshTokenCallback onFail", tag, 67585, (HyprException) null);
                // A failed exchange ends the flow: the remote device is soft-reset and the
                // exchange's status is reported.
                HyprLockMachineProgressPresenter.this.handleFailure(hyprBaseActivity, hyprStatusResult);
            }
        };
    }

    public final HyprUserAgentOperation.HyprOperationCallback createLockCallback() {
        int i = branchSeed + 27;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 66 / 0;
        }
        return new HyprUserAgentOperation.HyprOperationCallback() {
            private static int branchCounter = 0;
            private static int branchSeed = 1;

            public final void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity) {
                int i = branchCounter + 77;
                branchSeed = i % 128;
                if (i % 2 == 0) {
                    App.isShowDebug(hyprBaseActivity, -1);
                    int i2 = 18 / 0;
                }
                try {
                    if (App.isShowDebug(hyprBaseActivity, -1)) {
                        branchSeed = (branchCounter + 103) % 128;
                        HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this);
                    }
                    // Marks the session Complete once the lock succeeds. This callback serves both
                    // the flag-off path and the retry after a token exchange.
                    HyprSetup.getHyprDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setLockRemoteDeviceState(HyprSessionData.LockRemoteDeviceState.Complete);
                } catch (HyprException e) {
                    HyprException hyprException = e;
                    HyprSupportLog.addEntry(hyprBaseActivity, 1, "getLockCallbackNoTokenExchangeFallback onSuccess hyprException: " + hyprException.toString(), HyprLockMachineProgressPresenter.getLogTag(HyprLockMachineProgressPresenter.this), 67585, hyprException);
                }
                // Success is reported whether or not the session update above succeeded; a failed
                // update is only logged.
                HyprSetup.getHyprActionAdapter().onActionSuccess(hyprBaseActivity);
            }

            public final void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult) {
                int i = branchSeed + 105;
                branchCounter = i % 128;
                if (i % 2 != 0) {
                    HyprLockMachineProgressPresenter.this.handleFailure(hyprBaseActivity, hyprStatusResult);
                    throw null;
                }
                // Without a fallback, any lock failure here soft-resets the remote device and
                // reports the server's status.
                HyprLockMachineProgressPresenter.this.handleFailure(hyprBaseActivity, hyprStatusResult);
            }
        };
    }
}
