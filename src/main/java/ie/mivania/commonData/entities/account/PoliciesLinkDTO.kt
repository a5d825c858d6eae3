/*
 * Immutable pair of link strings, rel and href, both non-null.
 */
package ie.mivania.commonData.entities.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoliciesLinkDTO(
    val rel: String,
    val href: String
) {}
