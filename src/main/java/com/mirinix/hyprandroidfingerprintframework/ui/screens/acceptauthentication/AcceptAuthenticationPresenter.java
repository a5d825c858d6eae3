/*
 * Handles the OK action on the accept-authentication screen. onOk first records a performance
 * timestamp that marks the end of the confirmation UI, then asks the hosting activity to show the
 * biometric prompt for authentication.
 */
package com.mirinix.hyprandroidfingerprintframework.ui.screens.acceptauthentication;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.acceptauthentication.HyprAcceptAuthenticationPresenter;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidfingerprintframework.ui.activities.HyprBiometricPromptInterface;

/**
 * Presenter for accept authentication screen
 * <p>
 * {@hide}
 */
@Keep
class AcceptAuthenticationPresenter extends HyprAcceptAuthenticationPresenter {
    private final String logTag = "ACME_FP_" + this.getClass().getSimpleName();

    /**
     * Constructor
     *
     * @param view HyprBaseScreenView
     */
    public AcceptAuthenticationPresenter(@NonNull final HyprBaseScreenView view) {
        super(view);
    }

    /**
     * User clicked on the button
     *
     * @param activity HyprBaseActivity
     */
    @Override
    public void onOk(@NonNull final HyprBaseActivity activity) {
        // The activity must also implement HyprBiometricPromptInterface. If it does not, the cast
        // below throws ClassCastException after this timestamp has already been added.
        HyprPerf.getInstance().addTimestamp(activity,
                HyprTimestampType.FINISH_UI_FINGER_CONF,
                null,
                this.logTag,
                "Finished UI Conf",
                "");
        // Show prompt for authentication
        ((HyprBiometricPromptInterface) activity).showBiometricPromptAuthentication();
    }
}
