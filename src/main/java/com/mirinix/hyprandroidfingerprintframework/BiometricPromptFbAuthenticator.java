/*
 * The same prompt authenticator under a second index and AAID; title, verification, attestation
 * type and activities are inherited.
 */
package com.mirinix.hyprandroidfingerprintframework;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.constants.UafAaids;
import com.mirinix.hyprandroidfingerprintframework.model.data.HyprAsmAuthenticators;

/**
 * The biometric prompt authenticator under its second AAID.
 */
@Keep
public final class BiometricPromptFbAuthenticator extends BiometricPromptAuthenticator {
    private static final long serialVersionUID = 42L;

    @Override
    public short getIndex() {
        return HyprAsmAuthenticators.FINGERPRINT_FB_INDEX;
    }

    @NonNull
    @Override
    public String getAaid() {
        // The inherited description and intent extras pick up this AAID.
        return UafAaids.AAID_BIOMETRICPROMPT_FB;
    }
}
