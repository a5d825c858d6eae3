/*
 * Hosts ScanYourIdPermissionsView in a bare FragmentActivity over a NavHostController built from
 * the authenticated graph. Its navigators only record destinations, so navigation is checked
 * through currentDestination. The allow button is found by test tag and clicked. A denial is fed
 * back by answering the permission prompt the screen started, with the rationale flag deciding
 * whether the denial counts as permanent.
 */
package com.mivania.meldavex.scanyouridpermissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The camera-permission step of adding the Meldavex id, injected by the Meldavex component: once
 * camera access is granted, the screen moves on to scanning the barcode; after a denial it offers the
 * app settings only when the system will not ask again, and typing the id otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ScanYourIdPermissionsScreenTest {
    /**
     * Shared by open, the press and the denial helpers within one test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Shows the screen over the app's graph, with its fragment and dialog destinations only recorded. */
    private fun open(): NavHostController {
        val screen = ScanYourIdPermissionsView()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The default Navigator.navigate returns the destination, so moves are recorded on the
        // back stack without creating fragments or dialogs.
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination("fragment")
            })
            navigatorProvider.addNavigator("dialog", object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination("dialog")
            })
            // setGraph needs a navigator for each destination type in the graph, hence the two
            // registrations above.
            setGraph(NavigationRes.authenticated_nav_graph)
        }
        // The screen finds this controller by looking it up from its view.
        Navigation.setViewNavController(screen.requireView(), navController)
        // Idles so composition runs before the tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        return navController
    }

    private fun pressAllowCameraAccess() {
        composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == activity.getString(StringIds.test_tag_meldavex_link_account_allow_camera_access) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idles so the click's effects, either a prompt or a navigation, have happened before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the camera prompt with a denial; [askable] is whether the system would ask again. */
    private fun denyCamera(askable: Boolean) {
        // false tells the screen the system will not ask again.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, askable)
        // The pending permission prompt is the started activity being answered.
        val prompt = shadowOf(activity).nextStartedActivity
        // RESULT_OK with a denied result for CAMERA; the denial is in the results array, not the
        // result code.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedCameraAccessOpensTheBarcodeScanner() {
        // Granted before the screen opens, so the press can move straight on without a prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val navController = open()

        pressAllowCameraAccess()

        assertEquals(ResourceIds.add_your_id_scan_barcode, navController.currentDestination!!.id)
    }

    @Test
    fun aPermanentDenialOffersTheSettingsAndADenialThatCanBeAskedAgainOffersTypingTheId() {
        val navController = open()
        // Recorded to show that the first denial leaves the screen where it started.
        val start = navController.currentDestination!!.id

        pressAllowCameraAccess()
        denyCamera(askable = false)
        val settings = shadowOf(activity).nextStartedActivity
        // The message prints the intent, or null, if the class name does not match.
        assertTrue("$settings", settings?.component?.className.orEmpty().endsWith("AppSettingsDialogHolderActivity"))
        assertEquals(start, navController.currentDestination!!.id)

        // Second attempt on the same screen, after the settings intent has been taken from the
        // queue.
        pressAllowCameraAccess()
        denyCamera(askable = true)
        // A denial that can be asked again starts nothing, not even settings.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(ResourceIds.add_your_id_enter, navController.currentDestination!!.id)
    }
}
