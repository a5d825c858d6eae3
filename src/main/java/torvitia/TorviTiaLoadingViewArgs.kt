/*
 * Carries the four required arguments of a loading destination, three ints and one string.
 * fromBundle rebuilds them from a Bundle, checking each key in turn and throwing
 * IllegalArgumentException at the first one that is missing. Equality compares all four fields,
 * and hashing combines them in declaration order.
 */
package torvitia

import android.os.Bundle
import androidx.navigation.NavArgs

class TorviTiaLoadingViewArgs(
    public val serviceId: Int,
    public val personId: String,
    public val slotId: Int,
    public val menuType: Int,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorviTiaLoadingViewArgs) return false
        if (serviceId != other.serviceId) return false
        if (personId != other.personId) return false
        if (slotId != other.slotId) return false
        if (menuType != other.menuType) return false
        return true
    }

    /**
     * Fields are combined in declaration order with the usual multiply-by-31 scheme. For example,
     * serviceId 1, a personId hashing to 0, slotId 2 and menuType 3 give ((1*31+0)*31+2)*31+3 =
     * 29856. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = serviceId
        result = 31 * result + personId.hashCode()
        result = 31 * result + slotId
        result = 31 * result + menuType
        return result
    }

    override fun toString(): String =
        "TorviTiaLoadingViewArgs(serviceId=$serviceId, personId=$personId, slotId=$slotId, menuType=$menuType)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TorviTiaLoadingViewArgs {
            // Sets the class loader on the Bundle before any value is read, so any unparcelling of
            // its contents uses this class's loader.
            bundle.classLoader = TorviTiaLoadingViewArgs::class.java.classLoader
            val __serviceId : Int
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getInt("serviceId")
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            val __personId : String?
            if (bundle.containsKey("personId")) {
                __personId = bundle.getString("personId")
                // A present key can still yield null when it maps to null or to a non-string
                // value, because getString returns null in both cases. Either case is rejected
                // because personId is non-null.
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
            val __menuType : Int
            if (bundle.containsKey("menuType")) {
                __menuType = bundle.getInt("menuType")
            } else {
                throw IllegalArgumentException("Required argument \"menuType\" is missing and does not have an android:defaultValue")
            }
            return TorviTiaLoadingViewArgs(__serviceId, __personId, __slotId,
                    __menuType)
        }
    }
}
