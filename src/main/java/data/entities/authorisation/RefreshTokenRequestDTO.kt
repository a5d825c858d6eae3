package data.entities.authorisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields of a refresh-token grant.
 */
@JsonClass(generateAdapter = true)
data class RefreshTokenRequestDTO(
  @Json(name = "grant_type")
  val grantType: String,
  @Json(name = "refresh_token")
  val refreshToken: String,
  @Json(name = "client_id")
  val clientId: String,
  @Json(name = "client_secret")
  val clientSecret: String,
  @Json(name = "scope")
  val scope: String
)
