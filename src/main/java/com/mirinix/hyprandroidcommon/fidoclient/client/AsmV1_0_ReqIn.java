/*
 * Holds the shared base for the ASM request builders. It provides two helpers that the Auth and
 * Reg builders use. One turns an AAID into the authenticator index recorded in the client data
 * model. The other turns the ftag and the server challenge into the final challenge string by
 * delegating to BasicTlvUtils.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.BasicTlvUtils;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmIntentInfo;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.UnsupportedEncodingException;

@Keep
abstract class AsmV1_0_ReqIn {
    // Counters that steer the branch checks in this class
    private static int branchSeed = 1;
    private static int branchState = 0;

    /**
     * Looks up the AsmIntentInfo stored for the AAID and returns its authenticator index. Each
     * failure raises a HyprException with status 255 and a message that includes the AAID.
     */
    public int getAuthenticatorIndex(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull final String aaid) throws HyprException {
        int i = branchSeed + 3;
        branchState = i % 128;
        AsmIntentInfo asmIntentInfo;
        if (i % 2 != 0) {
            asmIntentInfo = hyprFidoClientInterface.getClientDataModel().getAsmIntentInfo(aaid);
            int i2 = 58 / 0;
        } else {
            asmIntentInfo = hyprFidoClientInterface.getClientDataModel().getAsmIntentInfo(aaid);
        }
        if (asmIntentInfo != null) {
            if (asmIntentInfo.getAuthenticatorInfo() != null) {
                // The index is stored as a short and widened to int on return.
                short authenticatorIndex = asmIntentInfo.getAuthenticatorInfo().getAuthenticatorIndex();
                int i3 = branchSeed;
                int i4 = (i3 & 55) + (i3 | 55);
                branchState = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 82 / 0;
                }
                return authenticatorIndex;
            }
            // An entry that exists but has no authenticator info is reported with code 113007.
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255, "getIndex AsmIntentInfo authInfo null for this aaid:" + aaid, 113007, hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_asmreqin_info_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // An AAID with no ASM entry at all is reported with code 113006.
        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255, "getIndex AsmIntentInfo null for this aaid:" + aaid, 113006, hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_asmreqin_intent_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    /**
     * Delegates to BasicTlvUtils.getFinalChallenge with the context, ftag and raw challenge, and
     * returns its string. Any UnsupportedEncodingException from that call is passed on to the
     * caller.
     */
    public String buildChallenge(@NonNull Context context, @NonNull String ftag, @NonNull String challenge) throws UnsupportedEncodingException {
        int i = branchState;
        branchSeed = ((i & 5) + (i | 5)) % 128;
        String finalChallenge = BasicTlvUtils.getFinalChallenge(context, ftag, challenge);

        int i2 = branchState;
        int i3 = ((i2 | 77) << 1) - (i2 ^ 77);
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 83 / 0;
        }
        return finalChallenge;
    }

    public AsmV1_0_ReqIn() {
    }
}
