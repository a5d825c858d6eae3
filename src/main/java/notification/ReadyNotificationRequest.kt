/*
 * Holds one notification request; only message, callTicketId and dependentPartnerId are
 * non-nullable.
 */
package notification

data class ReadyNotificationRequest(
    val id: String?,
    val notificationTitle: String?,
    val message: String,
    val thumbnailUrl: String?,
    val callTicketId: String,
    val dependentPartnerId : String
)
