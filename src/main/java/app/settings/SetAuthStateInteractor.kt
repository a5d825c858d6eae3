/*
 * Forwards a Boolean auth state to the injected repository's setAuthState as a coroutine use case
 * returning Unit, with execute delegating to applyAuthState.
 */
package app.settings

import app.common3.DispatcherProvider
import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import javax.inject.Inject

class SetAuthStateInteractor @Inject constructor(
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Boolean, Unit>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(params: Boolean) = applyAuthState(params)

    suspend fun applyAuthState(authState: Boolean) = authRepository.setAuthState(authState)
}
