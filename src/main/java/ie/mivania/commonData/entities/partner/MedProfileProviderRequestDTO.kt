/*
 * Carries one required flag, read and written under the JSON key medDataStoredExtInd.
 */
package ie.mivania.commonData.entities.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedProfileProviderRequestDTO(
    @Json(name = "medDataStoredExtInd")
    val storedExternally: Boolean
)
