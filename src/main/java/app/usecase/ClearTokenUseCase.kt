/*
 * Stores the given token string as the refresh token on the auth repository, running on the
 * dispatcher that is supplied.
 */
package app.usecase

import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class ClearTokenUseCase(
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(token: String) {
        authRepository.saveRefreshToken(token)
    }
}
