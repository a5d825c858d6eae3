package data.entities.authorisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The token-signing key as the authorisation endpoint returns it.
 */
@JsonClass(generateAdapter = true)
data class PublicKeyResponseDTO(
  @Json(name = "key")
  val key: String
) {
  fun toPublicKey(): String = key
}
