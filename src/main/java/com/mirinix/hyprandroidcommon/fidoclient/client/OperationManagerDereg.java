/*
 * Turns a FIDO UAF deregistration request into one ASM deregister request for each listed
 * authenticator whose AAID is currently available, then starts sending them. processOperation
 * checks that the request is present and valid, and returns quietly when it lists no
 * authenticators. Otherwise it builds each ASM request with AsmV1_0_Dereg, records each AAID as
 * part of the current operation and stores the finished list in the client data model. It then
 * takes the first entry from that stored list and sends it with sendAsmRequestForResult. Each
 * failed check raises a HyprException carrying a FIDO_CLIENT status.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmAuthToDereg;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmIntentInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.BaseHeaderRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregisterAuthenticator;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregisterIn;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregistrationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/****************************************************************************
 * Class:   OperationManagerDereg
 * <p>
 * Deregister - deregisters accounts using FIDO UAF standard
 *
 ****************************************************************************/
@Keep
final class OperationManagerDereg extends OperationManagerBase
{
    /**
     * Fixed serialization version; this class adds no instance fields of its own.
     */
    private static final long serialVersionUID = 42L;
    /***
     * Constructor
     *
     */
    public OperationManagerDereg()
    {
    }

    /***
     * processOperation
     * @param fidoClient HyprFidoClientInterface
     * @param asmMessage UafMessage
     * @param baseHeaderRequest DeregistrationRequest
     * @throws JSONException JSONException
     * @throws HyprException HyprException
     */
    @Override
    public final void processOperation(@NonNull HyprFidoClientInterface fidoClient, @Nullable UafMessage asmMessage,
                                 @Nullable BaseHeaderRequest baseHeaderRequest, @Nullable String operationId) throws JSONException, NullPointerException, HyprException
    {
        // The request is declared nullable but is required here, so a missing one is reported as
        // an error rather than treated as "nothing to deregister".
        if (baseHeaderRequest == null)
        {
            String logError = "processOperation BaseHeaderRequest DeregistrationRequest null";
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.FIDO_CLIENT,
                    255,
                    logError,
                    113090,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_opdereg_procop_req_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // The cast assumes the caller passes a DeregistrationRequest; any other BaseHeaderRequest
        // subtype fails here with a ClassCastException.
        DeregistrationRequest regRequest = (DeregistrationRequest) baseHeaderRequest;
        if (regRequest.isValid(false) == false)
        {
            String logError = "DeregistrationRequest invalid: " + regRequest.toString();
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.FIDO_CLIENT,
                    255,
                    logError,
                    113091,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_opdereg_procop_req_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        //test for no deregister
        if (regRequest.getDeregisterAuthenticators() == null || regRequest.getDeregisterAuthenticators().size() <= 0)
        {
            // An empty or absent authenticator list ends the operation without sending anything
            // and without touching the queue in the client data model.
            return;
        }
        else
        {
            List<AsmAuthToDereg> asmAuthToDeregs = new ArrayList<>();
            // AAIDs the request names but this device does not list are silently skipped. For
            // example, a request for A, B and C with only A and C available queues requests for A
            // and C.
            final List<String> availAaids = fidoClient.getClientDataModel().getAvailAaids();
            //check aaids, unavailable ones are skipped
            for (DeregisterAuthenticator deregAuth : regRequest.getDeregisterAuthenticators())
            {
                String currentAaid = deregAuth.getAaid();
                if (availAaids.contains(currentAaid))
                {
                    // An available AAID that has no intent info aborts the whole operation.
                    // Because the queue is only stored after the loop, requests built for earlier
                    // AAIDs are dropped, but their addCurrentOpAaid calls have already been made.
                    AsmIntentInfo asmIntentInfo = fidoClient.getClientDataModel().getAsmIntentInfo(currentAaid);
                    if (asmIntentInfo == null)
                    {
                        String logError = "processOperation asmIntentInfo null";
                        throw new HyprException(new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_CLIENT,
                                255,
                                logError,
                                113092,
                                fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_opdereg_procop_asminfo_null),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                    //create ASMRequest
                    AuthenticatorInfo authInfo = asmIntentInfo.getAuthenticatorInfo();
                    AsmV1_0_Dereg asmOp = new AsmV1_0_Dereg();
                    // The authenticator index comes from the ASM intent info, the app ID from the
                    // request header and the key ID from this entry, so one request is built per
                    // listed key.
                    ASMRequest<DeregisterIn> asmRequest = asmOp.buildDeregRequest(fidoClient, authInfo.getAuthenticatorIndex(), regRequest.getHeader().getAppID(),
                                                                        deregAuth.getKeyId());

                    AsmAuthToDereg asmAuthToDereg = new AsmAuthToDereg(currentAaid, asmRequest);
                    asmAuthToDeregs.add(asmAuthToDereg);
                    // Recorded only after the request is built and queued, so an AAID whose
                    // request fails to build is never marked as part of the operation.
                    fidoClient.getClientDataModel().addCurrentOpAaid(fidoClient.getBaseActivity(), currentAaid);
                }
            }
            // The list is stored before the emptiness check, so when every AAID was skipped the
            // model still ends up holding an empty queue.
            fidoClient.getClientDataModel().setAsmAuthToDeregs(asmAuthToDeregs);
            // Reached only when authenticators were listed but none were available; this case uses
            // status 5 instead of 255.
            if (asmAuthToDeregs.size() <= 0)
            {
                String logError = "Specified authenticators (AAIDs) cannot be deregistered";
                throw new HyprException(new HyprStatusResult(
                        HyprStatusResult.StatusType.FIDO_CLIENT,
                        5,
                        logError,
                        113093,
                        fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_opdereg_procop_aaid_cannot_dereg),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        }
        //send the first queued deregistration
        AsmAuthToDereg asmAuthToDereg = fidoClient.getClientDataModel().getAsmAuthToDeregs().remove(0);
        // Entry 0 has just been removed from the stored queue, so the remaining entries stay in
        // the model. In the A and C example, A is sent now and C is left queued.
        String currentAaid = asmAuthToDereg.getAaid();
        ASMRequest asmRequest = asmAuthToDereg.getAsmRequest();
        // Unlike the GetReg manager, this one sends the request with the ASM intent request code
        // attached.
        sendAsmRequestForResult(fidoClient, currentAaid, asmRequest, HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE);

    }

    /***
     * getOperation
     * @return Operation
     */
    @Override
    @NonNull
    public final Operation getOperation()
    {
        // Identifies this manager as the handler for deregistration.
        return Operation.Dereg;
    }
}
