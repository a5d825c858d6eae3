package com.mivania.zennovia.feature.dashboard

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.signInAsSeedMember
import app.model.SupportService
import com.mivania.zennovia.data.dto.BookSlotRequestDTO
import com.mivania.zennovia.data.net.WHApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn

/**
 * The women's health home opened in its navigation graph: injected by
 * DaggerZennoViaFeatureComponent, it shows the service card from remote config and the member's booked
 * appointment from the backend, and its history button leads to the history screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class DashboardScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @Before
    fun signIn() {
        ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")["womens_health_config"] =
            """{"announcementBanner":null,"appointmentBookingDisplay":336,"appointmentBookingBuffer":2,"clinicTypeId":"WH",
               "openingHours":"","registrationProcess":"","serviceIntroSummary":"Video consultations with a GP.","step1CardDescription":"",
               "step1CardTitle":"Video","step1Copy":"","step1DisabledCards":[],"step1Title":"","timeGrouping":{"morning":{"startHour":0,"endHour":12},
               "afternoon":{"startHour":12,"endHour":17}},"whatWeDoCopy":"","whatWeDontTreatItems":null,"whatWeTreatItems":[{"description":"Period pain","order":2},{"description":"Menopause care","order":1}],
               "yourConsultation1":"","yourConsultation2":"","yourConsultation3":"","yourConsultation4":"","webFormUrl":"","mode":"NATIVE"}"""
        signInAsSeedMember(app, backend)
        val component = app.appComponent
        // One booked consultation, at one of the seeded slot hours, for the dashboard to list.
        runBlocking {
            component.retrofit.create(WHApi::class.java).bookSlot("1001", BookSlotRequestDTO(SupportService.WomenHealth.id,
                "2027-01-05T09:00:00", "2027-01-05T09:30:00", "staff-7", "353871234567", "member@example.com", "Video", "WH"))
        }
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun dashboardShowsTheServiceCardAndItsHistoryButtonOpensTheHistory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val controller = host.navController
        val fragments = controller.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        controller.graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = NavigationIds.wh_dashboard
                setClassName(DashboardView::class.java.name)
                putAction(NavigationIds.action_wh_dashboard_to_wh_history, NavAction(NavigationIds.wh_history))
            })
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = NavigationIds.wh_history
                setClassName(Fragment::class.java.name)
            })
            setStartDestination(NavigationIds.wh_dashboard)
        }
        fun nodes() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
        fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        val card = "Video consultations with a GP."
        val appointment = "Tue 05 Jan 2027 at 09:00"
        idleUntil { nodes().flatMap { texts(it) }.let { shown -> card in shown && appointment in shown &&
            shown.any { it.endsWith("Aoife Byrne") } && "Menopause care" in shown } }

        val shown = nodes().flatMap { texts(it) }
        assertTrue(shown.toString(), card in shown)
        // The appointment row: its time in the device zone and whom it is for.
        assertTrue(shown.toString(), appointment in shown)
        assertTrue(shown.toString(), shown.any { it.endsWith("Aoife Byrne") })
        // What the service treats: a row each under the bottom section's tagged title, in the config's order.
        assertTrue(shown.toString(), "Menopause care" in shown && shown.indexOf("Menopause care") < shown.indexOf("Period pain"))
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == activity.getString(StringIds.test_tag_booking_bottom_section_title) })
        val history = activity.getString(StringIds.wh_home_btn_view_history)
        // Buttons show their text in capitals.
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.flatten().any { n -> texts(n).any { t -> t.equals(history, ignoreCase = true) } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NavigationIds.wh_history, controller.currentDestination!!.id)
    }
}
