/*
 * Reads the four navigation arguments back out of a Bundle into a typed value. fromBundle checks
 * the keys in turn (serviceId, personId, slotId, menuType) and throws IllegalArgumentException at
 * the first one that is missing. A Bundle from ActionOhsTorviTiaToLoading.arguments holds all four
 * keys, so it passes every check.
 */
package app.cancelbooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class TorviTiaViewArgs(
        val serviceId: Int,
        val personId: String,
        val slotId: Int,
        val menuType: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorviTiaViewArgs {
            bundle.classLoader = TorviTiaViewArgs::class.java.classLoader
            val __serviceId : Int
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getInt("serviceId")
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            val __personId : String?
            if (bundle.containsKey("personId")) {
                __personId = bundle.getString("personId")
                // containsKey is true even when the stored value is null, so a null personId needs
                // its own check and error message.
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
            return TorviTiaViewArgs(__serviceId, __personId, __slotId, __menuType)
        }
    }
}
