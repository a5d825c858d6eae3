/*
 * Holds one benefit's product, heading, image code, priority and content; every field is required.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyBenefitDTO(
    val product: String,
    val heading: String,
    val imageCode: String,
    val priority: Int,
    val content: String
)
