/*
 * Base for bottom sheets whose content is built in Compose: subclasses supply RootView, which
 * onCreateView places in a top-start Box inside a ComposeView. onCreate runs
 * FragmentInjector.inject before super.onCreate, applies the custom bottom sheet theme, then calls
 * the observeLiveData hook. onViewCreated then calls the onViewReady hook. On each onResume, the
 * screen name is reported to the analytics repository if one was given.
 */
package app.common3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.data.AnalyticsRepository
import app.resources3.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import injection.FragmentInjector

abstract class BaseComposeBottomSheetFragment(
    private val screenName: String? = null,
) : BottomSheetDialogFragment() {

    /**
     * Both lateinit properties must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelFactory

    /**
     * This is read on every resume when screenName is non-null.
     */
    lateinit var screenAnalyticsRepository: AnalyticsRepository

    @Composable
    abstract fun RootView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // Exposes test tags as resource ids for UI tests
                Box(
                    modifier = Modifier.semantics {
                        testTagsAsResourceId = true
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    RootView()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so whatever it sets up is in place before the fragment
        // restores state and before observeLiveData runs.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created in onCreateDialog, which is why it is
        // called here in onCreate.
        setStyle(
            STYLE_NORMAL,
            StyleRes.CustomBottomSheetDialogTheme
        )
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the sheet reports the screen again.
        trackScreenView()
    }

    open fun onViewReady() {}

    open fun observeLiveData() {}

    private fun trackScreenView() {
        screenName?.let { screenAnalyticsRepository.setScreen(it) }
    }
}
