/*
 * Presenter for the accept-authentication screen. When the user confirms, onOk records a
 * FINISH_UI_PIN_CONF timestamp and asks the host activity, through IxroZaActivityInterface, to
 * show the verify fragment. The fragment creates a new instance of this presenter on each resume.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.acceptauthentication;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.acceptauthentication.HyprAcceptAuthenticationPresenter;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;

import java.lang.ref.WeakReference;

@Keep
class AcceptAuthenticationPresenter extends HyprAcceptAuthenticationPresenter {
    // State of the control-flow guards that run in each method
    private static int guardNext;
    private static int guardState = 1;
    private final String logTag = "HYPR_PI_" + getClass().getSimpleName();

    public AcceptAuthenticationPresenter(@NonNull HyprBaseScreenView hyprBaseScreenView) {
        super(hyprBaseScreenView);
        new WeakReference<>(hyprBaseScreenView);
    }

    @Override
    public void onOk(@NonNull HyprBaseActivity hyprBaseActivity) {
        int i = guardNext;
        // The same guard step as elsewhere, here guardNext + 3 modulo 128.
        guardState = (((i | 3) << 1) - (i ^ 3)) % 128;
        // The timestamp is recorded before the cast below. A host activity that does not implement
        // IxroZaActivityInterface throws ClassCastException there.
        HyprPerf.getInstance().addTimestamp(hyprBaseActivity, HyprTimestampType.FINISH_UI_PIN_CONF,
                null, logTag, "Finished UI Conf", "");
        ((IxroZaActivityInterface) hyprBaseActivity).createVerifyFragment();
        int i1 = guardNext;
        // Runs after createVerifyFragment, so an even sum throws only after the verify fragment
        // has been requested.
        int i2 = (i1 ^ 0x77) + ((i1 & 0x77) << 1);
        guardState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }
}
