/*
 * Builds the GetRegistrations request for one authenticator. The request holds only the request
 * type, the HYPR ASM version and the caller's index, with no data body.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;

@Keep
final class AsmV1_0_GetReg extends AsmV1_0_ReqIn {
    // Counters that steer the branch checks in this class
    private static int branchSeed = 1;

    private static int branchState = 0;

    @NonNull
    public final ASMRequest buildGetRegRequest(@NonNull HyprFidoClientInterface hyprFidoClientInterface, int authenticatorIndex) {
        // The index is used as given and is not checked against the client data model.
        ASMRequest<Object> asmRequest = new ASMRequest<Object>(Request.GetRegistrations, HyprUafFidoData.HYPR_ASM_VERSION, authenticatorIndex);
        branchState = (branchSeed + 101) % 128;
        return asmRequest;
    }

    public AsmV1_0_GetReg() {
    }
}
