/*
 * Runs StartupGateInteractor over real interactors with stubbed sources and checks which
 * StartupState wins when several checks fail at once. Together the cases fix the order of the
 * checks: internet first, then remote config, then force upgrade, then maintenance. Only when all
 * of them pass does the sign-in state decide.
 */
package app.startup

import android.app.Application
import app.common3.DispatcherProvider
import app.data.InternetAvailabilityProvider
import app.network.ReferenceClient
import app.repository.MaintenanceRepository
import app.storage.MaintenanceCache
import app.data.MaintenanceSource
import app.data.RemoteConfig
import app.data.StripeConfig
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.profile.CheckInternetAvailableInteractor
import app.ui.state.StartupState
import app.usecase.GetMaintenanceStatus
import app.usecase2.execute
import auth3.LoggedInChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import maintenance2.ItemType
import maintenance2.MaintenanceResponseModel
import maintenance2.MaintenanceScopeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupGateInteractorTest {

    /**
     * Unconfined keeps every interactor on the calling runBlocking thread.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun dispatcher() = Dispatchers.Unconfined
    }
    /**
     * Set by the remote-config stub. JUnit creates a new test instance for each test, so it starts
     * false every time.
     */
    private var configFetched = false

    /**
     * Builds a proxy for T that answers the method called name with value() and every other method
     * with null.
     */
    private inline fun <reified T> answering(name: String, crossinline value: () -> Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value() else null
        } as T

    // A notice over the whole app; forceUpgrade asks for a version no install has.
    private fun notice(forceUpgrade: Boolean) = MaintenanceResponseModel("m", "n", ItemType.MAINTENANCE, null,
        forceUpgrade, false, true, null, null, MaintenanceScopeModel(listOf("ANDROID"), listOf("APPLICATION")),
        null, null, if (forceUpgrade) Int.MAX_VALUE else null)

    /**
     * GetMaintenanceStatus and MaintenanceCheckInteractor both read the same scoped interactor, so
     * one notices list feeds both the force-upgrade check and the maintenance check.
     */
    private fun gate(online: Boolean = true, config: Boolean = true, notices: List<MaintenanceResponseModel> = emptyList(),
                     loggedIn: Boolean = false): StartupState = runBlocking {
        val source = object : MaintenanceSource {
            // The cache flag is ignored, so every call returns the same notices.
            override suspend fun getMaintenanceStatus(isCacheExpired: Boolean) = notices
            override suspend fun getRefreshInterval() = 0
        }
        val scoped = GetMaintenanceModelForScopeInteractor(source, dispatchers)
        // The ReferenceClient proxy is given a name that no method has, so each of its calls
        // returns null.
        StartupGateInteractor(
            CheckInternetAvailableInteractor(answering<InternetAvailabilityProvider>("isInternetAvailable") { online }, dispatchers),
            MaintenanceCheckInteractor(scoped, MaintenanceRepository(0, answering<ReferenceClient>("") { Unit }, MaintenanceCache(),
                RuntimeEnvironment.getApplication()), dispatchers),
            GetMaintenanceStatus(scoped, dispatchers),
            FetchRemoteConfigInteractor(answering<RemoteConfig>("fetchAndActivate") { configFetched = true; config }, dispatchers),
            LoggedInChecker(answering<StripeConfig>("isLoggedIn") { loggedIn }, dispatchers),
            dispatchers
        ).execute()
    }

    @Test
    fun theFirstFailingCheckDecides() {
        assertEquals(StartupState.NoInternet, gate(online = false, config = false))
        // When the device is offline, the gate stops before it fetches remote config.
        assertEquals(false, configFetched)
        // A failed config fetch outranks a force-upgrade notice.
        assertEquals(StartupState.RemoteConfigUnavailable, gate(config = false, notices = listOf(notice(true))))
        // The force-upgrade notice wins even when it is listed after a plain maintenance notice.
        assertEquals(StartupState.ForceUpgrade, gate(notices = listOf(notice(false), notice(true))))
        // A maintenance notice wins even for a signed-in member.
        assertEquals(StartupState.Maintenance, gate(notices = listOf(notice(false)), loggedIn = true))
    }

    @Test
    fun withNothingInTheWayTheSignInDecides() {
        // With no failing check and no notices, the sign-in state alone picks the result.
        assertEquals(StartupState.LoggedOut, gate())
        assertEquals(StartupState.LoggedIn, gate(loggedIn = true))
    }
}
