/*
 * Launch activity of the PIN flow, which builds and keeps the DataModel used by the PIN screens.
 * restoreDb reads the persona and AAID from intent extras, creates the model only if none exists
 * yet, and writes the AAID into the model's PIN data. onSaveInstanceState and restoreBundle carry
 * the model across activity recreation under the "DataModel" key. Every method also steps two
 * static counters, guardState and guardNext, by adding a constant modulo 128, and some branches
 * throw depending on the parity of the sum.
 */
package com.mirinix.hyprandroidpinframework.ui.activities;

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
import com.mirinix.hyprandroidpinframework.model.DataModel;
import com.mirinix.hyprandroidpinframework.model.data.HyprAsmAuthenticators;

@Keep
public class IxroZaLaunchActivity extends HyprBaseAuthActivity {
    // State of the control-flow guards that run in each method
    private static int guardState = 1;
    /**
     * Starts at 0, while guardState starts at 1. Both counters are static, so every instance and
     * method shares them, and each guard's outcome depends on which methods ran before it.
     */
    private static int guardNext;
    /**
     * Null until restoreDb or restoreBundle sets it; getDataModel, getAuthDataModel and getAaid
     * return or dereference it without a null check.
     */
    private DataModel dataModel;

    @Override
    @NonNull
    public String getAaid() {
        int i = guardNext;
        // By the identity (a|b)*2 - (a^b) = a+b this is i + 0x5f; with guardNext at 0 it is 95, so
        // guardState becomes 95 and the odd sum skips the throw.
        int i1 = ((i | 0x5f) << 1) - (i ^ 0x5f);
        guardState = i1 % 128;
        if (i1 % 2 == 0) {
            getDataModel().getPinData().getPinAaid(getContext());
            throw null;
        }
        // The AAID comes from the PIN data, where restoreDb stores it with setPinAaid.
        String pinAaid = getDataModel().getPinData().getPinAaid(getContext());
        int i2 = guardState;
        int i3 = ((i2 | 0x79) << 1) - (i2 ^ 0x79);
        guardNext = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return pinAaid;
    }

    @Override
    @NonNull
    public HyprBaseAsmAuthenticators getAsmAuthenticators() {
        // A new authenticator set is built on every call and nothing is cached.
        HyprAsmAuthenticators hyprAsmAuthenticators = new HyprAsmAuthenticators();
        int i = guardState;
        guardNext = (((i | 0x3f) << 1) - (i ^ 0x3f)) % 128;
        return hyprAsmAuthenticators;
    }

    @Override
    @NonNull
    public HyprBaseAuthDataModel getAuthDataModel() {
        int i = guardNext;
        // (i ^ k) + ((i & k) << 1) also equals i + k, here i + 0x4d; an even sum takes the throw.
        int i1 = (i ^ 0x4d) + ((i & 0x4d) << 1);
        int i2 = i1 % 128;
        guardState = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        HyprBaseAuthDataModel hyprBaseAuthDataModel = this.dataModel;
        int i3 = (i2 & 0x21) + (i2 | 0x21);
        guardNext = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return hyprBaseAuthDataModel;
    }

    @Override
    public boolean isLaunchActivity() {
        // Always returns true, which marks this activity as the entry point of the flow.
        int i = (guardNext + 93) % 128;
        guardState = i;
        guardNext = ((i ^ 9) + ((i & 9) << 1)) % 128;
        return true;
    }

