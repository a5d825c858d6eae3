/*
 * Reads the two-factor authorization screen's navigation arguments from a Bundle into a typed
 * value.
 */
package app.twofactor

import android.os.Bundle
import androidx.navigation.NavArgs

data class TwoFactorAuthorizationViewArgs(
  val isBiometricRequested: Boolean,
  val deepLinkUri: String?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TwoFactorAuthorizationViewArgs {
      // Setting the class loader first lets the Bundle unparcel values using this app's classes.
      bundle.classLoader = TwoFactorAuthorizationViewArgs::class.java.classLoader
      val __isBiometricRequested : Boolean
      // isBiometricRequested is required: a missing key throws IllegalArgumentException rather
      // than defaulting to false.
      if (bundle.containsKey("isBiometricRequested")) {
        __isBiometricRequested = bundle.getBoolean("isBiometricRequested")
      } else {
        throw IllegalArgumentException("Required argument \"isBiometricRequested\" is missing and does not have an android:defaultValue")
      }
      val __deepLinkUri : String?
      if (bundle.containsKey("deepLinkUri")) {
        // deepLinkUri is optional; a missing key and a stored null both give null.
        __deepLinkUri = bundle.getString("deepLinkUri")
      } else {
        __deepLinkUri = null
      }
      return TwoFactorAuthorizationViewArgs(__isBiometricRequested, __deepLinkUri)
    }
  }
}
