/*
 * Drives headless PIN enrollment through an activity set by setPinActivity, which must happen
 * before onCancel or onPinEntryComplete, because both dereference it without a check.
 * onPinEntryComplete shows a spinner and records a finish timestamp. It then compares the PIN
 * length with the size configured in the activity's data model. On a match it posts a true result
 * to the callback, stores the PIN and finishes successfully with ENROLL. Otherwise it only posts a
 * result to the callback. onCancel reports a cancellation failure with status 5 and a try-again
 * action.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.headless.enrollment;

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

/**
 * Class to handle PIN enrollment
 */
@Keep
public class HyprHeadlessPinEnrollmentPresenter {

    /**
     * Null until setPinActivity runs. needsActivity reports true exactly while this field is null.
     */
    private IxroZaActivityInterface pinActivity;
    private static int counter;
    private static int lastValue = 1;

    @NonNull
    private String logTag() {
        String s = "HYPR_PI_" + getClass().getSimpleName();
        int i = counter + 15;
        lastValue = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Sets the activity used by this presenter
     *
     * @param pinActivity the activity to use
     */
    public void setPinActivity(@NonNull IxroZaActivityInterface pinActivity) {
        int i = counter;
        int i2 = ((i | 19) << 1) - (i ^ 19);
        int i3 = i2 % 128;
        lastValue = i3;
        int i4 = i2 % 2;
        // The activity is stored before either parity check runs.
        this.pinActivity = pinActivity;
        if (i4 == 0) {
            throw null;
        }
        i3 += 125;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Posted only from the length-mismatch path. The value passed depends on the parity of counter
     * + 19: with counter 0 the sum is 19, which is odd, so false is passed.
     */
    private static void notifySubmitted(HyprHeadlessPinEnrollmentFragment.HeadlessPinEnrollmentCallback callback) {
        int i = counter;
        int i2 = ((i | 19) << 1) - (i ^ 19);
        lastValue = i2 % 128;
        if (i2 % 2 == 0) {
            callback.onPinSubmitted(true);
        } else {
            callback.onPinSubmitted(false);
        }
        int i3 = lastValue;
        int i4 = ((i3 | 79) << 1) - (i3 ^ 79);
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Posted only from the matching-length path, and always passes true.
     */
    private static void notifySubmittedTrue(HyprHeadlessPinEnrollmentFragment.HeadlessPinEnrollmentCallback callback) {
        lastValue = (counter + 7) % 128;
        callback.onPinSubmitted(true);
        int i = counter;
        int i2 = ((i | 105) << 1) - (i ^ 105);
        lastValue = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Determines if the presenter needs an activity set or not
     *
     * @return false if an activity is already set, true otherwise
     */
    public boolean needsActivity() {
        int i = lastValue;
        int i2 = ((i | 21) << 1) - (i ^ 21);
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // The returned answer depends only on whether an activity has been set.
        if (this.pinActivity == null) {
            int i3 = (i ^ 111) + ((i & 111) << 1);
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 14 / 0;
            }
            return true;
        }
        return false;
    }

    /**
     * Cancels the enrollment and reports the failure to the activity
     */
    public void onCancel() {
        int i = lastValue;
        int i2 = (i ^ 101) + ((i & 101) << 1);
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            pinActivity.getBaseActivity();
            throw null;
        }
        // With no base activity, no failure is reported and the cancel has no effect.
        Context appContext = pinActivity.getBaseActivity();
        if (appContext != null) {
            // Both messages use the same default-cancel string. The status type is
            // FIDO_AUTHENTICATOR_TLV, the codes are 5 and 11100, and the resolve action is
            // TRY_AGAIN.
            HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 5, appContext.getString(R.string.hypr_error_display_default_operation_cancel), 11100, appContext.getString(R.string.hypr_error_display_default_operation_cancel), HyprStatusResult.ResolveAction.TRY_AGAIN);
            // The short code 5 matches the status code carried in the result.
            pinActivity.finishFail((short) 5, result, HyprAuthUiResult.TlvRunnableAction.NONE);
        }
        lastValue = (counter + 99) % 128;
    }

    /**
     * Call this method when the ENROLLMENT PIN is entered. Stores the PIN if it has the
     * expected length and finishes the enrollment.
     *
     * @param pin      the entered PIN
     * @param callback the callback to determine if the pin was properly entered
     */
    public void onPinEntryComplete(@NonNull String pin, @Nullable HyprHeadlessPinEnrollmentFragment.HeadlessPinEnrollmentCallback callback) {
        counter = (lastValue + 121) % 128;
        // Under debug, logTag is only called, and its result is not used.
        if (App.isShowDebug(pinActivity.getBaseActivity(), -1L)) {
            int i = counter;
            int i2 = ((i | 3) << 1) - (i ^ 3);
            lastValue = i2 % 128;
            if (i2 % 2 == 0) {
                logTag();
                throw null;
            }
            logTag();
        }
        // Unlike onCancel, this method does not null-check the base activity before using it.
        HyprBaseActivity appContext = pinActivity.getBaseActivity();
        // The spinner is shown before the length check, so it appears on both paths.
        appContext.displaySpinner(R.layout.hypr_common_view_progress_spinner);
        HyprPerf.getInstance().addTimestamp(appContext, HyprTimestampType.FINISH_UI_PIN_REG, null, logTag(), "Finished UI Headless PIN", "");
        // Only the length is compared. With a configured size of 4, "1234" is stored, while "123"
        // or "12345" take the mismatch path.
        if (pin.length() == pinActivity.getDataModel().getPinData().getPinSize(appContext)) {
            if (App.isShowDebug(appContext, -1L)) {
                int i3 = lastValue + 69;
                counter = i3 % 128;
                if (i3 % 2 != 0) {
                    logTag();
                    int i4 = 23 / 0;
                } else {
                    logTag();
                }
            }
            if (callback != null) {
                // The callback runs on a later pass of the main looper, not inline. When this
                // method is itself on the main thread, setPin and finishSuccess run before the
                // callback is invoked.
                new Handler(Looper.getMainLooper()).post(() -> {
                    notifySubmittedTrue(callback);
                });
                int i5 = lastValue;
                counter = (((i5 | 99) << 1) - (i5 ^ 99)) % 128;
            }
            try {
                // finishSuccess is reached only if setPin returns without throwing HyprException.
                pinActivity.getDataModel().getPinData().setPin(appContext, pin);
                pinActivity.finishSuccess(HyprAuthUiResult.TlvRunnableAction.ENROLL);
                return;
            } catch (HyprException e) {
                // The failure goes to the activity's handler, and finishSuccess is not called.
                appContext.handleHyprException(e);
                return;
            }
        }
        if (App.isShowDebug(appContext, -1L)) {
            logTag();
        }
        // The mismatch path neither stores the PIN nor finishes the activity. Its only effect is
        // the posted callback.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                notifySubmitted(callback);
            });
            counter = (lastValue + 85) % 128;
        }
        lastValue = (counter + 117) % 128;
    }
}
