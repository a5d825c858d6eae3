/*
 * Compose base for dialogs built on BaseDialogFragment. onCreate calls the observeLiveData hook,
 * and onCreateView hosts Content in a ComposeView. On each onStart, screenName is reported to
 * analytics when it is non-null.
 */
package app.common3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.data.AnalyticsRepository
import injection.BaseDialogFragment

abstract class BaseComposeDialogFragment(private val screenName: String? = null) : BaseDialogFragment() {

    lateinit var screenAnalyticsRepository: AnalyticsRepository

    @Composable
    abstract fun Content()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveData()
    }

    open fun observeLiveData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent { this@BaseComposeDialogFragment.Content() }
        }
    }

    /**
     * This runs on every start, so the screen is reported again each time the dialog becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        trackScreenView()
    }

    /**
     * This is open, so subclasses can change reporting; the lateinit repository must be set
     * whenever screenName is non-null.
     */
    open fun trackScreenView() {
        screenName?.let { screenAnalyticsRepository.setScreen(it) }
    }

}
