/*
 * Handles the accept-transaction screen's button actions: Cancel finishes the hosting activity,
 * closing the screen.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;

@Keep
public class HyprAcceptTransactionPresenter {
    public HyprAcceptTransactionPresenter(@NonNull HyprBaseScreenView view) {
    }

    public void onOk(@NonNull HyprBaseActivity baseActivity) {

    }

    public void onCancel(@NonNull HyprBaseActivity baseActivity) {
        baseActivity.finish();
    }
}
