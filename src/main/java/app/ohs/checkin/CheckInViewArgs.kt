/*
 * Rebuilds the check-in screen's single booking argument from a navigation Bundle, reading the
 * "booking_data" key that the directions fill. It throws when the key is absent, when the value is
 * null, or when the model type is neither Parcelable nor Serializable.
 */
package app.ohs.checkin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.OhsBookingNavIntentModel
import java.io.Serializable

data class CheckInViewArgs(
    val bookingData: OhsBookingNavIntentModel
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInViewArgs {
            bundle.classLoader = CheckInViewArgs::class.java.classLoader
            if (!bundle.containsKey("booking_data")) {
                throw IllegalArgumentException("Required argument \"booking_data\" is missing and does not have an android:defaultValue")
            } else {
                val bookingData: OhsBookingNavIntentModel
                // The type check runs before reading, so an unsupported model type fails even when
                // the key is present.
                if (!Parcelable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        OhsBookingNavIntentModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(OhsBookingNavIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A stored null passes the key check above but is rejected here; a value of
                    // another type fails the cast.
                    bookingData = bundle.get("booking_data") as OhsBookingNavIntentModel?
                        ?: throw IllegalArgumentException("Argument \"booking_data\" is marked as non-null but was passed a null value.")
                    return CheckInViewArgs(bookingData)
                }
            }
        }
    }
}
