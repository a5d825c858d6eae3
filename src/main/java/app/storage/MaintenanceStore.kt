package app.storage

import app.contact2.MyTeamResponseModel
import maintenance2.MaintenanceResponseModel

/**
 * Local copy of the maintenance list and the team, read by MaintenanceRepository and MyTeamRepository.
 */
interface MaintenanceStore {
    fun isCacheValid(): Boolean
    fun saveMaintenance(listMaintenance: List<MaintenanceResponseModel>)
    fun getMaintenance(): List<MaintenanceResponseModel>?
    fun isMyTeamCacheValid(): Boolean
    fun saveMyTeam(transform: MyTeamResponseModel)
    fun getMyTeam(): MyTeamResponseModel?
}
