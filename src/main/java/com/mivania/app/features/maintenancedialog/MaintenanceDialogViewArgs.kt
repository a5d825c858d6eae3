/*
 * Builds the maintenance dialog's navigation arguments from a Bundle: the dialogBody key must be
 * present, but its value may be null.
 */
package com.mivania.app.features.maintenancedialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class MaintenanceDialogViewArgs(val dialogBody: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MaintenanceDialogViewArgs {
            bundle.classLoader = MaintenanceDialogViewArgs::class.java.classLoader
            return MaintenanceDialogViewArgs(
                if (bundle.containsKey("dialogBody")) {
                    bundle.getString("dialogBody")
                } else {
                    // Only a missing key fails; a key stored with a null value yields a null
                    // dialogBody.
                    throw IllegalArgumentException("Required argument \"dialogBody\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
