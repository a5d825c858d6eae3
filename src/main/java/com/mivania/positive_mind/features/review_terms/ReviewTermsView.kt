/*
 * Renders the terms-review screen from the view model's state and turns its navigation events into
 * router or analytics calls. User actions in the composable call view model methods, which either
 * update state, re-rendered through observeAsState, or emit an event handled in observeLiveData.
 */
package com.mivania.positive_mind.features.review_terms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.factory.reviewterms.ReviewTermsComposeView
import app.factory.reviewterms.ReviewTermsNavigator
import app.factory.reviewterms.ValidationDialogAnalytics
import drawableres.FeatureScreen
import javax.inject.Inject

class ReviewTermsView : FeatureScreen("PMPReviewTandC") {

    @Inject
    lateinit var router: ReviewTermsNavigator

    @Inject
    lateinit var analytic: ValidationDialogAnalytics

    private val viewModel: ReviewTermsViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        val viewState by viewModel.observeAsState()
        ReviewTermsComposeView(
            vmState = viewState,
            onBackClick = { viewModel.onDismiss() },
            onTermsAndConditionsClick = { viewModel.onBack() },
            onTermsCheckedChange = { viewModel.setChecked(it) },
            onPolicySpanClick = { viewModel.onLinkClicked(it) },
            onNextClick = { viewModel.onAcceptChanged(it) },
            onAlertDismiss = { viewModel.clearError() }
        )
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.navEventsLiveData.observe(this@ReviewTermsView) { event ->
            when (val navEvent = event as ReviewTermsViewNavEvent) {
                ReviewTermsViewNavEvent.NavigateNext -> router.navigateToRegistration()
                ReviewTermsViewNavEvent.NavigateBack -> router.navigateToTerms()
                is ReviewTermsViewNavEvent.LaunchBrowser -> router.openLink(navEvent.link)
                ReviewTermsViewNavEvent.Dismiss -> router.navigateBackOrFinish()
                // Declined only logs analytics; the alert itself is driven by showValidationAlert
                // in state.
                ReviewTermsViewNavEvent.Declined -> analytic.logDialogShown()
            }
        }
    }
}
