/*
 * Checks that GetMaintenanceStatus decides from the notices returned by its scoped interactor
 * whether the app is blocked, and that it asks the source for cached data.
 */
package app.usecase

import app.common3.DispatcherProvider
import app.data.MaintenanceSource
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.usecase2.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import maintenance2.ItemType
import maintenance2.MaintenanceResponseModel
import maintenance2.MaintenanceScopeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GetMaintenanceStatusTest {

    private val dispatchers = object : DispatcherProvider {
        override fun dispatcher() = Dispatchers.Unconfined
    }
    /**
     * Holds one entry for each notice built, recording the isCacheExpired flag the fetch was made
     * with.
     */
    private var refreshed = mutableListOf<Boolean>()

    /**
     * Each pair gives a notice's scope and whether it prevents usage. Every notice is for ANDROID.
     */
    private fun statusWith(vararg notices: Pair<String, Boolean>): Boolean = runBlocking {
        val source = object : MaintenanceSource {
            override suspend fun getMaintenanceStatus(isCacheExpired: Boolean) = notices.map { (scope, prevents) ->
                refreshed += isCacheExpired
                MaintenanceResponseModel("id", "name", ItemType.MAINTENANCE, "down", false, false, prevents,
                    null, null, MaintenanceScopeModel(listOf("ANDROID"), listOf(scope)), null, null, null)
            }
            override suspend fun getRefreshInterval() = 0
        }
        GetMaintenanceStatus(GetMaintenanceModelForScopeInteractor(source, dispatchers), dispatchers).execute()
    }

    @Test
    fun onlyAnApplicationNoticeThatPreventsUsageBlocksTheApp() {
        // A blocking SNAP_AND_SEND notice alone does not block, as the second case shows. The
        // result turns on the APPLICATION notice.
        assertTrue(statusWith("SNAP_AND_SEND" to true, "APPLICATION" to true))
        assertFalse(statusWith("SNAP_AND_SEND" to true, "APPLICATION" to false))
        // The status check passes isInternetConnected = false, so the cached copy is used.
        assertEquals(setOf(false), refreshed.toSet())
    }
}
