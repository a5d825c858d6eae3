/*
 * Checks a PIN entered on a screen with no layout of its own, off the main thread, and reports the
 * result to a host activity and to an optional callback. The fragment supplies the host through
 * setPinActivity. onPinEntryComplete then records a timing mark and starts a worker thread that
 * runs verifyPin against the stored PIN data. Callbacks are posted to the main looper, while
 * finishSuccess and finishFail are called directly on the worker thread. retryCount is shared
 * across all submissions made through the same presenter.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.headless.verification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.authenticator.HyprAuthUiResult;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.App;
import com.mirinix.hyprandroidpinframework.R;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;

@Keep
public class HyprHeadlessPinVerificationPresenter {

    /**
     * Counts wrong PINs only, across the presenter's lifetime; nothing in this class resets it.
     */
    private int retryCount = 0;
    private IxroZaActivityInterface pinActivity;

    @NonNull
    private String getLogTag() {
        return "HYPR_PI_" + this.getClass().getSimpleName();
    }

    public void setPinActivity(@NonNull IxroZaActivityInterface hpai) {
        this.pinActivity = hpai;
    }

    public boolean isActivityMissing() {
        return (this.pinActivity == null);
    }

    /**
     * Precondition for this method and onPinEntryComplete: setPinActivity must have run first, or
     * pinActivity is null and the call throws. With no base activity, the cancel is not reported.
     */
    public void onCancel() {
        Context activity = this.pinActivity.getBaseActivity();
        if(activity != null) {
            HyprStatusResult statusResult = new HyprStatusResult(
                    HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                        5,
                    activity.getString(R.string.hypr_error_display_default_operation_cancel),
                    11100,
                    activity.getString(R.string.hypr_error_display_default_operation_cancel),
                    HyprStatusResult.ResolveAction.TRY_AGAIN);
            this.pinActivity.finishFail((short)5, statusResult, HyprAuthUiResult.TlvRunnableAction.NONE);
        }
    }
    
    public void onPinEntryComplete(
            @NonNull String pin,
            @Nullable HyprHeadlessPinVerificationFragment.HeadlessPinVerificationCallback callback) {
        HyprBaseActivity activity = this.pinActivity.getBaseActivity();
        // With no base activity, the entered PIN is dropped: no timestamp, no thread, no callback.
        if (activity != null) {
            HyprPerf.getInstance().addTimestamp(
                    activity,
                    HyprTimestampType.FINISH_UI_PIN_AUTH,
                    null,
                    this.getLogTag(),
                    "Finished UI Headless PIN",
                    "");

            // A new thread is started per submission, so two quick submissions can verify in
            // parallel; that is why the retry increment below is synchronized.
            Runnable verifyPin = () -> this.verifyPin(activity, pin, callback);
            Thread thread = new Thread(verifyPin);
            thread.start();
        }
    }

    private void verifyPin(HyprBaseActivity mActivity, String pinEntered,
            HyprHeadlessPinVerificationFragment.HeadlessPinVerificationCallback callback) {
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // mActivity must also implement IxroZaActivityInterface or this cast throws.
            boolean storedPinMatch = ((IxroZaActivityInterface) mActivity).getDataModel().getPinData()
                    .isPinMatch(mActivity, pinEntered);

            if (App.isShowDebug(mActivity, -1L)) {
                // In debug mode only the tag is built; nothing is logged
                this.getLogTag();
            }

            if (storedPinMatch) {
                if (callback != null) {
                    // The callback is queued on the main thread, while finishSuccess runs at once
                    // on this thread, so the callback may run after the activity has finished.
                    Runnable notifyStoryboard = () -> notifyResult(callback);
                    new Handler(Looper.getMainLooper()).post(notifyStoryboard);
                }
                ((IxroZaActivityInterface) mActivity).finishSuccess(HyprAuthUiResult.TlvRunnableAction.NONE);
            } else {
                int currentCount;
                // Takes the incremented value inside the lock so each concurrent failure gets its
                // own count.
                synchronized (this) {
                    currentCount = ++this.retryCount;
                }
                int maxRetries = mActivity.getResources().getInteger(R.integer.hypr_pin_authentication_retry_limit);
                // For example, with a limit of 3, the first wrong PIN gives a count of 1 and 2
                // remaining. The third gives 0 and fails the operation. Any later wrong PIN
                // reports a negative number.
                int retriesRemaining = maxRetries - currentCount;

                if (callback != null) {
                    Runnable notifyRetry = () -> notifyRetry(callback, retriesRemaining);
                    new Handler(Looper.getMainLooper()).post(notifyRetry);
                }

                // Uses >= so that every wrong attempt past the limit also calls finishFail again.
                if (currentCount >= maxRetries) {
                    HyprStatusResult statusResult = new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                                2,
                            mActivity.getString(R.string.hypr_error_display_pin_incorrect),
                            1110010,
                            mActivity.getString(R.string.hypr_error_display_pin_incorrect),
                            HyprStatusResult.ResolveAction.TRY_AGAIN);
                    ((IxroZaActivityInterface) mActivity).finishFail((short)2, statusResult, HyprAuthUiResult.TlvRunnableAction.NONE);
                }
            }
        } catch (HyprException e) {
            // A failure from the PIN check or the finish calls goes to the activity; the callback
            // is not told.
            mActivity.handleHyprException(e);
        }
    }

    private static void notifyResult(HyprHeadlessPinVerificationFragment.HeadlessPinVerificationCallback callback) {
        // Success always reports zero retries left.
        callback.onPinSubmitted(true, 0);
    }

    private static void notifyRetry(HyprHeadlessPinVerificationFragment.HeadlessPinVerificationCallback callback, int retriesLeft) {
        callback.onPinSubmitted(false, retriesLeft);
    }
}
