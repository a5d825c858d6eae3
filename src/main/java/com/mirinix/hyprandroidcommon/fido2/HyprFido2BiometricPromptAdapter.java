/*
 * Wraps the AndroidX biometric library for FIDO2 user verification, limited to strong biometrics.
 * Two checks report whether biometric hardware exists and whether a biometric is enrolled;
 * authenticate shows the prompt on the caller's activity and passes its outcome, with the
 * credential it was given, to onSuccess or onFail.
 */
package com.mirinix.hyprandroidcommon.fido2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

/**
 * Asks the user for a biometric through the platform prompt for a FIDO2 user verification and
 * tells the authenticator whether the device has and has set up a biometric.
 */
final class HyprFido2BiometricPromptAdapter
{
    /**
     * Implemented by the caller, which supplies the activity that hosts the prompt and receives
     * the outcome of the verification.
     */
    interface HyprFido2BiometricPromptCallback
    {
        @Nullable AppCompatActivity getActivity();
        void onSuccess(@NonNull HyprFido2DataSessionCred sessionCred, @NonNull HyprStatusResult result);
        void onFail(@NonNull HyprFido2DataSessionCred sessionCred, @NonNull HyprStatusResult statusResult);
    }

    private static final int AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG;

    /** True unless the device has no biometric hardware or it is unavailable. */
    boolean isBiometricCapable(@NonNull final Context context)
    {
        int status = BiometricManager.from(context).canAuthenticate(AUTHENTICATORS);
        // NONE_ENROLLED still counts, so a device with a sensor but nothing enrolled is capable
        // but not configured.
        return status == BiometricManager.BIOMETRIC_SUCCESS
                || status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    /** True when a biometric is enrolled and can be used now. */
    boolean isBiometricConfigured(@NonNull final Context context)
    {
        return BiometricManager.from(context).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Shows the prompt on the callback's activity; without an activity the verification fails at
     * once.
     */
    void authenticate(@NonNull final HyprFido2DataSessionOp.HyprFido2Op op,
                      @NonNull final HyprFido2DataSessionCred cred,
                      @NonNull final HyprFido2BiometricPromptCallback callback)
    {
        AppCompatActivity activity = callback.getActivity();
        if (activity == null) {
            callback.onFail(cred, failResult("HyprFido2BiometricPromptAdapter no activity", ""));
            return;
        }
        // The callbacks run on the activity's main-thread executor.
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        callback.onSuccess(cred, new HyprStatusResult(HyprStatusResult.StatusType.FIDO2));
                    }

                    // Errors include the Cancel button and dismissal; each passes the library's
                    // code in the extra info and its message as display text. A rejected attempt
                    // is not handled here, so the prompt stays open for another try.
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        callback.onFail(cred, failResult("HyprFido2BiometricPromptAdapter error " + errorCode,
                                errString.toString()));
                    }
                });
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Fido2 " + op)
                .setSubtitle("User: " + cred.getUserNameToDisplay() + "\nRpId: " + cred.rpId)
                .setNegativeButtonText("Cancel")
                .setAllowedAuthenticators(AUTHENTICATORS)
                .build();
        prompt.authenticate(promptInfo);
    }

    @NonNull
    private static HyprStatusResult failResult(@NonNull String extraInfo, @NonNull String displayText)
    {
        // Every failure carries the same fixed codes and resolve action; only the extra info and
        // the display text vary.
        return new HyprStatusResult(HyprStatusResult.StatusType.FIDO2, 1600, extraInfo, 11200000,
                displayText, HyprStatusResult.ResolveAction.FIDO2);
    }
}
