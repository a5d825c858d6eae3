/*
 * Takes the PIN from the single-PIN entry flow, stores it in the current app profile as the
 * initial OOB device setup PIN, reports the outcome through the hosting activity's result
 * interface, and then closes that activity. The view is held only through a weak reference. Each
 * action first checks that the view and its activity still exist and does nothing if either is
 * gone. Cancelling closes the activity without setting any result here.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.licensepin;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprLicensePinActivityInterface;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprSinglePinPresenter;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.lang.ref.WeakReference;

/**
 * HyprLicensePinPresenter is the presenter for the license PIN screen.
 * It stores the entered PIN as the initial OOB device setup PIN and
 * finishes the activity with the result.
 */
public class HyprLicensePinPresenter extends HyprSinglePinPresenter {

    private final String logTag = "HYPR_CM_" + this.getClass().getSimpleName();
    /**
     * A separate weak handle on the same view passed to the superclass, so this presenter does not
     * keep a destroyed screen alive; get() can return null at any time.
     */
    private final WeakReference<HyprBaseScreenView> viewRef;

    // --------------------------------------------------------- Constructors
    public HyprLicensePinPresenter(@NonNull final HyprBaseScreenView hyprBaseScreenView) {
        super(hyprBaseScreenView);
        viewRef = new WeakReference<>(hyprBaseScreenView);
    }

    /**
     * Finishes the hosting activity without recording a result. It is a no-op when the view has
     * been collected or has no activity.
     */
    public void onCancel() {
        final HyprBaseScreenView hyprBaseScreenView = viewRef.get();
        if (hyprBaseScreenView != null && hyprBaseScreenView.getBaseActivity() != null) {
            int a = 99 + stateIndex;
            stateCheck = a % 128;
            int i = a % 2;
            hyprBaseScreenView.getBaseActivity().finish();
            if (i != 0) {
                int b = 12 / 0;
            }
            stateIndex = (stateCheck + 29) % 128;
        }
    }

    // Counters updated along the control flow
    private static int stateCheck;
    private static int stateIndex = 1;

    /**
     * Completion hook from HyprSinglePinPresenter. The supplied runnable is never invoked in this
     * body.
     */
    @Override
    public void onPinEntryComplete(@NonNull final String pin, @NonNull final Runnable runnable) {
        stateIndex = (stateCheck + 55) % 128;
        final HyprBaseScreenView hyprBaseScreenView = viewRef.get();
        Activity activity;
        // A null view logs an error and returns, while a null activity returns silently below; in
        // both cases no result is set and nothing is finished.
        if (hyprBaseScreenView != null) {
            stateIndex = (stateCheck + 57) % 128;
            activity = hyprBaseScreenView.getBaseActivity();
            if (activity != null) {
                // The activity is cast to HyprLicensePinActivityInterface, so the host must
                // implement it. Only HyprException is caught, so any other failure leaves this
                // method without a result or a finish.
                try {
                    // Set the HYPR license pin
                    HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().
                            setInitialOobDeviceSetupPin(activity, pin);
                    ((HyprLicensePinActivityInterface)activity).setResultIntentSuccess();
                } catch (HyprException ex) {
                    // On failure the exception is written to the support log and its own status
                    // result is handed back as the activity's failure result.
                    String errMsg = "onPinEntryComplete hyprException: " + ex.toString();
                    HyprSupportLog.addEntry(
                            activity,
                            1L,
                            errMsg,
                            this.logTag,
                            67585L,
                            ex);
                    ((HyprLicensePinActivityInterface)activity).setResultIntentFailed(ex.getStatusResult());
                }
            } else {
                return;
            }
        } else {
            Log.e(this.logTag, "onPinEntryComplete activity null");
            return;
        }
        // Reached after both the success path and the HyprException path, so the activity closes
        // once a result has been set.
        activity.finish();
        stateIndex = (stateCheck + 119) % 128;
    }
}
