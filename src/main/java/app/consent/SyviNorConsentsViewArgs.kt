/*
 * Holds the single required consentType navigation argument, read from a Bundle by fromBundle,
 * with equality, hash and string form all based on that one value.
 */
package app.consent

import android.os.Bundle
import androidx.navigation.NavArgs

class SyviNorConsentsViewArgs(
    val consentType: String
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyviNorConsentsViewArgs) return false

        if (consentType != other.consentType) return false

        return true
    }

    override fun hashCode(): Int {
        return consentType.hashCode()
    }

    override fun toString(): String {
        return "SyviNorConsentsViewArgs(consentType=$consentType)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SyviNorConsentsViewArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = SyviNorConsentsViewArgs::class.java.classLoader
            val __consentType: String
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, so the result always has a non-null consentType.
            if (bundle.containsKey("consentType")) {
                __consentType = bundle.getString("consentType") ?: throw IllegalArgumentException("Argument \"consentType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"consentType\" is missing and does not have an android:defaultValue")
            }
            return SyviNorConsentsViewArgs(
                consentType = __consentType
            )
        }
    }
}
