/*
 * Voucher screen state: empty until data arrives, then the partner, its vouchers and a selected
 * index, from which the chosen amount and remaining balance are derived.
 */
package com.mivania.meldavex.elsabex

import app.domain.meldavex.Voucher
import app.meldavex.compose.MeldavexHeaderViewState

sealed class ElsaBexState {
    object Initial : ElsaBexState()
    data class Loaded(
        val isLoading: Boolean,
        val partnerId: Int,
        val partnerName: String,
        val partnerHeaderData: MeldavexHeaderViewState,
        val selectedVoucherIndex: Int,
        val availableVouchers: List<Voucher>,
        val rewardBalance: Int,
        val ableToDecrease: Boolean,
        val ableToIncrease: Boolean,
        val terms: String?,
        val instructions: String?
    ) : ElsaBexState() {
        /**
         * Indexes availableVouchers directly, so selectedVoucherIndex must lie within the list.
         */
        val selectedVoucherValue: Int
            get() = availableVouchers[selectedVoucherIndex].amount
        /**
         * For example, a balance of 500 with a 200 voucher selected leaves 300.
         */
        val rewardBalanceLeft: Int
            get() = rewardBalance - selectedVoucherValue
    }
}
