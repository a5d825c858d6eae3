/*
 * Seeds the remote configuration through the active map of the FirebaseRemoteConfig shadow and
 * registers the emergency contacts feature in the application's registry. It then adds
 * SwiftCareView to a plain FragmentActivity and waits for the SwiftCare phone and website to
 * appear in its Compose tree. Registration comes before the fragment is added, so the feature's
 * injector is already in place when the screen attaches.
 */
package com.mivania.emergency.di.feature

import com.mivania.app.navigation.authenticated.idleUntil
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.feature.registry.FeatureRegistry
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.emergency.subfeature.swiftcare.SwiftCareView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * The emergency contacts feature as the app loads it: its injector is registered the way
 * ECFeatureActivity registers it, DaggerEmergencyContactsComponent injects the SwiftCare screen,
 * and the screen shows the contacts from remote config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class EmergencyContactsFeatureTest {

    @Test
    fun swiftCareContactsOpenThroughTheFeatureComponent() {
        val active = ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")
        // Only the swiftcare phone and website are checked; the other sections just fill out the
        // JSON.
        active["emergency_contacts_json_data"] = """{"world":{"usCanadaPhone":"1","worldPhone":"2","worldEmail":"w@x.ie",""" +
            """"multiTripPhone":"3","multiTripEmail":"m@x.ie","announcementBanner":null},""" +
            """"international":{"internationalPhone":"4","usaPhone":"5","email":"i@x.ie","announcementBanner":null},""" +
            """"alvaTia":{"announcementBanner":null},""" +
            """"swiftcare":{"phone":"+353 1 000 0006","website":"swiftcare.example.ie","announcementBanner":null},"urgent":""}"""
        val item = """{"display":true,"description":"","callButtonEnabled":true}"""
        // Same shape as the emergency data: every key gets item, and the postfix appends the
        // doctor entry and closes the object.
        active["my_team_emergency_data"] = listOf("covidReferral", "alvatia", "midwife", "screening", "mentalHealthEap", "claims",
            "policy", "tordaVel", "worldAssistanceContacts", "speechAndLanguage", "physio", "dietician", "internationalPlan",
            "swiftcare").joinToString(",", "{", ""","doctor":{"callButtonEnabled":true}}""") { "\"$it\":$item" }
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        app.featureRegistry().register(FeatureRegistry.F_EMERGENCY_CONTACTS)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment to the content view synchronously, so its view exists
        // before the texts are read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SwiftCareView()).commitNow()

        val rows = listOf("+353 1 000 0006", "swiftcare.example.ie")
        // Rebuilds the tree on each call, so the wait below sees later compositions.
        fun texts() = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The contacts are read on the use case's background dispatcher: wait for them.
        idleUntil { texts().filter { it in rows } == rows }
        // filter keeps tree order, so the phone must come before the website.
        assertEquals(rows, texts().filter { it in rows })
    }
}
