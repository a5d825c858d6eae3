/*
 * Base for operations that run without a foreground activity and report through a background
 * callback. Subclasses supply start and may override patch and poll, whose defaults throw a
 * HyprException asking the user to contact support. performOp, performPatch and performPoll are
 * the entry points: each runs its method and turns a thrown HyprException or JSONException into
 * callback.onFail. handleFailure serves server failures: it logs, records a timestamp, then either
 * fails the callback or stores a negotiated OOB version in the current session and runs performOp
 * again.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.os.Handler;
import android.os.Process;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

@Keep
public abstract class BaseBackgroundOp extends BaseOp {


    /**
     * Called by performOp, including retries from handleResult; a HyprException or JSONException
     * thrown here is turned into callback.onFail by performOp.
     */
    public abstract void start(@NonNull final Context context,
            @NonNull final HyprUA.HyprUAData hyprUaData,
            @NonNull final HyprUA.HyprUABackgroundCallback callback,
            @NonNull final HyprAppProfile hyprAppProfile) throws HyprException, JSONException;

    public void patch(@NonNull final Context context,
            @NonNull final HyprUA.HyprUAData hyprUaData,
            @NonNull final HyprUA.HyprUABackgroundCallback callback,
            @NonNull final HyprAppProfile hyprAppProfile) throws HyprException, JSONException {
        // The debug text is fixed and the display text is a localized resource; 114306 here
        // differs from the 114305 used by the poll default.
        String patchMethodNotOverriddenDebugMessage  = "patch method not overridden.";
        String patchMethodNotOverriddenDisplayMessage =
                context.getString(R.string.hypr_error_display_op_patch_method_not_overridden);
        throw new HyprException(new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1,
                patchMethodNotOverriddenDebugMessage,
                114306,
                patchMethodNotOverriddenDisplayMessage,
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    public void poll(@NonNull final Context context,
            @NonNull final HyprUA.HyprUAData hyprUaData,
            @NonNull final HyprUA.HyprUABackgroundCallback callback,
            @NonNull final HyprAppProfile hyprAppProfile) throws HyprException, JSONException {
        // Default for ops without polling; performPoll calls this after its delay and routes the
        // thrown exception to callback.onFail.
        String pollMethodNotOverriddenDebugMessage  = "poll method not overridden.";
        String pollMethodNotOverriddenDisplayMessage =
                context.getString(R.string.hypr_error_display_op_poll_method_not_overridden);
        throw new HyprException(new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1,
                pollMethodNotOverriddenDebugMessage,
                114305,
                pollMethodNotOverriddenDisplayMessage,
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    public final void handleFailure(@NonNull final Context context,
            @NonNull final HyprUA.HyprUAData hyprUaData,
            @NonNull final HyprUA.HyprUABackgroundCallback callback,
            @NonNull final HyprAppProfile hyprAppProfile,
            @NonNull final HyprStatusResult statusResult,
            int oobVersion,
            @Nullable Object obj) {
        // The response object is optional; when present its class name and text are logged.
        if (obj != null) {
            logMessage(context, 1,
                    obj.getClass().getSimpleName() + ": " + obj.toString(), 0x10801, null);
        }
        // Records the server-request timestamp marked Fail before deciding whether to retry.
        HyprTimestampType curOpFailingFromServer = HyprTimestampType.REQ_FROM_SERVER;
        String curOpInfoFailingFromServer = "PERF - Fail Response From Server";
        String stopFailingFromServerResult = "Fail";
        recordTimestamp(context, curOpFailingFromServer,
                curOpInfoFailingFromServer, stopFailingFromServerResult);

        handleResult(context, hyprUaData, callback, hyprAppProfile, statusResult,
                oobVersion);
    }

    /**
     * Takes the failed result returned from the server and looks for a version to retry with.
     * If one is found, it is stored as the negotiated OOB version of the current session and
     * the operation is performed again; otherwise the callback fails with the original result.
     * @param context
     * @param hyprUaData
     * @param callback
     * @param hyprAppProfile
     * @param result
     * @param oobVersion
     */
    private void handleResult(@NonNull final Context context,
            @NonNull final HyprUA.HyprUAData hyprUaData,
            @NonNull final HyprUA.HyprUABackgroundCallback callback,
            @NonNull final HyprAppProfile hyprAppProfile,
            @NonNull final HyprStatusResult result,
            int oobVersion) {


        // Any negative return ends in failure; zero or more is taken as the version to retry with.
        int negotiatedVersion = VersionUtils.getSupportedVersion(result.getExtraInfo(), oobVersion);
        if (negotiatedVersion < 0) {
            // No version to retry with: report the original failure.
            callback.onFail(context, result);
            return;
        }
        try {
            // The version goes to the current profile read from app data, not to the
            // hyprAppProfile argument; if that lookup or write throws, the error is only logged
            // when isShowDebug allows and the retry still runs.
            getAppData(context).getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas()
                    .getCurSessionData().setOobNegotiatedVersion(negotiatedVersion);
        } catch (Exception e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e(getLogTag(), "checkVersionErrorRestartOnRpAppFailAction", e);
            }
        }

        // The retry reuses the same data, callback and profile, and goes through the root check
        // again like any other start.
        performOp(context, hyprUaData, callback, hyprAppProfile);
    }

    public void performOp(@NonNull final Context context, @NonNull final HyprUA.HyprUAData hyprUaData, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile hyprAppProfile) {
        // The root check runs before every start, including retries from handleResult.
        boolean guardTriggered = new RootDetector().checkRoot(context, getLogTag(), null, null);
        if (guardTriggered) {
            // The guard check failed: terminate the app.
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
        // Only HyprException and JSONException are caught and reported; any other exception
        // reaches the caller of performOp.
        try {
            start(context, hyprUaData, callback, hyprAppProfile);
        } catch (HyprException he) {
            callback.onFail(context, he.getStatusResult());
        } catch (JSONException jse) {
            callback.onFail(context, getJsonExceptionStatusResult(context, jse));
        }
    }

    public void performPatch(@NonNull final Context context, @NonNull final HyprUA.HyprUAData hyprUaData, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile hyprAppProfile) {
        boolean guardTriggered = new RootDetector().checkRoot(context, getLogTag(), null, null);
        // Unlike performOp, a triggered check here just returns: patch is skipped and the callback
        // is not called.
        if (guardTriggered) {
            return;
        } else {
            if (App.isShowDebug(context, -1L)) {
                getLogTag();
            }
        }

        try {
            patch(context, hyprUaData, callback, hyprAppProfile);
        } catch (HyprException he) {
            callback.onFail(context, he.getStatusResult());
        } catch (JSONException jse) {
            callback.onFail(context, getJsonExceptionStatusResult(context, jse));
        }
    }

    public void performPoll(@NonNull final Context context, @NonNull final HyprUA.HyprUAData hyprUaData, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile hyprAppProfile) {
        // new Handler() binds to the calling thread's Looper, so performPoll must be called on a
        // thread that has one, and poll later runs on that same thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public final void run() {
                try {
                    poll(context, hyprUaData, callback, hyprAppProfile);
                } catch (HyprException he) {
                    callback.onFail(context, he.getStatusResult());
                } catch (JSONException jse) {
                    callback.onFail(context, getJsonExceptionStatusResult(context, jse));
                }
            }
        }, 2000);
    }

    /**
     * Logs the message, then fails the callback with code 1306 and CONTACT_SUPPORT; logMsg also
     * serves as the debug text, and debugLogTag takes the place where patch and poll pass their
     * display text.
     */
    public final void reportError(@NonNull final Context context, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final String logMsg, int messageId, @NonNull final String debugLogTag) {
            logMessage(context, 1, logMsg, 0x10801, null);
            callback.onFail(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1306, logMsg, messageId, debugLogTag, HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }
}
