/*
 * Immutable three-field value that EmergencyItemDTOJsonAdapter reads and writes as JSON.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyItemDTO(
    val display: Boolean,
    val description: String,
    val callButtonEnabled: Boolean,
)
