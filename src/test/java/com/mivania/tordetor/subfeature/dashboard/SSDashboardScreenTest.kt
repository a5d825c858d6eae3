package com.mivania.tordetor.subfeature.dashboard

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * The Snap & Send dashboard, opened as its fragment: the TordeTor component binds its view model
 * (claim summary over the claim-history database), router and analytics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class SSDashboardScreenTest {

    @Test
    fun withoutStoredClaimsTheDashboardShowsTheEmptyState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SSDashboardView()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), texts.contains("Ss db recent claims title"))
        assertTrue(texts.toString(), texts.contains("Ss db empty state subtitle1"))
    }
}
