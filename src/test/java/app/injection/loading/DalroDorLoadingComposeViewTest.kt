package app.injection.loading

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DalroDorLoadingComposeViewTest {

    private fun textsFor(state: DalroDorLoadingViewState): List<String> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // The loading indicator animates without end: frames run only as the clock moves, for a bounded time.
        ShadowChoreographer.setPaused(true)
        activity.setContent { DalroDorLoadingComposeView(state) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val texts = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Stop the animation and let its last requested frame run: Compose's main-thread dispatcher is one per
        // run, and a frame left queued at the looper reset would leave later screens without frames.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return texts
    }

    @Test
    fun showsTheLoadingMessageOnlyWhileLoading() {
        assertEquals(listOf("Common content loading"), textsFor(DalroDorLoadingViewState(isLoading = true)))
        assertEquals(emptyList<String>(), textsFor(DalroDorLoadingViewState()))
    }
}
