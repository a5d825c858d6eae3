/*
 * Navigation arguments that carry one non-null error code, rebuilt from a Bundle by fromBundle;
 * equality, hash code and text form depend only on errorCode.
 */
package app.launch2

import android.os.Bundle
import androidx.navigation.NavArgs

data class LaunchErrorViewArgs(val errorCode: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LaunchErrorViewArgs) return false
        if (this.errorCode != other.errorCode) return false
        return true
    }

    override fun hashCode(): Int {
        return this.errorCode.hashCode()
    }

    override fun toString(): String {
        return "LaunchErrorViewArgs(errorCode=${errorCode})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LaunchErrorViewArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = LaunchErrorViewArgs::class.java.classLoader
            val errorCode: String
            // A missing key and a key holding null both throw IllegalArgumentException, so the
            // sender must put a non-null string under "errorCode"; a bundle with "E1" gives
            // LaunchErrorViewArgs("E1").
            if (bundle.containsKey("errorCode")) {
                errorCode = bundle.getString("errorCode") ?: throw IllegalArgumentException("Argument \"errorCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
            }
            return LaunchErrorViewArgs(errorCode)
        }
    }
}
