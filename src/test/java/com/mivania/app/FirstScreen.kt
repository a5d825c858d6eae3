package com.mivania.app

import android.content.Intent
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
import app.resources2.ResourceIds
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import java.io.File

/**
 * Starts the program as a phone would (AndroidApp, then the launcher activity) against the backend
 * stand-in, lets the launch gate decide, prints what the screen shows and saves it as a PNG.
 * Run: mvn -Dtest=FirstScreen test (the file goes to first-screen.png, or -Dscreenshot=PATH).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstScreen {

    @Test
    fun start() {
        BackendStandIn.start().use { backend ->
            val app = RuntimeEnvironment.getApplication() as AndroidApp
            val environment = app.appComponent.environmentService
            environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))

            val controller = Robolectric.buildActivity(
                UnAuthenticatedNavigationActivity::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            ).setup()
            val activity = controller.get()
            val host = activity.supportFragmentManager
                .findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
            // The launch gate runs off the main thread; wait until it has moved on.
            val deadline = System.currentTimeMillis() + 20_000
            while (host.navController.currentDestination?.id == ResourceIds.launch &&
                System.currentTimeMillis() < deadline
            ) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()

            val root = activity.window.decorView
            println("First screen: " + activity.resources.getResourceEntryName(host.navController.currentDestination!!.id))
            texts(root).forEach { println("  $it") }

            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot") ?: "first-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + file.absolutePath)
        }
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
