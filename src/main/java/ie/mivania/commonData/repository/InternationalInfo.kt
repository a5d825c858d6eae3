package ie.mivania.commonData.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * International Section
 */
@JsonClass(generateAdapter = true)
data class InternationalInfo(
    @Json(name = "internationalPhone")
    val internationalPhone: String,
    @Json(name = "usaPhone")
    val usaPhone: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "announcementBanner")
    val announcementBanner: String?
)
