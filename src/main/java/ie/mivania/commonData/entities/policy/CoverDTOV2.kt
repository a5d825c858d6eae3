package ie.mivania.commonData.entities.policy

import app.model2.CoverModelV2
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverDTOV2(
    val coverCode: String,
    val name: String,
    val mandatory: Boolean?
) : Transformer<CoverModelV2> {

    /**
     * mandatory may be null or absent, as the adapter accepts it; it is then treated as not
     * mandatory.
     */
    override fun transform(): CoverModelV2 {
        return CoverModelV2(
            coverCode = coverCode,
            name = name,
            mandatory = mandatory ?: false
        )
    }
}
