/*
 * Converts an optional callButtonEnabled flag into an EmergencyItem, passing true in its place
 * when the flag is null.
 */
package ie.mivania.commonData.repository

import app.model.EmergencyItem
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoctorEmergencyItemDTO(val callButtonEnabled: Boolean?) : Transformer<EmergencyItem> {
    override fun transform(): EmergencyItem = EmergencyItem(
        false,
        "",
        callButtonEnabled ?: true
    )
}
