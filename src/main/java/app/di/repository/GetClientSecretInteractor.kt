/*
 * Reads the client secret string from StripeConfig; GetHyprCredentialsInteractor places it into
 * HyprAuthData right after the client id is read.
 */
package app.di.repository

import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetClientSecretInteractor(
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): String = authRepository.getClientSecret()
}
