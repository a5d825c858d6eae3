/*
 * Rebuilds the confirmation screen's typed arguments from a navigation Bundle. fromBundle needs
 * serviceId, ticketId and dependentPartnerId to be present and throws IllegalArgumentException
 * naming the first key that is missing. Only navigatedFromCarouselCard may be absent, and it then
 * falls back to false, the same as the constructor default.
 */
package app.ohs.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmationViewArgs(
    val serviceId: Int,
    val ticketId: Int,
    val dependentPartnerId: String?,
    val navigatedFromCarouselCard: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationViewArgs {
            // Sets the class loader before any read so the bundle can unpack its contents with
            // this app's classes.
            bundle.setClassLoader(ConfirmationViewArgs::class.java.classLoader)
            val __serviceId: Int
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getInt("serviceId")
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            val __ticketId: Int
            if (bundle.containsKey("ticketId")) {
                __ticketId = bundle.getInt("ticketId")
            } else {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            }
            // This value is nullable but still required. A key stored with a null value gives
            // null, while an absent key throws, so senders must always put this key.
            val __dependentPartnerId: String?
            if (bundle.containsKey("dependentPartnerId")) {
                __dependentPartnerId = bundle.getString("dependentPartnerId")
            } else {
                throw IllegalArgumentException("Required argument \"dependentPartnerId\" is missing and does not have an android:defaultValue")
            }
            val __navigatedFromCarouselCard: Boolean
            // getBoolean would already return false for a missing key; the explicit branch keeps
            // the same default as the constructor.
            if (bundle.containsKey("navigatedFromCarouselCard")) {
                __navigatedFromCarouselCard = bundle.getBoolean("navigatedFromCarouselCard")
            } else {
                __navigatedFromCarouselCard = false
            }
            return ConfirmationViewArgs(
                __serviceId,
                __ticketId,
                __dependentPartnerId,
                __navigatedFromCarouselCard
            )
        }
    }
}
