/*
 * Holds screening settings read from JSON, with every field nullable, and turns them into a
 * ScreeningRemoteConfig.
 */
package ie.mivania.commonData.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.model.ScreeningRemoteConfig
import app.transform.Transformer

@Keep
@JsonClass(generateAdapter = true)
data class ScreeningRemoteConfigDTO(
    val description: String?,
    val bookingTimes: String?,
    val phoneNumber: String?,
    val howItWorks1: String?,
    val howItWorks2: String?,
    val howItWorks3: String?,
    val howItWorks4: String?,
    val announcementBanner: String?,
    val whatWeDo: List<WhatWeDoDTO>?
) : Transformer<ScreeningRemoteConfig> {
    /**
     * Missing text becomes an empty string, except phoneNumber, which is passed on as it is and
     * may be null. A null whatWeDo list becomes an empty list, and each item is converted by its
     * own transform().
     */
    override fun transform(): ScreeningRemoteConfig = ScreeningRemoteConfig(
        description ?: "",
        bookingTimes ?: "",
        phoneNumber,
        howItWorks1 ?: "",
        howItWorks2 ?: "",
        howItWorks3 ?: "",
        howItWorks4 ?: "",
        announcementBanner ?: "",
        whatWeDo?.map { it.transform() } ?: emptyList()
    )
}
