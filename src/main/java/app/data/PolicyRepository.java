/*
 * Declares suspend-style calls for policies, partner accounts, bank details and eligibilities,
 * each returning Object and taking a Continuation typed to its result. getPolicies and
 * getEligibilities take a forceRefresh flag. The nested DefaultImpls helpers let callers leave
 * that flag out: they set it to false and then delegate to the instance method on the given
 * repository.
 */
package app.data;

import app.model.PersonAccountValidationRequest;
import app.model.PartnerAccountRequestModel;
import app.model.EligibilitiesModel;
import app.model.PartnerAccountResponseModel;
import app.balances.PayableBalances;
import app.model2.PolicyIdentifier;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Provides access to policy related information such as
 * policies, eligibilities and partner account data.
 */
public interface PolicyRepository {


    /**
     * Keyed by person id, and resolves to a list of PolicyIdentifier.
     */
    public Object getPolicies(String personId, boolean forceRefresh, Continuation<? super List<PolicyIdentifier>> continuation);

    public Object getPartnerAccount(String accessToken, String personId, Continuation<? super PartnerAccountResponseModel> continuation);

    public Object createBankDetails(String accessToken, String partnerId, PersonAccountValidationRequest validation, Continuation<? super kotlin.Unit> continuation);

    public Object updateBankDetails(String accessToken, PartnerAccountRequestModel request, Continuation<? super kotlin.Unit> continuation);

    /**
     * Takes a list of PolicyIdentifier, the type getPolicies resolves to, and resolves to the
     * eligible policy ids as strings.
     */
    public Object getEligiblePolicyIds(String accessToken, String personId, List<PolicyIdentifier> policies, Continuation<? super List<String>> continuation);

    public Object getEligibilities(String partnerId, boolean forceRefresh, Continuation<? super EligibilitiesModel> continuation);

    /**
     * Takes a partner id, unlike getPolicies, which takes a person id, and resolves to
     * PayableBalances.
     */
    public Object loadPolicies(String partnerId, boolean forceRefresh, Continuation<? super PayableBalances> continuation);

    /**
     * Identifies the service by an int id and resolves to kotlin.Unit.
     */
    public Object updateEligibilities(String personId, int serviceId, Continuation<? super kotlin.Unit> continuation);

    /**
     * Default implementations matching Kotlin default arguments
     */
    public static abstract class DefaultImpls {
        
        /**
         * The partnerId argument is passed on as the interface's personId parameter, and the
         * continuation goes through unchanged.
         */
        public static Object getPolicies(PolicyRepository $this, String partnerId, boolean forceRefresh, Continuation continuation, int $mask, Object $completion) {
            // A non-null trailing argument throws UnsupportedOperationException before any
            // defaulting, so this helper serves direct calls only.
            if ($completion != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPolicies");
            }
            // Bit value 2 marks forceRefresh as omitted. For example, mask 2 turns a passed true
            // into false, while mask 0 keeps the caller's value. No other bit is checked.
            if (($mask & 2) != 0) {
                forceRefresh = false;
            }
            return $this.getPolicies(partnerId, forceRefresh, continuation);
        }

        /**
         * Follows the same steps as getPolicies: reject a non-null completion, default
         * forceRefresh on mask bit 2, then delegate.
         */
        public static Object getEligibilities(PolicyRepository $this, String partnerId, boolean forceRefresh, Continuation continuation, int $mask, Object $completion) {
            if ($completion != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEligibilities");
            }
            if (($mask & 2) != 0) {
                forceRefresh = false;
            }
            return $this.getEligibilities(partnerId, forceRefresh, continuation);
        }
    }
}
