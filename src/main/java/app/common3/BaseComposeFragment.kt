/*
 * Hosts a subclass's Compose UI inside a fragment that Dagger injects. onCreate runs loadFeature
 * for FeatureModule subclasses, then injection, then observeLiveData. onCreateView builds a
 * ComposeView whose root Box carries test tags and wraps RootView in pull-to-refresh when
 * pullToRefresh is set. onViewCreated calls loadInitialData, and each onResume reports screenName
 * to analytics.
 */
package app.common3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.Fragment
import app.common.setTestTag
import app.components.PullToRefreshLayout
import app.data.AnalyticsRepository
import app.resources3.StringIds
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Base Fragment that:
 * * handles screen tracking using the provided screen name
 * * loads the initial data
 * * hooks the back button to the block given to onBackPressed
 */
abstract class BaseComposeFragment(val screenName: String? = null) : Fragment(),
    HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var screenAnalyticsRepository: AnalyticsRepository
    /**
     * Child fragments asking this fragment for an injector get this one; it delegates to
     * fragmentInjector and throws when no binding exists for the fragment's class, so a missing
     * binding fails loudly instead of leaving fields uninjected.
     */
    private val suppFragmentInjector = AndroidInjector<Fragment> { fragment ->
        if (!fragmentInjector.maybeInject(fragment)) {
            throw IllegalStateException(
                "Injector not found for $fragment\n" +
                    "Have you added an injector record to your featureModule/.../Bindings.kt ? \n" +
                    "Probably needs something like:              \n" +
                    "@YourFeatureScreenScope                     \n" +
                    "@ContributesAndroidInjector(modules = [YourFeatureScreenModule::class])\n" +
                    "abstract fun yourScreen(): YourScreenView",
            )
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // The cast is unchecked, so the lambda assumes every instance passed to it is a Fragment.
        @Suppress("UNCHECKED_CAST")
        return suppFragmentInjector as AndroidInjector<Any>
    }

    open fun loadInitialData() {
        // Override in subclasses
    }

    open fun observeLiveData() {
        // Override in subclasses
    }

    /**
     * Override this when using pull to refresh
     */
    open val pullToRefresh: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // A new ComposeView is built on every onCreateView, so Compose state lives only as long as
        // that view.
        return ComposeView(requireContext()).also {
            it.setContent {
                Box(
                    modifier = Modifier
                        .semantics {
                            // Exposes Compose test tags as resource ids to UI automation tools.
                            testTagsAsResourceId = true
                        }
                        .setTestTag(
                            resId = StringIds.test_tag_default_screen_name,
                            screenName ?: ""
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // RootView is composed exactly once in either branch, wrapped only when a
                    // refresh callback exists.
                    pullToRefresh?.let { pullToRefresh ->
                        PullToRefreshLayout(
                            onRefresh = pullToRefresh,
                        ) {
                            RootView()
                        }
                    } ?: run {
                        RootView()
                    }
                }
            }
        }
    }

    @Composable
    abstract fun RootView()

    private fun trackScreenView() {
        // Does nothing when screenName is null; being called from onResume, it reports again each
        // time the screen returns to the foreground.
        screenName?.let {
            screenAnalyticsRepository.setScreen(it)
        }
    }

    fun onBackPressed(block: () -> Unit = {}) {
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed; each call adds another callback, and the dispatcher runs the most recently
        // added enabled one.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback(block)
        )
    }

    private class BackPressedCallback(private val block: () -> Unit) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            block()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (this is FeatureModule) {
            loadFeature(requireContext())
        }
        // Injection comes before super.onCreate because restoring child fragments there may
        // already ask this fragment for an injector.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists.
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike observeLiveData, this runs again whenever the view is recreated, such as when
        // returning from the back stack.
        loadInitialData()
    }
}
