/*
 * Holds one available service as parsed from JSON, with three required fields, and converts it to
 * the app's AvailableServices model by copying each field unchanged.
 */
package ie.mivania.commonData.dto.healthcentres

import androidx.annotation.Keep
import app.model.AvailableServices
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AvailableServicesDTO(
    val title: String,
    val destination: String,
    val serviceId: Int,
) : Transformer<AvailableServices> {
    override fun transform(): AvailableServices {
        return AvailableServices(
            title = title,
            destination = destination,
            serviceId = serviceId
        )
    }
}
