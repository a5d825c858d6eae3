/*
 * Turns a signed session token into the app's token model. The decoder first checks the token
 * against the given public key, and the claims it returns are then read one by one into a
 * HyprTokens value. The three identifier claims are read as integers and kept as text. The policy
 * date, issue time and expiry are kept as epoch milliseconds. A missing claim never stops the
 * mapping: it yields an empty string or zero instead.
 */
package app.core

import app.api.mapping.CredentialMapper
import app.model.HyprTokens
import auth.JwtDecoder
import java.util.Date

class ClaimsMapper(
    private val jwtDecoder: JwtDecoder
) : CredentialMapper {

    private companion object {
        private const val PARTNER_ID_CLAIM =
            "https://www.mivania.ie/public/identity/claims/vhiPartnerId"
        private const val GROUP_ID_CLAIM =
            "https://www.mivania.ie/public/identity/claims/vhiGroupId"
        private const val GROUP_SCHEME_ID_CLAIM =
            "https://www.mivania.ie/public/identity/claims/vhiGroupSchemeId"
        private const val POLICY_EFFECTIVE_DATE_CLAIM =
            "https://www.mivania.ie/public/identity/claims/policyEffectiveDate"
        private const val IAT_CLAIM = "iat"
        private const val EXP_CLAIM = "exp"
    }

    override fun mapSession(publicKey: String, tokenInfo: String): HyprTokens {
        // Every claim below is read from this verified result, so nothing is taken from the token
        // before the decoder has checked it against publicKey.
        val claims = jwtDecoder.verifyToken(publicKey, tokenInfo)
        val partnerId =
            if (claims.containsKey(PARTNER_ID_CLAIM))
                // A present claim of 42 becomes "42". The boxed Integer class is passed because
                // the typed lookup needs an object type.
                claims.get(PARTNER_ID_CLAIM, Int::class.javaObjectType).toString()
            else ""

        val groupId =
            if (claims.containsKey(GROUP_ID_CLAIM))
                claims.get(GROUP_ID_CLAIM, Int::class.javaObjectType).toString()
            else ""

        val groupSchemeId =
            if (claims.containsKey(GROUP_SCHEME_ID_CLAIM))
                claims.get(GROUP_SCHEME_ID_CLAIM, Int::class.javaObjectType).toString()
            else ""

        val policyEffectiveDate =
            if (claims.containsKey(POLICY_EFFECTIVE_DATE_CLAIM))
                // Date.time is in milliseconds since the epoch, so all three timestamps share one
                // unit, with 0L marking an absent claim.
                claims.get(POLICY_EFFECTIVE_DATE_CLAIM, Date::class.java).time
            else 0L

        val iat =
            if (claims.containsKey(IAT_CLAIM))
                claims.get(IAT_CLAIM, Date::class.java).time
            else 0L

        val exp =
            if (claims.containsKey(EXP_CLAIM))
                claims.get(EXP_CLAIM, Date::class.java).time
            else 0L

        // Arguments are positional, so this order must match HyprTokens: the three ids first, then
        // the three timestamps.
        return HyprTokens(
            partnerId,
            groupId,
            groupSchemeId,
            policyEffectiveDate,
            iat,
            exp
        )
    }
}
