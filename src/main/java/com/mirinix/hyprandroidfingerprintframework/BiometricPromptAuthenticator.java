/*
 * Describes the biometric prompt authenticator to the authenticator framework: its index, AAID,
 * display text, user verification method, attestation type and the two activities that run it. All
 * values are fixed. The description and both intents call getAaid rather than using the constant,
 * so a subclass that overrides getAaid changes them too.
 */
package com.mirinix.hyprandroidfingerprintframework;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthenticator;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafAaids;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafRegistryOfPredefinedValues;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidfingerprintframework.model.data.HyprAsmAuthenticators;
import com.mirinix.hyprandroidfingerprintframework.ui.activities.HyprBiometricPromptActivity;
import com.mirinix.hyprandroidfingerprintframework.ui.activities.HyprBiometricPromptLaunchActivity;

import java.util.Collections;
import java.util.List;

/**
 * The biometric prompt authenticator: the user is verified by the device's fingerprint or face
 * sensor through the system biometric prompt.
 */
@Keep
public class BiometricPromptAuthenticator extends HyprBaseAuthenticator {
    /**
     * Fixed so that serialized authenticators keep reading back after the class changes.
     */
    private static final long serialVersionUID = 42L;

    @Override
    public short getIndex() {
        return HyprAsmAuthenticators.FINGERPRINT_INDEX;
    }

    @NonNull
    @Override
    public String getTitle() {
        return "HYPR Biometric Prompt";
    }

    @NonNull
    @Override
    public String getAaid() {
        return UafAaids.AAID_BIOMETRICPROMPT;
    }

    @NonNull
    @Override
    public String getDescription() {
        // Built from getTitle and getAaid, so the Fb subclass gets the same title with its own
        // AAID.
        return getTitle() + " - Fingerprint Authenticator Full Basic " + getAaid();
    }

    @NonNull
    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public int getUserVerification() {
        return UafRegistryOfPredefinedValues.USER_VERIFY_FINGERPRINT;
    }

    @NonNull
    @Override
    public List<Short> getAttestationTypes() {
        // A single attestation type is declared.
        return Collections.singletonList((short) 15879);
    }

    @NonNull
    @Override
    public Intent getActivityIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        // The AAID travels as the "INTENT_KEY_AAID" extra, so both authenticator classes can start
        // the same activity and it receives whichever AAID started it.
        return new Intent(hyprBaseActivity, HyprBiometricPromptLaunchActivity.class).putExtra("INTENT_KEY_AAID", getAaid());
    }

    @NonNull
    @Override
    public Intent getActivityUiIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        return new Intent(hyprBaseActivity, HyprBiometricPromptActivity.class).putExtra("INTENT_KEY_AAID", getAaid());
    }
}
