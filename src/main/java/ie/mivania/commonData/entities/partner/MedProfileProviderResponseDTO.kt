/*
 * Holds two flags read from JSON. transform passes the whole object to
 * ProviderTypeMapper.mapProvider and returns that result as the ProviderType.
 */
package ie.mivania.commonData.entities.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.ProviderType
import provider.ProviderTypeMapper
import app.transform.Transformer

@JsonClass(generateAdapter = true)
data class MedProfileProviderResponseDTO(
    @Json(name = "medDataStoredExtInd")
    val storedExternally: Boolean,
    val profileExists: Boolean
) : Transformer<ProviderType> {

    override fun transform() = ProviderTypeMapper.mapProvider(this)
}
