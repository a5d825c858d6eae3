/*
 * Rebuilds the edit-location screen's seven navigation arguments from a Bundle, and every one of
 * them is required. fromBundle reads each key in declaration order. It throws
 * IllegalArgumentException at the first key that is absent, or at a string key that is present but
 * holds null, so whoever builds the Bundle must supply every key. The result is an immutable data
 * class whose fields match the keys one to one.
 */
package app.ui.location

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditLocationViewArgs(
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String,
    val county: String,
    val country: String,
    val countyId: Int,
    val eirCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditLocationViewArgs {
            // Sets the class loader the Bundle uses to unparcel its values, before any key is
            // read.
            bundle.setClassLoader(EditLocationViewArgs::class.java.classLoader)
            // Each string argument below follows one pattern: a missing key and a key mapped to
            // null both throw, with different messages, so the declared String? narrows to String
            // for the constructor.
            val addressLine1: String?
            if (bundle.containsKey("addressLine1")) {
                addressLine1 = bundle.getString("addressLine1")
                if (addressLine1 == null) {
                    throw IllegalArgumentException("Argument \"addressLine1\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressLine1\" is missing and does not have an android:defaultValue")
            }

            val addressLine2: String?
            if (bundle.containsKey("addressLine2")) {
                addressLine2 = bundle.getString("addressLine2")
                if (addressLine2 == null) {
                    throw IllegalArgumentException("Argument \"addressLine2\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressLine2\" is missing and does not have an android:defaultValue")
            }

            val addressLine3: String?
            if (bundle.containsKey("addressLine3")) {
                addressLine3 = bundle.getString("addressLine3")
                if (addressLine3 == null) {
                    throw IllegalArgumentException("Argument \"addressLine3\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressLine3\" is missing and does not have an android:defaultValue")
            }

            val county: String?
            if (bundle.containsKey("county")) {
                county = bundle.getString("county")
                if (county == null) {
                    throw IllegalArgumentException("Argument \"county\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"county\" is missing and does not have an android:defaultValue")
            }

            val country: String?
            if (bundle.containsKey("country")) {
                country = bundle.getString("country")
                if (country == null) {
                    throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            }

            // An Int cannot be null, so only the key's presence is checked here.
            val countyId: Int
            if (bundle.containsKey("countyId")) {
                // getInt returns 0 when the key holds a value that is not an Int, so a wrong type
                // gives countyId 0 rather than an exception.
                countyId = bundle.getInt("countyId")
            } else {
                throw IllegalArgumentException("Required argument \"countyId\" is missing and does not have an android:defaultValue")
            }

            val eirCode: String?
            if (bundle.containsKey("eirCode")) {
                eirCode = bundle.getString("eirCode")
                if (eirCode == null) {
                    throw IllegalArgumentException("Argument \"eirCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eirCode\" is missing and does not have an android:defaultValue")
            }

            // The arguments are positional and must follow the constructor order: addressLine1,
            // addressLine2, addressLine3, county, country, countyId, eirCode. Swapping two String
            // arguments would still compile.
            return EditLocationViewArgs(addressLine1, addressLine2, addressLine3, county, country, countyId, eirCode)
        }
    }
}
