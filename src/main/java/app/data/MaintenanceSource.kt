package app.data

import maintenance2.MaintenanceResponseModel

/**
 * Maintenance windows from the reference service, cached locally.
 */
interface MaintenanceSource {
    suspend fun getMaintenanceStatus(isCacheExpired: Boolean): List<MaintenanceResponseModel>

    suspend fun getRefreshInterval(): Int
}
