package app.model

/**
 * The ids and times read from the member's id token; absent ids are empty and absent times 0.
 */
data class HyprTokens(
    val partnerId: String,
    val groupId: String,
    val groupSchemeId: String,
    val effectiveDate: Long,
    val issuedAt: Long,
    val expiryDate: Long
)
