/*
 * Handles the OK action on the accept-transaction screen. onOk records a FINISH_UI_FINGER_CONF
 * performance timestamp and then has the hosting activity show the biometric prompt, in that
 * order.
 */
package com.mirinix.hyprandroidfingerprintframework.ui.screens.accepttransaction;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionPresenter;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidfingerprintframework.ui.activities.HyprBiometricPromptInterface;

/**
 * Presenter for accept transaction screen
 * <p>
 * {@hide}
 */
@Keep
class AcceptTransactionPresenter extends HyprAcceptTransactionPresenter {
    private final String logTag = "ACME_FP_" + this.getClass().getSimpleName();

    /**
     * Constructor
     *
     * @param view HyprBaseScreenView
     */
    public AcceptTransactionPresenter(@NonNull final HyprBaseScreenView view) {
        super(view);
    }

    /**
     * User clicked on the button
     *
     * @param activity HyprBaseActivity
     */
    @Override
    public void onOk(@NonNull final HyprBaseActivity activity) {
        // The hosting activity is later cast to HyprBiometricPromptInterface. Any other activity
        // causes a ClassCastException, which happens only after this timestamp is logged.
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
