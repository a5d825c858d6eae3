package logging

/** A log event to send: its event type code, the partner it concerns and whether the first policy number goes with it. */
data class SendLogRequest(
    val logCode: Int,
    val forPartnerId: String? = null,
    val includePolicyNumber: Boolean = false
)
