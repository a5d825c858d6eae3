package app.data;

import app.model.PersonAccountValidationRequest;
import app.model.PartnerAccountRequestModel;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Provides access to policy related information such as
 * policies, eligibilities and partner account data.
 */
public interface PolicyRepository {


    public Object getPolicies(String personId, boolean forceRefresh, Continuation continuation);

    public Object getPartnerAccount(String partnerId, String personId, Continuation continuation);

    public Object validateAccount(String partnerId, String personId, PersonAccountValidationRequest validation, Continuation continuation);

    public Object createPartnerAccount(String partnerId, PartnerAccountRequestModel request, Continuation continuation);

    public Object updatePreferences(String personId, String partnerId, List preferences, Continuation continuation);

    public Object getEligibilities(String partnerId, boolean forceRefresh, Continuation continuation);

    public Object getPolicyDetails(String partnerId, boolean forceRefresh, Continuation continuation);

    public Object getPolicyPage(String productCode, int pageSize, Continuation continuation);

    /**
     * Default implementations matching Kotlin default arguments
     */
    public static abstract class DefaultImpls {
        
        /**
         * Fills Kotlin default arguments. Bit 2 of $mask marks the second parameter as omitted,
         * which makes forceRefresh false. For example, $mask 2 gives false, while $mask 0 keeps
         * the caller's value.
         */
        public static Object getPolicies(PolicyRepository $this, String partnerId, boolean forceRefresh, Continuation continuation, int $mask, Object $completion) {
            // A non-null $completion signals a super call with defaults, and this path rejects it.
            if ($completion != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPolicies");
            }
            if (($mask & 2) != 0) {
                forceRefresh = false;
            }
            return $this.getPolicies(partnerId, forceRefresh, continuation);
        }

        /**
         * Same scheme as getPolicies: only forceRefresh has a default, and the first argument is
         * always required.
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
