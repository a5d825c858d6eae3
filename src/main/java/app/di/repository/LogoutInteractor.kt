/*
 * Logs the user out in one of two ways chosen from session state: when biometrics are usable and
 * combined biometrics are on, it clears only that flag and reports Deregistered; otherwise it runs
 * ClearAllUserDataUseCase and reports LoggedOut.
 */
package app.di.repository

import app.cleanup.ClearAllUserDataUseCase
import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeSync
import app.common3.DispatcherProvider
import logout.LogoutResult

class LogoutInteractor(
    private val hyprRepository: RpSession,
    private val clearCombinedBiometricEnabledInteractor: ClearCombinedBiometricEnabledInteractor,
    private val clearUserDataInteractor: ClearAllUserDataUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, LogoutResult>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): LogoutResult {
        // Both must hold; for example, canUseBiometrics true with combined biometrics off gives
        // false, so the full data clear runs.
        val shouldDeregister = hyprRepository.canUseBiometrics() &&
                hyprRepository.isCombinedBiometricEnabled()

        // With combined biometrics on, only the biometric flag is cleared; otherwise all user data goes
        return if (shouldDeregister) {
            clearCombinedBiometricEnabledInteractor.executeSync(false)
            LogoutResult.Deregistered
        } else {
            clearUserDataInteractor.executeSync(false)
            LogoutResult.LoggedOut
        }
    }
}
