/*
 * Decrypts the stored refresh token. execute hands off to decryptToken, which picks a decryption
 * path by the session's hypr flag and returns null when no token is saved.
 */
package refreshtoken

import app.data.CryptoHelper
import app.data.RpSession
import app.data.StripeConfig
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class DecryptRefreshTokenInteractor(
    private val authRepository: StripeConfig,
    private val hyprRepository: RpSession,
    private val encryptionRepository: CryptoHelper,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, String?>(dispatcherProvider.dispatcher()) {


    override suspend fun execute(params: UseCaseParams): String? {
        return decryptToken(params)
    }

    suspend fun decryptToken(params: UseCaseParams): String? {
        return authRepository.savedToken()?.let { token ->
            if (hyprRepository.isHyprEnabled()) {
                encryptionRepository.decryptString(token)
            } else {
                // The non-hypr path needs both encryptedKey and initializationVector on the
                // config. If either is null, the !! throws, and withDispatcher passes the error
                // through ErrorUtils.toBaseException.
                encryptionRepository.decryptWithIv(
                    token, authRepository.encryptedKey!!,
                    authRepository.initializationVector!!
                )
            }
        }
    }
}
