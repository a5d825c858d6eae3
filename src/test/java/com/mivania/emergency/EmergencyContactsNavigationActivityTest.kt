/*
 * Seeds the remote configuration by writing straight into the active map of the
 * FirebaseRemoteConfig shadow, then starts the activity and checks its host's start destination.
 * Next it taps the enquiry tile through its semantics click action and waits for the nurse line
 * rows on the following screen. The nodes and texts helpers read the unmerged Compose tree, so
 * text on nested nodes is visible to every search.
 */
package com.mivania.emergency

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.assistance.AssistanceNavIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * The emergency contacts activity as the feature starts it: its layout hosts the feature's graph, which opens on the
 * urgent assistance tiles; the general health enquiry tile leads to the nurse line screen, whose Ireland and
 * rest-of-world rows carry the nurse line numbers of the remote configuration, formatted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class EmergencyContactsNavigationActivityTest {

    private fun nodes(view: View) = composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()

    private fun SemanticsNode.texts() = flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun healthEnquiryTileOpensTheNurseLineRows() {
        // Reflection reaches the shadow's active map, so every entry put here is in place before
        // the activity is built.
        val active = ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")
        active["emergency_contacts_json_data"] = """{"world":{"usCanadaPhone":"1","worldPhone":"2","worldEmail":"w@x.ie",""" +
            """"multiTripPhone":"3","multiTripEmail":"m@x.ie","announcementBanner":null},""" +
            """"international":{"internationalPhone":"4","usaPhone":"5","email":"i@x.ie","announcementBanner":null},""" +
            """"alvaTia":{"announcementBanner":null},""" +
            """"swiftcare":{"phone":"6","website":"s.example.ie","announcementBanner":null},"urgent":""}"""
        val item = """{"display":true,"description":"","callButtonEnabled":true}"""
        // Each key maps to item, and the postfix appends the doctor entry and closes the object,
        // giving
        // {"covidReferral":{...},...,"swiftcare":{...},"doctor":{"callButtonEnabled":true}}.
        active["my_team_emergency_data"] = listOf("covidReferral", "alvatia", "midwife", "screening", "mentalHealthEap", "claims",
            "policy", "tordaVel", "worldAssistanceContacts", "speechAndLanguage", "physio", "dietician", "internationalPlan",
            "swiftcare").joinToString(",", "{", ""","doctor":{"callButtonEnabled":true}}""") { "\"$it\":$item" }
        // The Ireland number is stored as 01 000 0007 but expected below as (01) 000 0007; the
        // international number is expected unchanged.
        active["alvatia_config"] = """{"phoneNumber":"01 000 0007","internationalPhoneNumber":"+353 1 000 0008"}"""
        active["help"] = """{"phoneNumber":"+353 1 000 0009","openingHours":"9-5","supportEmail":"help@x.ie"}"""

        val activity = Robolectric.buildActivity(EmergencyContactsNavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(AssistanceNavIds.EmergencyContactsNavHost) as NavHostFragment
        assertEquals(AssistanceNavIds.TordaVel, host.navController.currentDestination?.id)

        val tile = activity.getString(StringIds.ec_urgent_assistance_tile_enquiry)
        // Picks the last clickable node whose texts include the tile's title and invokes its click
        // action directly.
        nodes(host.requireView()).last { SemanticsActions.OnClick in it.config && tile in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AssistanceNavIds.AlvaTia, host.navController.currentDestination?.id)
        // The new screen's fragment or view may not exist yet, so any failure reads as no texts
        // until it does; first() is that view's root node.
        val texts = { runCatching { nodes(host.childFragmentManager.primaryNavigationFragment!!.requireView()).first().texts() }.getOrDefault(emptyList()) }
        val rows = listOf(activity.getString(StringIds.ec_alvatia_ireland), "(01) 000 0007", activity.getString(StringIds.ec_alvatia_world), "+353 1 000 0008")
        idleUntil { texts().containsAll(rows) }
        // filter keeps tree order, so this also checks the order: Ireland label, its number, world
        // label, its number.
        assertEquals(rows, texts().filter { it in rows })
    }
}
