package com.mivania.meldavex.registerforparkrun

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.resources2.NavigationRes
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Meldavex register screen, injected by the Meldavex component: without camera permission,
 * "link my account" goes to the camera-permission step of adding the Meldavex id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class RegisterForMeldavexScreenTest {

    @Test
    fun linkMyAccountWithoutCameraPermissionAsksForIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = RegisterForMeldavexView()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The app's graph, with its fragment and dialog destinations only recorded.
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination("fragment")
            })
            navigatorProvider.addNavigator("dialog", object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination("dialog")
            })
            setGraph(NavigationRes.authenticated_nav_graph)
        }
        Navigation.setViewNavController(screen.requireView(), navController)
        shadowOf(Looper.getMainLooper()).idle()

        // The button merges its (upper-cased) label, so the merged tree holds the click and the text on one node.
        composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode.flatten()
            .first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty()
                    .any { it.text.equals(activity.getString(StringIds.meldavex_link_button_link_my_account), ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ResourceIds.add_your_id_scan_permissions, navController.currentDestination!!.id)
    }
}
