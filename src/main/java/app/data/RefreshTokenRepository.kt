package app.data

/**
 * Repository interface for refreshing tokens.
 */
interface RefreshTokenRepository {
    /**
     * Exchanges the refresh token for new tokens, stores them and returns the new refresh token.
     */
    suspend fun refreshTokens(refreshToken: String): String
}
