/*
 * Rebuilds the payment screen's arguments from a navigation Bundle. It requires a non-null booking
 * model under "booking_data" and throws IllegalArgumentException when the key is absent or the
 * value is null.
 */
package nav.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivania.app.model.OhsBookingNavIntentModel
import java.io.Serializable

data class PaymentViewArgs(
    val bookingData: OhsBookingNavIntentModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentViewArgs {
            // Sets the class loader so the stored Parcelable or Serializable model can be
            // unmarshalled with the app's own classes.
            bundle.setClassLoader(PaymentViewArgs::class.java.getClassLoader())
            if (!bundle.containsKey("booking_data")) {
                throw IllegalArgumentException("Required argument \"booking_data\" is missing and does not have an android:defaultValue")
            }

            // The type check runs on every call but depends only on the model class. A stored
            // value of another type fails the cast with ClassCastException.
            val bookingData: OhsBookingNavIntentModel? = if (Parcelable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java) || Serializable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java)) {
                bundle.get("booking_data") as OhsBookingNavIntentModel?
            } else {
                throw UnsupportedOperationException(OhsBookingNavIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (bookingData == null) {
                throw IllegalArgumentException("Argument \"booking_data\" is marked as non-null but was passed a null value.")
            }
            return PaymentViewArgs(bookingData)
        }
    }
}
