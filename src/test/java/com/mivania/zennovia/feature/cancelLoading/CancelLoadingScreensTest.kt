package com.mivania.zennovia.feature.cancelLoading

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
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.signInAsSeedMember
import com.mivania.zennovia.feature.cancelLoading.bookedAppointment.WHCancelBookedApptLoadingView
import com.mivania.zennovia.feature.cancelLoading.bookingJourney.WHTorviTiaLoadingView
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
import stubs.backend.BackendStandIn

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

    @Test
    fun cancellingAnUnknownBookingShowsTheErrorWithItsRetry() {
        signInAsSeedMember(app, backend)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = WHCancelBookedApptLoadingView().apply {
            arguments = Bundle().apply { putInt("ticketId", 424242); putBoolean("fromCarousel", false) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, view).commitNow()
        // Buttons show their text in capitals.
        val retry = activity.getString(StringIds.common_button_try_again).uppercase()
        fun texts() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        idleUntil { retry in texts() && activity.getString(StringIds.wh_ca_booked_appt_loading_toolbar_title) in texts() }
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
