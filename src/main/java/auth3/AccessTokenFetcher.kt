/*
 * Use case that returns the repository's access token on the provider's dispatcher; its params are
 * ignored.
 */
package auth3

import app.data.StripeConfig
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import ie.mivania.commonDomain.exceptions.MissingAccessTokenException

class AccessTokenFetcher (
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, String>(dispatcherProvider.dispatcher()) {

    /**
     * A null token throws MissingAccessTokenException, so callers never receive null.
     */
    override suspend fun execute(params: UseCaseParams?): String = authRepository.getAccessToken() ?: throw MissingAccessTokenException()
}
