/*
 * Holds the loading fragment's single navigation argument and rebuilds it from a Bundle.
 * fromBundle never falls back to a default. It throws IllegalArgumentException when meldavexId is
 * absent or stored as null.
 */
package app.di.sellero

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelleRoLoadingFragmentArgs(
    val meldavexId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelleRoLoadingFragmentArgs {
            bundle.setClassLoader(SelleRoLoadingFragmentArgs::class.java.classLoader)
            val __meldavexId : String?
            if (bundle.containsKey("meldavexId")) {
                __meldavexId = bundle.getString("meldavexId")
                if (__meldavexId == null) {
                    throw IllegalArgumentException("Argument \"meldavexId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meldavexId\" is missing and does not have an android:defaultValue")
            }
            // Both null paths have thrown by this point, so __meldavexId is non-null here.
            return SelleRoLoadingFragmentArgs(__meldavexId)
        }
    }
    /**
     * Logs read "SelleRoLoadingViewArgs(meldavexId=...)", so search logs for that label.
     */
    override fun toString(): String =
        StringBuilder()
            .append("SelleRoLoadingViewArgs(")
            .append("meldavexId=")
            .append("$meldavexId")
            .append(")")
            .toString()
}
