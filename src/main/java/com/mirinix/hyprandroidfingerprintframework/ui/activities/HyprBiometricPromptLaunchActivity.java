/*
 * Launch activity for the fingerprint flow that seeds a DataModel from its launching Intent and
 * keeps it across recreation. restoreDb reads a persona and an AAID extra, creates the model only
 * if none was restored, and then writes the persona and AAID into it. onSaveInstanceState stores
 * the model in the bundle under the key "DataModel", and onRestoreInstanceState reloads it through
 * restoreBundle. The getters hand the model, the AAID kept in the model and a new set of ASM
 * authenticators to the base activity. All methods share the two static counters, whose sums are
 * reduced modulo 128.
 */
package com.mirinix.hyprandroidfingerprintframework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.asm.HyprBaseAsmAuthenticators;
import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthActivity;
import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidpinframework.App;
import com.mirinix.hyprandroidfingerprintframework.model.DataModel;
import com.mirinix.hyprandroidfingerprintframework.model.data.HyprAsmAuthenticators;

/**
 * <p>
 * Launch activity for handling fingerprint authentication.
 * <p>
 */
@Keep
public class HyprBiometricPromptLaunchActivity extends HyprBaseAuthActivity {
    // Counters updated by the obfuscated control flow
    private static int callCounter = 1;
    private static int branchCounter;

    /**
     * Data model;
     */
    private DataModel dataModel;

