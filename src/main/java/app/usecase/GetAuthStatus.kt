/*
 * Returns the config source's timestamp in milliseconds, or null, running on the provider's
 * dispatcher; the params are ignored.
 */
package app.usecase

import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetAuthStatus(
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Long?>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Long? =
        authRepository.getTimestampMillis()
}
