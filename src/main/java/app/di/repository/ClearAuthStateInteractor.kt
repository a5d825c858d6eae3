/*
 * Resets stored authentication state by running five clearing interactors in a fixed sequence,
 * then reports whether the HasIxroZa check found the forgotten-PIN flag set.
 */
package app.di.repository

import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeSync
import app.common3.DispatcherProvider

class ClearAuthStateInteractor(
    private val clearCombinedBiometricEnabledInteractor: ClearCombinedBiometricEnabledInteractor,
    private val clearTwoFactorEnabledInteractor: ClearTwoFactorEnabledInteractor,
    private val clearFailedPinAttemptsInteractor: ClearFailedPinAttemptsInteractor,
    private val clearStoredCryptographicElementsInteractor: ClearStoredCryptographicElementsInteractor,
    private val getForgottenPinDeregistrationInteractor: HasIxroZaInteractor,
    private val clearForgottenPinDeregistrationInteractor: ClearForgottenPinDeregistrationInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Boolean {
        // The biometric, two-factor, failed-PIN and cryptographic-element clears run
        // unconditionally, in this order, before the flag is checked.
        clearCombinedBiometricEnabledInteractor.executeSync(false)
        clearTwoFactorEnabledInteractor.executeSync(false)
        clearFailedPinAttemptsInteractor.executeSync(false)
        clearStoredCryptographicElementsInteractor.executeSync(false)

        // The forgotten-PIN flag is only cleared when set; the result tells whether it was
        return getForgottenPinDeregistrationInteractor.executeSync(false).let { isTrue ->
            if (isTrue) {
                // The check comes from HasIxroZaInteractor, so this runs only when that check
                // reports true.
                clearForgottenPinDeregistrationInteractor.executeSync(false)
                // True means a set flag was found and cleared; false means nothing needed
                // clearing, though the four clears above still ran.
                true
            } else {
                false
            }
        }
    }
}
