package com.mivania.tordetor.subfeature.receiptlist

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentFactory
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
        val controller = Robolectric.buildActivity(AuthenticatedNavigationContainerActivity::class.java)
        // The host's own graph opens on the app dashboard, whose screen is not in the tree: its nav
        // host is made without that graph, and the receipt list's graph is set below.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == NavHostFragment::class.java.name) GraphlessNavHostFragment()
                else super.instantiate(classLoader, className)
        }
        // Its bottom bar does not inflate here (androidx.core's R, written against API 29, has no
        // android:lStar), so creation stops after injection; the host's parent, container and nav host
        // are set again, and the bar's height listener is taken off before any layout.
        runCatching { controller.create() }
        val activity = controller.get()
        val parent = ConstraintLayout(activity).apply {
            id = ResourceIds.authenticated_navigation_parent
            addView(FragmentContainerView(activity).apply { id = ResourceIds.authenticated_navigation_host_fragment })
        }
        activity.setContentView(parent)
        activity.supportFragmentManager.beginTransaction()
            .replace(ResourceIds.authenticated_navigation_host_fragment, GraphlessNavHostFragment()).commitNow()
        controller.start().resume()
        parent.viewTreeObserver.removeOnGlobalLayoutListener(activity)
        controller.visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        val navController = host.navController
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        navController.graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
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

/** A nav host that ignores the graph named in its layout. */
class GraphlessNavHostFragment : NavHostFragment() {
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) = Unit
}
