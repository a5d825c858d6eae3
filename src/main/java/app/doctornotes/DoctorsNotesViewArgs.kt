/*
 * Carries the doctor notes view's two integer arguments and rebuilds them from a Bundle, throwing
 * IllegalArgumentException when either key is absent.
 */
package app.doctornotes

import android.os.Bundle
import androidx.navigation.NavArgs

data class DoctorsNotesViewArgs(
    val serviceId: Int,
    val ticketId: Int
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoctorsNotesViewArgs {
            bundle.classLoader = DoctorsNotesViewArgs::class.java.classLoader
            // Presence is checked explicitly because getInt returns 0 for a missing key; serviceId
            // is checked first, so it is the one reported when both are absent.
            if (!bundle.containsKey("serviceId")) {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            } else {
                val serviceId = bundle.getInt("serviceId")
                if (!bundle.containsKey("ticketId")) {
                    throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
                } else {
                    return DoctorsNotesViewArgs(serviceId, bundle.getInt("ticketId"))
                }
            }
        }
    }
}
