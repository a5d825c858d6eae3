/*
 * Handles the button events from the accept-authentication screen. Cancel finishes the hosting
 * activity, and the constructor keeps no reference to the screen view it is given.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.acceptauthentication;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;

@Keep
public class HyprAcceptAuthenticationPresenter {

    public HyprAcceptAuthenticationPresenter (@SuppressWarnings("unused") @NonNull HyprBaseScreenView screenView) {

    }

    public void onCancel(@NonNull HyprBaseActivity activity) {
        activity.finish();
    }

    public void onOk(@NonNull HyprBaseActivity activity) {
    }

}
