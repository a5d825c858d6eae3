/*
 * Reads the single required navigation argument, traversalId, out of a Bundle and fails at once
 * when it is absent or null.
 */
package app.conclusion

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConclusionViewArgs(val traversalId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConclusionViewArgs {
            bundle.classLoader = ConclusionViewArgs::class.java.classLoader
            val __traversalId : String?
            if (bundle.containsKey("traversalId")) {
                __traversalId = bundle.getString("traversalId")
                if (__traversalId == null) {
                    throw IllegalArgumentException("Argument \"traversalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"traversalId\" is missing and does not have an android:defaultValue")
            }
            return ConclusionViewArgs(__traversalId)
        }
    }
}
