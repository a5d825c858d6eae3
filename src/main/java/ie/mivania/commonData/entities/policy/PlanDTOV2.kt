/*
 * Holds plan data read from JSON; transform maps it to PlanModelV2, renaming name to planName and
 * converting each cover through its own transform.
 */
package ie.mivania.commonData.entities.policy

import app.model2.PlanModelV2
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanDTOV2(
    val planCode: String,
    val name: String,
    val covers: List<CoverDTOV2>?
) : Transformer<PlanModelV2> {
    override fun transform(): PlanModelV2 {
        return PlanModelV2(
            planCode = this.planCode,
            planName = this.name,
            covers = this.covers?.let { it -> it.map { covers -> covers.transform() } }?: run { emptyList() }
        )
    }
}
