package com.mivania.meldavex.melrabex.nominateheroloading

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import app.resources2.ResourceIds
import app.di.melrabex.MelraBexLoadingNavigator
import app.di.melrabex.MelraBexLoadingViewArgs
import app.rewards.info.BaseFeatureScreen
import app.common.observeAsState
import com.mivania.meldavex.melrabex.nominateheroform.MelraBexFormViewModel

class MelraBexLoadingView : BaseFeatureScreen("MeldavexHeroLoading") {
    private val loadingViewModel: MelraBexLoadingViewModel by viewModels { factory }

    // Shared with the other screens of the nominate-hero navigation graph.
    private val formViewModel: MelraBexFormViewModel by navGraphViewModels(ResourceIds.meldavex_nominate_hero_graph) { factory }

    private val navArgs: MelraBexLoadingViewArgs by navArgs()

    /**
     * Must be set before a navigation event arrives, or reading it throws.
     */
    lateinit var router: MelraBexLoadingNavigator

    @Composable
    override fun RootView() {
        val uiState: MelraBexLoadingUiState by loadingViewModel.observeAsState()
        NominatedHeroLoadingComposeView(
            vmState = uiState,
            onClose = loadingViewModel::navigateBack,
            onRetry = { loadingViewModel.submitFromArgs(navArgs) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Submitted once per screen; a recreated view or fragment does not send it again.
        if (savedInstanceState == null) {
            loadingViewModel.submitFromArgs(navArgs)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer is dropped with the view and not added twice
        // on recreation.
        loadingViewModel.navEventsLiveData.observe(viewLifecycleOwner) {
            // Any value that isn't a MelraBexLoadingEvent throws here; other event types
            // are ignored.
            when (it as MelraBexLoadingEvent) {
                MelraBexLoadingEvent.NavigateBack -> router.navigateBack()

                MelraBexLoadingEvent.NavigateToThankYou -> router.navigateToThankYou()

                else -> {}
            }
        }

        // Clears the reason held by the shared form.
        formViewModel.onReasonChanged("")
    }
}
