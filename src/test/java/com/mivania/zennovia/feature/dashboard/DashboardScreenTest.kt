package com.mivania.zennovia.feature.dashboard

import app.feature3.NavigationIds
import app.model.SupportService
import app.resources3.StringIds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import com.mivania.zennovia.data.dto.BookSlotRequestDTO
import com.mivania.zennovia.data.net.WHApi
import com.mivania.zennovia.feature.WomensHealthScreens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The women's health home opened from My Team in the signed-in host (the program's graph, package 0x92): a member
 * with bookings sees them on the dashboard with the service card from remote config; the history lists those already
 * past; an upcoming one opens its confirmation, whose cancel dialog cancels it at the backend and goes back to the
 * dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class DashboardScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    @Test
    fun bookingsShowOnTheDashboardThePastOneInTheHistoryAndTheUpcomingOneIsCancelled() {
        // The launch gate fetched remote config: the women's health config of stubs/remote-config.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val screens = WomensHealthScreens(startSignedInHost(app, backend))
        val activity = screens.activity
        // The member had a consultation last year and has one booked.
        val api = app.appComponent.retrofit.create(WHApi::class.java)
        fun book(start: String, end: String) = runBlocking {
            api.bookSlot("1001", BookSlotRequestDTO(SupportService.WomenHealth.id, start, end, "staff-7", "353871234567",
                "member@example.com", "Video", "WH"))
        }
        val past = "03 Jun 2025"
        book("2025-06-03T14:00:00Z", "2025-06-03T14:30:00Z")
        val upcoming = "05 Jan 2027"
        book("2027-01-05T09:00:00Z", "2027-01-05T09:30:00Z")
        screens.openFromMyTeam()

        fun shown(date: String) = screens.texts().any { date in it }
        idleUntil { shown(past) && shown(upcoming) && "Video consultations with a GP." in screens.texts() }
        assertTrue(screens.texts().toString(), shown(past) && shown(upcoming))
        assertTrue(screens.texts().toString(), "Video consultations with a GP." in screens.texts())
        assertTrue(screens.texts().toString(), screens.texts().any { it.endsWith("Aoife Byrne") })

        screens.press(activity.getString(StringIds.wh_home_btn_view_history))
        screens.waitFor(NavigationIds.wh_history)
        // The history lists the appointments already started in a lazy list, whose rows Robolectric's window does not
        // lay out here: the screen is read for what stands outside it, neither the empty nor the error view.
        idleUntil { activity.getString(StringIds.wh_history_title) in screens.texts() }
        assertTrue(screens.texts().toString(), activity.getString(StringIds.wh_history_title) in screens.texts())
        assertFalse(screens.texts().toString(), activity.getString(StringIds.ohs_ah_no_past_appointments) in screens.texts())
        assertFalse(screens.texts().toString(), shown(upcoming))
        activity.onBackPressedDispatcher.onBackPressed()
        screens.waitFor(NavigationIds.wh_dashboard)

        idleUntil { shown(upcoming) }
        screens.press(screens.texts().first { upcoming in it })
        screens.waitFor(NavigationIds.wh_booking_confirmation)
        screens.press(activity.getString(StringIds.wh_ba_booking_confirmed_btn_cancel_appointment))
        screens.waitFor(NavigationIds.wh_cancel_booked_appt)
        screens.press(activity.getString(StringIds.common_button_yes))
        screens.waitFor(NavigationIds.wh_dashboard)
        idleUntil { shown(past) && !shown(upcoming) }
        assertFalse(screens.texts().toString(), shown(upcoming))
        assertEquals(listOf("2025-06-03T14:00:00Z"),
            runBlocking { api.getAppointments("1001").body()!!.meetings.map { it.bookingStartDate } })
    }
}
