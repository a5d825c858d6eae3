/*
 * Builds the ASM Register request from a UAF registration request. The data holds the header
 * appID, the username, the final challenge from buildChallenge and the charging value. The
 * authenticator index is looked up from the AAID through getAuthenticatorIndex.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegisterIn;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegistrationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;

import java.io.UnsupportedEncodingException;

@Keep
final class AsmV1_0_Reg extends AsmV1_0_ReqIn {
    // Counters that steer the branch checks in this class
    private static int branchSeed = 1;
    private static int branchState = 0;

    @NonNull
    public final ASMRequest<RegisterIn> buildRegRequest(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull final String aaid, @NonNull final RegistrationRequest registrationRequest, @NonNull final String ftag, final short charging) throws HyprException, UnsupportedEncodingException {
        // The result of the debug check is not used, so this call does not change the request.
        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);

        // The challenge is built before the index lookup. An encoding failure is therefore thrown
        // before any missing-AAID HyprException.
        final RegisterIn data = new RegisterIn(registrationRequest.getHeader().getAppID(), registrationRequest.getUsername(), buildChallenge(hyprFidoClientInterface.getBaseActivity(), ftag, registrationRequest.getChallenge()), charging);
        // The index lookup throws HyprException when the client data model has no ASM entry or no
        // authenticator info for this AAID.
        final ASMRequest<RegisterIn> request = new ASMRequest<>(Request.Register, HyprUafFidoData.HYPR_ASM_VERSION, getAuthenticatorIndex(hyprFidoClientInterface, aaid), data);
        int i = branchState;
        int i2 = (i ^ 21) + ((i & 21) << 1);
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 73 / 0;
        }
        return request;
    }

    public AsmV1_0_Reg() {
    }
}
