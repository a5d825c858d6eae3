/*
 * Shows the terms screen in Compose, loading the terms at start and rendering them with Markwon.
 * The accept button and the system back press both call acceptTerms. Its AcceptTermsAction event
 * is what the observer turns into navigating back, so the screen only closes through that event.
 */
package com.mivania.positive_mind.features.terms_condition

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import drawableres.FeatureScreen
import io.noties.markwon.Markwon
import app.termscondition.di.TermsConditionComposeView
import app.termscondition.di.FragmentNavigator

class TermsConditionView : FeatureScreen("PMPTandCdetails") {
    private val viewModel by viewModels<TermsConditionViewModel>(
        factoryProducer = { factory }
    )

    @Composable
    override fun RootView() {
        val viewState by viewModel.observeAsState()
        TermsConditionComposeView(viewState, markwon, { viewModel.acceptTerms() })
    }

    override fun loadInitialData() {
        viewModel.loadTerms()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.navEventsLiveData.observe(this) {
            when (it) {
                TermsConditionAction.AcceptTermsAction -> {
                    router.navigateBack()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While the view exists, this callback takes over back presses, so leaving the screen
        // counts as accepting instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.acceptTerms()
        }
    }

    /**
     * Both lateinit fields must be set before the screen renders or handles navigation, or reading
     * them throws.
     */
    lateinit var markwon: Markwon

    lateinit var router: FragmentNavigator
}
