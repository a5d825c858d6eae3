/*
 * Shows an explanation text in a bottom sheet: onCreate passes the navigation argument to the view
 * model, RootView renders its state, and dismissal becomes a Close event that observeLiveData
 * turns into router navigation.
 */
package com.mivania.symptom_checker.features.explanation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common3.BaseComposeBottomSheetFragment
import app.common.observeAsState
import app.explanation.di.ExplanationComposeView
import explanation.ExplanationState
import app.explanation.di.ExplanationViewArgs
import app.explanation.di.FragmentDelegate
import javax.inject.Inject
import viewmodels.MapViewModelFactory

class ExplanationView : BaseComposeBottomSheetFragment("SymptomCheckExplanation") {
    @Composable
    override fun RootView() {
        val state: ExplanationState by viewModel.observeAsState()

        ExplanationComposeView(
            explanationText = state.explanation,
            onDismiss = { viewModel.onClose() },
        )
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (navEvent as ExplanationNavEvent) {
                ExplanationNavEvent.Close -> router.navigateBackOrFinish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every creation, including recreation, so loadExplanation is called again
        // with the argument text each time.
        viewModel.loadExplanation(args.explanation)
    }

    @Inject
    lateinit var router: FragmentDelegate

    @Inject
    lateinit var scFactory: MapViewModelFactory

    /**
     * This is created lazily on first access, so scFactory must be injected before then.
     */
    private val viewModel by viewModels<ExplanationViewModel> { scFactory }

    private val args by navArgs<ExplanationViewArgs>()
}
