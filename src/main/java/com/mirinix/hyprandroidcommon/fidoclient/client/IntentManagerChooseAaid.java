/*
 * Fills the IntentManagerBase contract while doing no work of its own. It reports
 * UAF_OPERATION_RESULT as its intent type name. It leaves the result data and setup untouched,
 * ignores activity results, and keeps the base class's null operation manager.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;

/**
 * Intent manager for choosing an AAID.
 */
@Keep
final class IntentManagerChooseAaid extends IntentManagerBase {

    /**
     * Fixed serialVersionUID for this Serializable subclass. A serialized form carrying a
     * different value fails to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 42L;
    private static int stateNext = 1;
    private static int stateCurrent;

    /**
     * Explicit no-argument constructor, so the class can be created without arguments like the
     * other managers.
     */
    public IntentManagerChooseAaid() { }

    @NonNull
    @Override
    public final String getIntentTypeName() {
        int next = stateNext;
        stateCurrent = ((next & 117) + (next | 117)) % 128;
        // Uses the enum constant's name(), so the returned string is exactly UAF_OPERATION_RESULT.
        String intentTypeName = UafIntentType.UAF_OPERATION_RESULT.name();
        int current = stateCurrent;
        int i = ((current | 63) << 1) - (current ^ 63);
        stateNext = i % 128;
        if (i % 2 == 0) {
            int unused = 75 / 0;
        }
        return intentTypeName;
    }

    @Override
    public final void updateResultData(@NonNull HyprFidoClientInterface fidoClient, @NonNull ActivityResultData resultData) {
        stateCurrent = (stateNext + 75) % 128;
    }

    @Override
    public final void onSetup(@NonNull HyprFidoClientInterface fidoClient) {
        int current = stateCurrent;
        int i = (current & 3) + (current | 3);
        stateNext = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityResult(@NonNull HyprFidoClientInterface fidoClient, int requestCode, int resultCode, @Nullable Intent resultData) {
        int i = stateNext + 35;
        stateCurrent = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
