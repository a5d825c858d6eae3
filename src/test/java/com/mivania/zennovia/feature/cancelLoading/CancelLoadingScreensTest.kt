package com.mivania.zennovia.feature.cancelLoading

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.feature3.NavigationIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.login.data.net.LoginRestApi
import com.mivania.zennovia.feature.cancelLoading.bookedAppointment.WHCancelBookedApptLoadingView
import com.mivania.zennovia.feature.cancelLoading.bookingJourney.WHTorviTiaLoadingView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * The two women's health loading screens, injected by DaggerZennoViaFeatureComponent: cancelling a
 * booked appointment through the backend stand-in, and leaving the booking journey.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class CancelLoadingScreensTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    private fun signIn() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val component = app.appComponent
        val environment = component.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl(), key = "test-key", secret = "test-secret"))
        val token = runBlocking {
            component.retrofit.create(LoginRestApi.LoginAuth::class.java)
                .login("password", "test-key", "test-secret", "member@example.com", "Correct-Horse-1", "vhi-health-assistant").body()!!
        }
        component.stripeConfig.saveAccessToken(token.tokenType, token.accessToken)
        component.userDetailsStore.partnerId = "1001"
    }

    @Test
    fun cancellingAnUnknownBookingShowsTheErrorWithItsRetry() {
        signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = WHCancelBookedApptLoadingView().apply {
            arguments = Bundle().apply { putInt("ticketId", 424242); putBoolean("fromCarousel", false) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, view).commitNow()
        // Buttons show their text in capitals.
        val retry = activity.getString(StringIds.common_button_try_again).uppercase()
        fun texts() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        val end = System.currentTimeMillis() + 10_000
        while (retry !in texts() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        assertTrue(texts().toString(), retry in texts())
        assertTrue(texts().toString(), activity.getString(StringIds.wh_ca_booked_appt_loading_toolbar_title) in texts())
    }

    @Test
    fun leavingTheJourneyWithoutATabGoesBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val controller = host.navController
        val fragments = controller.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        controller.graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = NavigationIds.wh_cancel_booking_journey
                setClassName(Fragment::class.java.name)
                putAction(NavigationIds.action_wh_cancel_booking_journey_to_loading, NavAction(NavigationIds.wh_cancel_booking_journey_loading))
            })
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = NavigationIds.wh_cancel_booking_journey_loading
                setClassName(WHTorviTiaLoadingView::class.java.name)
            })
            setStartDestination(NavigationIds.wh_cancel_booking_journey)
        }
        controller.navigate(NavigationIds.action_wh_cancel_booking_journey_to_loading, Bundle().apply { putInt("menuItemId", 0) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NavigationIds.wh_cancel_booking_journey, controller.currentDestination!!.id)
    }
}
