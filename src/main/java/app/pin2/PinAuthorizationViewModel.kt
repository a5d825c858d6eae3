/*
 * Decides the PIN screen state from stored authentication flags after refreshing remote configs.
 * evaluateAuthorization checks its conditions in a fixed order and returns at the first match, so
 * earlier checks take precedence. The failed-PIN path, the cancelled-biometric path and the final
 * fallback all go through checkFailedAttempts, which turns the stored failure count into a
 * PinError.
 */
package app.pin2

import app.di.repository.CanUseBiometricsInteractor
import app.di.repository.ClearTwoFactorEnabledInteractor
import app.di.repository.HasIxroZaInteractor
import app.di.repository.IsAuthenticatedInteractor
import app.di.repository.IsCombinedBiometricEnabledInteractor
import app.di.repository.IsHyprEnabledInteractor
import app.di.repository.SetHyprIntInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.execute
import config.sync.RemoteConfigFetcher
import app.common3.DispatcherProvider
import pin.state.PinError
import pin.state.PinState
import kotlin.coroutines.cancellation.CancellationException

class PinAuthorizationViewModel(
    private val fetchRemoteConfigsInteractor: RemoteConfigFetcher,
    private val getForgottenPinDeregistrationInteractor: HasIxroZaInteractor,
    private val getTwoFactorBiometricRegisteredInteractor: CanUseBiometricsInteractor,
    private val getTwoFactorPinRegisteredInteractor: IsCombinedBiometricEnabledInteractor,
    private val getFailedPinAttemptsInteractor: IsHyprEnabledInteractor,
    private val getHyprVersionInteractor: IsAuthenticatedInteractor,
    private val setHyprVersionInteractor: SetHyprIntInteractor,
    private val clearTwoFactorEnabledInteractor: ClearTwoFactorEnabledInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Any?, Any?>(dispatcherProvider.dispatcher()) {

    companion object {
        /**
         * Failures allowed before the PIN is disabled, and also the base for counting the
         * remaining attempts.
         */
        private const val NUMBER_OF_ATTEMPTS_WITH_ERROR = 3
        /**
         * A stored Hypr version equal to this value triggers the two-factor reset.
         */
        private const val OUTDATED_HYPR_VERSION = 1
    }

    data class Params(
        val biometricCancelled: Boolean,
        val isFailedPin: Boolean,
        val hyprVersion: Int
    )

    override suspend fun doWork(param: Any?): Any {
        /**
         * Any argument that is not Params throws ClassCastException.
         */
        param as Params
        return evaluateAuthorization(param)
    }

    suspend fun evaluateAuthorization(params: Params): PinState {
        //Refresh remote configs before checking for a forgotten pin deregistration
        fetchRemoteConfigsInteractor.execute(false)

        // A forgotten-PIN deregistration wins over every other flag, including a failed PIN.
        if (getForgottenPinDeregistrationInteractor.execute(false)) {
            return PinState.Verified
        } else if (params.biometricCancelled || params.isFailedPin) {
            return checkFailedAttempts(params)
        } else if (!getTwoFactorPinRegisteredInteractor.execute(false)) {
            //User not registered at all
            return PinState.Locked
        } else if (getHyprVersionInteractor.execute(false) == OUTDATED_HYPR_VERSION) {
            //Reset two factor and store the new Hypr version
            clearTwoFactorEnabledInteractor.execute(false)
            // Runs after the clear and stores the version passed in params.
            setHyprVersionInteractor.withDispatcher(params.hyprVersion, false)

            return PinState.Unknown
        } else {
            // Reached only when the PIN is registered and the Hypr version is not outdated, and a
            // biometric registration here means Expired.
            if (getTwoFactorBiometricRegisteredInteractor.execute(false)) {
                return PinState.Expired
            }

            return checkFailedAttempts(params)
        }
    }

    private suspend fun checkFailedAttempts(params: Params): PinState {
        // Only a failed PIN with a registered PIN counts, so a cancelled biometric alone yields
        // Idle.
        return if (getTwoFactorPinRegisteredInteractor.execute(false) && params.isFailedPin) {
            try {
                val currentFailures = getFailedPinAttemptsInteractor.execute(false)
                // With 3 allowed, 1 stored failure gives IncorrectPin(2), and 3 or more give
                // Disabled.
                if (currentFailures >= NUMBER_OF_ATTEMPTS_WITH_ERROR)
                    PinError.Disabled
                else
                    PinError.IncorrectPin(NUMBER_OF_ATTEMPTS_WITH_ERROR - currentFailures)
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation propagates instead of being reported as
                // Blocked.
                throw e
            } catch (t: Throwable) {
                // Any other failure while reading the count is treated as Blocked.
                PinError.Blocked
            }

        } else {
            PinState.Idle
        }
    }
}
