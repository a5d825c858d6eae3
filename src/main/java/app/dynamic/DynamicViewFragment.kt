/*
 * Base fragment that shows one dynamic UI content type through DynamicViewModel. When initial data
 * loads, it hands that type to the view model. It then turns the view model's navigation events
 * into calls on the navigator that each subclass supplies, and it passes back presses on to the
 * view model.
 */
package app.dynamic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.common3.BaseComposeFragment
import app.dynamicui.DynamicUiItem

abstract class DynamicViewFragment(private val type: DynamicUiItem) :
    BaseComposeFragment(type.screenTitle) {
    abstract val navigator: FragmentNavigator
    private val viewModel: DynamicViewModel by viewModels { factory }

    /** The page's view model, for screens that fill the page themselves. */
    internal fun dynamicViewModel() = viewModel

    override fun loadInitialData() {
        // The constructor's type reaches the view model only through this call.
        viewModel.selectType(type)
    }

    override fun observeLiveData() {
        // Each event is cast to DynamicViewNavEvent and mapped to exactly one navigator call.
        viewModel.navEventsLiveData.observe(this) { event ->
            when (val navEvent = event as DynamicViewNavEvent) {
                is DynamicViewNavEvent.OpenUrl -> navigator.openUrl(navEvent.url)
                is DynamicViewNavEvent.CallNumber -> navigator.callNumber(navEvent.number)
                is DynamicViewNavEvent.NavigateBack -> navigator.navigateBackOrFinish()
                is DynamicViewNavEvent.OpenDeeplink -> navigator.openDeeplink(navEvent.deeplink)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses are handed to goBack instead of being handled by the fragment directly.
        onBackPressed(viewModel::goBack)
    }
}
