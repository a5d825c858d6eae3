package sellero

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments passed into the add your id screen.
 *
 * @property meldavexId meldavex id
 */
data class SelleRoViewArgs(
    val meldavexId: String
) : NavArgs {

    companion object {
        /**
         * Construct the arguments instance from a bundle
         *
         * @param bundle [Bundle]
         * @return [SelleRoViewArgs]
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelleRoViewArgs {
            // Set before reading so the bundle unparcels with this class's loader.
            bundle.classLoader = SelleRoViewArgs::class.java.classLoader
            val `meldavexId`: String?
            if (bundle.containsKey("meldavexId")) {
                `meldavexId` = bundle.getString("meldavexId")
                if (`meldavexId` == null) {
                    throw IllegalArgumentException("Argument \"meldavexId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists for meldavexId, so a bundle without the key always throws.
                throw IllegalArgumentException("Required argument \"meldavexId\" is missing and does not have an android:defaultValue")
            }
            return SelleRoViewArgs(`meldavexId`)
        }
    }
}
