/*
 * Returns the stored partner id, running on the provider's dispatcher.
 */
package app.usecase

import ie.mivania.commonDomain.exceptions.MissingPartnerIdException
import app.data.UserDetailsStore
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetPartnerId(
    private val partnerRepository: UserDetailsStore,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {

    /**
     * A null partner id throws MissingPartnerIdException instead of returning null.
     */
    override suspend fun execute(params: UseCaseParams): String =
        partnerRepository.partnerId ?: throw MissingPartnerIdException()
}
