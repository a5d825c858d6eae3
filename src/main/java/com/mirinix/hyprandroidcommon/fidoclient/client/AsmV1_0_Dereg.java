package com.mirinix.hyprandroidcommon.fidoclient.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregisterIn;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;

/**
 * Builds deregistration requests for the ASM layer
 */
@Keep
final class AsmV1_0_Dereg extends AsmV1_0_ReqIn {
    // Counters that steer the branch checks in this class
    private static int branchSeed = 1;

    private static int branchState = 0;

    /**
     * Build a deregistration request for asm
     *
     * @param hyprFidoClientInterface The fido client
     * @param authenticatorIndex The authenticator index
     * @param aaid The authenticator AAID
     * @param keyID The Key ID
     * @return The request
     */
    @NonNull
    public final ASMRequest<DeregisterIn> buildDeregRequest(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, final int authenticatorIndex, @NonNull final String aaid, @NonNull final String keyID) {
        // The caller supplies the authenticator index here; unlike register and authenticate, it
        // is not looked up from the AAID, and no argument is checked.
        final ASMRequest<DeregisterIn> asmRequest = new ASMRequest<>(Request.Deregister, HyprUafFidoData.HYPR_ASM_VERSION, authenticatorIndex, new DeregisterIn(aaid, keyID));
        int i = branchSeed;
        int i2 = (i & 9) + (i | 9);
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 22 / 0;
        }
        return asmRequest;
    }

    public AsmV1_0_Dereg() {
    }
}
