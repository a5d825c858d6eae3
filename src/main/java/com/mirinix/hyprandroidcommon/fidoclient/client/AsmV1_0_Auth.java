/*
 * Builds the ASM Authenticate request from a UAF authentication request. The authenticator index
 * comes from the inherited getAuthenticatorIndex, and the challenge comes from buildChallenge. The
 * policy is checked before anything else is read from it: a null policy, a null accepted list and
 * an empty accepted list each raise a HyprException with a separate code. Key IDs are then
 * gathered from the accepted match criteria that apply to this AAID. The request carries the
 * header appID, those key IDs or null, the final challenge and the request's transactions.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticateIn;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.MatchCriteria;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
final class AsmV1_0_Auth extends AsmV1_0_ReqIn {
    // Counters that steer the branch checks in this class
    private static int branchSeed = 1;

    private static int branchState = 0;

    /**
     * Returns the request ready to send to the ASM. HyprException comes from the index lookup or
     * the policy checks, and UnsupportedEncodingException comes from building the challenge.
     */
    @NonNull
    public final ASMRequest<AuthenticateIn> buildAuthRequest(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull final String aaid, @NonNull final AuthenticationRequest authRequest, @NonNull final String ftag) throws HyprException, UnsupportedEncodingException {
        branchSeed = (branchState + 117) % 128;
        // The index is resolved before the policy is checked, so a missing ASM entry for the AAID
        // (code 113006 or 113007) is reported even when the policy is also null.
        final int authenticatorIndex = getAuthenticatorIndex(hyprFidoClientInterface, aaid);
        if (authRequest.getPolicy() != null) {
            if (authRequest.getPolicy().getAccepted() != null) {
                if (authRequest.getPolicy().getAccepted().size() == 0) {
                    // An accepted list that exists but holds no sets is rejected with code 113005.
                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 6, "auth policy emtpy", 113005, hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_asmauth_pol_acc_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
                // This list stays empty if no criteria supply key IDs, and in that case no key ID
                // filter is sent.
                List<String> keyIds = new ArrayList<>();
                // Each accepted entry is a set of MatchCriteria, and each set is scanned in turn.
                Iterator<List<MatchCriteria>> acceptedIterator = authRequest.getPolicy().getAccepted().iterator();
                while (acceptedIterator.hasNext()) {
                    branchState = (branchSeed + 107) % 128;
                    Iterator<MatchCriteria> criteriaIterator = acceptedIterator.next().iterator();
                    int i = branchState;
                    branchSeed = (((i | 121) << 1) - (i ^ 121)) % 128;
                    while (criteriaIterator.hasNext()) {
                        int i2 = branchState;
                        int i3 = (i2 & 19) + (i2 | 19);
                        branchSeed = i3 % 128;
                        MatchCriteria matchCriteria;
                        // Take the key IDs of the first criteria that names this AAID or names no AAID
                        aaidMatched:
                        {
                            aaidMissing:
                            {
                                if (i3 % 2 == 0) {
                                    matchCriteria = criteriaIterator.next();
                                    List<String> aaids = matchCriteria.getAaid();
                                    int i4 = 19 / 0;
                                    if (aaids == null) {
                                        break aaidMissing;
                                    }
                                } else {
                                    matchCriteria = criteriaIterator.next();
                                    // A criteria with no AAID list leaves the aaidMissing block
                                    // and is treated as matching every authenticator.
                                    if (matchCriteria.getAaid() == null) {
                                        break aaidMissing;
                                    }
                                }
                                // A non-empty AAID list only matches when it contains this AAID,
                                // and a match jumps straight to taking the key IDs.
                                if (matchCriteria.getAaid().size() > 0) {
                                    int i5 = branchSeed;
                                    branchState = ((i5 & 91) + (i5 | 91)) % 128;
                                    if (matchCriteria.getAaid().contains(aaid)) {
                                        break aaidMatched;
                                    }
                                }
                            }
                            // A criteria that lists only other AAIDs is skipped. An empty AAID
                            // list falls through and is treated like a null one.
                            if (matchCriteria.getAaid() != null && matchCriteria.getAaid().size() != 0) {
                                continue;
                            }
                        }
                        // Key IDs are only taken when the list is non-empty. The break ends only
                        // the scan of the current set, so a match in a later set overwrites an
                        // earlier one. For example, with aaid X and sets [{aaid:[X], keyIds:[k1]}]
                        // and [{aaid:null, keyIds:[k2]}], the result is [k2].
                        if (matchCriteria.getKeyIds() != null) {
                            if (matchCriteria.getKeyIds().size() > 0) {
                                keyIds = matchCriteria.getKeyIds();
                                branchSeed = (branchState + 23) % 128;
                                break;
                            }
                        }
                    }
                }
                App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                List keyIdsToSend = null;
                // Sending null instead of an empty list leaves the key choice to the
                // authenticator.
                if (keyIds.size() != 0) {
                    keyIdsToSend = keyIds;
                }
                final AuthenticateIn data = new AuthenticateIn(authRequest.getHeader().getAppID(), keyIdsToSend, buildChallenge(hyprFidoClientInterface.getBaseActivity(), ftag, authRequest.getChallenge()), authRequest.getTransactions());
                final ASMRequest<AuthenticateIn> request = new ASMRequest<>(Request.Authenticate, HyprUafFidoData.HYPR_ASM_VERSION, authenticatorIndex, data);
                branchState = (branchSeed + 81) % 128;
                return request;
            }
            // A policy with no accepted list is rejected with code 113004.
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 6, "auth policy accepted null", 113004, hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_asmauth_pol_acc_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // A request with no policy is rejected with code 113003.
        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 6, "auth policy null", 113003, hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_asmauth_pol_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    public AsmV1_0_Auth() {
    }
}
