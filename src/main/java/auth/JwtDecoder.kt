package auth

import io.jsonwebtoken.Claims

/**
 * Checks a token's signature against the given public key and returns its claims.
 */
interface JwtDecoder {
    fun verifyToken(key: String, jwtToken: String): Claims
}
