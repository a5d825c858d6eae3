/*
 * Holds the last team and maintenance responses in memory. Each cache counts as valid once
 * something has been saved into it, and each save replaces the previous value outright.
 */
package app.storage

import app.data.Caches
import app.contact2.MyTeamResponseModel
import maintenance2.MaintenanceResponseModel

class MaintenanceCache : MaintenanceStore, Caches {
    /**
     * Holds the saved team response. It stays null until saveMyTeam runs, which is exactly what
     * isMyTeamCacheValid tests.
     */
    private var transform: MyTeamResponseModel? = null
    /**
     * Null until saveMaintenance runs, so isCacheValid is false before then, even though an empty
     * list counts as valid.
     */
    private var maintenanceList: List<MaintenanceResponseModel>? = null

    override fun saveMyTeam(transform: MyTeamResponseModel) {
        this.transform = transform
    }

    override fun getMaintenance(): List<MaintenanceResponseModel>? {
        return maintenanceList
    }

    override fun saveMaintenance(listMaintenance: List<MaintenanceResponseModel>) {
        this.maintenanceList = listMaintenance
    }

    override fun isMyTeamCacheValid(): Boolean = transform != null

    override fun isCacheValid(): Boolean {
        return maintenanceList != null
    }

    override fun getMyTeam(): MyTeamResponseModel? {
        return transform
    }

    override fun clear() {
    }
}
