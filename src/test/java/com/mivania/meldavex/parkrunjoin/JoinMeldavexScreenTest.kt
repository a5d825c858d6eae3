/*
 * Adds the join fragment to a bare FragmentActivity after placing a JSON logo list straight into
 * the shadowed remote config's active values. It then polls the Compose semantics tree for logo
 * nodes. Once they appear, it checks that there is one node per JSON entry and that the app's
 * feature registry returns MeldavexFeatureImpl as the Meldavex navigator.
 */
package com.mivania.meldavex.parkrunjoin

import com.mivania.app.navigation.authenticated.idleUntil
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.feature.registry.FeatureRegistry
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.meldavex.MeldavexFeatureImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * The Meldavex join screen, opened as its fragment: the screen loads the Meldavex feature through
 * the feature registry, is injected by the Meldavex component, and shows the partner logos listed
 * in remote config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class JoinMeldavexScreenTest {

    @Test
    fun joinScreenShowsThePartnerLogosFromRemoteConfig() {
        // Writing into the shadow's active map makes the value readable as if it had been fetched
        // and activated. The entries are not in name order, and only their count is checked, so
        // order plays no part.
        ReflectionHelpers.getField<MutableMap<String, String>>(
            Shadow.extract(FirebaseRemoteConfig.getInstance()), "active",
        )["meldavex_join_images"] =
            """[{"name":"b","image":"b.png"},{"name":"a","image":"a.png"},{"name":"c","image":"c.png"},{"name":"d","image":"d.png"}]"""
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before the tree is
        // searched.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, JoinMeldavexView()).commitNow()
        val logo = activity.getString(StringIds.meldavex_link_content_partner_logo_content_description)

        // Matches with contains, not equals, so any description that includes the logo text
        // counts. Each step is null-safe because the Compose root may not be attached yet.
        fun logos() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(logo) }
        // The logos arrive asynchronously, so this polls until at least one is in the tree.
        idleUntil { logos().isNotEmpty() }

        // Four JSON entries give four logo nodes.
        assertEquals(4, logos().size)
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        // The is-check passes only if the registry's navigator for F_MELDAVEX is a
        // MeldavexFeatureImpl.
        assertTrue(app.featureRegistry().navigatorFor(FeatureRegistry.F_MELDAVEX) is MeldavexFeatureImpl)
    }
}
