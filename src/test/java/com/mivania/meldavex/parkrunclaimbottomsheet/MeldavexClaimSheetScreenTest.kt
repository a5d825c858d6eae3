package com.mivania.meldavex.parkrunclaimbottomsheet

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import activity.compose.HomeDirections
import app.common3.FeatureModule
import app.resources2.ResourceIds
import app.resources3.StringIds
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
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn

/**
 * The park-run claim bottom sheet, opened in the signed-in host's graph by the Meldavex home's action once
 * the Meldavex feature is loaded: with the member's balance and the programme's end date loaded,
 * it offers to redeem the reward now or save it for later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MeldavexClaimSheetScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    /** Compose texts of every window: the sheet is a dialog. */
    private fun texts(): List<String> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList().mapNotNull { composeRoot(it) }
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

    @Test
    fun theClaimSheetOffersToRedeemOrSaveTheLoadedReward() {
        val activity = startSignedInHost(app, backend)
        val controller = (activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment)
            as NavHostFragment).navController
        // The Meldavex feature's injectors, loaded as its screens load them when attached (the tab's
        // MeldeLorView has no binding yet).
        FeatureModule.MeldavexFeature.loadFeature(activity)

        // As MeldavexHomeView's router opens it (HomeNavigator.showClaimBottomSheet).
        controller.navigate(HomeDirections.claimBottomSheet())
        val title = activity.getString(StringIds.meldavex_rbs_title_should_redeem)
        idleUntil { title in texts() }

        assertTrue(texts().toString(), title in texts())
        val buttons = listOf(StringIds.meldavex_rbs_button_redeem, StringIds.meldavex_rbs_button_save).map { activity.getString(it) }
        assertTrue(texts().toString(), buttons.all { button -> texts().any { it.equals(button, ignoreCase = true) } })
    }
}
