/*
 * Holds a remote configuration payload in which any field may be absent, and converts it into
 * AlvatiaRemoteConfig, replacing each missing string with an empty string and a missing help
 * section with an empty list, so the model never carries nulls.
 */
package ie.mivania.commonData.dto

import androidx.annotation.Keep
import app.model.AlvatiaRemoteConfig
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AlvatiaRemoteConfigDTO(
    val description: String?,
    val phoneNumber: String?,
    val announcementBanner: String?,
    val howWeCanHelp: HowCanWeHelpDTO?,
    val internationalPhoneNumber: String?
): Transformer<AlvatiaRemoteConfig> {
    override fun transform(): AlvatiaRemoteConfig {
        return AlvatiaRemoteConfig(
            description = description ?: "",
            phoneNumber = phoneNumber ?: "",
            announcementBanner = announcementBanner ?: "",
            howWeCanHelp = howWeCanHelp?.transform() ?: listOf(),
            internationalPhoneNumber = internationalPhoneNumber ?: ""
        )
    }
}
