package com.mivania.tordetor.subfeature.bankaccount

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * The bank account step, opened by the receipt list's action in the signed-in host: the
 * TordeTor component binds its view model, which shows the account the backend holds for the member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class BankAccountScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    /** The host a test leaves; on the save's placeholder its shimmer has a frame queued (see MeldavexTabTest). */
    private var left: Activity? = null

    @After
    fun tearDown() {
        left?.let { it.windowManager.removeViewImmediate(it.window.decorView) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        backend.close()
    }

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

    @Test
    fun aRefusedAccountShowsOnTheFormAndTheCorrectedOneIsSaved() {
        // The placeholder a save shows is an endless shimmer: frames wait for the clock (see LaunchGateTest).
        ShadowChoreographer.setPaused(true)
        // The remote config the app's launch fetches and activates (the IBAN pattern the form checks).
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val activity = startSignedInHost(app, backend).also { left = it }
        val controller = (activity.supportFragmentManager
            .findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment).navController
        fun nodes() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
        fun tagged(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()
        fun type(tag: String, text: String) = tagged(tag).flatMap { it.flatten() }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        fun save(iban: String) {
            type("ss_bank_details_iban", iban)
            idleUntil { true }
            tagged("ss_bank_details_save").single().click()
        }
        fun refused() = listOf("iban", "bic").map { tagged("ss_bank_details_${it}_error").isNotEmpty() }

        controller.navigate(ResourceIds.snap_send_receipt_list)
        idleUntil { controller.currentDestination?.id == ResourceIds.snap_send_receipt_list }
        controller.navigate(ResourceIds.action_receipt_list_to_bank_details)
        idleUntil { tagged("ss_bank_details_account_number").isNotEmpty() }
        // The account on file opens the form for another.
        nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.flatten().any { it.config.getOrNull(SemanticsProperties.TestTag) == "ss_bank_details_account_number" } }.click()
        idleUntil { tagged("ss_bank_details_save").isNotEmpty() }

        type("ss_bank_details_fname", "Aoife")
        type("ss_bank_details_lname", "Byrne")
        type("ss_bank_details_bic", "NWBKGB2L")
        // The app's IBAN pattern refuses this one; the stand-in's check digits refuse the next (IBAN and BIC flagged).
        save("IE12 3456")
        idleUntil { refused() == listOf(true, false) }
        assertEquals(listOf(true, false), refused())
        save("GB00WEST12345698765432")
        idleUntil { refused() == listOf(true, true) }
        assertEquals(listOf(true, true), refused())

        save("GB82WEST12345698765432")
        idleUntil { controller.currentDestination?.id == ResourceIds.snap_send_finalise_claim }
        // The claim goes on with the account just saved, not the one on file before.
        assertEquals("GB82WEST12345698765432", controller.currentBackStackEntry!!.arguments!!.getString("maskedIban"))

        val account = backend.accountOnFile("1001")!!
        assertEquals(listOf("GB82WEST12345698765432", "NWBKGB2L", "Aoife Byrne"),
            listOf("iban", "bic", "accountName").map { account.get(it).asString })
    }
}
