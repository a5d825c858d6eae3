/*
 * Groups four nested contact-info objects and an urgent string, each required and non-null, under
 * JSON keys of the same names.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyContactsInfo(

	@Json(name = "world")
	val world: WorldAssistInfo,

	@Json(name = "international")
	val international: InternationalInfo,

	@Json(name = "alvaTia")
	val alvaTia: AlvaTiaInfo,

	@Json(name = "swiftcare")
	val swiftcare: SwiftcareInfo,

	@Json(name = "urgent")
	val urgent: String
)
