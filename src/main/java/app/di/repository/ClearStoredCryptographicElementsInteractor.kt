/*
 * Calls clear on the StripeConfig repository and returns Unit; ClearAuthStateInteractor runs this
 * as its fourth clearing step, before the forgotten-PIN check.
 */
package app.di.repository

import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ClearStoredCryptographicElementsInteractor(
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) {
        authRepository.clear()
    }
}
