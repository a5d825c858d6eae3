/*
 * Wraps the list of maintenance items in a response and flattens it into domain models.
 */
package ie.mivania.commonData.entities.maintenance

import app.transform.Transformer
import com.squareup.moshi.JsonClass
import maintenance2.MaintenanceResponseModel

@JsonClass(generateAdapter = true)
data class MaintenanceResponseDTO(
    val content: List<MaintenanceItemDTO>?
    ): Transformer<List<MaintenanceResponseModel>> {
        /**
         * Each item is transformed in order. A null content gives an empty list rather than null.
         */
        override fun transform(): List<MaintenanceResponseModel> {
            val list = mutableListOf<MaintenanceResponseModel>()
            content?.map {
                list.add(it.transform())
            }
            return list
        }
}
