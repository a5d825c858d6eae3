/*
 * Intent type for the check-policy result; it overrides only the reported name, and all other
 * behaviour comes from IntentTypeOperation.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;

@Keep
final class IntentTypeCheckPolicy extends IntentTypeOperation {
    private static final long serialVersionUID = 42;
    private static int stateA = 0;
    private static int stateB = 1;

    public IntentTypeCheckPolicy() {
    }

    /**
     * Returns the name of the CHECK_POLICY_RESULT constant.
     */
    @Override // com.mirinix.hyprandroidcommon.fidoclient.client.IntentTypeBase
    @NonNull
    public final String getIntentTypeName() {
        stateB = (stateA + 121) % 128;
        String name = UafIntentType.CHECK_POLICY_RESULT.name();
        int i = stateA;
        stateB = ((i & 65) + (i | 65)) % 128;
        return name;
    }
}
