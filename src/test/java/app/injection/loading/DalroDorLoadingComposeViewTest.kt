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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DalroDorLoadingComposeViewTest {

    private fun textsFor(state: DalroDorLoadingViewState): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DalroDorLoadingComposeView(state) }
        shadowOf(Looper.getMainLooper()).idle()
        return composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

    @Test
    fun showsTheLoadingMessageOnlyWhileLoading() {
        assertEquals(listOf("Common content loading"), textsFor(DalroDorLoadingViewState(isLoading = true)))
        assertEquals(emptyList<String>(), textsFor(DalroDorLoadingViewState()))
    }
}
