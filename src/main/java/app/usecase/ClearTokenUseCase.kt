package app.usecase

import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import dispatcher.DispatcherProvider

class ClearTokenUseCase(
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Unit>(dispatcherProvider.provideDispatcher()) {

    /**
     * The given token is passed unchanged to authRepository.
     */
    override suspend fun execute(token: String) {
        authRepository.clearToken(token)
    }
}
