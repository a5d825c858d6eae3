/*
 * Holds one maintenance item: its upgrade and usage-blocking flags, an optional time window, a
 * scope, and optional partner and customer targeting lists.
 */
package maintenance2

data class MaintenanceResponseModel(
    val id: String,
    val name: String,
    val type: ItemType,
    val description: String?,
    val forceUpgrade: Boolean,
    val recommendUpgrade: Boolean,
    val preventUsage: Boolean,
    val startTime: String?,
    val endTime: String?,
    val scope: MaintenanceScopeModel,
    val partnerIds: List<String>?,
    val customerUUID: List<String>?,
    val minimumAppVersion: Int?
)
