/*
 * Turns a registration step and auth method into a RegistrationState. handleParams reads the
 * received headers only for AUTHORIZATION and resets the session headers for every step. It then
 * hands off to other interactors according to the step: storing tokens on authorization, clearing
 * PIN or biometric registration through SetTwoFactorRegisteredInteractor, or clearing user or
 * combined biometric state. The headers are read before resetHeaders runs.
 */
package app.di.repository

import app.auth2.AuthMethod
import app.auth2.AuthorizationHeaderResponse
import app.auth2.RegistrationState
import app.auth2.RegistrationStep
import app.common3.DispatcherProvider
import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.execute

class ManageRegistrationInteractor(
    private val clearUserRegistrationInteractor: ClearAuthStateInteractor,
    private val setTwoFactorRegisteredInteractor: SetTwoFactorRegisteredInteractor,
    private val setUserAuthorizedInteractor: SetUserAuthorizedInteractor,
    private val clearCombinedBiometricEnabledInteractor: ClearCombinedBiometricEnabledInteractor,
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider,
): CoroutineUseCase<ManageRegistrationInteractor.Params, RegistrationState>(dispatcherProvider.dispatcher()) {
    data class Params(val action: RegistrationStep, val mode: AuthMethod)

    override suspend fun doWork(params: Params): RegistrationState {
        return handleParams(params)
    }

    /**
     * A null authorization, from missing or empty headers, gives ERROR without calling
     * SetUserAuthorizedInteractor. Otherwise the header is passed on and the result is AUTHORIZED.
     * If that call throws, the exception propagates instead of becoming ERROR.
     */
    private suspend fun authorize(authorization: AuthorizationHeaderResponse?): RegistrationState {
        return authorization.takeIf { it != null }?.also {
            setUserAuthorizedInteractor.withDispatcher(it)
        }?.let { RegistrationState.AUTHORIZED } ?: run { RegistrationState.ERROR }
    }

    /**
     * The Boolean from ClearAuthStateInteractor picks the result: true gives RESET_PIN and false
     * gives DEREGISTERED.
     */
    private suspend fun checkDeregistration(): RegistrationState{
        val resetUser = clearUserRegistrationInteractor.execute()
        return if(resetUser){
            RegistrationState.RESET_PIN
        } else {
            RegistrationState.DEREGISTERED
        }
    }

    /**
     * The mode is passed through unchanged, so BIOMETRIC clears the biometric registration and any
     * other mode clears the PIN registration. The result is always REGISTERED.
     */
    private suspend fun registerWithMode(mode: AuthMethod):RegistrationState {
        setTwoFactorRegisteredInteractor.withDispatcher(mode)
        return RegistrationState.REGISTERED
    }

    private suspend fun handleParams(params: Params) =
        params.let {
            // The received headers are only read for an authorization step, before the repository state is cleared
            val authorization =
                it.action.takeIf { step -> step == RegistrationStep.AUTHORIZATION }?.run {
                    // The cast checks only that the value is a Map, because key and value types
                    // are erased at runtime. An empty map is treated the same as no headers.
                    @Suppress("UNCHECKED_CAST")
                    (hyprRepository.getRpReceiveHeaders() as Map<String, String>).takeIf { it.isNotEmpty() }
                        ?.run { AuthorizationHeaderResponse(this) }
                }
            hyprRepository.resetHeaders()
            // This when is an expression with no else branch, so every RegistrationStep has to be
            // handled here.
            when (it.action) {
                RegistrationStep.AUTHORIZATION -> authorize(authorization)
                RegistrationStep.REGISTRATION -> {
                    // A plain REGISTRATION always runs the PIN case and runs the biometric case as
                    // well when the mode is BIOMETRIC. For example, BIOMETRIC makes two calls,
                    // while PIN or any other mode makes one.
                    setTwoFactorRegisteredInteractor.withDispatcher(AuthMethod.PIN)
                    if (it.mode == AuthMethod.BIOMETRIC) {
                        setTwoFactorRegisteredInteractor.withDispatcher(AuthMethod.BIOMETRIC)
                    }
                    RegistrationState.REGISTERED
                }
                RegistrationStep.REGISTER_BIOMETRIC -> {
                    registerWithMode(it.mode)
                }
                RegistrationStep.DEREGISTRATION -> {
                    checkDeregistration()
                }
                RegistrationStep.DEREGISTER_BIOMETRIC -> {
                    clearCombinedBiometricEnabledInteractor.execute()
                    RegistrationState.BIOMETRIC_DEREGISTERED
                }
            }
        }
}
