/*
 * Holds one consent link with a relation, a target and a templated flag.
 */
package ie.mivania.commonData.entities.consents

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentsLinkDTO(
    val rel: String?,
    val href: String?,
    val templated: Boolean?,
)
