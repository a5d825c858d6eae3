/*
 * Answers true only when the session reports both canUseBiometrics and isBiometricSupported; the
 * && skips the support query once the first returns false.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class CanUseBiometricsInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Boolean =
        hyprRepository.canUseBiometrics() && hyprRepository.isBiometricSupported()
}
