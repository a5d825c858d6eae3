/*
 * Handles PIN verification on a single-PIN screen. The two-argument entry point reads the view
 * from a weak reference, prepares an incorrect-PIN toast from the activity's strings and passes it
 * to the three-argument overload. That overload shows a spinner, records a timing point and starts
 * a task resolved at runtime on a new thread, giving it the presenter, activity, PIN, toast and
 * callback. Because the view is held weakly, each method does nothing once the view or its
 * activity is gone.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pinsingle;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprSinglePinPresenter;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.R;

import java.lang.ref.WeakReference;

@Keep
public class IxroZaSingleVerifyPresenter extends HyprSinglePinPresenter {

    private int counter;
    /**
     * Held weakly so the presenter does not keep the view and its activity in memory.
     */
    private final WeakReference<HyprBaseScreenView> viewRef;
    public boolean mIsContinueClicked;
    private final String tag;

    // constructor
    public IxroZaSingleVerifyPresenter(@NonNull HyprBaseScreenView baseScreenView) {
        super(baseScreenView);
        this.tag = "HYPR_PI_" + this.getClass().getSimpleName();
        viewRef = new WeakReference<>(baseScreenView);
        counter = 0;
        mIsContinueClicked = false;
    }

    @Override
    public void onPinEntryComplete(@NonNull String pin, @NonNull Runnable callback) {
        HyprBaseScreenView screenView = viewRef.get();
        if (null != screenView) {
            Context context = screenView.getBaseActivity();
            if (null != context) {
                // The toast is only created here, not shown; it is handed to the verification
                // task.
                Toast toast = Toast.makeText(context, context.getString(R.string.hypr_error_display_pin_incorrect), Toast.LENGTH_SHORT);
                onPinEntryComplete(pin, toast, callback);
            }
        }
    }

    // cancel called
    public void onCancel() {
        HyprBaseScreenView screenView = viewRef.get();
        if ((null != screenView) && (null != screenView.getBaseActivity())) {
            // Only closes the activity; unlike the enroll presenter's cancel, no failure status is
            // reported.
            screenView.getBaseActivity().finish();
        }
    }

    // shows the spinner and runs the verification task on a new thread
    public void onPinEntryComplete(@NonNull String pin, Toast toast, @NonNull Runnable callback) {
        HyprBaseScreenView screenView = viewRef.get();
        if (null != screenView) {
            HyprBaseActivity hyprBaseActivity = screenView.getBaseActivity();
            if (null != hyprBaseActivity) {
                hyprBaseActivity.displaySpinner(R.layout.hypr_common_view_progress_spinner);
                HyprPerf.getInstance().addTimestamp(hyprBaseActivity, HyprTimestampType.FINISH_UI_PIN_AUTH, null, tag, "Finished UI PIN", "");

                // The slot order must match the constructor parameter types given to
                // getDeclaredConstructor: presenter, activity, PIN, toast, callback.
                Object[] args = new Object[5];
                args[4] = callback;
                args[3] = toast;
                args[2] = pin;
                args[1] = hyprBaseActivity;
                args[0] = this;
                Object task = null;
                // the verification task class is resolved at runtime and built with these arguments
                try {
                    float complexValue = TypedValue.complexToFloat(0);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    task = ((Class) ClassResolver.resolveClass(
                            (490 + (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                            (char) (android.os.Process.myTid() >> 22),
                            (99 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))))
                            .
                                    getDeclaredConstructor(IxroZaSingleVerifyPresenter.class, HyprBaseActivity.class, String.class, Toast.class, Runnable.class).newInstance(args);
                } catch (Throwable throwable) {
                    // newInstance wraps constructor exceptions in InvocationTargetException, so
                    // the cause is rethrown; errors without a cause are rethrown as they are.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(throwable);
                }
                // The task runs on a new thread rather than through a Handler, so this method
                // returns at once. The thread is not kept or joined, and the cast fails if the
                // resolved class is not Runnable.
                Thread thread = new Thread((Runnable) (task));
                thread.start();
            }
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked throwable escapes
        // without a throws clause.
        throw (T) thrown;
    }

}
