/*
 * Shows reward partner details on a Compose screen. The view model loads the partner named by the
 * navigation argument, and its state is rendered with a Markdown renderer. Back and redeem actions
 * go to the injected navigator, and redeem passes the same partner id. Whether redeem is enabled
 * comes straight from the arguments and not from the loaded state.
 */
package com.mivania.meldavex.rewardpartnerdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.rewards.info.BaseFeatureScreen
import io.noties.markwon.Markwon
import javax.inject.Inject
import app.cyterel.di.CyteRelDetailsComposeView
import app.cyterel.di.CyteRelDetailsViewArgs
import app.cyterel.di.CyteRelDetailsViewModel
import app.cyterel.di.RewardRedeemNavigator

class CyteRelDetailsView : BaseFeatureScreen("MeldavexCyteRelDetails") {

    @Inject
    lateinit var router: RewardRedeemNavigator

    @Inject
    lateinit var markwon: Markwon

    private val viewModel by viewModels<CyteRelDetailsViewModel> { factory }
    private val args by navArgs<CyteRelDetailsViewArgs>()

    @Composable
    override fun RootView() {
        // Delegating with by makes this composable recompose each time the view model's observed
        // state changes.
        val viewState by viewModel.observeAsState()
        CyteRelDetailsComposeView(
            viewState = viewState,
            markwon = markwon,
            redeemEnabled = args.redeemEnabled,
            onBack = router::navigateBack,
            onRedeem = {
                router.navigateToRedeemVoucher(args.partnerId)
            }
        )
    }

    override fun loadInitialData() {
        viewModel.loadPartner(args.partnerId)
    }
}
