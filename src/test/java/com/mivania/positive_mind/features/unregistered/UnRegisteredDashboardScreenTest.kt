package com.mivania.positive_mind.features.unregistered

import com.mivania.app.navigation.authenticated.idleUntil
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * The positive-mind programme's dashboard for members not yet registered, opened as its fragment:
 * the app loads the feature injector, whose component builds the screen's view model over the
 * programme's remote config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class UnRegisteredDashboardScreenTest {

    @Test
    fun dashboardShowsTheProgrammeTextsFromRemoteConfig() {
        val fields = listOf("additionalSupport1", "additionalSupport2", "announcementBanner", "registrationConfirmation",
            "registrationProcess1", "registrationProcess2", "support2", "support3", "yourConsultation1", "yourConsultation2",
            "yourConsultation3")
        val json = (fields.map { "\"$it\": \"$it text\"" } + "\"support1\": \"Talk to a counsellor within two days.\"")
            .joinToString(prefix = "{", postfix = "}")
        ReflectionHelpers.getField<MutableMap<String, String>>(
            Shadow.extract(FirebaseRemoteConfig.getInstance()), "active",
        )["positive_mind"] = json
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, UnRegisteredDashboardView()).commitNow()

        fun texts() = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        idleUntil { "Talk to a counsellor within two days." in texts() }
        assertTrue(texts().toString(), "Talk to a counsellor within two days." in texts())
    }
}
