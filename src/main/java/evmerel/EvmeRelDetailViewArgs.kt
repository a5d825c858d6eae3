/*
 * Reads the required clinicName navigation argument out of a Bundle into a typed args object.
 * fromBundle throws IllegalArgumentException both when the key is missing and when it holds null,
 * so every instance it returns has a non-null name.
 */
package evmerel

import android.os.Bundle
import androidx.navigation.NavArgs

data class EvmeRelDetailViewArgs(
    val clinicName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvmeRelDetailViewArgs {
            bundle.classLoader = EvmeRelDetailViewArgs::class.java.classLoader
            val __clinicName : String
            if (bundle.containsKey("clinicName")) {
                __clinicName = bundle.getString("clinicName") ?:
                        throw IllegalArgumentException("Argument \"clinicName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"clinicName\" is missing and does not have an android:defaultValue")
            }
            return EvmeRelDetailViewArgs(__clinicName)
        }
    }
}
