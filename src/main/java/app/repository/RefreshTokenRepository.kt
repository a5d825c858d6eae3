package app.repository

import app.data.ForceLogoutRepository
import app.data.RpSession
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.model.LoginResponseModel
import ie.mivania.commonData.exceptions.RefreshTokenException
import kotlin.coroutines.cancellation.CancellationException

class RefreshTokenRepository(private val hyprRepository: RpSession,
                             private val forceUserLogin: ForceLogoutRepository,
                             private val partnerRepository: UserDetailsStore,
                             private val authRepository: StripeConfig) : app.data.RefreshTokenRepository {

    /**
     * Exchanges the refresh token for new tokens and stores them, retrying up to three times.
     *
     * Error Code 252, reached after three failed API attempts to refresh token
     * Error Code 253, when app fails to refresh access token
     *
     * @param refreshToken  Refresh token used to issue a new access token
     * @returns new refresh token
     */
    override suspend fun refreshToken(refreshToken: String): String {
        val maxAttempts = 3
        // Up to three calls; an exception from the request or from storing the tokens counts as a
        // failed attempt.
        for (apiAttempts in 0 until maxAttempts) {
            try {
                val response: LoginResponseModel = hyprRepository.fetchSession(refreshToken) as LoginResponseModel
                // Tokens are stored before returning, so a failure while saving also leads to a
                // retry.
                storeTokens(response)
                return response.refreshToken
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Equals maxAttempts - 1: on the third failure the user is logged out, then 252 is
                // thrown with the last cause.
                if (apiAttempts == 2) {
                    forceLogout()
                    throw RefreshTokenException(252, e)
                }
            }
        }
        throw RefreshTokenException(253)
    }

    private fun storeTokens(response: LoginResponseModel) {
        // A failure part way can leave the IDs updated but not the tokens; a retry writes all of
        // them again.
        partnerRepository.partnerId = response.partnerId
        partnerRepository.groupId = response.groupId
        partnerRepository.setGroupSchemeId(response.groupSchemeId)
        authRepository.saveAccessToken(response.tokenType, response.accessToken)
        authRepository.saveJwtToken(response.originalToken)
        // Expiry is stored as current epoch millis plus expiresIn, with no unit conversion.
        authRepository.saveTokenExpiry(System.currentTimeMillis() + response.expiresIn)
    }

    private fun forceLogout() {
        forceUserLogin.logout()
    }

    companion object
}
