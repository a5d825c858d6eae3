package com.mirinix.hyprandroidfingerprintframework.ui.activities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprAuthUiResult;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidfingerprintframework.model.DataModel;

/**
 * Contract between the biometric prompt UI and its host. The host supplies the activity, AAID and
 * data model. The prompt ends the flow through finishSuccess or finishFail, and each carries a
 * TlvRunnableAction.
 */
@Keep
public interface HyprBiometricPromptInterface {
    /**
     * activity context
     *
     * @return Base activity
     */
    HyprBaseActivity getBaseActivity();

    /**
     * Aaid
     *
     * @return aaid
     */
    String getAaid();

    /**
     * model
     *
     * @return model
     */
    DataModel getDataModel();

    /**
     * showing biometric prompt
     */
    void showBiometricPromptAuthentication();

    /**
     * Finishes with success
     *
     * @param action action to run
     */
    void finishSuccess(@NonNull HyprAuthUiResult.TlvRunnableAction action);

    /**
     * Finishes with failure
     *
     * @param errorCode error code
     * @param status    HyprStatusResult
     * @param action    action to run
     */
    void finishFail(final short errorCode, @NonNull final HyprStatusResult status,
                    @NonNull HyprAuthUiResult.TlvRunnableAction action);
}
