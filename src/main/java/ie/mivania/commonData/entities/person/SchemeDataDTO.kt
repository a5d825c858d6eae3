/*
 * Holds two optional strings, reference and mobAppSchemeName, for Moshi JSON mapping.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchemeDataDTO(
  val reference: String?,
  val mobAppSchemeName: String?,
)
