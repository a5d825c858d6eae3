/*
 * Abstract receiver for a finished PIN; HyprSinglePinFragment passes it the pin and a Runnable
 * that runs resetPins to clear the fields.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;

@Keep
public abstract class HyprSinglePinPresenter {
    public HyprSinglePinPresenter(@NonNull HyprBaseScreenView view) {

    }
    public abstract void onPinEntryComplete(@NonNull String pin, @NonNull Runnable callbackComplete);
}
