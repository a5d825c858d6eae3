/*
 * Shows a booking step in which the user reviews terms before a slot is booked. loadInitialData
 * builds the slot request from the navigation arguments and hands it to the view model. The
 * Compose view reads the view model's state and sends every user action back to it.
 * observeLiveData turns each effect the view model emits into navigation or analytics. While the
 * view exists, the host activity's menu taps are routed to appointment cancellation.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import zennovia.Step4Args
import app.di.zennovia.ZennoViaAnalytics
import app.di.zennovia.ZennoViaNavigator
import app.feature3.BaseFeature
import app.feature3.NavigationIds
import app.model.SupportService
import app.ui.util.observeNavResult
import app.dratevo.BookSlotRequest
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import javax.inject.Inject

class Step4View : BaseFeature("WHReviewTandC") {
    @Inject
    lateinit var router: ZennoViaNavigator

    @Inject
    lateinit var analytics: ZennoViaAnalytics

    /**
     * Created lazily through the factory inherited from BaseFeature, so it is first built when
     * RootView or a lifecycle hook touches it.
     */
    private val viewModel: BookingStep4ViewModel by viewModels {
        factory
    }

    private val navArgs: Step4Args by navArgs()

    @Composable
    override fun RootView() {
        val viewState = viewModel.observeAsState()
        Step4ComposeView(
            viewState.value,
            viewModel::navigateBack,
            {
                // viewState.value is read when the callback fires rather than when it is composed,
                // so the request passed is the latest one held in state.
                viewModel.confirmTermsAndConditions(it, viewState.value.bookSlotRequest)
            },
            {
                viewModel.bookSlot(viewState.value.bookSlotRequest)
            },
            viewModel::navigateToHome,
            viewModel::cancelAppointment,
            viewModel::dismissTermsDialog,
            viewModel::setTermsAccepted,
            onLinkClick = viewModel::navigateToBrowser
        )
    }

    override fun loadInitialData() {
        super.loadInitialData()
        // The service id is always the WomenHealth id, and every other field is copied from the
        // arguments in constructor order.
        viewModel.setBookSlotRequest(
            BookSlotRequest(
                SupportService.WomenHealth.id,
                navArgs.slotDate,
                navArgs.slotEndDate,
                navArgs.staffId,
                navArgs.mobile,
                navArgs.email,
                navArgs.type
            )
        )
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // The cast assumes only Step4Effect values are emitted; any other type throws
            // ClassCastException.
            when (val event = it as Step4Effect) {
                Step4Effect.NavigateBack -> {
                    router.navigateBackOrFinish()
                }
                Step4Effect.NavigateToHome -> {
                    router.navigateToTerms()
                }
                is Step4Effect.NavigateToBookingConfirmation -> {
                    router.navigateToConfirmation(event.bookingSlotResponse)
                }
                Step4Effect.ShowGenericError -> {
                    analytics.trackApiFailure()
                }
                Step4Effect.BookingSlotTaken -> {
                    // When the slot is taken, the same arguments are passed back to step 3 so the
                    // user can choose again.
                    router.navigateToStep3(navArgs)
                }
                is Step4Effect.NavigateToBrowser -> {
                    // The URL is opened first, and the form event is tracked after it.
                    router.openUrl(event.url)
                    analytics.trackBookingForm()
                }
                is Step4Effect.CancelAppointment -> {
                    router.navigateToCancelBooking(event.menuItemId)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Re-register the menu interceptor once the cancel dialog returns a result.
        observeNavResult(
            NavigationIds.wh_step4,
            "CANCEL_DIALOG_RESULT_KEY1"
        ) { _ ->
            view.postDelayed({
                // A safe cast is used here because the delayed callback can run after the fragment
                // has detached; in that case it silently does nothing.
                val containerActivity = activity as? AuthenticatedNavigationContainerActivity
                    ?: return@postDelayed
                containerActivity.menuItemInterceptor = { menuItem ->
                    viewModel.cancelAppointmentWithId(menuItem.itemId)
                    true
                }
            }, 100)
        }

        // This is a hard cast, so hosting the fragment in any other activity throws
        // ClassCastException.
        val containerActivity = requireActivity() as AuthenticatedNavigationContainerActivity
        containerActivity.menuItemInterceptor = { menuItem ->
            viewModel.cancelAppointmentWithId(menuItem.itemId)
            true
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
