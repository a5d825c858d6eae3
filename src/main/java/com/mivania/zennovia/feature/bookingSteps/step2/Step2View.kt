/*
 * Shows the second booking step in Compose, rendering the view model's state and wiring each UI
 * callback to a view model method. Navigation events from the view model become router calls, and
 * the step-three route also receives this fragment's session id. A menu interceptor on the host
 * activity sends menu item ids to the view model, and it is installed again shortly after the
 * cancel dialog returns.
 */
package com.mivania.zennovia.feature.bookingSteps.step2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.booking.di.Step2FragmentArgs
import app.booking.di.WhBookingNavigator
import app.common.observeAsState
import app.feature3.BaseFeature
import app.feature3.NavigationIds
import app.ui.util.observeNavResult
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity

class Step2View : BaseFeature("WHRegistration") {

    /**
     * Must be assigned before the first navigation event arrives, or the observer throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: WhBookingNavigator
    private val navArgs: Step2FragmentArgs by navArgs()
    private val viewModel: Step2ViewModel by viewModels { factory }

    /**
     * The cast throws ClassCastException if the view model publishes a state that is not a
     * Step2ViewState.
     */
    @Suppress("UNCHECKED_CAST")
    private fun unwrapViewState(state: State<*>): Step2ViewState {
        return state.value as Step2ViewState
    }

    @Composable
    override fun RootView() {
        val viewState = unwrapViewState(viewModel.observeAsState())

        Step2ComposeView(
            vmState = viewState,
            onNextClick = viewModel::validateContact,
            onBackClick = viewModel::sendContinue,
            onRetryClick = viewModel::loadData,
            onCloseClick = viewModel::resetUiState,
            onEmailChange = viewModel::setEmail,
            onMobileNumberChange = viewModel::setMobileNumber,

        )
    }

    /**
     * Data is loaded here, and the retry button calls the same loadData.
     */
    override fun loadInitialData() {
        super.loadInitialData()
        viewModel.loadData()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (val event = navEvent as Step2NavEvent) {
                Step2NavEvent.NavigateBack -> router.navigateBackOrFinish()
                is Step2NavEvent.NavigateToStep3 -> router.navigateToStep3(
                    mobileNumber = event.mobileNumber,
                    email = event.email,
                    type = navArgs.sessionId
                )
                is Step2NavEvent.CancelAppointment -> router.navigateToCancelBooking(
                    menuItemId = event.menuItemId
                )

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cancelDialogResultKey = "CANCEL_DIALOG_RESULT_KEY1"
        // The dialog's result value is ignored, and its arrival alone starts the reinstall.
        observeNavResult(NavigationIds.wh_step2, cancelDialogResultKey) { _ ->
            // Re-register the menu interceptor once the cancel dialog has returned
            view.postDelayed({
                // If the fragment is detached when the delay ends, nothing is registered.
                val container = activity as? AuthenticatedNavigationContainerActivity ?: return@postDelayed
                container.menuItemInterceptor = { menuItem ->
                    viewModel.sendAction(menuItem.itemId)
                    true
                }
            }, 100L)
        }
        // This throws if another activity hosts the fragment; the lambda returns true, so every
        // menu item counts as handled once sendAction gets its id.
        val container = requireActivity() as AuthenticatedNavigationContainerActivity
        container.menuItemInterceptor = { menuItem ->
            viewModel.sendAction(menuItem.itemId)
            true
        }

        super.onViewCreated(view, savedInstanceState)
    }

}
