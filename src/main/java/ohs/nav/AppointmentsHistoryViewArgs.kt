/*
 * Reads the required serviceId back out of a navigation Bundle and throws if it is absent.
 */
package ohs.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class AppointmentsHistoryViewArgs(
    val serviceId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(
            bundle: Bundle
        ): AppointmentsHistoryViewArgs {
            bundle.classLoader = AppointmentsHistoryViewArgs::class.java.classLoader
            // getInt returns 0 for a missing key, so without this check a missing argument would
            // look the same as a real id of 0.
            val serviceId: Int = if (bundle.containsKey("serviceId")) {
                bundle.getInt("serviceId")
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            return AppointmentsHistoryViewArgs(serviceId)
        }
    }
}
