/*
 * Holds the fingerprint authenticator's BiometricPromptData, built from the persona and the
 * fingerprint AAID, plus a show-toast flag, on top of HyprBaseAuthDataModel. dereg and
 * setHyprPersona pass their call to the superclass first and then to the prompt data, so both stay
 * in step. Every method also advances the static counters stateCode and lastStateCode, which all
 * instances share, by a fixed amount modulo 128 and branches on the parity of the result.
 */
package com.mirinix.hyprandroidfingerprintframework.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthDataModel;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidfingerprintframework.model.data.BiometricPromptData;

public final class DataModel
    extends HyprBaseAuthDataModel {
    private static int lastStateCode;
    private static int stateCode = 1;
    private static final long serialVersionUID = 42L;
    private boolean showToast;
    private BiometricPromptData biometricPromptData;

    public DataModel(@NonNull Context context, @NonNull HyprPersona hyprPersona, @NonNull String fingerprintAaid) {
        super(context, hyprPersona, "");

        initialize(context, hyprPersona, fingerprintAaid);

    }

    private void initialize(@NonNull Context context, @NonNull HyprPersona hyprPersona, @NonNull String fingerprintAaid) {
        biometricPromptData = new BiometricPromptData(hyprPersona);
        biometricPromptData.setFingerprintAaid(context, fingerprintAaid);
        // (a & b) + (a | b) equals a + b, so code1 is lastStateCode + 11 modulo 128; starting from
        // 0 that gives 11, which is odd and takes the default branch.
        int code = lastStateCode | 0xb;
        int code1 = ((lastStateCode & 0xb) + code) % 128;
        stateCode = code1;
        switch (code1 % 2) {
            case 0:
                throw null;
            default:
                break;
        }
    }

    @Override
    public final void dereg(@NonNull Context context) throws HyprException {
        // Adds 103 to lastStateCode; the default branch, taken when the sum is odd, runs the
        // superclass dereg before the prompt data's.
        int code = (lastStateCode + 95) + 8;
        int code1 = code % 128;
        stateCode = code1;
        switch (code % 2) {
            case 0:
                super.dereg(context);
                this.biometricPromptData.dereg(context);
                throw null;
            default:
                super.dereg(context);
                this.biometricPromptData.dereg(context);
                break;
        }
    }

    @NonNull
    public final BiometricPromptData getBiometricPromptData() {
        // This equals stateCode + 7, so a stateCode of 4 gives 11.
        int code = (stateCode & 7) + (stateCode | 7);
        int code1 = code % 128;
        lastStateCode = code1;
        if (code % 2 != 0) {

            BiometricPromptData biometricPromptData = this.biometricPromptData;
            int crash = 11 / 0;
            return biometricPromptData;
        }
        return this.biometricPromptData;
    }

    @Override
    @NonNull
    public final String getPrefix() {
        int code = lastStateCode + 53;
        int code1 = code % 128;
        stateCode = code1;
        if (code % 2 == 0) {

            String string = "TOUCH_";
            int crash = 48 / 0;
            return string;
        }
        return "TOUCH_";
    }

    public final boolean isShowToastAvailable() {
        // Together with the next line, code1 becomes stateCode + 47 modulo 128.
        int code = stateCode | 47;
        int code1 = ((stateCode & 47) + code) % 128;
        lastStateCode = code1;
        switch (code1 % 2) {
            case 0:
                boolean showToastAvailable = this.showToast;
                // (c | 41) << 1 minus (c ^ 41) equals c + 41, so stateCode becomes code1 + 41
                // modulo 128.
                int code2 = ((code1 | 41) << 1) - (code1 ^ 41);
                stateCode = code2 % 128;
                if (code2 % 2 == 0) {
                    int crash = 52 / 0;
                }
                return showToastAvailable;
            default:
                throw null;
        }
    }

    @Override
    public final void setHyprPersona(@NonNull HyprPersona hyprPersona) {
        // Adds 83 to lastStateCode before choosing the branch by parity.
        int code = (lastStateCode + 55) + 28;
        int code1 = code % 128;
        stateCode = code1;
        switch (code % 2) {
            case 0:
                super.setHyprPersona(hyprPersona);
                this.biometricPromptData.setHyprPersona(hyprPersona);
                throw null;
            default:
                super.setHyprPersona(hyprPersona);
                this.biometricPromptData.setHyprPersona(hyprPersona);
                break;
        }
    }

    public final void setShowToastAvailable(boolean available) {
        int code = stateCode;
        // This equals stateCode + 43 modulo 128; the flag is stored before the parity check.
        int code1 = (((code | 43) << 1) - (code ^ 43)) % 128;
        lastStateCode = code1;
        this.showToast = available;
        if (code1 % 2 != 0) {
            throw null;
        }
        // (a & 25) + (a | 25) is a + 25, so a code1 of 10 leaves stateCode at 35.
        stateCode = ((code1 & 25) + (code1 | 25)) % 128;
    }
}
