/*
 * Provides the shared run cycle for user-agent operations whose real work (start, and optionally
 * patch or poll) is done by subclasses. performOp, performPatch and performPoll hand the work to
 * App's executor service, so callers return at once. performOp and performPatch first run a root
 * check: for start a failed check kills the process, while for patch it only skips the call.
 * performPoll posts a single poll to the main looper after a two-second delay. Checked exceptions
 * from start, patch and poll become uaCallback.onFail calls. handleFailure logs and timestamps a
 * server failure, then either reports it or stores a version the server will accept and runs
 * performOp again.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

/**
 * Subclasses must implement start; poll and patch have defaults that only report an error, so an
 * operation that uses performPoll or performPatch has to override the matching method.
 */
@Keep
public abstract class BaseForegroundOp extends BaseOp {
    private static int previousState;
    private static int currentState = 1;

    /**
     * Sub class implement this method to do something.
     * <p><b>Note</b> This will be called in a background thread.
     */
    public abstract void start(@NonNull final HyprBaseActivity baseActivity,
                               @NonNull final HyprUA.HyprUAData uaData,
                               @NonNull final HyprUA.HyprUACallback uaCallback,
                               @NonNull final HyprAppProfile curAppProfile) throws HyprException, JSONException;

    /**
     * Perform the patch operation in a background thread.
     */
    public void performPatch(@NonNull final HyprBaseActivity baseActivity,
                             @NonNull final HyprUA.HyprUAData uaData,
                             @NonNull final HyprUA.HyprUACallback uaCallback,
                             @NonNull final HyprAppProfile curAppProfile) {
        int i = currentState + 25;
        previousState = i % 128;
        if (i % 2 != 0) {
            App.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    doPatch(baseActivity, uaData, uaCallback, curAppProfile);
                }
            });
            throw null;
        }
        // doPatch runs on the shared executor, and it turns its own checked exceptions into
        // uaCallback.onFail calls, so no error from patch comes back to this caller.
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                doPatch(baseActivity, uaData, uaCallback, curAppProfile);
            }
        });
        int i2 = currentState + 79;
        previousState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    public void performOp(@NonNull final HyprBaseActivity baseActivity,
                          @NonNull final HyprUA.HyprUAData uaData,
                          @NonNull final HyprUA.HyprUACallback uaCallback,
                          @NonNull final HyprAppProfile curAppProfile) {
        previousState = (currentState + 23) % 128;
        // This is the entry point both for the first attempt and for the retry started by
        // negotiateVersion, and each call runs the root check again before start.
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                runStart(baseActivity, uaData, uaCallback, curAppProfile);
            }
        });
        currentState = (previousState + 13) % 128;
    }

    /**
     * Sub class implement this method to do poll request.
     * <p><b>Note</b> This will be called on the main thread after a delay.
     */
    public void poll(@NonNull final HyprBaseActivity baseActivity,
                     @NonNull final HyprUA.HyprUAData uaData,
                     @NonNull final HyprUA.HyprUACallback uaCallback,
                     @NonNull final HyprAppProfile curAppProfile) throws HyprException, JSONException {
        // Because doPoll catches this exception and passes its status result to uaCallback.onFail,
        // an operation that calls performPoll without overriding poll ends in a failure callback
        // with code 114305.
        throw new HyprException(
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1,
                        "poll method not overridden.",
                        114305,
                        baseActivity.getString(R.string.hypr_error_display_op_poll_method_not_overridden),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    /**
     * Sub class implement this method to do patch request.
     * <p><b>Note</b> This will be called in a background thread.
     */
    public void patch(@NonNull final HyprBaseActivity baseActivity,
                      @NonNull final HyprUA.HyprUAData uaData,
                      @NonNull final HyprUA.HyprUACallback uaCallback,
                      @NonNull final HyprAppProfile curAppProfile) throws HyprException, JSONException {
        // As with poll, doPatch catches this and reports code 114306 through uaCallback.onFail
        // when performPatch is used without an override.
        throw new HyprException(
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1,
                        "patch method not overridden.",
                        114306,
                        baseActivity.getString(R.string.hypr_error_display_op_patch_method_not_overridden),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    public void performPoll(@NonNull final HyprBaseActivity baseActivity,
                            @NonNull final HyprUA.HyprUAData uaData,
                            @NonNull final HyprUA.HyprUACallback uaCallback,
                            @NonNull final HyprAppProfile curAppProfile) {
        int i = currentState + 125;
        previousState = i % 128;
        if (i % 2 != 0) {
            App.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    schedulePoll(baseActivity, uaData, uaCallback, curAppProfile);
                }
            });
            int i2 = 29 / 0;
        } else {
            // Polling takes two hops: this task runs on an executor thread, and schedulePoll then
            // posts doPoll to the main thread.
            App.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    schedulePoll(baseActivity, uaData, uaCallback, curAppProfile);
                }
            });
        }
    }

    private void schedulePoll(@NonNull final HyprBaseActivity baseActivity,
                              @NonNull final HyprUA.HyprUAData uaData,
                              @NonNull final HyprUA.HyprUACallback uaCallback,
                              @NonNull final HyprAppProfile curAppProfile) {
        // The handler is tied to the main looper, so doPoll and poll run on the UI thread even
        // though schedulePoll is called from an executor thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // The delay is 2000 milliseconds and only one poll is scheduled, so repeated polling needs
        // another performPoll call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doPoll(baseActivity, uaData, uaCallback, curAppProfile);
            }
        }, 2000L);
        int i = previousState + 109;
        currentState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private void doPatch(@NonNull final HyprBaseActivity baseActivity,
                         @NonNull final HyprUA.HyprUAData uaData,
                         @NonNull final HyprUA.HyprUACallback uaCallback,
                         @NonNull final HyprAppProfile curAppProfile) {
        // When checkRoot returns true, patch is skipped and no callback fires, unlike runStart,
        // which ends the process in that case.
        RootDetector appIntegrityCheck = new RootDetector();
        boolean isIntegrityVerifyFailed =
                appIntegrityCheck.checkRoot(baseActivity, getLogTag(), null, null);
        if (!isIntegrityVerifyFailed) {
            if (App.isShowDebug(baseActivity, -1L)) {
                int i = previousState + 79;
                currentState = i % 128;
                if (i % 2 == 0) {
                    getLogTag();
                    throw null;
                } else {
                    getLogTag();
                }
            }
            // Both checked exceptions end in uaCallback.onFail with a HyprStatusResult; a
            // JSONException is first converted by getJsonExceptionStatusResult.
            try {
                patch(baseActivity, uaData, uaCallback, curAppProfile);
                previousState = (currentState + 33) % 128;
            } catch (HyprException exception) {
                uaCallback.onFail(baseActivity, exception.getStatusResult());
            } catch (JSONException exception) {
                uaCallback.onFail(baseActivity,
                        getJsonExceptionStatusResult(baseActivity, exception));
            }
        }
    }

    private void doPoll(@NonNull final HyprBaseActivity baseActivity,
                        @NonNull final HyprUA.HyprUAData uaData,
                        @NonNull final HyprUA.HyprUACallback uaCallback,
                        @NonNull final HyprAppProfile curAppProfile) {
        currentState = (previousState + 115) % 128;
        // This runs on the main thread after the delay; exceptions from poll go to
        // uaCallback.onFail just as in doPatch.
        try {
            poll(baseActivity, uaData, uaCallback, curAppProfile);
            int i = previousState + 41;
            currentState = i % 128;
            if (i % 2 == 0) {
                int i2 = 46 / 0;
            }
        } catch (HyprException exception) {
            uaCallback.onFail(baseActivity, exception.getStatusResult());
        } catch (JSONException exception) {
            uaCallback.onFail(baseActivity,
                    getJsonExceptionStatusResult(baseActivity, exception));
        }
    }

    private void runStart(@NonNull final HyprBaseActivity baseActivity,
                          @NonNull final HyprUA.HyprUAData uaData,
                          @NonNull final HyprUA.HyprUACallback uaCallback,
                          @NonNull final HyprAppProfile curAppProfile) {
        RootDetector appIntegrityCheck = new RootDetector();
        // The same root check as in doPatch, but here a true result kills the process instead of
        // quietly skipping the work.
        boolean isIntegrityVerifyFailed =
                appIntegrityCheck.checkRoot(baseActivity, getLogTag(), null, null);
        if (!isIntegrityVerifyFailed) {
            int i = currentState + 23;
            previousState = i % 128;
            // Only HyprException and JSONException from start are turned into onFail calls; other
            // exceptions are not caught here.
            try {
                if (i % 2 == 0) {
                    start(baseActivity, uaData, uaCallback, curAppProfile);
                    return;
                }
                start(baseActivity, uaData, uaCallback, curAppProfile);
            } catch (HyprException exception) {
                uaCallback.onFail(baseActivity, exception.getStatusResult());
                return;
            } catch (JSONException exception) {
                uaCallback.onFail(baseActivity,
                        getJsonExceptionStatusResult(baseActivity, exception));
                return;
            }
            throw null;
        } else {
            // Integrity check failed: terminate the app.
            Process.killProcess(Process.myPid());
            // System.exit(1) follows killProcess as a second way to end the JVM if the process is
            // still running.
            System.exit(1);
            int i3 = previousState + 85;
            currentState = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 75 / 0;
            }
        }
    }

    /**
     * Error response from server.
     *
     * @param baseActivity  A HyprBaseActivity object.
     * @param uaData        The data for user agent.
     * @param uaCallback    The callback for response.
     * @param curAppProfile The app profile.
     * @param statusResult  The status result object.
     * @param checkLocation Version info used to extract the negotiated version.
     * @param exObj         Exception which cause the failure or null.
     */
    public final void handleFailure(@NonNull final HyprBaseActivity baseActivity,
                                            @NonNull final HyprUA.HyprUAData uaData,
                                            @NonNull final HyprUA.HyprUACallback uaCallback,
                                            @NonNull final HyprAppProfile curAppProfile,
                                            @NonNull final HyprStatusResult statusResult,
                                            int checkLocation,
                                            @Nullable final Object exObj) {
        currentState = (previousState + 93) % 128;
        // exObj is optional. When it is present, its simple class name and toString are logged;
        // for example, an IOException with message "timeout" logs "IOException:
        // java.io.IOException: timeout".
        if (exObj != null) {
            final String errorMsg = exObj.getClass().getSimpleName() + ": " + exObj;
            logMessage(baseActivity, 1L, errorMsg, 67585L, null);
            currentState = (previousState + 113) % 128;
        }
        // The failure is timestamped as a server response before negotiation, so the performance
        // record shows the failed round trip even when the operation is retried.
        recordTimestamp(baseActivity, HyprTimestampType.REQ_FROM_SERVER,
                "PERF - Fail Response From Server",
                "Fail");
        negotiateVersion(baseActivity, uaData, uaCallback, curAppProfile, statusResult, checkLocation);
    }

    /**
     * Extract the negotiated version from the error, store it and perform the operation again.
     */
    private void negotiateVersion(@NonNull final HyprBaseActivity baseActivity,
                                  @NonNull final HyprUA.HyprUAData uaData,
                                  @NonNull final HyprUA.HyprUACallback uaCallback,
                                  @NonNull final HyprAppProfile curAppProfile,
                                  @NonNull final HyprStatusResult statusResult,
                                  int checkLocation) {
        // getSupportedVersion reads the server's extra info using checkLocation. A negative result
        // means there is no version to retry with, so statusResult goes to onFail unchanged.
        int currentVersionNum = VersionUtils.getSupportedVersion(statusResult.getExtraInfo(), checkLocation);
        if (currentVersionNum < 0) {
            int i = previousState + 25;
            currentState = i % 128;
            if (i % 2 == 0) {
                uaCallback.onFail(baseActivity, statusResult);
                throw null;
            } else {
                uaCallback.onFail(baseActivity, statusResult);
            }
        } else {
            try {
                // Any step from the app data down to the current session data may throw. Such an
                // exception is only logged, and only in debug builds, and the retry below still
                // runs without the version being stored.
                BaseOp.getAppData(baseActivity)
                        .getAppProfiles()
                        .getCurAppProfile()
                        .getCurUserProfile()
                        .getRemoteDeviceDatas()
                        .getCurSessionData()
                        .setOobNegotiatedVersion(currentVersionNum);
            } catch (Exception e) {
                if (App.isShowDebug(baseActivity, -1L)) {
                    Log.e(getLogTag(), "checkVersionErrorRestartOnRpAppFailAction", e);
                }
            }
            // The retry runs the whole operation again through performOp, including the root
            // check. This method keeps no attempt count, so each failure that yields a
            // non-negative version leads to another attempt.
            performOp(baseActivity, uaData, uaCallback, curAppProfile);
            currentState = (previousState + 77) % 128;
        }
    }

    public final void reportError(@NonNull HyprBaseActivity baseActivity,
                                      @NonNull HyprUA.HyprUACallback uaCallback,
                                      @NonNull String execptionMsg,
                                      int errorCode,
                                      @NonNull String displayMsg) {
        logMessage(baseActivity, 1L,
                execptionMsg,
                67585L,
                null);
        // The caller's message is used as both the log text and the exception message of the
        // result. The result carries code 1306, the caller's errorCode and display text, and the
        // CONTACT_SUPPORT action, and is delivered through onFail.
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1306,
                execptionMsg,
                errorCode,
                displayMsg,
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        uaCallback.onFail(baseActivity, hyprStatusResult);
        int i = currentState + 91;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
