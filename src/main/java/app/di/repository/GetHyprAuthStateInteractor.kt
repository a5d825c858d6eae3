/*
 * Builds the authorization URL for a registration step: it fetches the credentials through
 * GetHyprCredentialsInteractor, then passes them with the step to RpSession.buildAuthUrl and
 * returns that untyped result as it is.
 */
package app.di.repository

import app.auth2.RegistrationStep
import app.common3.DispatcherProvider
import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.execute

class GetHyprAuthStateInteractor(
    private val getHyprAuthDataInteractor: GetHyprCredentialsInteractor,
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<RegistrationStep, Any?>(dispatcherProvider.dispatcher()) {
    override suspend fun doWork(step: RegistrationStep): Any? = fetchAuthData(step)

    suspend fun fetchAuthData(step: RegistrationStep): Any? {
        // Credentials are fetched again on every call, and nothing is cached here.
        val hyprAuthData = getHyprAuthDataInteractor.execute()
        return hyprRepository.buildAuthUrl(hyprAuthData, step)
    }
}
