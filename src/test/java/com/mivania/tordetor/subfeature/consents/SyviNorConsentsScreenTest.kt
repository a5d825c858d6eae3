/*
 * Hosts the consent fragment in a plain FragmentActivity, passing _advisory as its consentType. It
 * then reads every text in the unmerged semantics tree to find the advisory title and content.
 */
package com.mivania.tordetor.subfeature.consents

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Snap & Send consent screen, opened as its fragment: the app loads the TordeTor feature
 * injector, whose component binds the screen's view model and router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class SyviNorConsentsScreenTest {

    @Test
    fun advisoryConsentShowsItsTitleAndContent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The consentType argument picks which consent's title and content the screen shows.
        val view = SyviNorConsentsView().apply { arguments = bundleOf("consentType" to "_advisory") }
        // commitNow attaches the fragment at once, and the idle that follows runs what it posted
        // to the main looper, so composition is done before the tree is read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, view).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Unmerged nodes keep each Text apart, so whole strings can be matched with contains.
        val texts = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), texts.contains("Snap send l title consent type advisory"))
        assertTrue(texts.toString(), texts.contains("Snap send l content consent type advisory"))
    }
}
