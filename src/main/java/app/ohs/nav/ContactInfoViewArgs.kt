/*
 * Rebuilds the booking argument from a destination's Bundle: fromBundle requires the
 * "booking_data" key, a model type that is Parcelable or Serializable, and a non-null stored
 * value, and throws otherwise.
 */
package app.ohs.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.OhsBookingNavIntentModel
import java.io.Serializable

data class ContactInfoViewArgs(
    val bookingData: OhsBookingNavIntentModel
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ContactInfoViewArgs {
            // Set before reading so the Bundle can unmarshal the app's own model class.
            bundle.classLoader = ContactInfoViewArgs::class.java.classLoader
            val `__booking_data`: OhsBookingNavIntentModel?
            if (bundle.containsKey("booking_data")) {
                // Tests the declared model class, not the stored value, so the result is the same
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java)) {
                    `__booking_data` = bundle.get("booking_data") as OhsBookingNavIntentModel?
                    if (`__booking_data` == null) {
                        throw IllegalArgumentException("Argument \"booking_data\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OhsBookingNavIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"booking_data\" is missing and does not have an android:defaultValue")
            }
            return ContactInfoViewArgs(`__booking_data`)
        }
    }
}
