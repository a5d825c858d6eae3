/*
 * The voucher screen stays in Loading until the partner details arrive, then moves to Loaded with
 * the header, the code, the formatted expiry and the partner's terms.
 */
package com.mivania.meldavex.hereisyourvoucher

import app.meldavex.compose.MeldavexHeaderViewState

sealed class HereIsYourVoucherState {
    object Loading : HereIsYourVoucherState()
    data class Loaded(
        val partnerId: Int?,
        val partnerHeaderData: MeldavexHeaderViewState,
        val voucherCode: String?,
        val validUntil: String?,
        val termsList: List<String>?,
        val instructionsList: List<String>?
    ) : HereIsYourVoucherState()
}
