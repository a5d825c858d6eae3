/*
 * Shows info content in a bottom sheet, handing the injected Markwon to the compose view for
 * markdown rendering. The view model's state drives RootView; closing calls sendInitialEvent, and
 * a Close nav event makes the injected router navigate back or finish.
 */
package com.mivania.symptom_checker.features.info

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common3.BaseComposeBottomSheetFragment
import app.common.observeAsState
import app.di.info.FragmentViewModel
import app.di.info.InfoComposeView
import app.di.info.InfoViewState
import io.noties.markwon.Markwon
import javax.inject.Inject
import viewmodels.MapViewModelFactory

class InfoView : BaseComposeBottomSheetFragment("RenbeTorInfo") {

    @Composable
    override fun RootView() {
        val state: InfoViewState by viewModel.observeAsState()
        InfoComposeView(
            vmState = state,
            onClose = { viewModel.sendInitialEvent() },
            markwon = markwon
        )
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (navEvent as InfoNavEvent) {
                InfoNavEvent.Close -> router.navigateBackOrFinish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // loadInfo runs each time the view is created, so it runs again whenever the sheet's view
        // is recreated.
        viewModel.loadInfo()
    }

    @Inject
    lateinit var router: FragmentViewModel

    @Inject
    lateinit var scFactory: MapViewModelFactory

    @Inject
    lateinit var markwon: Markwon

    /**
     * This is resolved through the injected scFactory, so it can only be touched after injection.
     */
    private val viewModel by viewModels<RenbeTorInfoViewModel> { scFactory }
}
