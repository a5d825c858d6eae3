/*
 * Hosts the date-and-time booking step as a Compose screen backed by BookingStep3ViewModel.
 * RootView draws the view model's observed state and hands each UI callback to a view-model
 * method, while loadInitialData starts the fetch using the navigation arguments. Actions the view
 * model emits on navEventsLiveData return through observeLiveData, which turns them into router
 * calls or tracker events. The navigation arguments also supply the mobile, email and type that
 * travel into the step-4 booking model with the chosen slot. onViewCreated installs a menu-item
 * interceptor on the hosting activity so that menu taps reach cancelAppointment.
 */
package com.mivania.zennovia.feature.bookingSteps.step3

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.feature3.BaseFeature
import app.feature3.NavigationIds
import app.ui.util.observeNavResult
import app.zennovia.BookingIntentModel
import app.zennovia.BookingStep3Args
import app.zennovia.ZennoViaNavigator
import app.zennovia.ZennoViaTracker
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import javax.inject.Inject

/**
 * Step 3 of the booking flow, where an appointment date and time slot are selected.
 */
class Step3View : BaseFeature("WHSelectADateTime") {

    /**
     * Field-injected; as a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: ZennoViaNavigator

    @Inject
    lateinit var analytics: ZennoViaTracker

    private val navArgs: BookingStep3Args by navArgs()

    /**
     * Scoped to this fragment and built with the factory inherited from BaseFeature.
     */
    private val viewModel : BookingStep3ViewModel by viewModels {
        factory
    }

    @Composable
    override fun RootView() {
        // Delegated state, so RootView recomposes each time the view model publishes new state.
        val uiState by viewModel.observeAsState()

        // Retry repeats the same loadData call as loadInitialData, with the same navigation
        // arguments.
        Step3ComposeView(
            vmState = uiState,
            onCloseClick = { viewModel.resetSelection() },
            onBackClick = viewModel::onContinue,
            onRetry = { viewModel.loadData(navArgs) },
            onPreviousMonth = viewModel::toggleDateAccordion,
            onNextMonth = viewModel::toggleTimeAccordion,
            onDaySelected = viewModel::selectDay,
            onTimeSelected = viewModel::selectTimeSlot,
            onDateClear = viewModel::refreshDateState,
            onNextClick = { viewModel.navigateToReviewTerms() },
            onDismissDialog = viewModel::resetUiState,
            onConfirmDialog = viewModel::clearUiState,
            onCustomErrorCallback = viewModel::openUrl
        )
    }

    override fun loadInitialData() {
        viewModel.loadData(navArgs)
    }

    override fun observeLiveData() {
        // The cast assumes every posted event is a Step3Action; any other type throws
        // ClassCastException. Observing with the fragment as owner stops delivery once it is
        // destroyed.
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (val action = navEvent as Step3Action) {
                is Step3Action.NavigateToReviewTerms -> router.navigateToStep4(
                    BookingIntentModel(
                        startTime = action.startTime,
                        endTime = action.endTime,
                        staffId = action.staffId,
                        mobile = navArgs.mobile,
                        email = navArgs.email,
                        type = navArgs.type
                    )
                )

                is Step3Action.NavigateToBrowser -> {
                    router.openUrl(action.url)
                    // Tracked only after the router has been asked to open the URL.
                    analytics.trackBookingForm()
                }

                is Step3Action.CancelAppointment -> {
                    router.navigateToCancelBooking(action.menuItemId)
                }

                Step3Action.Back -> analytics.trackApiFailure()

                Step3Action.Dismiss -> router.navigateBackOrFinish()
            }
        }
    }

    /**
     * The result callback re-registers the interceptor 100 ms later, unless the fragment has
     * detached by then.
     */
    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        // Re-registers the menu interceptor once the cancel dialog has returned its result
        observeNavResult(NavigationIds.wh_step3, "CANCEL_DIALOG_RESULT_KEY1") { _ ->
            view.postDelayed({
                (activity as AuthenticatedNavigationContainerActivity?)?.menuItemInterceptor = { menuItem ->
                    viewModel.cancelAppointment(menuItem.itemId)
                    true
                }
            }, 100L)
        }

        (requireActivity() as AuthenticatedNavigationContainerActivity).menuItemInterceptor = { menuItem ->
            viewModel.cancelAppointment(menuItem.itemId)
            true
        }

        // The base class's setup runs only once the result observer and the interceptor are both
        // in place.
        super.onViewCreated(view, savedInstanceState)
    }
}
