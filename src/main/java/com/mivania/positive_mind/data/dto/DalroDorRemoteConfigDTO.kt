/*
 * Holds the remote configuration texts as twelve non-null strings that Moshi reads through an
 * adapter requested by JsonClass. Without Json annotations, the JSON keys must equal the property
 * names. transform passes each value to the same-named ConfigResult parameter, so adding a field
 * means changing both this class and ConfigResult.
 */
package com.mivania.positive_mind.data.dto

import androidx.annotation.Keep
import app.transform.Transformer
import com.squareup.moshi.JsonClass
import mimerio.ConfigResult

@Keep
@JsonClass(generateAdapter = true)
data class DalroDorRemoteConfigDTO(
    val additionalSupport1: String,
    val additionalSupport2: String,
    val announcementBanner: String,
    val registrationConfirmation: String,
    val registrationProcess1: String,
    val registrationProcess2: String,
    val support1: String,
    val support2: String,
    val support3: String,
    val yourConsultation1: String,
    val yourConsultation2: String,
    val yourConsultation3: String
) : Transformer<ConfigResult> {

    /**
     * No validation or defaults are applied: empty strings pass through unchanged.
     */
    override fun transform() = ConfigResult(
        additionalSupport1 = additionalSupport1,
        additionalSupport2 = additionalSupport2,
        announcementBanner = announcementBanner,
        registrationConfirmation = registrationConfirmation,
        registrationProcess1 = registrationProcess1,
        registrationProcess2 = registrationProcess2,
        support1 = support1,
        support2 = support2,
        support3 = support3,
        yourConsultation1 = yourConsultation1,
        yourConsultation2 = yourConsultation2,
        yourConsultation3 = yourConsultation3
    )

}
