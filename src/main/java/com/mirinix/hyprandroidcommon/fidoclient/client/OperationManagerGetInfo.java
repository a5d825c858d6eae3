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

/****************************************************************************
 * Class:   OperationManagerGetInfo
 * <p>
 * GetInfo - sends a GetInfo request to the ASM of the first available AAID
 ****************************************************************************/
@Keep
final class OperationManagerGetInfo extends OperationManagerBase
{
    /**
     * Fixed serialization id; changing it makes instances serialized under the old value
     * unreadable.
     */
    private static final long serialVersionUID = 42L;
    /***
     * Constructor
     *
     */
    public OperationManagerGetInfo()
    {
    }

    /***
     * processOperation
     * @param fidoClient HyprFidoClientInterface
     * @param asmMessage UafMessage
     * @param baseHeaderRequest BaseHeaderRequest
     * @throws JSONException JSONException
     * @throws HyprException HyprException
     */
    @Override
    public final void processOperation(@NonNull HyprFidoClientInterface fidoClient, @Nullable UafMessage asmMessage,
                                       @Nullable BaseHeaderRequest baseHeaderRequest, @Nullable String operationId) throws JSONException, NullPointerException, HyprException
    {
        // get currently available AAIDs
        final List<String> availAaids = fidoClient.getClientDataModel().getAvailAaids();
        // handle zero available: no AAID gives no intent info, which the null check below reports
        // look up ASM intent info of the first AAID
        // Only the first available AAID is queried, and the request argument is not used.
        AsmIntentInfo asmIntentInfo = availAaids.isEmpty() ? null : fidoClient.getClientDataModel().getAsmIntentInfo(availAaids.get(0));
        if (asmIntentInfo == null)
        {
            // The index is always 0 because only the first AAID is ever looked up.
            String logError = "processOperation asmIntentInfo null - mIndex:" + 0;
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.FIDO_CLIENT,
                    255,
                    logError,
                    113094,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_opgetinfo_asminfo_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        AuthenticatorInfo authInfo = asmIntentInfo.getAuthenticatorInfo();
        // The AAID passed on is the one held by the intent info, not the list entry used for the
        // lookup.
        processAuthenticator(fidoClient, asmIntentInfo.getAaid(), authInfo.getAuthenticatorIndex());
    }

    /**
     * Builds a bare GetInfo request for one authenticator index with the HYPR ASM version and
     * starts it.
     */
    private void processAuthenticator(@NonNull HyprFidoClientInterface fidoClient, @NonNull String currentAaid,
                                      int authenticatorIndex) throws JSONException, NullPointerException, HyprException
    {
        // create ASM request
        ASMRequest req = new ASMRequest<>(Request.GetInfo, HyprUafFidoData.HYPR_ASM_VERSION, authenticatorIndex);
        // TODO error handling
        App.isShowDebug(fidoClient.getBaseActivity(), -1L);
        // Same request code as the Dereg operation.
        sendAsmRequestForResult(fidoClient, currentAaid, req, HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE);
    }

    /***
     * getOperation
     * @return Operation
     */
    @Override
    @NonNull
    public final Operation getOperation()
    {
        return Operation.GetInfo;
    }
}
