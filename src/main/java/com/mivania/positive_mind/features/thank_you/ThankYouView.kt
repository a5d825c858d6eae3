/*
 * Hosts the thank-you screen: the composable forwards done and close taps to the view model, which
 * sends navigation events back through its live data. The observer maps both the home and back
 * events to the dashboard route, so either button ends in the same place.
 */
package com.mivania.positive_mind.features.thank_you

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.di.thankyou.DalroDorThankYouNavigator
import app.di.thankyou.ThankYouComposeView
import drawableres.FeatureScreen

class ThankYouView : FeatureScreen("PMPThankYouForRegistering") {
    private val viewModel: ThankYouViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        ThankYouComposeView(
            onAllDone = { viewModel.onDoneClicked() },
            onClose = { viewModel.onCancelClicked() }
        )
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.navEventsLiveData.observe(this) { event ->
            when (event) {
                ThankYouEvent.NavigateHome -> {
                    router.navigateToDashboard()
                }
                ThankYouEvent.NavigateBack -> {
                    router.navigateToDashboard()
                }

                else -> {}
            }
        }
    }

    /**
     * Must be assigned before any event arrives, since reading it unset throws.
     */
    lateinit var router: DalroDorThankYouNavigator
}
