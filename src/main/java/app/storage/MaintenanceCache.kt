package app.storage

import app.data.Caches
import app.team.MyTeamServiceResponse

/**
 * Values live only in memory for as long as this object exists.
 */
class MaintenanceCache : MaintenanceStore, Caches {
    private var transform: MyTeamServiceResponse? = null
    private var maintenanceList: List<Maintenance>? = null

    override fun setTransform(transform: MyTeamServiceResponse) {
        this.transform = transform
    }

    override fun getMaintenanceList(): List<Maintenance>? {
        return maintenanceList
    }

    override fun setMaintenanceList(listMaintenance: List<Maintenance>) {
        this.maintenanceList = listMaintenance
    }

    /**
     * The has* checks are true once the matching setter has run, because the setters take only
     * non-null values.
     */
    override fun hasTransform(): Boolean = transform != null

    override fun hasMaintenanceList(): Boolean {
        return maintenanceList != null
    }

    override fun getTransform(): MyTeamServiceResponse? {
        return transform
    }

    override fun clearAll() {
    }
}
