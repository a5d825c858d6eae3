/*
 * View-model events for the loading screen: open the voucher screen with partner, code and expiry,
 * or track a shown error message.
 */
package com.mivania.meldavex.redeemyourvoucherloading

import app.common3.NavEvent
import org.joda.time.DateTime

internal sealed class RedeemEvent : NavEvent() {
    data class NavigateToHereIsYourVoucher(
        val partnerId: Int,
        val voucherCode: String,
        val validUntil: DateTime,
    ) : RedeemEvent()

    data class TrackError(val errorMessage: String) : RedeemEvent()
}
