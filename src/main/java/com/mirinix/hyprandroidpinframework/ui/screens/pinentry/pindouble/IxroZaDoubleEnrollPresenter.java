/*
 * Handles the outcome of the enrollment screen where the PIN is typed twice. Cancelling reports a
 * failure with a cancel status through the activity interface. Completing the entry shows a
 * spinner and records a timing point. It then builds a task from a class resolved at runtime,
 * passing it the presenter, both PINs, the interface and the activity, and posts that task to a
 * Handler. Errors raised while building the task are rethrown unchecked, and a wrapped cause is
 * unwrapped first.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprAuthUiResult;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.App;
import com.mirinix.hyprandroidpinframework.R;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;

@Keep
public class IxroZaDoubleEnrollPresenter extends HyprDoublePinPresenter {

    public boolean mIsContinueClicked = false;
    /**
     * Built from the runtime class name, so a subclass gets its own tag; it labels the perf
     * timestamp.
     */
    private final String tag = "HYPR_PI_" + this.getClass().getSimpleName();

    // constructor
    public IxroZaDoubleEnrollPresenter(@NonNull HyprBaseScreenView baseScreenView) {
        super(baseScreenView);
    }

    // cancel called
    public void onCancel(@NonNull IxroZaActivityInterface ixroZaActivityInterface) {
        Context context = ixroZaActivityInterface.getBaseActivity();
        // Without a context the cancel strings cannot be loaded, so nothing is reported and the
        // screen stays open.
        if(null != context){
            ixroZaActivityInterface.finishFail((short) 5, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 5, context.getString(R.string.hypr_error_display_default_operation_cancel), 11100, context.getString(R.string.hypr_error_display_default_operation_cancel), HyprStatusResult.ResolveAction.TRY_AGAIN), HyprAuthUiResult.TlvRunnableAction.NONE);
        }
    }

    @Override
    public void onPinEntryComplete(@NonNull IxroZaActivityInterface ixroZaActivityInterface, @NonNull String pin, @NonNull String confirmPin) {
        App.isShowDebug(ixroZaActivityInterface.getBaseActivity(), -1L);
        HyprBaseActivity hyprBaseActivity = ixroZaActivityInterface.getBaseActivity();

        hyprBaseActivity.displaySpinner(R.layout.hypr_common_view_progress_spinner);
        HyprPerf.getInstance().addTimestamp(hyprBaseActivity, HyprTimestampType.FINISH_UI_PIN_REG, null, tag, "Finished UI PIN", "");
        // The no-argument Handler binds to the calling thread's looper, so the task runs on this
        // thread after the method returns; the constructor throws if the thread has no looper.
        Handler handler = new Handler();
        // The slot order must match the constructor parameter types given to
        // getDeclaredConstructor: presenter, pin, confirmPin, interface, activity. A mismatch
        // makes newInstance throw.
        Object[] args = new Object[5];
        args[4] = hyprBaseActivity;
        args[3] = ixroZaActivityInterface;
        args[2] = confirmPin;
        args[1] = pin;
        args[0] = this;
        Object obj;
        // the completion task class is resolved at runtime and built with these arguments
        try {
            obj = ((Class) ClassResolver.resolveClass(
                    99 - (android.os.Process.myTid() >> 22),
                    (char) (TextUtils.indexOf("", "", 0, 0) + 37333),
                    295 - (ViewConfiguration.getScrollBarSize() >> 8)))

                    .
                            getDeclaredConstructor(IxroZaDoubleEnrollPresenter.class, String.class, String.class, IxroZaActivityInterface.class, HyprBaseActivity.class).newInstance(args);
        } catch (Throwable th) {
            // newInstance wraps an exception thrown by the constructor in
            // InvocationTargetException, so the cause is rethrown to surface the real error;
            // lookup failures usually have no cause and are rethrown as they are.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
        // Assumes the resolved class implements Runnable; otherwise this cast throws
        // ClassCastException.
        handler.post((Runnable) obj);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, and
        // the erased cast lets the original throwable propagate unchanged. Callers write throw
        // sneakyThrow(...) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
