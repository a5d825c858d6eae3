/*
 * Wraps the session's clearFailedPinAttempts as a use case with no result;
 * ClearAuthStateInteractor runs it as the third of its clearing steps.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ClearFailedPinAttemptsInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) {
        hyprRepository.clearFailedPinAttempts()
    }
}
