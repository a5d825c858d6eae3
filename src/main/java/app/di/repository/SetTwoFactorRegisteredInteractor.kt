/*
 * Clears one registration in RpSession, chosen by the given AuthMethod.
 */
package app.di.repository

import app.auth2.AuthMethod
import app.common3.DispatcherProvider
import app.data.RpSession
import app.usecase2.CoroutineUseCase

class SetTwoFactorRegisteredInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<AuthMethod, Unit>(dispatcherProvider.dispatcher()) {
    override suspend fun doWork(mode: AuthMethod) = clearRegistrationForMode(mode)

    /**
     * Only BIOMETRIC clears the biometric registration. Every other AuthMethod, including PIN,
     * clears the PIN registration.
     */
    suspend fun clearRegistrationForMode(mode: AuthMethod){
        if(mode == AuthMethod.BIOMETRIC) {
            hyprRepository.clearBiometricRegistration()
        }else{
            hyprRepository.clearPinRegistration()
        }
    }
}
