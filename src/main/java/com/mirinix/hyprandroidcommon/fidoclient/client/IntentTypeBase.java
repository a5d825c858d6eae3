/*
 * Abstract, serializable base for FIDO client intent types. Each subclass reports its type name,
 * starts its work in execute and finishes it in complete with a message extra string.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

@Keep
public abstract class IntentTypeBase implements Serializable {
    private static final long serialVersionUID = 42;
    private static int stateA = 0;
    private static int stateB = 1;

    @NonNull
    public abstract String getIntentTypeName();

    public abstract void complete(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull String messageExtra);

    public abstract void execute(@NonNull HyprFidoClientInterface hyprFidoClientInterface);

    /**
     * Returns null for every type that does not override it.
     */
    @Nullable
    public OperationManagerBase getOperationManager() {
        int i = stateA;
        int j = (stateB = ((i ^ 111) + ((i & 111) << 1)) % 128) + 97;
        stateA = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return null;
    }
}
