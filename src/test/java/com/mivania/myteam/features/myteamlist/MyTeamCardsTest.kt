package com.mivania.myteam.features.myteamlist

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path

/**
 * My Team's cards in the signed-in host, after the program's start has fetched and activated the remote
 * configuration (the launch gate's fetch, served from stubs/remote-config/seed.json): each card opens the
 * emergency feature's screen it names, filled from the fetched values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MyTeamCardsTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    /** The program starts from its launcher, online; its launch gate fetches the remote config and moves on. */
    private fun startProgram(backend: BackendStandIn = this.backend): UnAuthenticatedNavigationActivity {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val environment = app.appComponent.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))
        // The launch spinner is an endless animation: frames wait for the clock while the gate runs.
        ShadowChoreographer.setPaused(true)
        val launcher = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        val host = launcher.supportFragmentManager.findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id != ResourceIds.launch }
        ShadowChoreographer.setPaused(false)
        return launcher
    }

    /** A backend stand-in whose seed member is changed by [change] (the whole seed is its receiver). */
    private fun seedMember(change: JsonObject.(JsonObject) -> Unit): BackendStandIn {
        val seed = JsonParser.parseString(Files.readString(Path.of("stubs", "backend", "seed.json"))).asJsonObject
        seed.change(seed.getAsJsonArray("members").map { it.asJsonObject }.first { it["personId"].asString == "1001" })
        return BackendStandIn(Files.createTempFile("seed", ".json").also { Files.writeString(it, seed.toString()) })
    }

    private fun nodes(view: View) = composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()

    private fun SemanticsNode.texts() = flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens My Team in the signed-in host and presses the card titled [title], once it is tappable. */
    private fun pressCard(backend: BackendStandIn, title: Int): NavHostFragment {
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        activity.bottomNavigationView.findViewById<View>(ResourceIds.my_team)!!.performClick()
        val text = activity.getString(title)
        fun card() = nodes(activity.window.decorView).lastOrNull { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Disabled) == null && text in node.texts()
        }
        idleUntil { card() != null }
        click(card()!!)
        return host
    }

    @Test
    fun swiftCareCardOpensTheSwiftCareList() {
        startProgram()
        val host = pressCard(backend, StringIds.myteam_title_swiftcare_title)

        idleUntil { host.navController.currentDestination?.id == ResourceIds.swiftcare_loading }
        // The SwiftCare rows carry the phone and website of the fetched emergency contacts.
        fun shown() = host.childFragmentManager.primaryNavigationFragment?.view?.let { nodes(it).flatMap { n -> n.texts() } }.orEmpty()
        idleUntil { "+353 1 000 0006" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("+353 1 000 0006", "swiftcare.example.ie")))
    }

    @Test
    fun nurseLineCardOpensTheNurseLine() {
        // The seed's member is eligible for the nurse line (service 1016), so My Team shows its card.
        startProgram()
        val host = pressCard(backend, StringIds.myteam_alvatia_title)

        idleUntil { host.navController.currentDestination?.id == ResourceIds.alvatia }
        // The Ireland and rest-of-world rows carry the fetched nurse line numbers, formatted; the Ireland row dials.
        fun rows() = host.childFragmentManager.primaryNavigationFragment?.view?.let { nodes(it) }.orEmpty().filter { SemanticsActions.OnClick in it.config }
        idleUntil { rows().any { "+353 1 000 0008" in it.texts() } }
        click(rows().last { "(01) 000 0007" in it.texts() })
        assertEquals("tel:(01) 000 0007", Uri.decode(shadowOf(host.requireActivity()).nextStartedActivity.dataString))
    }

    @Test
    fun worldAssistanceCardOpensWorldAssistance() {
        // The seed's member is eligible for world assistance (service 1022), so My Team shows its card.
        startProgram()
        val host = pressCard(backend, StringIds.common_world_assistance_title)

        idleUntil { host.navController.currentDestination?.id == ResourceIds.world_assistance }
        // The rows carry the fetched world assistance contacts; the rest-of-world row dials.
        fun rows() = host.childFragmentManager.primaryNavigationFragment?.view?.let { nodes(it) }.orEmpty().filter { SemanticsActions.OnClick in it.config }
        idleUntil { rows().any { "world@example.ie" in it.texts() } }
        click(rows().last { "+353 1 000 0012" in it.texts() })
        assertEquals("tel:+353 1 000 0012", Uri.decode(shadowOf(host.requireActivity()).nextStartedActivity.dataString))
    }

    /**
     * The seed's member has two policies whose claims are handled by two teams: the claims card's call icon opens the
     * multi-dialer with both numbers, and a pressed number is dialled.
     */
    @Test
    fun claimsCallIconWithTwoNumbersOpensTheMultiDialer() {
        startProgram()
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        activity.bottomNavigationView.findViewById<View>(ResourceIds.my_team)!!.performClick()
        val title = activity.getString(StringIds.myteam_claims_team_title)
        val icon = activity.getString(StringIds.my_team_icon_description)
        fun callIcon() = nodes(activity.window.decorView).lastOrNull { title in it.texts() && SemanticsActions.OnClick in it.config }
            ?.flatten()?.firstOrNull { SemanticsActions.OnClick in it.config && icon in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        idleUntil { callIcon() != null }
        click(callIcon()!!)

        idleUntil { host.navController.currentDestination?.id == ResourceIds.multidialer }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        fun rows() = nodes(sheet.requireDialog().window!!.decorView).filter { SemanticsActions.OnClick in it.config }
        idleUntil { rows().size == 2 }
        assertEquals(listOf(listOf("Claims and refunds", "+353 1 000 0001"), listOf("Travel claims", "+353 1 000 0018")), rows().map { it.texts() })
        click(rows()[1])
        assertEquals("tel:+353 1 000 0018", Uri.decode(shadowOf(activity).nextStartedActivity.dataString))
    }

    /**
     * The online doctor's service under maintenance (a state the seed's member is not in, and the online doctor's screen is
     * not in the tree, so the seed is changed here): its card, found by the online-services panel's test tag, shows
     * the maintenance text, and pressing it opens the maintenance dialog with that text.
     */
    @Test
    fun aCardUnderMaintenanceOpensTheMaintenanceDialog() {
        seedMember { member ->
            member.getAsJsonArray("eligibilities").add(JsonParser.parseString("""{"serviceId": 1001, "serviceName": "OnlineDoctor"}"""))
            add("maintenance", JsonParser.parseString("""[{"id": "m3", "name": "Online doctor", "type": "MAINTENANCE",
                "description": "Back at noon", "preventUsage": true, "forceUpgrade": false, "recommendUpgrade": false,
                "scope": {"platforms": ["ANDROID"], "scopes": ["ONLINE_DOCTOR"]}}]"""))
        }.use { backend ->
            startProgram(backend)
            val activity = startSignedInHost(app, backend)
            val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
            activity.bottomNavigationView.findViewById<View>(ResourceIds.my_team)!!.performClick()
            val tag = activity.getString(StringIds.test_tag_my_team_online_doctor)
            fun card() = nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            idleUntil { "Back at noon" in card()?.texts().orEmpty() }
            click(card()!!)

            idleUntil { host.navController.currentDestination?.id == ResourceIds.maintenance_dialog }
            fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .flatMap { dialog -> dialog.window?.decorView?.let { nodes(it) }.orEmpty().flatMap { it.texts() } }
            idleUntil { "Back at noon" in dialogTexts() }
            assertTrue(dialogTexts().toString(), "Back at noon" in dialogTexts())
        }
    }
}
