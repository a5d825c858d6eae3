/*
 * Fragment screen that hosts the loading compose view and starts the voucher claim. On initial
 * load, it asks the view model to claim the voucher named by the navigation arguments' voucher and
 * partner ids. The view model's navigation events then either route to the voucher screen with its
 * code and expiry, or send the displayed error message to analytics. Retry from the error view
 * calls loadData, not claimVoucher.
 */
package com.mivania.meldavex.redeemyourvoucherloading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.rewards.info.BaseFeatureScreen
import app.common.observeAsState
import app.meldavex.voucher.ErrorMessageTracker
import app.meldavex.voucher.ElsaBexLoadingViewArgs as ElsaBexLoadingArgs
import app.meldavex.voucher.VoucherLoadingNavigator

internal class ElsaBexLoadingView : BaseFeatureScreen("MeldavexVoucherRedeemLoading") {

    /**
     * Both router and analytics must be assigned before observeLiveData delivers an event, or
     * reading the unset lateinit throws.
     */
    lateinit var router: VoucherLoadingNavigator

    lateinit var analytics: ErrorMessageTracker

    private val viewModel: ElsaBexLoadingViewModel by viewModels { factory }
    private val navArgs: ElsaBexLoadingArgs by navArgs()

    @Composable
    override fun RootView() {
        val viewState by viewModel.observeAsState()
        ElsaBexLoadingComposeView(
            viewState = viewState,
        ) { viewModel.loadData() }
    }

    override fun loadInitialData() =
        viewModel.claimVoucher(navArgs.voucherId, navArgs.partnerId)

    override fun observeLiveData() {
        // Observing with the fragment as owner ties this subscription to the fragment's lifecycle.
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (navEvent) {
                is RedeemEvent.NavigateToHereIsYourVoucher -> router.navigateToVoucher(
                    navEvent.partnerId,
                    navEvent.voucherCode,
                    navEvent.validUntil
                )

                is RedeemEvent.TrackError -> analytics.trackDisplayedMessage(navEvent.errorMessage)
            }
        }
    }

    /**
     * A view model from viewModels outlives the fragment's view, so its state is reset each time
     * the view is destroyed.
     */
    override fun onDestroyView() {
        viewModel.resetState()
        super.onDestroyView()
    }
}
