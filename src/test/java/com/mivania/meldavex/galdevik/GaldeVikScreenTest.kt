package com.mivania.meldavex.galdevik

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The Meldavex "how do I earn rewards" screen, injected by the Meldavex component: the partner
 * line comes from remote config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class GaldeVikScreenTest {

    @Test
    fun earnRewardsScreenShowsThePartnerCopyFromRemoteConfig() {
        val active = ReflectionHelpers.getField<MutableMap<String, String>>(
            Shadow.extract(FirebaseRemoteConfig.getInstance()), "active",
        )
        active["meldavex_earn_rewards_partner_copy"] = "Spend your rewards with our partners"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GaldeVikView().apply { arguments = bundleOf("isLinked" to false) }).commitNow()

        fun texts() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        val deadline = System.currentTimeMillis() + 10_000
        while ("Spend your rewards with our partners" !in texts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }

        assertTrue(texts().toString(), "Spend your rewards with our partners" in texts())
    }
}
