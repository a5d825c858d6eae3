package ie.mivania.commonData.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Swift Care Section
 */
@JsonClass(generateAdapter = true)
data class SwiftcareInfo(
    @Json(name = "phone")
    val phone: String,
    @Json(name = "website")
    val website: String,
    @Json(name = "announcementBanner")
    val announcementBanner: String?
)
