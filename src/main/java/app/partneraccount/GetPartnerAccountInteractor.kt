/*
 * Fetches the member's partner account. It resolves the partner id first, then reads the access
 * token, and then asks the policy repository with both.
 */
package app.partneraccount

import app.common3.DispatcherProvider
import app.data.PolicyRepository
import app.data.StripeConfig
import app.model.PartnerAccountResponseModel
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import ie.mivania.commonDomain.exceptions.NoAccessToken

class GetPartnerAccountInteractor(
    private val authRepository: StripeConfig,
    private val personRepository: PolicyRepository,
    private val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, PartnerAccountResponseModel>(dispatcherProvider.dispatcher()) {

    /**
     * The bank account on file for the member. A missing token throws before the request.
     */
    override suspend fun execute(input: UseCaseParams): PartnerAccountResponseModel {
        // The partner id is resolved through InteractorExecutor with false as its input, before
        // the token is read.
        val partnerId = InteractorExecutor.execute(getPersonIdInteractor, false)
        val accessToken = authRepository.getAccessToken() ?: throw NoAccessToken()
        return personRepository.getPartnerAccount(accessToken, partnerId)
    }
}
