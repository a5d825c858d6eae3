/*
 * Holds the single required partnerId argument of a navigation destination and reads it back from
 * a Bundle. Equality, hashing and toString all depend only on that id, so two instances with the
 * same partnerId are interchangeable.
 */
package app.elsabex

import android.os.Bundle
import androidx.navigation.NavArgs

class ElsaBexViewArgs(
    public val partnerId: Int,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElsaBexViewArgs) return false
        if (partnerId != other.partnerId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = partnerId
        return result
    }

    override fun toString(): String =
        "ElsaBexViewArgs(partnerId=$partnerId)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ElsaBexViewArgs {
            bundle.classLoader = ElsaBexViewArgs::class.java.classLoader
            val __partnerId : Int
            // Presence is tested first because getInt returns 0 for a missing key, which could not
            // be told apart from a real id of 0. A missing key throws IllegalArgumentException
            // instead.
            if (bundle.containsKey("partnerId")) {
                __partnerId = bundle.getInt("partnerId")
            } else {
                throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
            }
            return ElsaBexViewArgs(__partnerId)
        }
    }
}
