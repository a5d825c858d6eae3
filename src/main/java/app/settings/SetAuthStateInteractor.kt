package app.settings

import app.coroutines.DispatcherProvider
import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import javax.inject.Inject

/**
 * The Boolean is passed unchanged to StripeConfig.setAuthState, and nothing is returned to the
 * caller.
 */
class SetAuthStateInteractor @Inject constructor(
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Boolean, Unit>(dispatcherProvider.backgroundDispatcher()) {
    override suspend fun execute(params: Boolean) = applyAuthState(params)

    suspend fun applyAuthState(authState: Boolean) = authRepository.setAuthState(authState)
}
