/*
 * Stores the tokens carried by an authorization header. The four required values are checked, the
 * refresh token is encrypted and the JWT is mapped against the stored public key before anything
 * is saved. A missing value or a failure in those steps therefore leaves storage untouched. The
 * saves then run in a fixed order: access token with its type, partner ids from the JWT, the JWT,
 * the encrypted refresh token, and the expiry when one is given.
 */
package app.di.repository

import app.api.mapping.CredentialMapper
import app.auth2.AuthorizationHeaderResponse
import app.common3.DispatcherProvider
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.model.HyprTokens
import app.usecase2.CoroutineUseCase
import ie.mivania.commonDomain.exceptions.InvalidRefreshTokenProviderException
import ie.mivania.commonDomain.exceptions.InvalidTokenDataProviderException
import refreshtoken.EncryptRefreshTokenInteractor

class SaveHyprLoginTokensInteractor(
    private val authRepository: StripeConfig,
    private val encryptRefreshTokenInteractor: EncryptRefreshTokenInteractor,
    private val jwtParser: CredentialMapper,
    private val partnerRepository: UserDetailsStore,
    dispatcherProvider: DispatcherProvider,
): CoroutineUseCase<AuthorizationHeaderResponse, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(authorizationHeader: AuthorizationHeaderResponse) = saveLoginTokens(authorizationHeader)

    suspend fun saveLoginTokens(authorizationHeader: AuthorizationHeaderResponse) {
        // A missing access token, token type or JWT throws InvalidTokenDataProviderException. A
        // missing refresh token throws InvalidRefreshTokenProviderException instead, so callers
        // can tell the two cases apart.
        val accessToken = authorizationHeader.accessToken ?: throw InvalidTokenDataProviderException()
        val tokenType = authorizationHeader.tokenType ?: throw InvalidTokenDataProviderException()
        val jwtToken = authorizationHeader.jwtToken ?: throw InvalidTokenDataProviderException()
        val refreshToken = authorizationHeader.refreshToken ?: throw InvalidRefreshTokenProviderException()

        // A null or non-String public key makes this cast throw.
        val publicKey = authRepository.publicKey() as String
        val encryptedRefreshToken = encryptRefreshTokenInteractor.withDispatcher(refreshToken, false)
        val hyprTokensFromJwt = jwtParser.mapSession(publicKey, jwtToken)

        authRepository.saveAccessToken(tokenType, accessToken)
        savePartnerTokens(hyprTokensFromJwt)
        authRepository.saveJwtToken(jwtToken)
        authRepository.saveRefreshToken(encryptedRefreshToken as String)
        // expiresIn is added as it is to the current time in milliseconds. For example, "60000" at
        // 1,000,000 stores 1,060,000. A null or non-numeric value skips the expiry save.
        authorizationHeader.expiresIn?.toLongOrNull()?.let {
            authRepository.saveTokenExpiry(System.currentTimeMillis() + it)
        }
    }

    /**
     * Copies the partner id, group id and group scheme id from the mapped JWT into
     * UserDetailsStore.
     */
    private fun savePartnerTokens(hyprTokensFromJwt: HyprTokens) {
        partnerRepository.partnerId = hyprTokensFromJwt.partnerId
        partnerRepository.groupId = hyprTokensFromJwt.groupId
        partnerRepository.setGroupSchemeId(hyprTokensFromJwt.groupSchemeId)
    }
}
