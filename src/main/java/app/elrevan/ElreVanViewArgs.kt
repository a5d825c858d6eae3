/*
 * Reads the ElreVan destination's one required argument, isCoverCheck, out of a navigation Bundle
 * into an immutable args object.
 */
package app.elrevan

import android.os.Bundle
import androidx.navigation.NavArgs

data class ElreVanViewArgs(
    val isCoverCheck: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElreVanViewArgs {
            // Sets the class loader before anything is read from the bundle.
            bundle.classLoader = ElreVanViewArgs::class.java.classLoader
            val __webImage_isCoverCheck : Boolean
            // containsKey tells a missing key apart from a stored false, because getBoolean
            // returns false when the key is absent. A missing key throws rather than falling back
            // to a default.
            if(bundle.containsKey("isCoverCheck")) {
                __webImage_isCoverCheck = bundle.getBoolean("isCoverCheck")
            } else {
                throw IllegalArgumentException("Required argument \"isCoverCheck\" is missing and does not have an android:defaultValue")
            }
            return ElreVanViewArgs(__webImage_isCoverCheck)
        }
    }
}
