/*
 * Reads the client id string from StripeConfig; GetHyprCredentialsInteractor uses it as the first
 * field when it builds HyprAuthData.
 */
package app.di.repository

import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetClientIdInteractor(
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): String = authRepository.getClientId()
}
