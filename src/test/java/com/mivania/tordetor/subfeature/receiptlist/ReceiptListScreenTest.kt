/*
 * Stores one receipt in the app's own preferences and starts the signed-in host against a started
 * backend. It then navigates to the receipt list, waits for the patient's name and checks that the
 * patient and treatment texts are shown.
 */
package com.mivania.tordetor.subfeature.receiptlist

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.claims.ReceiptModel
import app.factory.sessions.ReceiptStorage
import app.resources2.ResourceIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The Snap & Send receipt list, opened in the signed-in host's navigation graph: the TordeTor
 * component binds its view model to the feature's receipt store, and a receipt kept there is listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ReceiptListScreenTest {
    /**
     * A backend is started for each test instance and closed in tearDown after each test.
     */
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    @Test
    fun aStoredReceiptIsListedWithItsPatientAndTreatment() {
        // The receipt is stored before the host starts, so it is already kept when the list screen
        // is opened.
        ReceiptStorage(app.appComponent.appPreferences).addReceipt(
            ReceiptModel("2024-05-01", "40.00", "", "PHY", null, "/receipts/ann.jpg", "1001", "Ann Member", "Physiotherapy"))
        val activity = startSignedInHost(app, backend)
        fun host() = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        // Gathers the Text values of every node under the decor view's compose root. With no
        // compose root yet the result is empty, and the wait predicate stays false.
        fun texts() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

        host().navController.navigate(ResourceIds.snap_send_receipt_list)
        idleUntil { "Ann Member" in texts() }

        // Passing texts().toString() as the message prints every shown text if either string is
        // missing. "Physiotherapy" is the receipt's last field, not its "PHY" code.
        assertTrue(texts().toString(), texts().containsAll(listOf("Ann Member", "Physiotherapy")))
    }
}
