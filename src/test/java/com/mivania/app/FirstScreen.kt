package com.mivania.app

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import android.app.Activity
import app.resources2.ResourceIds
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.deeplink.DeeplinkForwardActivity
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import com.mivania.login.di.feature.DaggerLoginComponent
import app.usecase2.execute
import kotlinx.coroutines.runBlocking
import login.EmailLoginUseCase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import stubs.keystore.AndroidKeyStoreStandIn
import java.io.File

/**
 * Starts the program as a phone would (AndroidApp, then the launcher activity) against the backend
 * stand-in, online on the host's network, lets the launch gate decide, prints what the screen shows
 * and saves it as a PNG.
 * Run: mvn -Dtest=FirstScreen test (the file goes to first-screen.png, or -Dscreenshot=PATH).
 * With -Dstart=link the seed member is signed in through the app's login use case, then a link
 * (https://www.mivania.ie/app/claims, or -Dlink=URL) opens the signed-in host as the link filter does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstScreen {

    @Test
    fun start() {
        BackendStandIn.start().use { backend ->
            val app = RuntimeEnvironment.getApplication() as AndroidApp
            // The host's network is the program's network: connected, with internet.
            val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
            val environment = app.appComponent.environmentService
            environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl(), key = "test-key", secret = "test-secret"))

            val activity = if (System.getProperty("start") == "link") openLink(app) else launch()
            val root = activity.window.decorView
            texts(root).forEach { println("  $it") }

            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot") ?: "first-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + file.absolutePath)
        }
    }

    private fun launch(): Activity {
        val controller = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        // The launch gate runs off the main thread; wait until it has moved on.
        idleWhile { host.navController.currentDestination?.id == ResourceIds.launch }
        println("First screen: " + activity.resources.getResourceEntryName(host.navController.currentDestination!!.id))
        return activity
    }

    /** Signs the seed member in with the app's e-mail login, then hands the forwarder a link. */
    private fun openLink(app: AndroidApp): Activity {
        // The refresh token is encrypted with a key from the Android Keystore.
        AndroidKeyStoreStandIn.install()
        val login = (DaggerLoginComponent.builder().setAppComponent(app.appComponent()).build()
            as DaggerLoginComponent.LoginComponentImpl).loginPresenterFactory.get() as EmailLoginUseCase
        runBlocking { login.execute(EmailLoginUseCase.Params("member@example.com", "Correct-Horse-1"), false) }
        val link = Uri.parse(System.getProperty("link") ?: "https://www.mivania.ie/app/claims")
        val forwarder = Robolectric.buildActivity(
            DeeplinkForwardActivity::class.java,
            DeeplinkForwardActivity.createIntent(app, link.toString(), true)
                .setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
        ).setup().get()
        val activity = Robolectric.buildActivity(
            AuthenticatedNavigationContainerActivity::class.java, shadowOf(forwarder).nextStartedActivity
        ).setup().get()
        val host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        idleWhile { host.navController.currentDestination == null }
        // What the member sees: the screen the link reached in the signed-in host.
        println("Signed in as member@example.com; $link opens: " + activity.resources.getResourceEntryName(host.navController.currentDestination!!.id) +
            " (" + host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName + ")")
        return activity
    }

    private fun idleWhile(busy: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (busy() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts on screen: classic text views and the Compose semantics tree. */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            node.children.flatMap { nodes(it) }
}
