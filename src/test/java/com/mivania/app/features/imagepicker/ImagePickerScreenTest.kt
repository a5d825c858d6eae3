/*
 * Drives the picker through the signed-in host's NavController and reads its result as the receipt
 * list would, from the list's back stack entry's SavedStateHandle. With the camera permission
 * granted, the first test picks the gallery item and answers the pick with a PNG served by the
 * shadow content resolver. It then checks that the file store keeps the picture. Without the
 * permission, the second test expects the picker to close by itself and set the permission-denied
 * flag. Each test gets its own BackendStandIn, closed in tearDown.
 */
package com.mivania.app.features.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.nav.ReceiptListDirections
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * The receipt list's image picker, opened in the signed-in host's graph as the list's router opens it: it
 * offers the camera and the gallery; a picture chosen in the gallery (Robolectric's activity-result shadow
 * stands for the device's gallery app) is kept in the app's file store and its id handed back to the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ImagePickerScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    /** Every window's compose nodes: the picker is a dialog. */
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal holds the root view of every window; reaching it by reflection lets
        // dialog windows be searched along with the activity's own window.
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
            .mapNotNull { composeRoot(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun thePickerOffersCameraAndGalleryAndHandsAGalleryPictureToTheReceiptList() {
        // Granted first, since the second test shows that the picker closes straight away without
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = startSignedInHost(app, backend)
        val controller = (activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment)
            as NavHostFragment).navController
        controller.navigate(ResourceIds.snap_send_receipt_list)
        // Waits so the list's entry is on the back stack when getBackStackEntry looks it up; that
        // call throws for a destination that is not on the back stack.
        idleUntil { controller.currentDestination?.id == ResourceIds.snap_send_receipt_list }
        val handed = mutableListOf<String>()
        // observeForever needs no lifecycle owner, so a result is recorded even while the picker
        // covers the list.
        controller.getBackStackEntry(ResourceIds.snap_send_receipt_list).savedStateHandle
            .getLiveData<String>("IMAGE_PICKER_DIALOG_RESULT_KEY").observeForever { handed += it }

        // As ReceiptNavigator.navigateToImagePicker opens it.
        controller.navigate(ReceiptListDirections.actionToImagePicker())
        val camera = activity.getString(StringIds.common_take_a_photo)
        val gallery = activity.getString(StringIds.common_choose_from_gallery)
        idleUntil { gallery in texts() }
        // The failure message lists every text found, so a failure shows what the picker offered
        // instead.
        assertTrue(texts().toString(), texts().containsAll(listOf(camera, gallery)))

        val galleryApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.gallery"; name = "Gallery" } }
        // Registers an app for an image ACTION_PICK of this form, so such an intent resolves in
        // Robolectric's package manager.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI).setType("image/*"), galleryApp)
        // Finds the clickable node whose subtree carries the gallery label and calls its OnClick
        // directly rather than by a touch.
        nodes().last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.flatten().any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == gallery } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The pick intent the picker started for a result; nothing is actually launched, so the
        // test answers it itself.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = Uri.parse("content://media/internal/images/media/7")
        // A real 3 x 2 PNG, so whatever reads the picture gets valid image bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Opening this URI through the app's content resolver yields the PNG bytes.
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        // Delivers RESULT_OK with the picture's URI as its data, as a gallery app would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // Both must hold: an id has been handed back and the picker is no longer the current
        // destination.
        idleUntil { handed.isNotEmpty() && controller.currentDestination?.id != ResourceIds.snap_send_image_picker }

        // The picker has closed and the list got the id of the picture kept in the file store.
        assertNotEquals(ResourceIds.snap_send_image_picker, controller.currentDestination?.id)
        // single() fails unless exactly one id arrived, and the file kept under that id must be
        // non-empty.
        assertTrue(app.appComponent.fileStore.readTordetorFile(handed.single()).isNotEmpty())
    }

    @Test
    fun withoutTheCameraPermissionThePickerClosesAndTellsTheList() {
        val activity = startSignedInHost(app, backend)
        val controller = (activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment)
            as NavHostFragment).navController
        controller.navigate(ResourceIds.snap_send_receipt_list)
        idleUntil { controller.currentDestination?.id == ResourceIds.snap_send_receipt_list }
        val denied = mutableListOf<Boolean>()
        controller.getBackStackEntry(ResourceIds.snap_send_receipt_list).savedStateHandle
            .getLiveData<Boolean>("IMAGE_PICKER_DIALOG_PERMISSION_DENIED").observeForever { denied += it }

        controller.navigate(ReceiptListDirections.actionToImagePicker())
        // The picker closes without any touch, so the test waits for the flag and for the return
        // to the list.
        idleUntil { denied.isNotEmpty() && controller.currentDestination?.id == ResourceIds.snap_send_receipt_list }

        assertEquals(listOf(true), denied)
        assertEquals(ResourceIds.snap_send_receipt_list, controller.currentDestination?.id)
    }
}
