/*
 * Saves a token in three steps: the repository maps the given token to a refresh token,
 * EncryptRefreshTokenInteractor encrypts it, and ClearTokenUseCase receives the encrypted string.
 */
package refreshtoken

import app.data.RefreshTokenRepository
import app.common3.DispatcherProvider
import app.usecase.ClearTokenUseCase
import app.usecase2.CoroutineUseCase

class SaveRefreshTokenFlow(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val encryptRefreshTokenInteractor: EncryptRefreshTokenInteractor,
    private val saveRefreshTokenInteractor: ClearTokenUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Any?, Any?>(dispatcherProvider.dispatcher()) {


    override suspend fun execute(parameters: Any?): Any? {
        saveRefreshToken(parameters as String)
        return Unit
    }

    suspend fun saveRefreshToken(token: String) {
        val refreshToken = refreshTokenRepository.refreshToken(token) as String
        // Runs inline with async false, so a failure here aborts the flow before the save call
        // runs.
        val encrypted = encryptRefreshTokenInteractor.withDispatcher(refreshToken, false) as String

        saveRefreshTokenInteractor.withDispatcher(encrypted, false)
    }
}
