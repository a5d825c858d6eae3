/*
 * Declares the base for presenters of a screen where the PIN is entered twice. Subclasses
 * implement onPinEntryComplete, which receives the activity interface, the PIN and its
 * confirmation. The constructor ignores its view argument.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;

@Keep
public abstract class HyprDoublePinPresenter {

    abstract public void onPinEntryComplete(@NonNull IxroZaActivityInterface ixroZaEntryInterface, @NonNull String pin, @NonNull String confirmPin);

    public HyprDoublePinPresenter(@NonNull HyprBaseScreenView baseScreenView) {
    }

}
