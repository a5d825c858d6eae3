/*
 * Holds the menu item id passed to the destination and rebuilds it from the Bundle the directions
 * action writes. Two instances are equal when their ids match.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavArgs

class WhTorviTiaViewArgs(val menuItemId: Int) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhTorviTiaViewArgs) return false
        if (menuItemId != other.menuItemId) return false
        return true
    }

    override fun hashCode(): Int {
        // Equal ids give equal hashes, as equals requires.
        return menuItemId
    }

    override fun toString(): String {
        return "WHTorviTiaViewArgs(menuItemId=$menuItemId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhTorviTiaViewArgs {
            // Sets the class loader before reading so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader =
                WhTorviTiaViewArgs::class.java.classLoader
            val __menuItemId: Int
            // The key matches the one ActionWhTorviTiaToLoading writes; there is no
            // default, so a missing key throws.
            if (bundle.containsKey("menuItemId")) {
                __menuItemId = bundle.getInt("menuItemId")
            } else {
                throw IllegalArgumentException("Required argument \"menuItemId\" is missing and does not have an android:defaultValue")
            }
            return WhTorviTiaViewArgs(
                __menuItemId
            )
        }
    }
}
