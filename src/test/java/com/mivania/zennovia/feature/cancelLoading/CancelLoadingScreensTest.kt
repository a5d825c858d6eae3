/*
 * Checks the two women's health loading screens. The first test hosts the
 * cancel-booked-appointment fragment alone in a plain FragmentActivity, with a seed member signed
 * in and a ticket the backend does not hold. The second starts the signed-in host, walks from My
 * Team to step 2, and leaves the journey through its cancel dialog. Each test instance starts its
 * own backend and closes it afterwards.
 */
package com.mivania.zennovia.feature.cancelLoading

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.feature3.NavigationIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.signInAsSeedMember
import com.mivania.app.navigation.authenticated.startSignedInHost
import com.mivania.zennovia.feature.WomensHealthScreens
import com.mivania.zennovia.feature.cancelLoading.bookedAppointment.WHCancelBookedApptLoadingView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The two women's health loading screens, injected by DaggerZennoViaFeatureComponent: cancelling a
 * booked appointment through the backend stand-in, and leaving the booking journey (from My Team, in the program's
 * graph).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class CancelLoadingScreensTest {
    /**
     * Each test instance gets its own backend, which the sign-in and the host both use.
     */
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    @Test
    fun cancellingAnUnknownBookingShowsTheErrorWithItsRetry() {
        // The fragment reaches the backend as the seeded member, so the unknown ticket is refused
        // there rather than at sign-in.
        signInAsSeedMember(app, backend)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = WHCancelBookedApptLoadingView().apply {
            // 424242 is a ticketId that no booking in this test has, and fromCarousel false is set
            // explicitly.
            arguments = Bundle().apply { putInt("ticketId", 424242); putBoolean("fromCarousel", false) }
        }
        // commitNow attaches the fragment synchronously, so its Compose content is under the decor
        // view before polling starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, view).commitNow()
        // Buttons show their text in capitals.
        val retry = activity.getString(StringIds.common_button_try_again).uppercase()
        // Reads the texts from the decor view's Compose root only, so an empty list means nothing
        // has composed yet.
        fun texts() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Both the retry button and the toolbar title must be shown before the assertions run.
        idleUntil { retry in texts() && activity.getString(StringIds.wh_ca_booked_appt_loading_toolbar_title) in texts() }
        assertTrue(texts().toString(), retry in texts())
        assertTrue(texts().toString(), activity.getString(StringIds.wh_ca_booked_appt_loading_toolbar_title) in texts())
    }

    @Test
    fun leavingTheBookingJourneyWithoutATabGoesBackToTheDashboard() {
        // The launch gate fetched remote config: the women's health config of stubs/remote-config.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val screens = WomensHealthScreens(startSignedInHost(app, backend))
        val activity = screens.activity
        screens.openFromMyTeam()
        screens.press(activity.getString(StringIds.common_book_now))
        screens.press("Video")
        screens.waitFor(NavigationIds.wh_step2)

        // The toolbar's cancel has no text, so press finds it by its content description.
        screens.press(activity.getString(StringIds.common_book_appointment_toolbar_cancel_description))
        screens.waitFor(NavigationIds.wh_cancel_booking_journey)
        // "Yes" in the dialog leaves the journey and returns to the dashboard, not to step 2.
        screens.press(activity.getString(StringIds.common_button_yes))
        screens.waitFor(NavigationIds.wh_dashboard)
    }
}
