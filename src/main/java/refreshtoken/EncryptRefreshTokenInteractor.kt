/*
 * Encrypts a refresh token. execute casts its untyped parameter to String and calls encryptToken.
 * That uses hypr encryption when the session enables it or no encryptedKey is stored, and
 * otherwise encryptString with the stored key and IV.
 */
package refreshtoken

import app.data.CryptoHelper
import app.data.RpSession
import app.data.StripeConfig
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import ie.mivania.commonDomain.interactors.refreshtoken.TokenEncryptionFailure

class EncryptRefreshTokenInteractor(
    private val authRepository: StripeConfig,
    private val hyprRepository: RpSession,
    private val encryptionRepository: CryptoHelper,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Any?, Any?>(dispatcherProvider.dispatcher()) {


    override suspend fun execute(parameters: Any?): Any? {
        // A parameter that is not a String throws ClassCastException.
        return encryptToken(parameters as String)
    }

    suspend fun encryptToken(token: String): String? {
        return try {
            if (hyprRepository.isHyprEnabled()) {
                encryptionRepository.encryptWithHypr(token)
            } else {
                authRepository.encryptedKey?.let { encryptionKey ->
                    encryptionRepository.encryptString(
                        token, encryptionKey,
                        authRepository.initializationVector!!
                    )
                } ?: encryptionRepository.encryptWithHypr(token)
            }
        } catch (e: Exception) {
            // Any failure on either path, including the !! on a missing initializationVector, is
            // rethrown wrapped in TokenEncryptionFailure.
            throw TokenEncryptionFailure(e)
        }
    }
}
