/*
 * Serves the maintenance-notice list from a local MaintenanceStore. It refreshes the list from
 * ReferenceClient when the caller forces a refresh or the store reports its cache invalid. Network
 * failures surface as MaintenanceRequestException, and getRefreshInterval simply returns the
 * cacheTtl given at construction.
 */
package app.repository

import android.content.Context
import app.data.MaintenanceSource
import app.network.ReferenceClient
import app.storage.MaintenanceStore
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.MaintenanceRequestException
import maintenance2.MaintenanceResponseModel

class MaintenanceRepository(
    private val cacheTtl: Int,
    private val referenceClient: ReferenceClient,
    private val referenceLocalStore: MaintenanceStore,
    private val context: Context,
) : MaintenanceSource {
    override suspend fun getMaintenanceStatus(
        isCacheExpired: Boolean
    ): List<MaintenanceResponseModel> {
        try {
            // Fetch from the network when forced or when the local copy is not valid
            val result = if (isCacheExpired || !referenceLocalStore.isCacheValid()) {
                val remoteData = referenceClient.fetchMaintenance()

                referenceLocalStore.saveMaintenance(remoteData.transform())

                // The result is read back from the store rather than taken from remoteData, so
                // both branches return the stored form. The !! assumes the save just made left
                // data in the store.
                referenceLocalStore.getMaintenance()!!
            } else {
                referenceLocalStore.getMaintenance()!!
            }

            return result
        } catch (exception: FailedRequest) {
            throw MaintenanceRequestException(exception)
        }
    }

    override suspend fun getRefreshInterval(): Int =
        cacheTtl

    /** The installed app's version, compared against the notices' minimum version. */
    @Suppress("DEPRECATION")
    fun getAppVersion(): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
