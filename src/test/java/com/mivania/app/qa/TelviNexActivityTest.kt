package com.mivania.app.qa

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources2.StringRes2
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The QA screen opens with its title and flag list; its start button starts the app again from its launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class TelviNexActivityTest {

    @Test
    fun startApplicationRelaunchesTheApp() {
        val activity = Robolectric.buildActivity(TelviNexActivity::class.java).setup().get()
        fun nodes() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        val start = activity.getString(StringRes2.qa_utils_start_application)
        idleUntil { start in texts() }
        assertTrue(texts().toString(), activity.getString(StringRes2.qa_utils_development_flags) in texts())

        nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.flatten().any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == start } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(UnAuthenticatedNavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
