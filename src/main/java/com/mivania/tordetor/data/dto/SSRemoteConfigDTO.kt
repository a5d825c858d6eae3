/*
 * JSON shape of the remote config. The banner may be null, but claimButtonEnabled is non-nullable
 * and so must be present; transform copies both fields.
 */
package com.mivania.tordetor.data.dto

import androidx.annotation.Keep
import app.claims.SSRemoteConfig
import com.squareup.moshi.JsonClass
import app.transform.Transformer

@Keep
@JsonClass(generateAdapter = true)
data class SSRemoteConfigDTO(
    val announcementBanner: String?,
    val claimButtonEnabled: Boolean
) : Transformer<SSRemoteConfig> {

    override fun transform(): SSRemoteConfig = SSRemoteConfig(
        announcementBanner = announcementBanner,
        claimButtonEnabled = claimButtonEnabled
    )
}
