/*
 * Returns the session's isCombinedBiometricEnabled flag; LogoutInteractor reads the same flag
 * directly from the session when choosing between deregistering and full logout.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class IsCombinedBiometricEnabledInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Boolean =
        hyprRepository.isCombinedBiometricEnabled()
}
