/*
 * Walks the list of available AAIDs one at a time, sending a GetReg request to the ASM of each.
 * The mIndex field is the shared cursor. processOperation looks up the AAID at mIndex and its ASM
 * intent info, and sendGetReg builds and sends the request, then advances mIndex by one, so each
 * call reaches the next AAID. execute wraps processOperation and reports which AAID was sent to,
 * while currentAaid and hasMoreAaids read the cursor without moving it. The cursor is never reset,
 * so one instance covers a single pass over the list.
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
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.util.List;

import org.json.JSONException;

/****************************************************************************
 * Class:   OperationManagerGetReg
 * <p>
 * GetReg - get registered accounts
 ****************************************************************************/
@Keep
final class OperationManagerGetReg extends OperationManagerBase
{
    private static final long serialVersionUID = 42L;
    /**
     * Position in the available AAID list of the next authenticator to query; it only ever grows.
     */
    private int mIndex = 0;

    /***
     * Constructor
     *
     */
    public OperationManagerGetReg()
    {
    }

    /***
     * sendGetReg
     * @param fidoClient HyprFidoClientInterface
     * @param currentAaid String
     * @param authenticatorIndex int
     * @throws JSONException JSONException
     * @throws HyprException HyprException
     */
    private void sendGetReg(@NonNull HyprFidoClientInterface fidoClient, @NonNull String currentAaid,
                            int authenticatorIndex) throws JSONException, NullPointerException, HyprException
    {
        // get list of registered accounts for AAID
        AsmV1_0_GetReg asmOp = new AsmV1_0_GetReg();
        // The request is built from the authenticator index alone, with no app ID or key ID.
        ASMRequest asmReq = asmOp.buildGetRegRequest(fidoClient, authenticatorIndex);
        // TODO error handling
        if (App.isShowDebug(fidoClient.getBaseActivity(), -1L))
        {
            asmReq.getJsonObjectString();
        }
        // Sent without a request code, unlike the Dereg and GetInfo managers.
        sendAsmRequest(fidoClient, currentAaid, asmReq);
        // Advanced only after the send returns, so a send that throws leaves the cursor on the
        // same AAID for a retry.
        mIndex += 1;
    }

    /***
     * processOperation
     * @param fidoClient HyprFidoClientInterface
     * @param asmMessage UafMessage
     * @param request BaseHeaderRequest
     * @throws JSONException JSONException
     * @throws HyprException HyprException
     */
    @Override
    public final void processOperation(@NonNull HyprFidoClientInterface fidoClient, @Nullable UafMessage asmMessage,
                                       @Nullable BaseHeaderRequest request, @Nullable String operationId) throws JSONException, NullPointerException, HyprException
    {
        // get currently available AAIDs
        final List<String> availAaids = fidoClient.getClientDataModel().getAvailAaids();
        // handle zero available?
        App.isShowDebug(fidoClient.getBaseActivity(), -1L);
        // This also covers an empty list, where 0 >= 0 throws. With two AAIDs, the third call
        // finds mIndex at 2 and fails here.
        if (mIndex >= availAaids.size())
        {
            String logError = "processOperation index larger than arraylist size";
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.FIDO_CLIENT,
                    255,
                    logError,
                    113095,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_opgetreg_index_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // update current aaids given index
        String currentAaid = availAaids.get(mIndex);
        // The AAID is available but may still lack intent info; that case is an error rather than
        // being skipped as in deregistration.
        AsmIntentInfo asmIntentInfo = fidoClient.getClientDataModel().getAsmIntentInfo(currentAaid);
        if (asmIntentInfo == null)
        {
            String logError = "processOperation asmIntentInfo null - mIndex:" + mIndex;
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.FIDO_CLIENT,
                    255,
                    logError,
                    113096,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_opgetreg_asminfo_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        AuthenticatorInfo authInfo = asmIntentInfo.getAuthenticatorInfo();
        // Looks up the same AAID as currentAaid; mIndex is still unchanged at this point.
        sendGetReg(fidoClient, availAaids.get(mIndex), authInfo.getAuthenticatorIndex());
    }

    /** Sends the GetReg of the next available AAID and returns that AAID. */
    @NonNull
    public final String execute(@NonNull HyprFidoClientInterface fidoClient) throws JSONException, HyprException
    {
        final List<String> availAaids = fidoClient.getClientDataModel().getAvailAaids();
        // Captured before processOperation because sendGetReg increments mIndex. For example, with
        // [A, B] and mIndex 0, the call sends to A, leaves mIndex at 1 and returns A.
        final int index = mIndex;
        // The message, request and operation ID arguments are all passed as null, since
        // processOperation reads none of them.
        processOperation(fidoClient, null, null, null);
        return availAaids.get(index);
    }

    /***
     * getOperation
     * @return Operation
     */
    @Override
    @NonNull
    public final Operation getOperation()
    {
        return Operation.GetReg;
    }

    /***
     * currentAaid
     * @param fidoClient HyprFidoClientInterface
     * @return String
     */
    @NonNull
    public final String currentAaid(@NonNull HyprFidoClientInterface fidoClient)
    {
        // After a send, mIndex already points past the AAID just queried, so this returns the next
        // one. Once the list is exhausted, List.get throws IndexOutOfBoundsException.
        return fidoClient.getClientDataModel().getAvailAaids().get(mIndex);
    }

    /***
     * hasMoreAaids
     * @param fidoClient HyprFidoClientInterface
     * @return true once the index has passed all available AAIDs
     */
    public final boolean hasMoreAaids(@NonNull HyprFidoClientInterface fidoClient)
    {
        final List<String> availAaids = fidoClient.getClientDataModel().getAvailAaids();
        App.isShowDebug(fidoClient.getBaseActivity(), -1L);
        // Returns true only when mIndex has reached or passed the list size, including an empty
        // list. With [A, B], this is false before the second send and true after it.
        if (mIndex >= availAaids.size())
        {
            return true;
        }
        return false;
    }
}
