/*
 * Shows the terms view state from RalvoVanViewModel in a Compose view, with Markwon handed in for
 * rendering. Back clicks go straight to the router and not through the view model, and this screen
 * triggers no data load of its own.
 */
package com.mivania.meldavex.ralvovan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import app.rewards.info.BaseFeatureScreen
import app.common.observeAsState
import io.noties.markwon.Markwon
import javax.inject.Inject
import app.ralvovan.RalvoVanComposeView
import app.ralvovan.RalvoVanFragmentDelegate
import app.ralvovan.RalvoVanViewModel
import app.ralvovan.TermsViewState

class RalvoVanView : BaseFeatureScreen("MeldavexTermConditions") {

    @Inject lateinit var router: RalvoVanFragmentDelegate
    @Inject lateinit var markwon: Markwon

    private val viewModel by viewModels<RalvoVanViewModel> { factory }

    @Composable
    override fun RootView() {
        RalvoVanComposeView(
            vmState = viewModel.observeAsState().unwrapState,
            onBackClick = { router.navigateBackOrFinish() },
            markwon = markwon
        )
    }

    private companion object {
        /**
         * Reading value during composition makes the view recompose on each new terms state.
         */
        val State<TermsViewState>.unwrapState get() = value
    }

}
