/*
 * Shows a voucher screen. On first load it passes the partner id, voucher code and expiry from its
 * arguments to the voucher view model and asks the activity view model to load partners. It
 * renders the voucher state through a Compose view and sends register-account events to the
 * router.
 */
package com.mivania.meldavex.hereisyourvoucher

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.rewards.info.BaseFeatureScreen
import com.mivania.meldavex.myactivity.MyActivityViewModel
import app.common.observeAsState
import io.noties.markwon.Markwon
import app.factory.view.VoucherLoadingNavigator

/**
 * Compose screen for displaying the voucher.
 */
class HereIsYourVoucherView : BaseFeatureScreen(SCREEN_NAME) {

    private val voucherViewModel: HereIsYourVoucherViewModel by viewModels { factory }
    private val activityViewModel: MyActivityViewModel by viewModels { factory }

    /**
     * Must be assigned before any register-account event arrives, or reading this lateinit
     * property throws.
     */
    lateinit var router: VoucherLoadingNavigator

    /**
     * Must be set before RootView first composes.
     */
    lateinit var markwon: Markwon

    override fun loadInitialData() {
        super.loadInitialData()
        // With no arguments bundle no voucher is loaded; missing keys fall back to 0 or an empty
        // string.
        arguments?.let {
            voucherViewModel.loadVoucher(
                it.getInt("partner_id", 0),
                it.getString("voucher_code", ""),
                it.getLong("valid_until", 0L)
            )
        }
        activityViewModel.loadPartners()
    }

    override fun observeLiveData() {
        voucherViewModel.navEventsLiveData.observe(this) {
            when (it) {
                HereIsYourVoucherEvent.RegisterAccountClicked -> router.navigateToLoading()
            }
        }
    }

    @Composable
    override fun RootView() {
        HereIsYourVoucherComposeView(
            viewState = voucherViewModel.observeAsState().value,
            onBackToDashboard = { voucherViewModel.onRegisterAccountClicked() },
            markwon = markwon
        )
    }

    private companion object {
        const val SCREEN_NAME = "MeldavexHereIsYourVoucher"
    }
}
