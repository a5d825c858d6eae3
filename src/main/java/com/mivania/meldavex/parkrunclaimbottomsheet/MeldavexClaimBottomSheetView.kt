/*
 * Bottom sheet that renders claim content from the view model's observed state and passes each
 * user action to that view model. The view model answers with navigation events, observed in
 * observeLiveData, which refresh the shared home and rewards view models as needed before
 * dismissing. onCreate starts the loads and makes the sheet non-cancelable.
 */
package com.mivania.meldavex.parkrunclaimbottomsheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.mivania.meldavex.myactivity.MyActivityViewModel
import app.common3.BaseComposeBottomSheetFragment
import javax.inject.Inject
import app.claim.inject.AnalyticsTracker
import app.claim.inject.ClaimBottomSheetHost
import parkrunclaim.ClaimSheetContent
import app.claim.inject.NavigationEvent
import app.claim.inject.MeldavexClaimsViewModel
import di.report.RewardsViewModel
import app.common.observeAsState

class MeldavexClaimBottomSheetView : BaseComposeBottomSheetFragment(screenName = "MeldavexClaimBottomSheet") {
    @Inject
    lateinit var claimHelper: ClaimBottomSheetHost

    @Inject
    lateinit var analytics: AnalyticsTracker

    // Shared ViewModels
    @Inject
    lateinit var sharedHomeViewModel: MyActivityViewModel
    @Inject
    lateinit var sharedRewardsViewModel: RewardsViewModel

    /**
     * Scoped to this fragment and built through the inherited factory.
     */
    private val viewModel by viewModels<MeldavexClaimsViewModel> { factory }

    @Composable
    override fun RootView() {
        val state = viewModel.observeAsState()

        // Use-now and dismiss each report the current reward balance to analytics, with orEmpty()
        // standing in for a null balance; only use-now passes the extra true flag.
        ClaimSheetContent(
            state = state.value,
            onCopyClicked = viewModel::redeemVoucher,
            onBackClicked = viewModel::onBackClicked,
            onSaveForLaterClicked = viewModel::saveVoucherForLater,
            onUseNowCompletion = {
                viewModel.onRedeemClicked()
                analytics.trackEvent(state.value.rewardBalance.orEmpty(),true)
            },
            onDismissClicked = {
                viewModel.onDismissClicked()
                analytics.trackEvent(state.value.rewardBalance.orEmpty())
            }
        )
    }

    override fun observeLiveData() {
        // Observed with this fragment as lifecycle owner, so events stop arriving once it is
        // destroyed.
        viewModel.navEventsLiveData.observe(this) {
            when (it) {
                is NavigationEvent.NavigateBack -> dismiss()
                is NavigationEvent.NavigateToHome -> {
                    // Differs from NavigateToDone only by first selecting the rewards tab.
                    sharedHomeViewModel.showRewardsTabDefault()
                    sharedHomeViewModel.loadUserAndActivities()
                    sharedRewardsViewModel.loadPartners()
                    // Dismissed last, after both shared reloads have been started.
                    dismiss()
                }
                is NavigationEvent.NavigateToDone -> {
                    sharedHomeViewModel.loadUserAndActivities()
                    sharedRewardsViewModel.loadPartners()
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts a load of user and activity data when the sheet opens, alongside the reward end
        // date.
        sharedHomeViewModel.loadUserAndActivities()
        viewModel.loadRewardEndDate()

        // Back presses and outside taps no longer close the sheet, so it closes only through the
        // navigation events handled in observeLiveData.
        setCancelable(false)
    }
}
