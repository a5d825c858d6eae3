package com.mivania.tordetor.subfeature.valrevan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.core.os.bundleOf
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn

/**
 * The claim's last step (ValreVan), opened from the signed-in host's graph as the bank account
 * screen opens it: the TordeTor component binds its view model, and with the terms read the
 * stored receipt goes to the backend as a claim, with the consents the member chose.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ValreVanScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    @Test
    fun withTheTermsReadTheClaimIsSentWithTheChosenConsents() {
        val component = app.appComponent
        val image = component.fileStore.saveTordetorFile("aGVsbG8=", false)
        ReceiptStorage(component.appPreferences).addReceipt(
            ReceiptModel("2024-05-01", "40.00", "", "PHY", null, image, "1001", "Ann Member", "Physiotherapy"))
        val activity = startSignedInHost(app, backend)
        val controller = (activity.supportFragmentManager
            .findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment).navController
        fun nodes() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
        // The terms switch first, then the advisory, surveys and marketing consents once loaded.
        fun switches() = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

        controller.navigate(ResourceIds.action_snap_send_bank_account_to_snap_send_submission, bundleOf("maskedIban" to "IE29 **** 1234"))
        // While the member's consents load from the backend the rows show placeholders, then switches.
        idleUntil { switches().size == 4 }
        fun send() = nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == "ss_terms_submit" }.click()
        // Without the terms read nothing is sent: the terms dialog shows instead.
        send()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(0, backend.submissions().size)
        switches()[0].click()
        switches()[1].click()
        idleUntil { switches()[0].config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        send()
        idleUntil { controller.currentDestination?.id == ResourceIds.snap_send_claim_confirmation }

        val claim = backend.submissions().single().getAsJsonObject("commonClaimData")
        assertEquals("1001", claim.get("policyHolderPartnerId").asString)
        assertEquals(listOf(true, false, false), listOf("consentAdvisory", "consentSurveys", "consentMarketing").map { claim.get(it).asBoolean })
        assertEquals(ResourceIds.snap_send_claim_confirmation, controller.currentDestination!!.id)
    }
}
