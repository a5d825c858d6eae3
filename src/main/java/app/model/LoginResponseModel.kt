/*
 * Carries the tokens, expiry, group and partner ids, effective date and server time returned by a
 * login.
 */
package app.model

data class LoginResponseModel(
        val originalToken: String,
        val accessToken: String,
        val refreshToken: String,
        val expiresIn: Int,
        val groupId: String,
        val groupSchemeId: String,
        val partnerId: String,
        val tokenType: String,
        val effectiveDate: Long,
        val serverTime: Long
)
