/*
 * Navigation events of the voucher screen; registration is the only one.
 */
package com.mivania.meldavex.hereisyourvoucher

import app.common3.NavEvent

sealed class HereIsYourVoucherEvent : NavEvent() {
    object RegisterAccountClicked : HereIsYourVoucherEvent()
}
