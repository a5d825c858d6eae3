/*
 * Holds one maintenance entry as read from JSON and turns it into the domain
 * MaintenanceResponseModel through transform. Strings, flags and lists pass through unchanged. The
 * type string goes through ItemTypeLookup, and the nested scope is converted by its own transform.
 */
package ie.mivania.commonData.entities.maintenance

import app.transform.Transformer
import com.squareup.moshi.JsonClass
import lookup.ItemTypeLookup
import maintenance2.MaintenanceResponseModel

@JsonClass(generateAdapter = true)
data class MaintenanceItemDTO(
    val id: String,
    val name: String,
    val type: String,
    val description: String?,
    val forceUpgrade: Boolean,
    val recommendUpgrade: Boolean,
    val preventUsage: Boolean,
    val scope: MaintenanceScopeDTO,
    val partnerIds: List<String>?,
    val customerUUID: List<String>?,
    val maintenanceStart: String?,
    val maintenanceEnd: String?,
    val minVersion: Int?
): Transformer<MaintenanceResponseModel> {
    /**
     * Some names change on the way: maintenanceStart and maintenanceEnd become startTime and
     * endTime, and minVersion becomes minimumAppVersion. The start and end stay strings and are
     * not parsed here.
     */
    override fun transform(): MaintenanceResponseModel = MaintenanceResponseModel(
        id = id,
        name = name,
        type = ItemTypeLookup.fromValue(type),
        description = description,
        forceUpgrade = forceUpgrade,
        recommendUpgrade = recommendUpgrade,
        preventUsage = preventUsage,
        startTime = maintenanceStart,
        endTime = maintenanceEnd,
        scope = scope.transform(),
        partnerIds = partnerIds,
        customerUUID = customerUUID,
        minimumAppVersion = minVersion
    )
}
