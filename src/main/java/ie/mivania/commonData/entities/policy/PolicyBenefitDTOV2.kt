/*
 * Holds benefit data keyed by cohort; transform keeps only heading, content and imageCode for the
 * BenefitEntity.
 */
package ie.mivania.commonData.entities.policy

import app.entity.BenefitEntity
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyBenefitDTOV2(
    val cohort: String,
    val heading: String,
    val imageCode: String,
    val priority: Int,
    val content: String?
) : Transformer<BenefitEntity> {
    /**
     * Cohort and priority are dropped, and a null content is passed through.
     */
    override fun transform(): BenefitEntity = BenefitEntity(heading, content, imageCode)
}
