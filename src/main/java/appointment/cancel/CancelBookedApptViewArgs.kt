/*
 * Reads the cancel screen's navigation arguments back out of a Bundle, where ticketId is required
 * and fromCarousel is optional.
 */
package appointment.cancel

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelBookedApptViewArgs(
    val ticketId: Int,
    val fromCarousel: Boolean,
) : NavArgs {

    override fun toString(): String =
        "WHCancelBookedApptViewArgs(ticketId=$ticketId, fromCarousel=$fromCarousel)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelBookedApptViewArgs {
            bundle.classLoader = CancelBookedApptViewArgs::class.java.classLoader
            val ticketId: Int
            if (bundle.containsKey("ticketId")) {
                ticketId = bundle.getInt("ticketId")
            } else {
                // A bundle without ticketId fails here before any default is applied, because
                // ticketId has no fallback value.
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            }
            // A bundle holding only ticketId=7 yields (ticketId=7, fromCarousel=false).
            val fromCarousel: Boolean = if (bundle.containsKey("fromCarousel")) {
                bundle.getBoolean("fromCarousel")
            } else {
                false
            }
            return CancelBookedApptViewArgs(ticketId, fromCarousel)
        }
    }
}
