/*
 * Moshi reads the JSON token response into this class through a generated adapter, using the
 * snake_case names given in each @Json annotation. toSession hands the raw id token and a public
 * key to the given CredentialMapper. It then merges the claims the mapper returns with the other
 * tokens from this response to build a LoginResponseModel.
 */
package data.entities.authorisation

import app.api.mapping.CredentialMapper
import app.model.LoginResponseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseDTO(
  @Json(name = "access_token")
  val accessToken: String,
  @Json(name = "refresh_token")
  val refreshToken: String,
  @Json(name = "id_token")
  val idToken: String,
  @Json(name = "token_type")
  val tokenType: String,
  @Json(name = "expires_in")
  val expiresIn: Int,
  @Json(name = "scope")
  val scope: String,
) {
  fun toSession(
    publicKey: String,
    jwtParser: CredentialMapper,
  ): LoginResponseModel {

    val hyprTokens = jwtParser.mapSession(publicKey, idToken)

    val partnerId = hyprTokens.partnerId
    val groupId = hyprTokens.groupId
    val groupSchemeId = hyprTokens.groupSchemeId
    val effectiveDate = hyprTokens.effectiveDate
    // The issued-at claim from the id token is stored in the model as serverTime.
    val serverTime = hyprTokens.issuedAt

    return LoginResponseModel(
      originalToken = idToken,
      accessToken = accessToken,
      refreshToken = refreshToken,
      expiresIn = expiresIn,
      groupId = groupId,
      groupSchemeId = groupSchemeId,
      partnerId = partnerId,
      tokenType = tokenType,
      effectiveDate = effectiveDate,
      serverTime = serverTime,
    )
  }
}
