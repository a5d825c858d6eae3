/*
 * Holds login-help contact details read from JSON and turns them into LoginAssistanceHelp; all
 * three fields are non-null strings, so the generated adapter rejects JSON missing any of them.
 */
package ie.mivania.commonData.dto

import app.model.LoginAssistanceHelp
import app.transform.Transformer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields its generated adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class LoginAssistanceRemoteConfigDTO(
  @Json(name = "phoneNumber")
  val phoneNumber: String,
  @Json(name = "openingHours")
  val openingHours: String,
  @Json(name = "supportEmail")
  val supportEmail: String
) : Transformer<LoginAssistanceHelp> {
  override fun transform() = LoginAssistanceHelp(phoneNumber, openingHours, supportEmail)
}
