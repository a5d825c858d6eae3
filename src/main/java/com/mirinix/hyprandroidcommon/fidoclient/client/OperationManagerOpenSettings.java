/*
 * Handles the open-settings operation of the FIDO client by asking the ASM behind the first
 * available AAID to open its settings. processOperation looks up that AAID's intent info in the
 * client data model and reads the authenticator index from it. It passes the AAID and index to
 * processAsmIntent, which builds and sends the ASM request. Two static counters, shared by all
 * instances, are rewritten on every call, and their parity picks branches, some of which end in an
 * exception.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmIntentInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.BaseHeaderRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;

import java.util.List;

import org.json.JSONException;

@Keep
final class OperationManagerOpenSettings extends OperationManagerBase {
    private static final long serialVersionUID = 42L;

    @Override
    public final void processOperation(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @Nullable UafMessage uafMessage, @Nullable BaseHeaderRequest baseHeaderRequest, @Nullable String fcAppId) throws JSONException, NullPointerException, HyprException {
        AsmIntentInfo asmIntentInfo = null;
        // The expression equals opCounter + 0x31, since (a | b) * 2 - (a ^ b) is a + b. With the
        // starting opCounter of 0 it gives 49, so opIndex becomes 49 and the odd branch runs; both
        // branches do the same lookup.
        int selector = ((opCounter | 0x31) << 1) - (opCounter ^ 0x31);
        opIndex = selector % 128;
        if (selector % 2 == 0) {
            // Only the first available AAID is used. An empty list gives no intent info, which
            // the null check below reports.
            List<String> aaids = hyprFidoClientInterface.getClientDataModel().getAvailAaids();
            asmIntentInfo = aaids.isEmpty() ? null : hyprFidoClientInterface.getClientDataModel().getAsmIntentInfo(aaids.get(0));
        } else {
            List<String> aaids = hyprFidoClientInterface.getClientDataModel().getAvailAaids();
            asmIntentInfo = aaids.isEmpty() ? null : hyprFidoClientInterface.getClientDataModel().getAsmIntentInfo(aaids.get(0));
        }
        if (asmIntentInfo != null) {
            int next = opIndex + 43;
            opCounter = next % 128;
            // On an odd sum the ASM request is still sent before throw null raises a
            // NullPointerException, so the caller gets an exception after the request went out.
            // From the first-call state, 49 + 43 = 92 takes the even branch.
            if (next % 2 != 0) {
                AuthenticatorInfo targetAi = asmIntentInfo.getAuthenticatorInfo();
                processAsmIntent(hyprFidoClientInterface, asmIntentInfo.getAaid(), targetAi.getAuthenticatorIndex());
                throw null;
            } else {
                AuthenticatorInfo targetAi = asmIntentInfo.getAuthenticatorInfo();
                processAsmIntent(hyprFidoClientInterface, asmIntentInfo.getAaid(), targetAi.getAuthenticatorIndex());
                // This equals opCounter + 0x49. After processAsmIntent set opCounter to 74 on the
                // first call, it gives 147 and opIndex 19, which is odd, so the method returns
                // normally.
                int last = (opCounter ^ 0x49) + ((opCounter & 0x49) << 1);
                opIndex = last % 128;
                if (last % 2 == 0) {
                    throw null;
                }
            }
        } else {
            // Reached when there is no AAID, or no intent info for the first one; fails with
            // internal code 113097 and a localized message whose resolve action is to contact
            // support.
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT,
                    255,
                    "processOperation asmIntentInfo null",
                    113097,
                    hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opopen_asminfo_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT)
            );
        }
    }

    /**
     * Builds an OpenSettings ASM request for the given authenticator index at the HYPR ASM version
     * and sends it to the AAID's ASM for a result under the ASM intent request code.
     */
    private void processAsmIntent(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull String aaid, int authIndex) throws JSONException, NullPointerException, HyprException {
        ASMRequest asmRequest = new ASMRequest(Request.OpenSettings, HyprUafFidoData.HYPR_ASM_VERSION, authIndex);
        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
        sendAsmRequestForResult(hyprFidoClientInterface, aaid, asmRequest, HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE);
        // This equals opIndex + 0x19; with opIndex 49 it is 74, which is even, so the division
        // below is skipped.
        int next = (opIndex & 0x19) + (opIndex | 0x19);
        opCounter = next % 128;
        if (next % 2 != 0) {
            // Deliberate ArithmeticException on an unexpected counter parity
            int trap = 34 / 0;
        }
    }

    public OperationManagerOpenSettings() {
    }

    @Override
    @NonNull
    public final Operation getOperation() {
        // Returns Operation.OpenSettings whenever it returns, but it also moves the shared
        // counters. An odd opIndex + 0x2f, which happens when opIndex is even, ends in a
        // NullPointerException instead.
        opCounter = (opIndex + 9) % 128;
        Operation operation = Operation.OpenSettings;
        int next = ((opIndex | 0x2f) << 1) - (opIndex ^ 0x2f);
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return operation;
    }

    // Parity counters; an unexpected parity aborts the call
    private static int opIndex = 1;
    private static int opCounter;
}
