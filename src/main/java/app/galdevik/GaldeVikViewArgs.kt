/*
 * Holds the single required isLinked flag of a navigation destination and reads it back from a
 * Bundle. Equality, hashing and toString depend only on that flag, so at most two distinct values
 * exist.
 */
package app.galdevik

import android.os.Bundle
import androidx.navigation.NavArgs

class GaldeVikViewArgs(
    public val isLinked: Boolean,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaldeVikViewArgs) return false
        if (isLinked != other.isLinked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isLinked.hashCode()
        return result
    }

    override fun toString(): String =
        "GaldeVikViewArgs(isLinked=$isLinked)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GaldeVikViewArgs {
            bundle.classLoader = GaldeVikViewArgs::class.java.classLoader
            val __isLinked : Boolean
            // getBoolean yields false for a missing key, so presence is tested first. Without that
            // check an absent argument would be read as not linked instead of raising
            // IllegalArgumentException.
            if (bundle.containsKey("isLinked")) {
                __isLinked = bundle.getBoolean("isLinked")
            } else {
                throw IllegalArgumentException("Required argument \"isLinked\" is missing and does not have an android:defaultValue")
            }
            return GaldeVikViewArgs(__isLinked)
        }
    }
}
