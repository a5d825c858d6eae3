package app.auth3

import data.entities.authorisation.PublicKeyResponseDTO

/**
 * The authorisation client: fetches the key that signs the member's tokens.
 */
interface KeyProvider {
  suspend fun publicKey(): PublicKeyResponseDTO
}
