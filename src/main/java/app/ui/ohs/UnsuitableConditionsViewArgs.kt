/*
 * Recovers the serviceId and phoneNumber arguments from a Bundle. Both keys are required, and
 * fromBundle throws IllegalArgumentException as soon as one is missing or when phoneNumber is
 * mapped to null.
 */
package app.ui.ohs

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnsuitableConditionsViewArgs(
    val serviceId: Int,
    val phoneNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnsuitableConditionsViewArgs {
            bundle.setClassLoader(UnsuitableConditionsViewArgs::class.java.classLoader)
            val serviceId: Int
            if (bundle.containsKey("serviceId")) {
                // Presence is checked first because getInt would silently return 0 for an absent
                // key; a value of another type still yields 0.
                serviceId = bundle.getInt("serviceId")
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }

            val phoneNumber: String?
            if (bundle.containsKey("phoneNumber")) {
                phoneNumber = bundle.getString("phoneNumber")
                // Rejecting null here keeps the phoneNumber property non-null, as its type
                // requires.
                if (phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }

            return UnsuitableConditionsViewArgs(serviceId, phoneNumber)
        }
    }
}
