package com.mivania.tordetor.subfeature.receiptDetails

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.claims.ReceiptModel
import app.factory.sessions.ReceiptStorage
import app.resources2.ResourceIds
import app.feature.StringIds as FeatureStringIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn

/**
 * A receipt of the Snap & Send list opened from the list in the signed-in host: the details screen
 * reads the receipt and the member's linked persons from the backend, and saving it with another
 * patient chosen writes that receipt back and returns to the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ReceiptDetailsScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    private lateinit var activity: AuthenticatedNavigationContainerActivity
    private val storage by lazy { ReceiptStorage(app.appComponent.appPreferences) }

    private fun host() = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
    /** Every window's compose nodes: the duplicate-receipt alert is a dialog. */
    private fun nodes(): List<SemanticsNode> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
            .mapNotNull { composeRoot(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }
    }
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)
    private fun texts() = nodes().flatMap { it.texts() }
    private fun click(text: String) {
        nodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.flatten().any { child -> child.texts().any { it.equals(text, ignoreCase = true) } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Keeps a receipt for Cian with its image, signs in and opens the receipt list. */
    private fun listStoredReceipt() {
        // A 1x1 PNG, kept as the receipt image the way the image picker stores it.
        val image = app.appComponent.fileStore.saveTordetorFile(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", false)
        // The treatment types come from remote config (the app's defaults have none); the member's
        // group scheme is the seed's.
        ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")["snap_and_send_treatments"] =
            """[{"isFrequentlyClaimed":true,"name":"Physiotherapy","onlyGroupsAllowed":null,"treatmentId":101}]"""
        app.appComponent.userDetailsStore.setGroupSchemeId("5")
        storage.addReceipt(ReceiptModel("2024-05-01", "40.00", "", "0", null, image, "1002", "Cian Byrne", "Multiple"))
        activity = startSignedInHost(app, backend)
        host().navController.navigate(ResourceIds.snap_send_receipt_list)
        idleUntil { "Cian Byrne" in texts() }
    }

    /** Opens the stored receipt from the list. */
    private fun openStoredReceipt() {
        listStoredReceipt()
        click("Cian Byrne")
        idleUntil { "Aoife Byrne" in texts() }
    }

    @Test
    fun aListedReceiptOpensWithItsDetailsAndSavesTheChosenPatient() {
        openStoredReceipt()

        assertEquals(ResourceIds.snap_send_receipt_form_view, host().navController.currentDestination?.id)
        assertTrue(texts().toString(), texts().containsAll(listOf("Aoife Byrne", "Cian Byrne", "40.00")))

        click("Aoife Byrne")
        click(activity.getString(StringIds.common_button_next))
        idleUntil { host().navController.currentDestination?.id == ResourceIds.snap_send_receipt_list }

        assertEquals(ResourceIds.snap_send_receipt_list, host().navController.currentDestination?.id)
        val saved = storage.getReceipt(0)!!
        assertEquals(listOf("Aoife Byrne", "1001", "40.00", "2024-05-01", "Multiple"),
            listOf(saved.patientName, saved.partnerId, saved.amount, saved.date, saved.treatmentTypeText))
    }

    @Test
    fun aReceiptWhoseDetailsCannotBeReadShowsTheFailure() {
        listStoredReceipt()
        // Offline when the receipt is opened: neither the linked persons nor the member can be read.
        backend.close()
        val failed = activity.getString(FeatureStringIds.ss_rd_step2_failed_to_load)

        click("Cian Byrne")
        idleUntil { failed in texts() }

        assertTrue(texts().toString(), failed in texts())
    }

    @Test
    fun savingAnUnchangedReceiptAsksAboutTheDuplicateAndContinuingKeepsOne() {
        openStoredReceipt()
        val title = activity.getString(FeatureStringIds.ss_rd_receipt_exist_title)

        click(activity.getString(StringIds.common_button_next))
        idleUntil { title in texts() }
        assertEquals(ResourceIds.snap_send_receipt_form_view, host().navController.currentDestination?.id)

        click(activity.getString(StringIds.common_button_continue))
        idleUntil { host().navController.currentDestination?.id == ResourceIds.snap_send_receipt_list }

        // Still one receipt: the store counts by last index, and nothing is kept after the first.
        assertNull(storage.getReceipt(1))
        assertEquals("Cian Byrne", storage.getReceipt(0)?.patientName)
    }
}
