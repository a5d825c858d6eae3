/*
 * Hosts a Compose screen for picking and claiming a voucher from one partner. loadInitialData asks
 * the view model for that partner's vouchers, and button taps are forwarded to the view model. The
 * view model answers with navigation events, which observeLiveData turns into an analytics call
 * plus a move to the redeem-loading screen, or a step back.
 */
package com.mivania.meldavex.elsabex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.rewards.info.BaseFeatureScreen
import app.common.observeAsState
import io.noties.markwon.Markwon
import javax.inject.Inject
import app.elsabex.ElsaBexAnalyticsTracker
import app.elsabex.ElsaBexNavigator
import app.elsabex.ElsaBexViewArgs

class ElsaBexView : BaseFeatureScreen("MeldavexRedeemingAVoucher") {

    @Inject lateinit var router: ElsaBexNavigator
    @Inject lateinit var analytics: ElsaBexAnalyticsTracker
    @Inject lateinit var markwon: Markwon
    /**
     * Built through the inherited factory, so its dependencies come from the base screen's
     * injection setup.
     */
    private val viewModel by viewModels<ElsaBexViewModel> { factory }
    /**
     * Supplies the partnerId that loadInitialData uses.
     */
    private val args: ElsaBexViewArgs by navArgs()

    override fun observeLiveData() {
        // Observed with the screen as lifecycle owner, so events arrive only while the screen is
        // started.
        viewModel.navEventsLiveData.observe(this) {
            when (it) {
                is ClaimVoucherOutcome.ClaimVoucher -> {
                    // The click is recorded before navigating, using the partner name, voucher
                    // amount and remaining reward amount carried by the event.
                    analytics.trackPartnerClick(
                        it.partnerName,
                        it.voucherAmount,
                        it.rewardAmountLeft
                    )
                    router.navigateToRedeemVoucherLoading(
                        voucherId = it.voucherId,
                        partnerId = it.partnerId
                    )
                }
                // With no voucher to claim, the screen simply returns to the previous one.
                ClaimVoucherOutcome.NoVoucher -> {
                    router.navigateBack()
                }
            }
        }
    }

    override fun loadInitialData() {
        viewModel.loadPartnerVouchers(args.partnerId)
    }

    @Composable
    override fun RootView() {
        ElsaBexComposeView(
            viewState = viewModel.observeAsState().unwrapState,
            onBackClick = { viewModel.dismissVoucher() },
            onPlus = { viewModel.selectNextVoucher() },
            onMinus = { viewModel.selectPreviousVoucher() },
            onRedeem = { viewModel.claimSelectedVoucher() },
            markwon = markwon
        )
    }

    private companion object {
        /**
         * Reads the current value inside composition, so RootView recomposes whenever the view
         * model state changes.
         */
        val State<ElsaBexState>.unwrapState get() = value
    }
}
