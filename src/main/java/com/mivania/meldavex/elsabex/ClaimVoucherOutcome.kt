/*
 * Navigation events that end the voucher screen: either dismissal without a voucher, or a claim
 * with the partner, voucher, amount and balance left.
 */
package com.mivania.meldavex.elsabex

import app.common3.NavEvent

sealed class ClaimVoucherOutcome : NavEvent() {
    object NoVoucher : ClaimVoucherOutcome()
    data class ClaimVoucher(
        val partnerId: Int,
        val voucherId: Int,
        val rewardAmountLeft: Int,
        val voucherAmount: Int,
        val partnerName: String
    ) : ClaimVoucherOutcome()
}
