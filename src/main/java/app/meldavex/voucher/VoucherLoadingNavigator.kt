/*
 * Navigates from the voucher loading screen to the voucher screen. It packs the partner id,
 * voucher code and expiry into the destination's argument bundle.
 */
package app.meldavex.voucher

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.resources2.ResourceIds
import org.joda.time.DateTime

class VoucherLoadingNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    fun navigateToVoucher(partnerId: Int, voucherCode: String, validUntil: DateTime) {
        val bundle = Bundle()
        bundle.run {
            putInt("partner_id", partnerId)
            putString("voucher_code", voucherCode)
            // The expiry travels as epoch milliseconds, so the receiver must rebuild the DateTime
            // from this long.
            putLong("valid_until", validUntil.millis)
        }

        navigate(
            ResourceIds.action_redeem_voucher_loading_to_here_is_voucher,
            bundle
        )
    }

    companion object
}
