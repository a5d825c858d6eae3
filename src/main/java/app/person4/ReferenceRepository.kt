/*
 * Implements ReferenceClient by wrapping two API calls in executeChecked with the network
 * observer. Maintenance info comes from the plain API and the team from the authorized API.
 */
package app.person4

import ie.mivania.commonData.net.AuthorizedReferenceApi
import ie.mivania.commonData.net.ReferenceApi
import app.network.ReferenceClient
import app.util.executeChecked
import app.network.NetworkObserver

class ReferenceRepository(
    private val referenceApi: ReferenceApi,
    private val authorizedReferenceApi: AuthorizedReferenceApi,
    private val networkObserver: NetworkObserver
) : ReferenceClient {
    override suspend fun fetchMaintenance() =
        executeChecked(networkObserver = networkObserver) {
            // The maintenance call always passes the fixed platform name "Android".
            referenceApi.maintenance(
                "Android"
            )
        }

    override suspend fun getMyTeam() =
        executeChecked(networkObserver = networkObserver) {
            // Uses the authorized API, unlike fetchMaintenance.
            authorizedReferenceApi.getMyTeam()
        }
}
