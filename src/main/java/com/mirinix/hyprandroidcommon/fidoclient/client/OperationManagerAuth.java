/*
 * Carries out the authentication operation of a FIDO UAF client in three steps that share the
 * mAuthRequest field. processOperation checks the message, the header request and the app ID,
 * stores the request as an AuthenticationRequest and hands its policy to the inherited
 * processRequest. sendPolicyMessage then turns the stored request into an authenticator request
 * through AsmV1_0_Auth and sends it. buildResponseMessage collects the authenticator outputs as
 * assertions, adds the header and the final challenge, and serializes the reply to JSON. Both
 * later steps read mAuthRequest, so processOperation must have set it first.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.BasicTlvUtils;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.Assertion;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticateOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticationResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.BaseHeaderRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.OperationHeader;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@Keep
final class OperationManagerAuth extends OperationManagerBase {
    // State counters updated on every call; an odd/even outcome may raise an exception
    private static int seed = 1;
    private static int opState;
    private static final long serialVersionUID = 42L;
    /**
     * Set only in processOperation, and assigned before the validity check, so a request that
     * fails isValid still stays here after the exception is thrown; sendPolicyMessage and
     * buildResponseMessage both read it.
     */
    private AuthenticationRequest mAuthRequest;

    public OperationManagerAuth() {}

    @Override
    @NonNull
    public final Operation getOperation() {
        seed = ((opState ^ 105) + ((opState & 105) << 1)) % 128;
        Operation operation = Operation.Auth;
        int next = (seed ^ 9) + ((seed & 9) << 1);
        opState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return operation;
    }

    @Override
    public final void processOperation(@NonNull final HyprFidoClientInterface fidoClientInterface, @Nullable final UafMessage message, @Nullable final BaseHeaderRequest request, @Nullable final String fcAppID) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {
        final StringBuilder errMsgStringBuilder;
        opState = ((seed & 123) + (seed | 123)) % 128;
        // Every failure in this method throws a HyprException whose status has type FIDO_CLIENT,
        // value 255 and action CONTACT_SUPPORT. Only the log message, the code (113086 to 113089)
        // and the display string read from the base activity's resources differ between them.
        if (message == null) {
            final String errMsg = "processOperation UafMessage null";
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT,
                    255,
                    errMsg,
                    113086,
                    fidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opauth_procop_msg_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else {
            // Checks run in a fixed order: message, then request, then app ID, then validity. For
            // example, if both request and fcAppID are null, code 113087 for the null request is
            // raised, not 113088.
            if (request != null) {
                if (fcAppID != null) {
                    // A request of any other BaseHeaderRequest subtype fails this cast with a
                    // ClassCastException before any HyprException can be built.
                    mAuthRequest = (AuthenticationRequest) request;
                    if (!mAuthRequest.isValid(true)) {
                        errMsgStringBuilder = new StringBuilder();
                        errMsgStringBuilder.append("AuthenticationRequest invalid: ");
                        // The whole request text goes into the log message only, not into the
                        // localized display string shown to the user.
                        errMsgStringBuilder.append(mAuthRequest.toString());
                        final String errMsg = errMsgStringBuilder.toString();
                        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT,
                                255,
                                errMsg,
                                113089,
                                fidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opauth_procop_req_invalid),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    } else {
                        // Only the policy of the request is passed on here; the challenge stays in
                        // mAuthRequest until buildResponseMessage derives the final challenge from
                        // it.
                        processRequest(fidoClientInterface, message, mAuthRequest.getPolicy(), fcAppID);
                        int next = seed + 41;
                        opState = next % 128;
                        if (next % 2 != 0) {
                            int unused = 11 / 0;
                        }
                    }
                } else {
                    errMsgStringBuilder = new StringBuilder();
                    errMsgStringBuilder.append("processOperation BaseHeaderRequest fcAppId null");
                    final String errMsg = errMsgStringBuilder.toString();

                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT,
                            255,
                            errMsg,
                            113088,
                            fidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opauth_procop_fcappid_null),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
            } else {
                errMsgStringBuilder = new StringBuilder();
                errMsgStringBuilder.append("processOperation BaseHeaderRequest AuthenticationRequest null");
                final String errMsg = errMsgStringBuilder.toString();

                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT,
                        255,
                        errMsg,
                        113087,
                        fidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_opauth_procop_req_null),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        }
    }

    @Override
    public final void sendPolicyMessage(@NonNull final HyprFidoClientInterface fidoClientInterface, @NonNull final String fcAppId, @NonNull final String username, final short serversMaxUvAuthenticationProtocolVersion) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {
        // This passes the stored request to the authenticator, and the result goes straight to
        // sendAsmRequest. The server's maximum version argument is not used here.
        sendAsmRequest(fidoClientInterface, fcAppId, new AsmV1_0_Auth().buildAuthRequest(fidoClientInterface, fcAppId, mAuthRequest, username));
        int next = (opState & 119) + (opState | 119);
        seed = next % 128;
        if (next % 2 == 0) {
            int unused = 80 / 0;
        }
    }

    /**
     * Produces the JSON reply for the server from the authenticator outputs. Each element of
     * authenticateOutList must be an AuthenticateOut, or the cast in the loop throws. An empty
     * list yields a response with an empty assertion list.
     */
    @Override
    @NonNull
    public final String buildResponseMessage(@NonNull final HyprFidoClientInterface fidoClientInterface, @NonNull final List<BaseJsonObject> authenticateOutList, @NonNull final OperationHeader header, @NonNull final String fcAppId) throws UnsupportedEncodingException {
        final AuthenticationResponse response = new AuthenticationResponse();
        final List<Assertion> assertionList = new ArrayList<>();
        opState = ((seed ^ 121) + ((seed & 121) << 1)) % 128;
        for ( final BaseJsonObject baseJsonObject : authenticateOutList ) {
            final AuthenticateOut out = (AuthenticateOut) baseJsonObject;
            // Assertions keep the order of the input list, one per output, each pairing the
            // assertion with its scheme.
            assertionList.add(new Assertion(out.getAssertion(), out.getAssertionScheme()));
            seed = (((opState | 101) << 1) - (opState ^ 101)) % 128;
        }
        response.setAssertions(assertionList);
        response.setHeader(header);
        // The final challenge is derived from the base activity, the app ID and the stored
        // request's challenge, so it matches the request handled in processOperation.
        response.setFcParams(BasicTlvUtils.getFinalChallenge(fidoClientInterface.getBaseActivity(), fcAppId, mAuthRequest.getChallenge()));
        List<AuthenticationResponse> authenticationsResponses;
        // The single response is wrapped in a list, so a successful serialization is an array with
        // one element, for example [{...}], rather than a bare object.
        authenticationsResponses = new ArrayList<>();
        authenticationsResponses.add(response);
        String mUafRespJsonOut = "";
        // A new default Gson instance is made on each call; with default settings it leaves out
        // fields whose value is null.
        Gson gson = new Gson();
        try {
            mUafRespJsonOut = gson.toJson(authenticationsResponses);
            opState = (((seed | 1) << 1) - (seed ^ 1)) % 128;
        } catch (Exception ex) {
            // serialization failed; an empty response is returned
        }

        return mUafRespJsonOut;
    }
}
