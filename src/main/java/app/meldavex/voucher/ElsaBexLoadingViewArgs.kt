/*
 * Navigation arguments carrying a voucher id and a partner id. fromBundle rebuilds them from a
 * Bundle and needs both keys present. If either key is missing, it throws IllegalArgumentException
 * instead of using a default.
 */
package app.meldavex.voucher

import android.os.Bundle
import androidx.navigation.NavArgs

data class ElsaBexLoadingViewArgs(
    val voucherId: Int,
    val partnerId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElsaBexLoadingViewArgs {
            bundle.classLoader = ElsaBexLoadingViewArgs::class.java.classLoader
            val voucherId: Int
            // getInt returns 0 for a missing key, so containsKey is the only way to tell absence
            // apart from a real 0.
            if (bundle.containsKey("voucherId")) {
                voucherId = bundle.getInt("voucherId")
            } else {
                    throw IllegalArgumentException("Required argument \"voucherId\" is missing and does not have an android:defaultValue")
            }
            val partnerId: Int
            if (bundle.containsKey("partnerId")) {
                partnerId = bundle.getInt("partnerId")
            } else {
                    throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
            }
            return ElsaBexLoadingViewArgs(voucherId, partnerId)
        }
    }
}
