/*
 * Rebuilds the booking child screen's three arguments from a Bundle, with fromBundle failing fast
 * instead of handing back defaults; it reads the same keys that TermsDirections.toOhsBookChild
 * writes.
 */
package app.booking.child

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingChildViewArgs(
    val serviceId: Int,
    val personId: String,
    val slotId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingChildViewArgs {
            bundle.classLoader = BookingChildViewArgs::class.java.classLoader
            val __serviceId : Int
            // containsKey is checked first because getInt yields 0 for an absent key, which would
            // pass silently as a real id; checks run in field order, so a Bundle missing both
            // serviceId and slotId reports serviceId.
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getInt("serviceId")
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            val __personId : String?
            if (bundle.containsKey("personId")) {
                __personId = bundle.getString("personId")
                // A key that is present but holds null still fails, which keeps personId non-null.
                if (__personId == null) {
                    throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val __slotId : Int
            if (bundle.containsKey("slotId")) {
                __slotId = bundle.getInt("slotId")
            } else {
                throw IllegalArgumentException("Required argument \"slotId\" is missing and does not have an android:defaultValue")
            }
            return BookingChildViewArgs(__serviceId, __personId, __slotId)
        }
    }
}
