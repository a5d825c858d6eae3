package com.mivania.meldavex.scanyouridpermissions

import android.Manifest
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
 * The camera-permission step of adding the Meldavex id, injected by the Meldavex component: once
 * camera access is granted, the screen moves on to scanning the barcode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ScanYourIdPermissionsScreenTest {

    @Test
    fun grantedCameraAccessOpensTheBarcodeScanner() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val screen = ScanYourIdPermissionsView()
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

        composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == activity.getString(StringIds.test_tag_meldavex_link_account_allow_camera_access) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ResourceIds.add_your_id_scan_barcode, navController.currentDestination!!.id)
    }
}