    @NonNull
    public DataModel getDataModel() {
        int i = guardState;
        // (i & k) + (i | k) is i + k as well, so all three guard forms in this class add their
        // constant.
        int i1 = (i & 0x1b) + (i | 0x1b);
        int i2 = i1 % 128;
        guardNext = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        DataModel dataModel2 = this.dataModel;
        int i3 = (i2 ^ 0x69) + ((i2 & 0x69) << 1);
        guardState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 98 / 0;
        }
        return dataModel2;
    }

    @NonNull
    public Context getContext() {
        int i = guardNext;
        guardState = (((i | 0x5d) << 1) - (i ^ 0x5d)) % 128;
        // The activity serves as its own Context for DataModel and the PIN data calls.
        return this;
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        int i = guardState;
        guardNext = ((i & 9) + (i | 9)) % 128;
        // The superclass restores its state first, and then restoreBundle replaces the model with
        // the saved one.
        super.onRestoreInstanceState(bundle);
        restoreBundle(bundle);
        int i1 = guardNext;
        int i2 = ((i1 | 0x55) << 1) - (i1 ^ 0x55);
        guardState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onResumeSteadyState() {
        // Advances guardState only and does no other work.
        guardState = (guardNext + 47) % 128;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int i = guardState + 109;
        guardNext = i % 128;
        if (i % 2 != 0) {
            // The model is written under the same "DataModel" key that restoreBundle reads, so it
            // must be Serializable.
            bundle.putSerializable("DataModel", this.dataModel);
            super.onSaveInstanceState(bundle);
            int i1 = 91 / 0;
        } else {
            bundle.putSerializable("DataModel", this.dataModel);
            super.onSaveInstanceState(bundle);
        }
        int i1 = guardState;
        int i2 = ((i1 | 0x3b) << 1) - (i1 ^ 0x3b);
        guardNext = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void restoreBundle(Bundle bundle) {
        int i = guardState;
        int i1 = (i ^ 0xd) + ((i & 0xd) << 1);
        guardNext = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 68 / 0;
            // A null bundle, as on a first launch, leaves the model as it is, so restoreDb can
            // build it.
            if (bundle != null) {
                guardNext = ((i & 0x77) + (i | 0x77)) % 128;
                this.dataModel = (DataModel) bundle.getSerializable("DataModel");
            }
        } else if (bundle != null) {
            guardNext = ((i & 0x77) + (i | 0x77)) % 128;
            this.dataModel = (DataModel) bundle.getSerializable("DataModel");
        }
        int i2 = guardNext + 61;
        guardState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 96 / 0;
        }
    }

    @Override
    public void restoreDb() {
        // If the intent carries no usable extras, an empty persona and the fixed AAID below are
        // used.
        Intent intent = getIntent();
        HyprPersona hyprPersona = new HyprPersona();
        if (intent.hasExtra("INTENT_KEY_PERSONA_DATA")) {
            int i = guardNext + 89;
            guardState = i % 128;
            if (i % 2 == 0) {
                intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
                throw null;
            }
            // The extra is fetched again for the cast; a null result falls back to a fresh
            // persona.
            if (intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA") != null) {
                hyprPersona = (HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
                if (hyprPersona == null) {
                    hyprPersona = new HyprPersona();
                }
            }
        }
        // Used unless the INTENT_KEY_AAID extra holds a non-empty string.
        String aaid = "0045#0001";
        if (intent.hasExtra("INTENT_KEY_AAID")) {
            int i = guardNext + 55;
            guardState = i % 128;
            boolean emptyAaid;
            if (i % 2 == 0) {
                emptyAaid = TextUtils.isEmpty(intent.getStringExtra("INTENT_KEY_AAID"));
                int i1 = 68 / 0;
            } else {
                emptyAaid = TextUtils.isEmpty(intent.getStringExtra("INTENT_KEY_AAID"));
            }
            // TextUtils.isEmpty is true for both null and "", so only a non-empty extra replaces
            // the default.
            if (!emptyAaid) {
                String aaidExtra = intent.getStringExtra("INTENT_KEY_AAID");
                if (aaidExtra == null) {
                    int i1 = guardState;
                    int i2 = (i1 & 0x51) + (i1 | 0x51);
                    guardNext = i2 % 128;
                    if (i2 % 2 != 0) {
                        throw null;
                    }
                } else {
                    aaid = aaidExtra;
                }
            }
        }
        // The result of this first call is discarded.
        App.isShowDebug(this, -1L);
        // An existing model, such as one restored from the bundle, is kept, but a valid persona
        // and the AAID are still applied to it below.
        if (this.dataModel == null) {
            this.dataModel = new DataModel(getContext(), hyprPersona, aaid);
        }
        if (hyprPersona.isValid()) {
            int i = guardState;
            int i1 = ((i | 0x1b) << 1) - (i ^ 0x1b);
            guardNext = i1 % 128;
            if (i1 % 2 != 0) {
                getDataModel().setHyprPersona(hyprPersona);
                int i2 = 93 / 0;
            } else {
                getDataModel().setHyprPersona(hyprPersona);
            }
        }
        // The chosen AAID is written on every call, so getAaid returns it from then on.
        getDataModel().getPinData().setPinAaid(getContext(), aaid);
        // In debug mode the AAID and the user data are read, but the values are discarded.
        if (App.isShowDebug(this, -1L)) {
            int i = guardState;
            guardNext = (((i | 0x29) << 1) - (i ^ 0x29)) % 128;
            getAaid();
        }
        if (App.isShowDebug(this, -1L)) {
            int i = guardNext;
            int i1 = ((i | 0x65) << 1) - (i ^ 0x65);
            guardState = i1 % 128;
            if (i1 % 2 == 0) {
                this.dataModel.getHyprAuthUserData().isRegAttempt();
                this.dataModel.getHyprAuthUserData().isEnrolled();
                this.dataModel.getHyprAuthUserData().getUserName();
                int i2 = 71 / 0;
            } else {
                this.dataModel.getHyprAuthUserData().isRegAttempt();
                this.dataModel.getHyprAuthUserData().isEnrolled();
                this.dataModel.getHyprAuthUserData().getUserName();
            }
        }
    }
}
