/*
 * Runs the FIDO UAF registration operation. processOperation checks its inputs and stores the
 * RegistrationRequest in a field. It then either hands the policy to processRequest, or first
 * launches an activity that cleans up AAIDs marked for deregistration. sendPolicyMessage and
 * buildResponseMessage read the stored request later, so processOperation must run first on the
 * same instance. buildResponseMessage turns the ASM RegisterOut replies into a JSON registration
 * response carrying the final challenge. Like OperationManagerOpenSettings, static parity counters
 * shared by all instances move on each call and can end a call in an exception.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.BasicTlvUtils;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.Assertion;
import com.mirinix.hyprandroidcommon.fidomodel.data.BaseHeaderRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.OperationHeader;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegisterOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegistrationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegistrationResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprDeregAaidCleanupActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@Keep
final class OperationManagerReg extends OperationManagerBase {
    private static final long serialVersionUID = 42L;
    /**
     * Set by processOperation and read by sendPolicyMessage and buildResponseMessage; it stays
     * null until processOperation has passed its null checks.
     */
    private RegistrationRequest registrationRequest;

    @Override
    public final void processOperation(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @Nullable UafMessage uafMessage, @Nullable BaseHeaderRequest baseHeaderRequest, @Nullable String fcAppId) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {
        // opIncoming + 121 is odd whenever opIndex is even. From the starting opIndex of 1 it is
        // 122, so the else branch with the plain null check runs.
        int selector = opIndex + 121;
        opCounter = selector % 128;
        if (selector % 2 != 0) {
            // Deliberate ArithmeticException on an unexpected counter parity
            int trap = 76 / 0;
            if (uafMessage == null) {
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                        "processOperation UafMessage null",
                        113082,
                        hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opreg_procop_msg_null),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } else {
            if (uafMessage == null) {
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                        "processOperation UafMessage null",
                        113082,
                        hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opreg_procop_msg_null),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        }
        // Each missing input stops with its own internal code: 113082 for the message, 113083 for
        // the request and 113084 for the app ID, each with a contact-support resolve action.
        if (baseHeaderRequest == null) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                    "processOperation BaseHeaderRequest RegistrationRequest null",
                    113083,
                    hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opreg_procop_req_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (fcAppId == null) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                    "processOperation BaseHeaderRequest fcAppId null",
                    113084,
                    hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opreg_procop_fcappid_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // The cast throws ClassCastException if the header request is not a RegistrationRequest.
        // isValid(true) then gates everything below, and a failed check drops to the error at the
        // end of the method.
        registrationRequest = (RegistrationRequest) baseHeaderRequest;
        if (registrationRequest.isValid(true)) {
            if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                opIndex = (opCounter + 95) % 128;
                hyprFidoClientInterface.getClientDataModel().getHyprPersona().getExtraData().isPreLicenseDeregAaidsCleanupRequired();
                hyprFidoClientInterface.getClientDataModel().getAaidMatchListToVerify().getAaids().size();
            }
            // Without the pre-license cleanup flag, registration goes straight to policy
            // processing for the request's policy.
            if (!hyprFidoClientInterface.getClientDataModel().getHyprPersona().getExtraData().isPreLicenseDeregAaidsCleanupRequired()) {
                processRequest(hyprFidoClientInterface, uafMessage, registrationRequest.getPolicy(), fcAppId);
                return;
            }
            // The policy matcher fills the match list only when it is empty, so a list left from
            // an earlier pass is used as it is.
            if (hyprFidoClientInterface.getClientDataModel().getAaidMatchListToVerify().getAaids().size() == 0) {
                PolicyMatcher policyMatcher = new PolicyMatcher();
                policyMatcher.populateMatchListToVerify(hyprFidoClientInterface, uafMessage, registrationRequest.getPolicy(), getOperation());
            }
            if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                int next = ((opCounter | 0x63) << 1) - (opCounter ^ 0x63);
                opIndex = next % 128;
                if (next % 2 == 0) {
                    hyprFidoClientInterface.getClientDataModel().getAaidMatchListToVerify().getAaids().size();
                    throw null;
                }
                hyprFidoClientInterface.getClientDataModel().getAaidMatchListToVerify().getAaids().size();
            }
            // If no AAIDs match, there is nothing to clean up and registration goes on to policy
            // processing without clearing the flag, so the cleanup check repeats on the next
            // registration.
            if (hyprFidoClientInterface.getClientDataModel().getAaidMatchListToVerify().getAaids().size() == 0) {
                // This equals opIndex + 0x65. An odd sum ends in a NullPointerException before
                // registration goes on.
                int next = (opIndex ^ 0x65) + ((opIndex & 0x65) << 1);
                opCounter = next % 128;
                if (next % 2 != 0) {
                    App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                    throw null;
                }
                App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                opIndex = ((opCounter & 0x4b) + (opCounter | 0x4b)) % 128;
                processRequest(hyprFidoClientInterface, uafMessage, registrationRequest.getPolicy(), fcAppId);
                return;
            }
            // The flag is cleared before the launch. If the backgrounded check below fails, the
            // flag stays false, so the next registration skips cleanup and goes straight to
            // processRequest.
            hyprFidoClientInterface.getClientDataModel().getHyprPersona().getExtraData().setPreLicenseDeregAaidsCleanupRequired(false);
            Intent activityIntent = new Intent(hyprFidoClientInterface.getBaseActivity(), HyprDeregAaidCleanupActivity.class);
            HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
            hyprUafOperationData.setDeregAaids(hyprFidoClientInterface.getClientDataModel().getAaidMatchListToVerify().getAaids());
            hyprUafOperationData.setPersona(hyprFidoClientInterface.getClientDataModel().getHyprPersona());
            // The cleanup activity receives the matched AAIDs and the persona in one
            // HyprUafOperationData extra. No registration request is sent on this path.
            activityIntent.putExtra("INTENT_KEY_OP_DATA", hyprUafOperationData);
            // If the app is in the background, the activity is not started. The exception goes to
            // the activity's handler, and the method returns without resetting the match list.
            try {
                HyprException.throwIfBackgrounded(hyprFidoClientInterface.getBaseActivity());
            } catch (HyprException ex) {
                hyprFidoClientInterface.getBaseActivity().handleHyprException(ex);
                return;
            }
            opIndex = ((opCounter & 0x27) + (opCounter | 0x27)) % 128;
            // Request code 16010 marks the cleanup launch. The match list is reset only after the
            // launch, so a later cleanup pass rebuilds it through the policy matcher.
            hyprFidoClientInterface.getBaseActivity().startActivityForResult(activityIntent, 16010);
            hyprFidoClientInterface.getClientDataModel().resetAaidMatchListToVerify();
            int last = ((opCounter | 0x2f) << 1) - (opCounter ^ 0x2f);
            opIndex = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
            return;
        }
        // The message embeds the whole request's toString for diagnosis and is raised under code
        // 113085.
        StringBuilder sb = new StringBuilder("processOperation RegistrationRequest invalid: ");
        sb.append(registrationRequest.toString());
        String message = sb.toString();
        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                message,
                113085,
                hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opreg_procop_req_invalid),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    @Override
    public final void sendPolicyMessage(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull String aaid, @NonNull String base64UserId, short assertionSchemeId) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {
        // Relies on the registrationRequest stored by processOperation. The ASM v1.0 builder
        // combines it with the user ID and assertion scheme into the request sent to the given
        // AAID's ASM.
        AsmV1_0_Reg asmV1_0_reg = new AsmV1_0_Reg();
        sendAsmRequest(hyprFidoClientInterface, aaid, asmV1_0_reg.buildRegRequest(hyprFidoClientInterface, aaid, registrationRequest, base64UserId, assertionSchemeId));
        opIndex = ((opCounter & 0x27) + (opCounter | 0x27)) % 128;
    }

    @NonNull
    @Override
    public final String buildResponseMessage(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull List<BaseJsonObject> asmResponses, @NonNull OperationHeader operationHeader, @NonNull String fcAppId) throws UnsupportedEncodingException {
        // Each ASM response must be a RegisterOut, or the cast throws. Each one becomes one
        // Assertion from its assertion and scheme, in the order of asmResponses. For example, two
        // responses give a single RegistrationResponse with two assertions.
        RegistrationResponse registrationResponse = new RegistrationResponse();
        List<Assertion> assertions = new ArrayList<>();
        for (BaseJsonObject base : asmResponses) {
            RegisterOut registerOut = (RegisterOut) base;
            assertions.add(new Assertion(registerOut.getAssertion(), registerOut.getAssertionScheme()));
        }
        registrationResponse.setAssertions(assertions);
        registrationResponse.setHeader(operationHeader);
        // fcParams is the final challenge built from the facet app ID and the stored request's
        // challenge, so registrationRequest must already be set.
        registrationResponse.setFcParams(BasicTlvUtils.getFinalChallenge(hyprFidoClientInterface.getBaseActivity(), fcAppId, registrationRequest.getChallenge()));
        // The response is wrapped in a one-element list, so Gson emits a JSON array such as
        // [{...}] rather than a bare object.
        List<RegistrationResponse> unsignedResponses = new ArrayList<>();
        unsignedResponses.add(registrationResponse);
        String res = new Gson().toJson(unsignedResponses);
        opIndex = (opCounter + 61) % 128;
        return res;
    }

    public OperationManagerReg() {
    }

    @Override
    @NonNull
    public final Operation getOperation() {
        // Returns Operation.Reg whenever it returns. When opCounter + 95 is even, which happens
        // when opCounter is odd, it throws a NullPointerException instead.
        opIndex = (((opCounter | 0x53) << 1) - (opCounter ^ 0x53)) % 128;
        Operation operation = Operation.Reg;
        int next = opCounter + 95;
        opIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return operation;
    }

    // Parity counters; an unexpected parity aborts the call
    private static int opIndex = 1;
    private static int opCounter;
}