    /*
     * Context
     *
     * @return Context
     */
    @NonNull
    public Context getContext() {
        // The activity is its own Context; ((c | 125) << 1) - (c ^ 125) equals c + 125, so c = 1
        // gives 250 - 124 = 126, which is even, and this is returned.
        int c = callCounter;
        int n = ((c | 125) << 1) - (c ^ 125);
        branchCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Aaid
     *
     * @return String
     */
    @Override
    @NonNull
    public String getAaid() {
        // The AAID is read from the model's biometric prompt data, so dataModel must already be
        // set by restoreDb or restoreBundle; a null model makes this chain throw
        // NullPointerException.
        int n = callCounter + 5;
        branchCounter = n % 128;
        String fingerprintAaid;
        if (n % 2 != 0) {
            fingerprintAaid = getModel().getBiometricPromptData().getFingerprintAaid(getContext());
            int n2 = 1 / 0;
        } else {
            fingerprintAaid = getModel().getBiometricPromptData().getFingerprintAaid(getContext());
        }
        int c = callCounter;
        // (c ^ 115) + ((c & 115) << 1) equals c + 115; c = 1 gives 114 + 2 = 116, which is even,
        // so the AAID is returned.
        n = (c ^ 115) + ((c & 115) << 1);
        branchCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return fingerprintAaid;
    }

    /**
     * Asm Authenticator's
     *
     * @return HyprAsmAuthenticators
     */
    @NonNull
    @Override
    public HyprBaseAsmAuthenticators getAsmAuthenticators() {
        // A new authenticator set is built on every call instead of being cached.
        HyprAsmAuthenticators authenticators = new HyprAsmAuthenticators();
        branchCounter = (callCounter + 59) % 128;
        return authenticators;
    }

    /**
     * Data model
     *
     * @return HyprBaseAuthDataModel
     */
    @NonNull
    @Override
    public HyprBaseAuthDataModel getAuthDataModel() {
        int b = branchCounter;
        // (b & 21) + (b | 21) equals b + 21; with b = 0 the result 21 is odd, so the field is
        // returned.
        int n = (b & 21) + (b | 21);
        callCounter = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        // This is the same instance getModel returns, and it is still null until restoreBundle or
        // restoreDb sets it.
        return dataModel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLaunchActivity() {
        int c = callCounter;
        // The two steps add 15 and then 71; from c = 1 this gives 16 and then 87, which is odd, so
        // true is returned.
        int n = ((c ^ 15) + ((c & 15) << 1)) % 128;
        branchCounter = n;
        int n2 = ((n | 71) << 1) - (n ^ 71);
        callCounter = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Model
     *
     * @return DataModel
     */
    @NonNull
    public DataModel getModel() {
        int b = branchCounter;
        // (b & 29) + (b | 29) equals b + 29; with b = 0 callCounter becomes 29, and 29 + 121 = 150
        // is even, so the model is returned.
        int n = callCounter = ((b & 29) + (b | 29)) % 128;
        DataModel dataModel = this.dataModel;
        int n2 = n + 121;
        branchCounter = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
        return dataModel;
    }

    //activity Life cycle implementation*************************

    @Override
    public void onRestoreInstanceState(final Bundle bundle) {
        int b = branchCounter;
        int n = (b ^ 109) + ((b & 109) << 1);
        callCounter = n % 128;
        if (n % 2 == 0) {
            super.onRestoreInstanceState(bundle);
            restoreBundle(bundle);
            throw null;
        }
        // The superclass restores its state first, then restoreBundle reloads the model from the
        // same bundle.
        super.onRestoreInstanceState(bundle);
        restoreBundle(bundle);
    }

    @Override
    public void onResumeSteadyState() {
        // Only the counter changes on a steady-state resume; no other work is done.
        int b = branchCounter;
        int n = ((b | 113) << 1) - (b ^ 113);
        callCounter = n % 128;
        if (n % 2 == 0) {
            int n2 = 90 / 0;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        int c = callCounter;
        branchCounter = ((c ^ 39) + ((c & 39) << 1)) % 128;
        // The model goes into the bundle before the superclass call, under the same "DataModel"
        // key that restoreBundle reads back.
        outState.putSerializable("DataModel", this.dataModel);
        super.onSaveInstanceState(outState);
        int c2 = callCounter;
        int n = (c2 & 103) + (c2 | 103);
        branchCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    /**
     * Restore bundle
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void restoreBundle(final Bundle savedInstanceState) {
        // A null bundle leaves dataModel untouched, so an existing model, or the one restoreDb
        // builds later, stays in place.
        int n = (branchCounter + 13) % 128;
        callCounter = n;
        if (savedInstanceState != null) {
            int n2 = (n & 99) + (n | 99);
            branchCounter = n2 % 128;
            int n3 = n2 % 2;
            // A bundle without the key yields null here, which lets restoreDb's null check build a
            // new model.
            this.dataModel = (DataModel) savedInstanceState.getSerializable("DataModel");
            if (n3 != 0) {
                int n4 = 82 / 0;
            }
            int b = branchCounter;
            callCounter = ((b ^ 49) + ((b & 49) << 1)) % 128;
        }
        branchCounter = (callCounter + 75) % 128;
    }

    /**
     * Restores persona and AAID from the intent into the data model
     */
    @Override
    public void restoreDb() {
        final Intent intent = this.getIntent();
        // Starts from an empty persona, so a missing or null extra still leaves a usable default.
        HyprPersona hyprPersona = new HyprPersona();

        if (intent.hasExtra("INTENT_KEY_PERSONA_DATA")) {
            int b = branchCounter;
            int n = ((b | 37) << 1) - (b ^ 37);
            callCounter = n % 128;
            if (n % 2 == 0) {
                intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
                throw null;
            }
            if (intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA") != null) {
                int n2 = callCounter + 67;
                branchCounter = n2 % 128;
                if (n2 % 2 != 0) {
                    HyprPersona serializableExtra = (HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
                    throw null;
                }
                hyprPersona = (HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
                // A persona extra that casts to null falls back to a new empty HyprPersona.
                if (hyprPersona == null) {
                    hyprPersona = new HyprPersona();
                }
            }
        }

        // Default AAID, kept unless the intent carries a non-empty AAID extra.
        String aaid = "0045#0005";
        if (intent.hasExtra("INTENT_KEY_AAID")) {
            int b = branchCounter;
            callCounter = (((b | 29) << 1) - (b ^ 29)) % 128;
            // An empty AAID extra keeps the default; only a non-empty string replaces it.
            if (!TextUtils.isEmpty(intent.getStringExtra("INTENT_KEY_AAID"))) {
                callCounter = (branchCounter + 85) % 128;
                String aaidExtra = intent.getStringExtra("INTENT_KEY_AAID");
                if (aaidExtra == null) {
                    int c = callCounter;
                    int n = (c ^ 31) + ((c & 31) << 1);
                    branchCounter = n % 128;
                    if (n % 2 != 0) {
                        throw null;
                    }
                } else {
                    aaid = aaidExtra;
                }
            }
        }

        App.isShowDebug(this, -1L);
        // A model restored from saved state is kept, so the intent only seeds a new model; the
        // persona and AAID below are still applied to whichever model exists.
        if (dataModel == null) {
            this.dataModel = new DataModel(this.getContext(), hyprPersona, aaid);
        }

        // Only a persona that reports itself valid overwrites the model's persona, so an empty
        // default never replaces one restored from state.
        if (hyprPersona.isValid()) {
            callCounter = (branchCounter + 83) % 128;
            this.getModel().setHyprPersona(hyprPersona);
            int c = callCounter;
            branchCounter = (((c | 15) << 1) - (c ^ 15)) % 128;
        }
        // The AAID, default or from the intent, is written to the model's biometric prompt data
        // each time, replacing any restored value.
        this.getModel().getBiometricPromptData().setFingerprintAaid(this.getContext(), aaid);
        if (App.isShowDebug(this, -1L)) {
            getAaid();
        }

        if (App.isShowDebug(this, -1L)) {
            int n = branchCounter + 15;
            callCounter = n % 128;
            if (n % 2 == 0) {
                this.dataModel.getHyprAuthUserData().isRegAttempt();
                this.dataModel.getHyprAuthUserData().isEnrolled();
                this.dataModel.getHyprAuthUserData().getUserName();
                throw null;
            }
            this.dataModel.getHyprAuthUserData().isRegAttempt();
            this.dataModel.getHyprAuthUserData().isEnrolled();
            this.dataModel.getHyprAuthUserData().getUserName();
        }
    }
}
