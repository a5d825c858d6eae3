/*
 * Declares the callbacks that a PIN host activity gives its screens. The accept-authentication
 * presenter casts its activity to this type and calls createVerifyFragment. The other methods hand
 * out the data model, the base activity, the PIN and the AAID, and end the flow with a success or
 * failure result.
 */
package com.mirinix.hyprandroidpinframework.ui.activities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprAuthUiResult;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidpinframework.model.DataModel;

@Keep
public interface IxroZaActivityInterface {
    void createVerifyFragment();

    void finishSuccess(@NonNull HyprAuthUiResult.TlvRunnableAction tlvRunnableAction);

    void finishFail(short tlvStatusCode, @NonNull HyprStatusResult hyprStatusResult,
                    @NonNull HyprAuthUiResult.TlvRunnableAction tlvRunnableAction);

    DataModel getDataModel();

    HyprBaseActivity getBaseActivity();

    String getPin();

    String getAaid();
}
