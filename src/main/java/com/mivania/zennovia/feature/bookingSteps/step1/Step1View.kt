/*
 * Shows the first booking step as a Compose screen. RootView draws Step1Content from the view
 * model's state and passes user actions to it, while observeLiveData turns the view model's
 * navigation events into router calls. Loading starts in loadInitialData, and the retry action
 * reruns the same loadStep1Data.
 */
package com.mivania.zennovia.feature.bookingSteps.step1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.booking.WhStepNavigator
import app.common.observeAsState
import app.feature3.BaseFeature
import javax.inject.Inject

class Step1View : BaseFeature("WHBookAssessment") {

    @Inject
    lateinit var router: WhStepNavigator

    /**
     * The view model is created lazily from factory on first access.
     */
    private val viewModel by viewModels<Step1ViewModel> { factory }

    @Composable
    override fun RootView() {
        val uiState by viewModel.observeAsState()

        Step1Content(
            state = uiState,
            onBack = viewModel::goBack,
            onTryAgain = viewModel::loadStep1Data,
            onItemSelected = { viewModel.onDataLoaded(it) }
        )
    }

    /**
     * Passing this as the owner stops delivery once the lifecycle is destroyed.
     */
    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // Throws ClassCastException if anything other than a Step1Navigation is posted.
            when (val event = it as Step1Navigation) {
                Step1Navigation.Back -> router.navigateBackOrFinish()
                is Step1Navigation.NavigateToStep2 -> router.navigateToStep(call_type = event.callType)
            }
        }
    }

    override fun loadInitialData() {
        super.loadInitialData()
        viewModel.loadStep1Data()
    }
}
