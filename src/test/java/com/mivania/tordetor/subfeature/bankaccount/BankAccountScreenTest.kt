package com.mivania.tordetor.subfeature.bankaccount

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn

/**
 * The bank account step, opened by the receipt list's action in the signed-in host: the
 * TordeTor component binds its view model, which shows the account the backend holds for the member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class BankAccountScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    @Test
    fun theBankStepOpensFromTheReceiptListWithTheAccountOnFile() {
        // The bank-update message comes from remote config (the app's defaults have none).
        ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")["snap_and_send_bank_update"] =
            """{"bankNames":["AIB"],"messageHeader":null,"messageBody":null}"""
        val activity = startSignedInHost(app, backend)
        val controller = (activity.supportFragmentManager
            .findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment).navController
        fun nodes() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
        fun tagged(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

        controller.navigate(ResourceIds.snap_send_receipt_list)
        idleUntil { controller.currentDestination?.id == ResourceIds.snap_send_receipt_list }
        // The receipt list's submit button (ReceiptNavigator.navigateToBankDetails) takes this action.
        controller.navigate(ResourceIds.action_receipt_list_to_bank_details)
        idleUntil { tagged("ss_bank_details_account_number").isNotEmpty() }

        assertEquals(ResourceIds.snap_send_bank_details, controller.currentDestination!!.id)
        assertEquals(listOf("IE29AIBK93115212345678"), tagged("ss_bank_details_account_number").single()
            .config[SemanticsProperties.Text].map { it.text })
    }
}
