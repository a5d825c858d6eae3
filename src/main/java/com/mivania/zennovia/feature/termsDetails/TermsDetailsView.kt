/*
 * Renders terms details from view-model state, using an injected Markwon instance for the text.
 * Terms load in loadInitialData and again through the screen's retry callback, and the view
 * model's navigation events come back through observeLiveData, where a Retry event makes the
 * router go back or finish.
 */
package com.mivania.zennovia.feature.termsDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.feature3.BaseFeature
import app.common.observeAsState
import io.noties.markwon.Markwon
import javax.inject.Inject
import app.factory.termsdetails.TermsDetailsFragmentHelper

class TermsDetailsView : BaseFeature("WHTandCdetails") {

    private val viewModel: TermsDetailsViewModel by viewModels { factory }

    @Inject
    lateinit var router: TermsDetailsFragmentHelper

    @Inject
    lateinit var markwon: Markwon

    @Composable
    override fun RootView() {
        val uiState: TermsDetailsState by viewModel.observeAsState()
        // Back clicks go to the view model's retry, while onRetry reloads the terms.
        TermsDetailsScreen(
            vmState = uiState,
            onBackClick = viewModel::retry,
            markwon = markwon,
            onRetry = viewModel::loadTerms,
        )
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { event ->
            when (event as TermsDetailsEvent) {
                TermsDetailsEvent.Retry -> router.navigateBackOrFinish()
            }
        }
    }

    override fun loadInitialData() {
        super.loadInitialData()
        viewModel.loadTerms()
    }
}
