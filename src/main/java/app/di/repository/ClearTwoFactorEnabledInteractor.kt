/*
 * Calls the session's clearTwoFactorEnabled and returns Unit; ClearAuthStateInteractor runs it
 * second, after the combined-biometric clear and before failed PIN attempts are cleared.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ClearTwoFactorEnabledInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) {
        hyprRepository.clearTwoFactorEnabled()
    }
}
