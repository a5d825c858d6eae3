/*
 * Launches the app against BackendStandIn and moves from screen to screen only by touch events and
 * by text set through Compose semantics. On each screen it checks that the clickable and editable
 * nodes are usable. The sign-in screens share the launcher's one window and nav host. The tabs run
 * in a second activity from startSignedInHost, whose bottom bar is made of classic views and is
 * measured in view coordinates. Every activity opened is kept so tearDown can detach its window
 * before the backend closes.
 */
package com.mivania.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.stringres.StringIds as LoginStringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.online
import com.mivania.app.navigation.authenticated.startSignedInHost
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import com.mivania.login.features.login.LoginView
import com.mivania.usermgmt.features.isthisyournumber.IsThisYourNumberView
import com.mivania.usermgmt.features.onetimepassword.OneTimePasswordView
import com.mivania.usermgmt.features.start.StartView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import stubs.keystore.AndroidKeyStoreStandIn
import java.time.Duration

/**
 * Walks in from the start on a phone of 360 x 740 dp, by touches at each control's place on screen: sign-in
 * up to the one-time code, then the signed-in host's tabs. Each screen's controls must have a size, lie on the
 * screen (or in a part that scrolls), and each touched control must answer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AndroidApp::class, qualifiers = "w360dp-h740dp")
class SmallPhoneWalkTest {
    private val app = RuntimeEnvironment.getApplication() as AndroidApp
    /**
     * Started when the instance is made, so there is one per test, and closed in tearDown.
     */
    private val backend = BackendStandIn.start()
    /**
     * Every activity the test brings up, so tearDown can take down the windows that are still
     * attached.
     */
    private val opened = mutableListOf<Activity>()

    @After
    fun tearDown() {
        // Screens left up keep a frame queued (see LoginTest); take their windows down and run the frames left.
        opened.filter { it.window.decorView.isAttachedToWindow }.forEach { it.windowManager.removeViewImmediate(it.window.decorView) }
        // Advances the main looper by 100 ms after the windows are gone, so queued frames and
        // posted work run before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        backend.close()
    }

    @Test
    fun eachControlOnTheWayInIsOnScreenAndAnswersATouch() {
        AndroidKeyStoreStandIn.install()
        online(app, true)
        val environment = app.appComponent.environmentService
        // Points the app at BackendStandIn's address, with a fixed key and secret, before the
        // launcher activity is built.
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl(), key = "test-key", secret = "test-secret"))
        val launcher = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        opened += launcher
        val host = launcher.supportFragmentManager.findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        // Waits for the host's primary fragment to be of the given class; the assertion after the
        // wait names the screen when some other fragment is still up.
        fun at(screen: Class<*>) {
            idleUntil { screen.isInstance(host.childFragmentManager.primaryNavigationFragment) }
            assertTrue("${screen.simpleName} is not reached", screen.isInstance(host.childFragmentManager.primaryNavigationFragment))
        }
        val screen = launcher.window.decorView
        at(StartView::class.java)

        // A fresh install asks first whether to share data, in a dialog of its own.
        val deny = app.getString(LoginStringIds.login_common_button_deny)
        // The data-sharing dialog has its own window, so it is found through ShadowDialog rather
        // than through the activity.
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().first { it.isShowing }.window!!.decorView
        assertUsable(dialog, "share data")
        touch(dialog, deny)
        // The dialog window's decorView stops being shown once the dialog is dismissed, and that
        // is how the deny touch is judged to have worked.
        idleUntil { !dialog.isShown }
        assertFalse("deny does not answer its touch", dialog.isShown)

        assertUsable(screen, "start")
        type(screen, "member@example.com")
        touch(screen, app.getString(LoginStringIds.login_button_login))
        at(LoginView::class.java)
        assertUsable(screen, "login")
        // Index 1, the login screen's second text field, receives the password.
        type(screen, "Correct-Horse-1", 1)
        touch(screen, app.getString(StringIds.common_button_continue))
        at(IsThisYourNumberView::class.java)
        assertUsable(screen, "is this your number")
        touch(screen, app.getString(StringIds.is_your_number_yes))
        at(OneTimePasswordView::class.java)
        assertUsable(screen, "one-time code")

        // Signed in, the host's bottom bar: each tab shows its word and opens its screen.
        val signedIn = startSignedInHost(app, backend)
        opened += signedIn
        val tabs = signedIn.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        // Four of the bar's tabs are touched in this order, and each must change both the selected
        // item and the nav destination.
        for (tab in listOf(ResourceIds.snap_send_home_view, ResourceIds.meldavex_loading, ResourceIds.my_team, ResourceIds.app_dashboard)) {
            // Runs on every pass, so the bar is checked again after each earlier tab has been
            // selected.
            assertBarUsable(signedIn)
            val before = tabs.navController.currentDestination?.id
            touch(signedIn.window.decorView, signedIn.bottomNavigationView.findViewById<View>(tab)!!)
            // A tab's first screen may hand on to the next (Meldavex's loading screen does).
            idleUntil { signedIn.bottomNavigationView.selectedItemId == tab && tabs.navController.currentDestination?.id != before }
            assertEquals(app.resources.getResourceEntryName(tab), tab, signedIn.bottomNavigationView.selectedItemId)
            assertTrue(app.resources.getResourceEntryName(tab), tabs.navController.currentDestination?.id != before)
            assertUsable(signedIn.window.decorView, app.resources.getResourceEntryName(tab))
        }
    }

    /**
     * A window without a Compose root gives an empty list; measuring and laying out first makes
     * positions and sizes current.
     */
    private fun nodes(root: View): List<SemanticsNode> = composeRoot(root)?.let {
        it.measureAndLayoutForTest()
        it.semanticsOwner.unmergedRootSemanticsNode.flatten()
    }.orEmpty()

    /**
     * Collects both shown text and the text inside editable fields from every node that flatten
     * returns, so buttons and fields alike can be named and found by label.
     */
    private fun SemanticsNode.texts(): List<String> = flatten().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Each control of the screen in [root] has a size and lies on the screen, or in a part of it that scrolls. */
    private fun assertUsable(root: View, screen: String) {
        for (node in nodes(root).filter { SemanticsActions.OnClick in it.config || SemanticsActions.SetText in it.config }) {
            val name = "$screen: ${node.texts()} ${node.config.getOrNull(SemanticsProperties.TestTag).orEmpty()}"
            val at = node.positionInWindow
            // Starts at the parent, so a scrolling node's own range does not excuse the node
            // itself.
            val ancestors = generateSequence(node.parent) { it.parent }
            assertTrue("$name is 0 px", node.size.width > 0 && node.size.height > 0)
            // Allows one pixel of slack on each side for rounding. On a 1080 px wide root, a
            // control may start at x = -1 and end at 1081, but one ending at 1090 fails unless
            // some ancestor scrolls sideways.
            assertTrue("$name is off the screen", ancestors.any { SemanticsProperties.HorizontalScrollAxisRange in it.config } ||
                at.x >= -1 && at.x + node.size.width <= root.width + 1)
            assertTrue("$name is off the screen", ancestors.any { SemanticsProperties.VerticalScrollAxisRange in it.config } ||
                at.y >= -1 && at.y + node.size.height <= root.height + 1)
        }
    }

    /** Each tab of the bottom bar has a size, lies on the screen and shows a word or a picture. */
    private fun assertBarUsable(activity: AuthenticatedNavigationContainerActivity) {
        val menu = activity.bottomNavigationView.menu
        for (item in (0 until menu.size()).map(menu::getItem).filter { it.isVisible }) {
            val tab = activity.bottomNavigationView.findViewById<View>(item.itemId)!!
            // Uses window coordinates compared with the decorView's size; unlike the Compose
            // check, there is no slack and no scroll excuse.
            val at = IntArray(2).also(tab::getLocationInWindow)
            val name = "tab ${item.title}"
            assertTrue("$name is 0 px", tab.width > 0 && tab.height > 0)
            assertTrue("$name is off the screen", at[0] >= 0 && at[1] >= 0 &&
                at[0] + tab.width <= activity.window.decorView.width && at[1] + tab.height <= activity.window.decorView.height)
            assertTrue("$name shows no word or picture", shows(tab))
        }
    }

    /**
     * A view shows something when it is shown with a nonzero size and is one of three kinds: a
     * TextView with non-blank text, an ImageView whose drawable has a positive intrinsic width, or
     * a ViewGroup with such a child at any depth. Any other view type shows nothing.
     */
    private fun shows(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0 && when (view) {
        is TextView -> view.text.isNotBlank()
        is ImageView -> (view.drawable?.intrinsicWidth ?: 0) > 0
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it)) }
        else -> false
    }

    /** Types [text] into the [index]th text field of the screen in [root], as the member does. */
    private fun type(root: View, text: String, index: Int = 0) {
        // Waits until there are more than index editable nodes, so the indexing on the next line
        // finds an entry.
        idleUntil { nodes(root).count { SemanticsActions.SetText in it.config } > index }
        // Calls the SetText semantics action directly with the whole string instead of typing it
        // key by key.
        nodes(root).filter { SemanticsActions.SetText in it.config }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Touches the middle of the enabled control in [root] that shows [label]. */
    private fun touch(root: View, label: String) {
        // Defined as a function rather than a value, so the nodes are read again on each call and
        // the wait below sees the screen as it recomposes.
        fun control() = nodes(root).firstOrNull { node ->
            SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config &&
                node.texts().any { it.equals(label, ignoreCase = true) }
        }
        idleUntil { control() != null }
        // Takes the middle of the control's bounds in window coordinates, which match the
        // decorView root the events are sent to.
        val middle = control()!!.boundsInWindow.center
        tap(root, middle.x, middle.y)
    }

    private fun touch(root: View, view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        // For example, a tab at (270, 1400) measuring 90 x 60 px is touched at (315, 1430).
        tap(root, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /**
     * Sends a down and an up at the same point, the up 50 ms later, through root so they travel
     * the view tree as a finger's would; idling afterwards runs the click and any work it posts.
     */
    private fun tap(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
