package app.network

import ie.mivania.commonData.entities.maintenance.MaintenanceResponseDTO
import ie.mivania.commonData.entities.myteam.MyTeamResponseDTO

/**
 * The reference client over ReferenceApi and AuthorizedReferenceApi: answers the response body
 * or throws FailedRequest.
 */
interface ReferenceClient {
    suspend fun fetchMaintenance(): MaintenanceResponseDTO

    suspend fun getMyTeam(): MyTeamResponseDTO
}
