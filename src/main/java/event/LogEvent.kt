package event

/**
 * One terms or consent event to log for a partner, optionally on behalf of another partner.
 */
data class LogEvent(
    val epochMillis: Long,
    val eventTypeId: Int,
    val partnerId: String,
    val forPartnerId: String?,
    val policyNumber: String?
)
