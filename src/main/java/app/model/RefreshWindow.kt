package app.model

/**
 * When the member's policy takes effect and the server time it was compared with, in epoch
 * milliseconds; available is false when a policy has already expired.
 */
data class RefreshWindow(
    val effectiveDate: Long,
    val serverTime: Long,
    val available: Boolean
)
