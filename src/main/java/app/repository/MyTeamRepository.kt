/*
 * Provides My Team data from two sources. Emergency contacts are parsed from a remote-config JSON
 * string. The team list is cached in MaintenanceStore and refreshed from ReferenceClient when that
 * cache is invalid, and request failures for it surface as MyTeamDataRequestException.
 */
package app.repository

import app.contact2.MyTeamResponseModel
import app.data.RemoteConfig
import app.data.TeamSource
import app.model.EmergencyData
import app.network.ReferenceClient
import app.storage.MaintenanceStore
import com.squareup.moshi.Moshi
import ie.mivania.commonData.repository.EmergencyDataDTO
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.MyTeamDataRequestException

class MyTeamRepository(
    private val referenceClient: ReferenceClient,
    private val referenceLocalStore: MaintenanceStore,
    private val remoteConfig: RemoteConfig,
    private val moshi: Moshi
) : TeamSource, app.data.MyTeamRepository {
    override fun getEmergencyData(): EmergencyData {
        val jsonString: String = remoteConfig.getMyTeamEmergencyData()
        // fromJson returns null for a JSON null literal, which the !! turns into a
        // NullPointerException. Malformed JSON throws from Moshi itself.
        val responseModel = moshi.adapter(EmergencyDataDTO::class.java)
            .fromJson(jsonString)!!
        return EmergencyMappers.toEmergencyData(responseModel)
    }

    private val myTeamCache = mutableListOf<Any>()

    override suspend fun getMyTeam(): MyTeamResponseModel {
        try {
            // Unlike getMaintenanceStatus, this has no force flag, so only the store's own
            // validity check triggers a network fetch.
            val result = if (!referenceLocalStore.isMyTeamCacheValid()) {
                val remoteData = referenceClient.getMyTeam()

                referenceLocalStore.saveMyTeam(remoteData.transform())

                referenceLocalStore.getMyTeam()!!
            } else {
                referenceLocalStore.getMyTeam()!!
            }

            return result
        } catch (exception: FailedRequest) {
            throw MyTeamDataRequestException(exception)
        }
    }
}
