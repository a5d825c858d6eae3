/*
 * Clears the combined-biometric-enabled setting in the session and returns Unit;
 * ClearAuthStateInteractor always runs it, LogoutInteractor only when combined biometrics were on.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ClearCombinedBiometricEnabledInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) {
        hyprRepository.clearCombinedBiometricEnabled()
    }
}
