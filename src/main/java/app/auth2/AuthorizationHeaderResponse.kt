/*
 * Holds the token fields of a login response and compares instances by value, so two responses
 * with the same six strings are equal and hash alike. The secondary constructor reads the
 * snake_case keys of a raw map and casts each value to String?, so every present value must be a
 * String or null.
 */
package app.auth2

/**
 * DTO for parsing login response
 * {@code access_token": "eyJ..."} - for API calls
 * {@code id_token": "eyJ..."} - for user profile
 */
class AuthorizationHeaderResponse(
    val accessToken: String?,
    /**
     * Read from id_token
     */
    val jwtToken: String?,
    val refreshToken: String?,
    val tokenType: String?,
    val expiresIn: String?,
    val scope: String?
) {
    /**
     * Values absent from the map are set to null.
     */
    constructor(values: Map<String, Any?>) : this(
        accessToken = values["access_token"] as String?,
        jwtToken = values["id_token"] as String?,
        refreshToken = values["refresh_token"] as String?,
        tokenType = values["token_type"] as String?,
        expiresIn = values["expires_in"] as String?,
        scope = values["scope"] as String?
    )

    /**
     * Checks the six fields in declaration order and returns false at the first mismatch; any
     * other type, or null, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationHeaderResponse) return false

        if (accessToken != other.accessToken) return false
        if (jwtToken != other.jwtToken) return false
        if (refreshToken != other.refreshToken) return false
        if (tokenType != other.tokenType) return false
        if (expiresIn != other.expiresIn) return false
        if (scope != other.scope) return false

        return true
    }

    /**
     * Folds each field's hash with the multiplier 31, counting null as 0, which keeps it
     * consistent with equals; if all six fields are null, the result is 0.
     */
    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (jwtToken?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        result = 31 * result + (expiresIn?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthorizationHeaderResponse(accessToken=$accessToken, jwtToken=$jwtToken, refreshToken=$refreshToken, tokenType=$tokenType, expiresIn=$expiresIn, scope=$scope)"
    }
}
