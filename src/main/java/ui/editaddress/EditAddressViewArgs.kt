/*
 * Holds the seven arguments for the edit-address destination and rebuilds them from a navigation
 * Bundle. fromBundle reads each key in turn and throws IllegalArgumentException at the first key
 * that is absent or, for a String, present but null. A caller must therefore put all seven keys
 * before navigating. The values then go to the primary constructor in declaration order.
 */
package ui.editaddress

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Every field is non-null; countyId is the only Int, so it is the only one read without a null
 * check.
 */
data class EditAddressViewArgs(
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String,
    val county: String,
    val country: String,
    val countyId: Int,
    val eirCode: String
) : NavArgs {
    companion object {
        /**
         * Exposes fromBundle to Java callers as a static method as well as through the companion
         * in Kotlin.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressViewArgs {
            // Set before any read so the Bundle unparcels its contents with this class's loader.
            bundle.classLoader = EditAddressViewArgs::class.java.classLoader
            val __addressLine1: String
            // containsKey tells a missing key apart from a key stored as null, so each case gets
            // its own message. For example, putString("addressLine1", null) passes this check and
            // fails at the elvis below.
            if (bundle.containsKey("addressLine1")) {
                __addressLine1 = bundle.getString("addressLine1")
                    ?: throw IllegalArgumentException("Argument \"addressLine1\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"addressLine1\" is missing and does not have an android:defaultValue")
            }
            val __addressLine2: String
            if (bundle.containsKey("addressLine2")) {
                __addressLine2 = bundle.getString("addressLine2")
                    ?: throw IllegalArgumentException("Argument \"addressLine2\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"addressLine2\" is missing and does not have an android:defaultValue")
            }
            val __addressLine3: String
            if (bundle.containsKey("addressLine3")) {
                __addressLine3 = bundle.getString("addressLine3")
                    ?: throw IllegalArgumentException("Argument \"addressLine3\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"addressLine3\" is missing and does not have an android:defaultValue")
            }
            val __county: String
            if (bundle.containsKey("county")) {
                __county = bundle.getString("county")
                    ?: throw IllegalArgumentException("Argument \"county\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"county\" is missing and does not have an android:defaultValue")
            }
            val __country: String
            if (bundle.containsKey("country")) {
                __country = bundle.getString("country")
                    ?: throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            }
            val __countyId: Int
            if (bundle.containsKey("countyId")) {
                // getInt returns 0 for a missing key, which is why presence is checked first. A
                // stored value is taken as is, including 0.
                __countyId = bundle.getInt("countyId")
            } else {
                throw IllegalArgumentException("Required argument \"countyId\" is missing and does not have an android:defaultValue")
            }
            val __eirCode: String
            if (bundle.containsKey("eirCode")) {
                __eirCode = bundle.getString("eirCode")
                    ?: throw IllegalArgumentException("Argument \"eirCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"eirCode\" is missing and does not have an android:defaultValue")
            }
            // The argument order must match the constructor parameters. Swapping two Strings would
            // still compile but would fill the wrong fields.
            return EditAddressViewArgs(__addressLine1, __addressLine2, __addressLine3, __county, __country, __countyId, __eirCode)
        }
    }
}
