package com.mivania.tordetor.subfeature.dashboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.auth2.UserKey
import app.claims.GalreVikModel
import app.claims.GalreVikReceiptModel
import app.di5.AppProviders
import app.feature.ReceiptIds
import app.feature.StringIds
import app.galrevik.di.GalreVikRepository
import app.di.core.ReceiptFullScreenViewModel
import app.di.core.ReceiptImageState
import app.resources2.ResourceIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.app.service.VhiFileProvider
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import com.mivania.tordetor.subfeature.receiptfullscreen.ReceiptFullScreenView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import stubs.camera.CameraAppStandIn
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import app.resources3.StringIds as CommonStringIds

/**
 * The Snap & Send dashboard: opened as its fragment, the TordeTor component binds its view model
 * (claim summary over the claim-history database), router and analytics; opened from the signed-in
 * host's tab, the served remote config shows the make-claim button, "how it works" opens how to
 * claim, whose button leads back home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class SSDashboardScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp
    private lateinit var activity: AuthenticatedNavigationContainerActivity

    @After
    fun tearDown() = backend.close()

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

    private fun destination() = (activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment)
        as NavHostFragment).navController.currentDestination?.id

    /** Every window's compose nodes: the image picker is a dialog. */
    private fun nodes(): List<SemanticsNode> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
            .mapNotNull { composeRoot(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)
    private fun texts() = nodes().flatMap { it.texts() }

    /** Presses the innermost clickable node that shows [text] or carries the tag [tag]. */
    private fun press(text: String? = null, tag: String? = null) {
        nodes().last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.flatten().any { (text != null && text in it.texts()) || (tag != null && it.tag() == tag) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the field tagged [tag] (or, as the receipt amount names its field, described so). */
    private fun type(tag: String, value: String) {
        nodes().filter { it.tag() == tag || tag in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .flatMap { it.flatten() }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pressTab() {
        activity.bottomNavigationView.findViewById<View>(ResourceIds.snap_send_home_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openTab() {
        // The remote config the app's launch fetches and activates (stubs/remote-config/seed.json).
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        activity = startSignedInHost(app, backend)
        idleUntil { activity.bottomNavigationView.menu.findItem(ResourceIds.snap_send_home_view).isVisible }
        pressTab()
        idleUntil { makeClaim() in texts() }
    }

    /** The make-claim button's label, as its button shows it (in capitals). */
    private fun makeClaim() = activity.getString(StringIds.ss_common_button_make_claim).uppercase()

    @Test
    fun theServedSwitchShowsMakeClaimWhichOpensTheReceiptList() {
        openTab()
        assertTrue(texts().toString(), activity.getString(StringIds.ss_db_body_btn_hidden_text) !in texts())

        press(makeClaim())
        idleUntil { destination() == ResourceIds.snap_send_receipt_list }

        assertEquals(ResourceIds.snap_send_receipt_list, destination())
    }

    @Test
    fun howItWorksOpensHowToClaimWhoseButtonLeadsBackHome() {
        openTab()
        press(tag = "ss_claims_info")
        // Without receipts kept, its button (in capitals) takes the member back to the Snap & Send home.
        val button = activity.getString(StringIds.ss_common_toolbar_title).uppercase()
        idleUntil { destination() == ResourceIds.snap_and_send_how_to_claim_view && button in texts() }
        assertEquals(ResourceIds.snap_and_send_how_to_claim_view, destination())

        press(button)
        idleUntil { destination() == ResourceIds.snap_send_home_view }
        assertEquals(ResourceIds.snap_send_home_view, destination())
    }

    /** Scrolls the screen's list down until the node tagged [tag] is composed; whether it is. */
    private fun scrolledTo(tag: String): Boolean {
        if (nodes().none { it.tag() == tag }) {
            // The list's last item (header, receipts, footer).
            val last = nodes().count { it.tag().orEmpty().startsWith("ss_receipt_list_item_patient_") } + 1
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollToIndex)?.action }.forEach { runCatching { it(last) } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return nodes().any { it.tag() == tag }
    }

    /** Presses make claim on the tab's home and adds a receipt through the image picker: [source] answers the app's request. */
    private fun addReceipt(option: String, source: (Intent) -> Intent?) {
        if (destination() == ResourceIds.snap_send_home_view) press(makeClaim())
        idleUntil { destination() == ResourceIds.snap_send_receipt_list && scrolledTo("ss_receipt_list_add_receipt") }
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit
        press(tag = "ss_receipt_list_add_receipt")
        idleUntil { option in texts() }
        press(option)
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, source(request))
        idleUntil { destination() == ResourceIds.snap_send_receipt_form_view &&
            activity.getString(StringIds.ss_rd_step1_how_many_treatments_answer_multiple) in texts() }
    }

    /** Fills the receipt form for the seed member and saves it back to the list. */
    private fun fillReceipt(amount: String) {
        press(activity.getString(StringIds.ss_rd_step1_how_many_treatments_answer_multiple))
        idleUntil { "Aoife Byrne" in texts() }
        press("Aoife Byrne")
        type("ss_receipt_detail_how_much_amount", amount)
        press(activity.getString(CommonStringIds.common_button_next).uppercase())
        idleUntil { destination() == ResourceIds.snap_send_receipt_list }
    }

    /** The device's camera app, which the camera stand-in plays: it writes its photo where the request says. */
    private fun cameraApp() {
        // FileProvider keeps each authority's roots in a static cache: an earlier test's data directory would refuse this one's photo file.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.camera"; name = "Camera" } })
    }

    @Test
    fun aPhotoTakenWithTheCameraIsListedAsAReceipt() {
        cameraApp()
        openTab()

        addReceipt(activity.getString(CommonStringIds.common_take_a_photo)) { request ->
            CameraAppStandIn.takePhoto(app, request, 4, 3)
            null
        }
        fillReceipt("25.50")
        idleUntil { "Aoife Byrne" in texts() }

        assertTrue(texts().toString(), texts().containsAll(listOf("Aoife Byrne", "Multiple")))
    }

    /** The device's gallery app: it hands back a 3x2 picture (the picker opens once the camera is allowed). */
    private fun galleryApp(): Uri {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.gallery"; name = "Gallery" } })
        val picture = Uri.parse("content://media/internal/images/media/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        return picture
    }

    /** The image the current screen draws full screen (ReceiptFullScreen decodes its state's bytes), once loaded. */
    private fun fullScreenImage(): Bitmap? {
        val screen = (activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment)
            as NavHostFragment).childFragmentManager.primaryNavigationFragment as? ReceiptFullScreenView ?: return null
        val state = ReflectionHelpers.getField<Lazy<ReceiptFullScreenViewModel>>(screen, "viewModel\$delegate").value.currentState()
        return (state.imageState as? ReceiptImageState.Loaded)?.imageData?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    @Test
    fun theReceiptOnTheFormOpensFullScreen() {
        val picture = galleryApp()
        openTab()
        addReceipt(activity.getString(CommonStringIds.common_choose_from_gallery)) { Intent().setData(picture) }

        press(tag = "ss_receipt_detail_receipt_added")
        idleUntil { fullScreenImage() != null }

        assertEquals(ResourceIds.snap_send_receipt_full_screen, destination())
        assertEquals(listOf(3, 2), fullScreenImage()!!.let { listOf(it.width, it.height) })
    }

    @Test
    fun aPastClaimOnTheHomeOpensWithItsDetails() {
        // A claim the member sent in an earlier session, as the device's claim history keeps it (for the member's key).
        val member = UserKey("member@example.com", "Aoife", "Byrne").toString()
        val history = AppProviders.provideGalreVikDatabase(app)
        runBlocking(Dispatchers.IO) {
            GalreVikRepository(history).submit(GalreVikModel("claim-1", member, "Physiotherapy", "40.00", "1001", "P-1001",
                "member@example.com", "IE29AIBK93115212345678", 1_714_000_000_000L, true, false, false))
            GalreVikRepository(history).saveAll(listOf(GalreVikReceiptModel("receipt-1", "claim-1", member, "2024-05-01",
                "40.00", "", "101", "Physiotherapy", "aGVsbG8=", "1001", "Aoife Byrne")))
        }
        history.close()
        openTab()

        val details = activity.getString(StringIds.ss_db_button_text).uppercase()
        idleUntil { details in texts() }
        // The claim's row counts its receipt in the plural's own words (feature package 0x89's ss_db_claim_receipt).
        val receipts = activity.resources.getQuantityString(ReceiptIds.ss_db_claim_receipt, 1, 1)
        assertTrue(texts().toString(), "Ss db claim receipt" in receipts && texts().any { receipts in it })
        press(details)
        idleUntil { destination() == ResourceIds.snap_send_claim_history_details_view && "IE29AIBK93115212345678" in texts() }

        assertEquals(ResourceIds.snap_send_claim_history_details_view, destination())
        assertTrue(texts().toString(), texts().containsAll(listOf("IE29AIBK93115212345678", "Physiotherapy")))
    }

    @Test
    fun aMemberClaimsFromTheTabAndOpensTheClaimFromTheHistory() {
        cameraApp()
        val picture = galleryApp()
        openTab()

        // How to claim, then back home to make the claim.
        press(tag = "ss_claims_info")
        val back = activity.getString(StringIds.ss_common_toolbar_title).uppercase()
        idleUntil { destination() == ResourceIds.snap_and_send_how_to_claim_view && back in texts() }
        press(back)
        idleUntil { destination() == ResourceIds.snap_send_home_view && makeClaim() in texts() }

        // One receipt from the gallery, viewed full screen, one from the camera.
        addReceipt(activity.getString(CommonStringIds.common_choose_from_gallery)) { Intent().setData(picture) }
        press(tag = "ss_receipt_detail_receipt_added")
        idleUntil { fullScreenImage() != null }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { destination() == ResourceIds.snap_send_receipt_form_view }
        fillReceipt("40.00")
        addReceipt(activity.getString(CommonStringIds.common_take_a_photo)) { request ->
            CameraAppStandIn.takePhoto(app, request, 4, 3)
            null
        }
        fillReceipt("25.50")

        // The bank step: the member pays the claim into another account.
        idleUntil { scrolledTo("ss_receipt_list_ready_submit") }
        press(tag = "ss_receipt_list_ready_submit")
        idleUntil { nodes().any { it.tag() == "ss_bank_details_account_number" } }
        press(tag = "ss_bank_details_account_number")
        idleUntil { nodes().any { it.tag() == "ss_bank_details_save" } }
        type("ss_bank_details_fname", "Aoife")
        type("ss_bank_details_lname", "Byrne")
        type("ss_bank_details_iban", "GB82WEST12345698765432")
        type("ss_bank_details_bic", "NWBKGB2L")
        press(tag = "ss_bank_details_save")
        idleUntil { destination() == ResourceIds.snap_send_finalise_claim }

        // Finalise: the terms and one consent, then send.
        fun switches() = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        idleUntil { switches().size == 4 }
        switches()[0].config[SemanticsActions.OnClick].action!!.invoke()
        switches()[1].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        press(tag = "ss_terms_submit")
        idleUntil { destination() == ResourceIds.snap_send_claim_confirmation }
        assertEquals(2, backend.submissions().single().getAsJsonArray("receipts").size())

        // The claim is in the Snap & Send home's history and opens with its two receipts.
        pressTab()
        val details = activity.getString(StringIds.ss_db_button_text).uppercase()
        idleUntil { destination() == ResourceIds.snap_send_home_view && details in texts() }
        // The claim's row totals the two amounts entered (40.00 + 25.50).
        assertTrue(texts().toString(), texts().any { "65.50" in it })
        press(details)
        idleUntil { destination() == ResourceIds.snap_send_claim_history_details_view && "Multiple" in texts() }

        assertEquals(texts().toString(), 2, texts().count { it == "Multiple" })
    }
}
