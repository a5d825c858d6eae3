package app.data

import android.content.Context

/**
 * The maintenance notices of [source], with the installed app's version to compare them against.
 */
class MaintenanceRepository(
    private val context: Context,
    source: MaintenanceSource,
) : MaintenanceSource by source {

    @Suppress("DEPRECATION")
    fun getAppVersion(): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
