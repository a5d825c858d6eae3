/*
 * Holds assistance contact details read from JSON. Five phone and email strings are required, and
 * announcementBanner is the only field allowed to be null.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorldAssistInfo(
    @Json(name = "usCanadaPhone")
    val usCanadaPhone:String,
    @Json(name = "worldPhone")
    val worldPhone:String,
    @Json(name = "worldEmail")
    val worldEmail:String,
    @Json(name = "multiTripPhone")
    val multiTripPhone:String,
    @Json(name = "multiTripEmail")
    val multiTripEmail:String,
    @Json(name = "announcementBanner")
    val announcementBanner:String?
)
