package app.zennovia

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Booking step 3's arguments, read under the keys that WhBookingDirections writes; the dialog
 * flag travels as "showBookAgainDialog".
 */
data class BookingStep3Args(
    val mobile: String,
    val email: String,
    val type: String,
    val showSlotAlreadySelectedDialog: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingStep3Args {
            bundle.classLoader = BookingStep3Args::class.java.classLoader
            fun required(key: String): String = bundle.getString(key)
                ?: throw IllegalArgumentException("Required argument \"$key\" is missing or null.")
            return BookingStep3Args(required("mobile"), required("email"), required("type"),
                bundle.getBoolean("showBookAgainDialog", false))
        }
    }
}
