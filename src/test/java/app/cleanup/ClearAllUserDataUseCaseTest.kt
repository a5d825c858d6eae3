package app.cleanup

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.common3.DispatcherFactory
import app.di2.AppComponent
import app.di3.InteractorModule
import app.usecase2.executeSync
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivania.app.AndroidApp
import ie.mivania.commonDomain.exceptions.EligibilityRequestException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * Sign-out cleanup as the app component joins it: the member's data that the person repository
 * keeps in the session cache and the preferences are gone afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ClearAllUserDataUseCaseTest {

    @Test
    fun signOutEmptiesTheSessionCacheAndThePreferences() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        // Robolectric's default active network lacks the internet capability. These lines add it
        // to the active network's capabilities.
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val component = app.appComponent
        val backend = BackendStandIn.start()
        val environment = component.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))

        val eligibilities = component.policyRepository.getEligibilities("1001", false)
        assertEquals(listOf(1021, 1012, 1009, 1010, 1025, 1016, 1022, 1020, 1024), eligibilities.content.map { it.serviceId })
        // With the backend closed, any further request fails, so the next same-object result can
        // only come from the cache.
        backend.close()
        // Kept in the session cache: no request is made.
        assertSame(eligibilities, component.policyRepository.getEligibilities("1001", false))
        // The flag is set so the test can see sign-out turn it off.
        component.appPreferences.isUserLoggedIn = true

        signOut(component)

        assertFalse(component.appPreferences.isUserLoggedIn)
        // The cache is empty, so the repository asks the (now closed) backend again.
        assertThrows(EligibilityRequestException::class.java) {
            runBlocking { component.policyRepository.getEligibilities("1001", false) }
        }
        // runBlocking returns its last expression, and assertThrows returns the exception. Ending
        // with Unit gives the test method the void return JUnit needs.
        Unit
    }

    @Test
    @Config(shadows = [FirebaseAnalyticsRecorder::class], instrumentedPackages = ["com.google.firebase.analytics"])
    fun signOutWithAnalyticsDeclinedStillRemovesTheMembersUserProperties() {
        val component = (RuntimeEnvironment.getApplication() as AndroidApp).appComponent
        // Analytics is declined before sign-out, so the check below shows the removals still
        // happen.
        component.analyticsService.setEnabled(false)
        signOut(component)
        // A recorded null value means the property was removed. Exactly these six names must
        // appear with null.
        assertEquals(setOf("MentalHealthType", "currentMaintenance", "hasChildDependant", "isPolicyHolder", "ODBenefitType", "corporateName"),
            FirebaseAnalyticsRecorder.properties.filter { it.second == null }.map { it.first }.toSet())
    }

    private fun signOut(component: AppComponent) = runBlocking {
        val dispatchers = DispatcherFactory.provide(component.coroutineDispatcherProvider)
        val module = InteractorModule()
        // The interactor combines feature data, user caches, shared-preference clearing and
        // analytics, and runs on the component's dispatchers.
        module.provideClearDataInteractor(
            module.provideFeatureDataInteractor(component.featureDataSource, dispatchers),
            module.provideUserCachesInteractor(component.caches, component.userInfoStore, dispatchers),
            ClearSharedPrefsUseCase(component.paymentEventSource, dispatchers),
            component.analytics,
            dispatchers
        ).executeSync(false)
    }
}

/** Keeps the user properties set on Firebase Analytics (null: removed). */
@Implements(FirebaseAnalytics::class)
class FirebaseAnalyticsRecorder {
    /**
     * Replaces FirebaseAnalytics.setUserProperty and records each name and value in call order.
     */
    @Implementation
    fun setUserProperty(name: String, value: String?) {
        properties += name to value
    }

    companion object {
        /**
         * The list is kept in the companion, so every shadow instance adds to it and the test
         * reads it without a reference to the analytics object.
         */
        val properties = mutableListOf<Pair<String, String?>>()
    }
}
