/*
 * Reports whether any policy in a list matches a requested product type, reading no other state.
 */
package app.support

import app.common3.DispatcherProvider
import app.model2.PolicyIdentifier
import app.usecase2.CoroutineUseCase

class ProductPolicyChecker(dispatcherProvider: DispatcherProvider) :
    CoroutineUseCase<ProductPolicyChecker.Params, Boolean>(dispatcherProvider.dispatcher()) {
    data class Params(val policies: List<PolicyIdentifier>, val productType: String)

    suspend fun checkPolicies(params: Params) = with(params) {
        /**
         * Matching is by substring, so a policy type "HOME_PLUS" matches a requested "HOME"; an
         * empty policy list gives false.
         */
        policies.any {
            it.productType.contains(productType)
        }
    }

    override suspend fun execute(params: Params): Boolean {
        return checkPolicies(params)
    }
}
