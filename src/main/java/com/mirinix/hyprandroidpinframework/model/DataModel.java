/*
 * Builds the PIN authenticator's data model on top of HyprBaseAuthDataModel and owns one PinData.
 * The constructor runs the base setup and then creates the PinData, whose prefix is getPrefix()
 * followed by the AAID, and stores that AAID through it. dereg clears the base registration first
 * and then resets the PIN data. The two static counters are shared by every instance and are kept
 * between 0 and 127.
 */
package com.mirinix.hyprandroidpinframework.model;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthDataModel;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidpinframework.model.data.PinData;

/**
 * Data model of the PIN authenticator.
 */

@Keep
public final class DataModel extends HyprBaseAuthDataModel {
    private static final long serialVersionUID = 42L;
    // Control-flow counters updated throughout the class.
    private static int flowCounter = 1;
    private static int flowCheck = 0;

    /**
     * Created once by initPinData during construction and read by getPinData and dereg.
     */
    private PinData pinData;

    /**
     * Creates the data model and its PIN data.
     * @param context {@link Context}
     * @param hyprPersona {@link HyprPersona}
     * @param aaid {@link String}
     */
    public DataModel(@NonNull final Context context, @NonNull final HyprPersona hyprPersona, @NonNull final String aaid) {
        super(context, hyprPersona, aaid);
        // Runs after super so the base model is set up before the PIN data is created and the AAID
        // is written to settings.
        initPinData(context, hyprPersona, aaid);
    }

    /**
     * Gets PIN data.
     * @return {@link PinData}
     */
    @NonNull
    public final PinData getPinData() {
        int i = flowCheck;
        // (a ^ b) + ((a & b) << 1) equals a + b, so mixed is flowCheck + 109; from the starting
        // flowCheck of 0 this gives 109.
        int mixed = (i ^ 109) + ((i & 109) << 1);
        int next = mixed % 128;
        flowCounter = next;
        if (mixed % 2 == 0) {
            throw null;
        }
        PinData pinData2 = this.pinData;
        // Same sum identity: flowCheck becomes next + 3, taken modulo 128.
        flowCheck = ((next ^ 3) + ((next & 3) << 1)) % 128;
        return pinData2;
    }

    @Override
    @NonNull
    public final String getPrefix() {
        // With flowCheck at 0, i is 55, so flowCounter becomes 55 and the odd branch returns
        // "PIN_".
        int i = flowCheck + 55;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            return "PIN_";
        }
        int trap = 35 / 0;
        return "PIN_";
    }

    @Override
    public final void dereg(@NonNull Context context) throws HyprException {
        int i = flowCounter;
        // (i & 61) + (i | 61) equals i + 61, so flowCheck becomes flowCounter + 61 modulo 128.
        flowCheck = ((i & 61) + (i | 61)) % 128;
        super.dereg(context);
        // Runs only if super.dereg returns normally; if it throws, the stored PIN AAID and size
        // stay in place.
        this.pinData.reset(context);
        int check = flowCheck;
        flowCounter = ((check & 89) + (check | 89)) % 128;
    }

    private void initPinData(@NonNull Context context, @NonNull HyprPersona hyprPersona, @NonNull String str) {
        // For the AAID "0045#0001" the PinData prefix becomes "PIN_0045#0001", so each AAID's
        // settings keys are kept apart.
        this.pinData = new PinData(context, new StringBuilder().append(getPrefix()).append(str).toString(), hyprPersona);
        // Writes the AAID under a key that depends on the persona's validity and user prefix at
        // this moment.
        this.pinData.setPinAaid(context, str);
        int i = flowCounter;
        // ((i | 51) << 1) - (i ^ 51) equals i + 51, so flowCheck becomes flowCounter + 51 modulo
        // 128.
        flowCheck = (((i | 51) << 1) - (i ^ 51)) % 128;
    }
}
