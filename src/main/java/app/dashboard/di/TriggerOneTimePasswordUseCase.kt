/*
 * Use case that sends a one-time password for the given input. It invokes the biometric
 * interactor, fetches an access token, triggers the code through the repository and then sets the
 * PIN expiry through the expire use case. Failures in the last two steps are wrapped in
 * TriggerOneTimePasswordException.
 */
package app.dashboard.di

import app.data.OneTimePasswordRepository
import app.di.repository.ClearCombinedBiometricEnabledInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.invoke
import auth3.AccessTokenFetcher
import com.mivania.usermgmt.domain.exceptions.TriggerOneTimePasswordException
import app.common3.DispatcherProvider

class TriggerOneTimePasswordUseCase(
    private val oneTimePasswordRepositoryOld: OneTimePasswordRepository,
    private val getAccessTokenInteractor: AccessTokenFetcher,
    private val setOneTimePasswordPinExpiryInteractor: ExpireOneTimePasswordUseCase,
    private val clearCombinedBiometricEnabledInteractor: ClearCombinedBiometricEnabledInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Unit>(dispatcherProvider.dispatcher()) {

    suspend fun triggerOneTimePassword(input: String) {
        // This runs first, so its effect stays even if a later step fails.
        clearCombinedBiometricEnabledInteractor.invoke(false)
        // Token fetch failures are not wrapped and propagate unchanged.
        val bearerToken = getAccessTokenInteractor.invoke(false)
        try {
            oneTimePasswordRepositoryOld.triggerOneTimePassword(bearerToken, input)
        } catch (e: Exception) {
            // A failed send skips the expiry step.
            throw TriggerOneTimePasswordException(e)
        }
        try {
            // This runs only after a successful send; its failure is wrapped too, even though the
            // code has already gone out.
            setOneTimePasswordPinExpiryInteractor.invoke(false)
        } catch (e: Exception) {
            throw TriggerOneTimePasswordException(e)
        }
    }

    override suspend fun execute(input: String) = triggerOneTimePassword(input)
}
