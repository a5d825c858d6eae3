/*
 * Hosts the manual ID entry. RootView draws SelleRoComposeView from the view model's observed
 * state and hands every UI callback to the matching view-model method. loadInitialData seeds the
 * field from the navigation argument and reports the screen. observeLiveData turns each
 * SelleRoEvent into a router call. The fragment keeps no state of its own: the ID, the consent and
 * the dialog flag all live in SelleRoViewModel.
 */
package com.mivania.meldavex.sellero

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.rewards.info.BaseFeatureScreen
import sellero.AddIdAnalytics
import sellero.SelleRoComposeView
import sellero.SelleRoNavigator
import sellero.SelleRoViewArgs
import javax.inject.Inject

/** Entering the Meldavex ID by hand, with the consent to share the member's details. */
class SelleRoView : BaseFeatureScreen("MeldavexEnterId") {

    @Inject
    lateinit var analytics: AddIdAnalytics

    @Inject
    lateinit var router: SelleRoNavigator

    /**
     * The view model is built through the base screen's factory and scoped to this fragment, so
     * the entered ID and consent outlive recomposition and configuration changes.
     */
    private val viewModel by viewModels<SelleRoViewModel> { factory }
    private val args by navArgs<SelleRoViewArgs>()

    @Composable
    override fun RootView() {
        val state by viewModel.observeAsState()
        SelleRoComposeView(
            vmState = state,
            onBackClick = viewModel::onBackClick,
            onContinueClick = viewModel::onContinueClick,
            onTermsCheckedChange = viewModel::onTermsCheckedChange,
            onIdChange = viewModel::onIdChange,
            onTermsClick = viewModel::onTermsClick,
            onDialogDismiss = viewModel::onDialogDismiss,
            onDialogConfirm = viewModel::onDialogConfirm,
        )
    }

    override fun loadInitialData() {
        // The argument may carry the leading "A"; setInitialId strips it, so an argument of "A123"
        // shows as "123" in the field.
        viewModel.setInitialId(args.meldavexId)
        analytics.sendAddIdScreen(true)
    }

    override fun observeLiveData() {
        // The fragment is the lifecycle owner here, so LiveData hands events over only while the
        // fragment is started.
        viewModel.navEventsLiveData.observe(this) { event ->
            when (event) {
                is SelleRoEvent.Continue -> router.navigateToLoading(event.meldavexId)
                SelleRoEvent.ShareMyDetails -> router.navigateToShareDetails()
                SelleRoEvent.Back -> router.navigateBackOrFinish()
            }
        }
    }
}
