/*
 * Typed holder for the fragment's navigation arguments, rebuilt from a Bundle with a required
 * login flag.
 */
package com.mivania.emergency.subfeature.worldassist

import android.os.Bundle
import androidx.navigation.NavArgs

public data class WorldAssistanceViewArgs(
    public val isLoggedIn: Boolean,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WorldAssistanceViewArgs {
            // The class loader is set before any values are read, so the bundle can unparcel them
            // with this module's classes.
            bundle.classLoader = WorldAssistanceViewArgs::class.java.classLoader
            val __isLoggedIn : Boolean
            // Although getBoolean could default to false, a missing key is treated as an error
            // rather than a logged-out user.
            if (bundle.containsKey("isLoggedIn")) {
                __isLoggedIn = bundle.getBoolean("isLoggedIn")
            } else {
                throw IllegalArgumentException("Required argument \"isLoggedIn\" is missing and does not have an android:defaultValue")
            }
            return WorldAssistanceViewArgs(__isLoggedIn)
        }
    }
}
