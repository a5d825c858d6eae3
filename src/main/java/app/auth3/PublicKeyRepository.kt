/*
 * Fetches the public key response from the authorisation API, running the call through
 * executeChecked with the network observer.
 */
package app.auth3

import data.entities.authorisation.PublicKeyResponseDTO
import data.net.AuthorisationApi
import app.network.NetworkObserver
import app.util.executeChecked

class PublicKeyRepository(
    private val authorisationApi: AuthorisationApi,
    private val networkObserver: NetworkObserver
) : KeyProvider {

    override suspend fun publicKey(): PublicKeyResponseDTO = executeChecked(networkObserver = networkObserver) { authorisationApi.publicKey() }
}
