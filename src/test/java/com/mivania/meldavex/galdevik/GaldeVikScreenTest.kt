/*
 * Checks that GaldeVikView shows a partner line taken from Firebase Remote Config. The test writes
 * a value into the config's active map before the fragment is added. It then polls the unmerged
 * semantics tree until that text shows up.
 */
package com.mivania.meldavex.galdevik

import com.mivania.app.navigation.authenticated.idleUntil
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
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
 * The Meldavex "how do I earn rewards" screen, injected by the Meldavex component: the partner
 * line comes from remote config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class GaldeVikScreenTest {

    @Test
    fun earnRewardsScreenShowsThePartnerCopyFromRemoteConfig() {
        // Gets the map named active from the Robolectric shadow of the FirebaseRemoteConfig
        // instance by reflection; entries written here are what the test expects the screen to
        // read.
        val active = ReflectionHelpers.getField<MutableMap<String, String>>(
            Shadow.extract(FirebaseRemoteConfig.getInstance()), "active",
        )
        // This is set before the fragment is created, so the value is already present on the first
        // read.
        active["meldavex_earn_rewards_partner_copy"] = "Spend your rewards with our partners"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment gets isLinked set to false as an argument.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GaldeVikView().apply { arguments = bundleOf("isLinked" to false) }).commitNow()

        // The null-safe chain returns an empty list until a Compose root exists; the unmerged tree
        // keeps each Text on its own node.
        fun texts() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        idleUntil { "Spend your rewards with our partners" in texts() }

        // On failure, the message lists every text on the screen.
        assertTrue(texts().toString(), "Spend your rewards with our partners" in texts())
    }
}
