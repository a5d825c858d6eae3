package com.mivania.tordetor.subfeature.receiptlist

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.claims.ReceiptModel
import app.factory.sessions.ReceiptStorage
import app.resources2.ResourceIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The Snap & Send receipt list, opened in the signed-in host's navigation graph: the TordeTor
 * component binds its view model to the feature's receipt store, and a receipt kept there is listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ReceiptListScreenTest {

    @Test
    fun aStoredReceiptIsListedWithItsPatientAndTreatment() {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        ReceiptStorage(app.appComponent.appPreferences).addReceipt(
            ReceiptModel("2024-05-01", "40.00", "", "PHY", null, "/receipts/ann.jpg", "1001", "Ann Member", "Physiotherapy"))
        val activity = Robolectric.buildActivity(AuthenticatedNavigationContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        val controller = host.navController
        val fragments = controller.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        controller.graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = ResourceIds.snap_send_receipt_list
                setClassName(ReceiptListView::class.java.name)
            })
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = ResourceIds.snap_send_home_view
                setClassName(Fragment::class.java.name)
            })
            setStartDestination(ResourceIds.snap_send_receipt_list)
        }
        fun texts() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        val end = System.currentTimeMillis() + 10_000
        while ("Ann Member" !in texts() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }

        assertTrue(texts().toString(), texts().containsAll(listOf("Ann Member", "Physiotherapy")))
    }
}
