package ie.mivania.commonData.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nurse Line Section
 */
@JsonClass(generateAdapter = true)
data class AlvaTiaInfo(
    @Json(name = "announcementBanner")
    val announcementBanner: String?
)
