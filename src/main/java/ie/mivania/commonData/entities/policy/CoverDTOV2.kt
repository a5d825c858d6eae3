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
     * Precondition: mandatory must be non-null here, even though the adapter accepts it as null or
     * absent. Otherwise !! throws.
     */
    override fun transform(): CoverModelV2 {
        return CoverModelV2(
            coverCode = coverCode,
            name = name,
            mandatory = mandatory!!
        )
    }
}
