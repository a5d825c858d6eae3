/*
 * Reads the waiting room's two required integer arguments from a navigation Bundle into a NavArgs
 * value, serviceId first and then ticketId.
 */
package app.waitingroom

import android.os.Bundle
import androidx.navigation.NavArgs

data class WaitingRoomViewArgs(
    val serviceId: Int,
    val ticketId: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingRoomViewArgs {
            bundle.classLoader = WaitingRoomViewArgs::class.java.classLoader
            // containsKey is checked first because Bundle.getInt returns 0 for a missing key. A
            // missing serviceId or ticketId therefore throws IllegalArgumentException rather than
            // quietly yielding 0.
            return WaitingRoomViewArgs(
                if (bundle.containsKey("serviceId")) {
                    bundle.getInt("serviceId")
                } else {
                    throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("ticketId")) {
                    bundle.getInt("ticketId")
                } else {
                    throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
