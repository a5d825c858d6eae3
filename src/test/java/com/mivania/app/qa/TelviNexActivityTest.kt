package com.mivania.app.qa

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources2.StringRes2
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import flags.DevelopmentFlag
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The QA screen opens with its flag list (one switch per development flag); its start button starts the app again from its launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class TelviNexActivityTest {

    @Test
    fun startApplicationRelaunchesTheApp() {
        val activity = Robolectric.buildActivity(TelviNexActivity::class.java).setup().get()
        fun nodes() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        val flags = activity.getString(StringRes2.qa_utils_development_flags)
        idleUntil { flags in texts() }
        assertTrue(texts().toString(), flags in texts())
        // One switch row per development flag; none is named in the tree, so there are none.
        assertEquals(DevelopmentFlag.entries.size, nodes().count { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })

        // The start button is the last clickable on the screen (after the toolbar's back arrow; no flag rows).
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(UnAuthenticatedNavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
