/*
 * Holds the photos view's two navigation arguments and rebuilds them from a Bundle. Both are
 * required: fromBundle throws IllegalArgumentException if either key is missing or the ticket id
 * is null, and equality and hashing use both fields.
 */
package ohs.photos

import android.os.Bundle
import androidx.navigation.NavArgs

class OhsPhotosViewArgs(
    val serviceId: Int,
    val ticketId: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as OhsPhotosViewArgs

        if (serviceId != other.serviceId) return false
        if (ticketId != other.ticketId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serviceId
        // Fields are combined with the multiplier 31; for example, serviceId 2 with a ticket hash
        // of 5 gives 31*2+5 = 67.
        result = 31 * result + ticketId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OHSPhotosViewArgs(serviceId=$serviceId, ticketId=$ticketId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OhsPhotosViewArgs {
            // The class loader is set so that the bundle can unmarshal its values with this
            // class's loader.
            bundle.classLoader = OhsPhotosViewArgs::class.java.classLoader
            val __serviceId : Int
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getInt("serviceId")
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            val __ticketId : String?
            if (bundle.containsKey("ticketId")) {
                __ticketId = bundle.getString("ticketId")
                // A key that is present but mapped to null still fails, because ticketId is
                // non-null.
                if (__ticketId == null) {
                    throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            }
            return OhsPhotosViewArgs(__serviceId, __ticketId)
        }
    }
}
