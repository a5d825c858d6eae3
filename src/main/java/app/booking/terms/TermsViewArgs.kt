/*
 * Reads the booking model back from a Bundle under "booking_data", the key that the contact-info
 * and check-in actions in TermsDirections write, and rejects a missing or null value.
 */
package app.booking.terms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.OhsBookingNavIntentModel
import java.io.Serializable

data class TermsViewArgs(
    val bookingData: OhsBookingNavIntentModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsViewArgs {
            // The class loader is set before any read so that a Parcelable model can be
            // unmarshalled with the app's own classes.
            bundle.classLoader = TermsViewArgs::class.java.classLoader
            val __bookingData : OhsBookingNavIntentModel?
            if (bundle.containsKey("booking_data")) {
                if (Parcelable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java)) {
                    // bundle.get returns an untyped value; the nullable cast throws
                    // ClassCastException if another type sits under the key, and lets null through
                    // to the check below.
                    __bookingData = bundle.get("booking_data") as OhsBookingNavIntentModel?
                } else {
                    throw UnsupportedOperationException(OhsBookingNavIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bookingData == null) {
                    throw IllegalArgumentException("Argument \"booking_data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"booking_data\" is missing and does not have an android:defaultValue")
            }
            return TermsViewArgs(__bookingData)
        }
    }
}
