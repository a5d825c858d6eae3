/*
 * Holds the arguments for a navigation destination and rebuilds them from a Bundle. Four string
 * arguments are required, and a deep-link URI is optional.
 */
package eldador.compose

import android.os.Bundle
import androidx.navigation.NavArgs

data class EldaDorViewArgs(
  val partnerId: String,
  val firstName: String,
  val lastName: String,
  val screenType: String,
  val deepLinkUri: String? = null
) : NavArgs {
  companion object {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    @JvmStatic
    fun fromBundle(bundle: Bundle): EldaDorViewArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = EldaDorViewArgs::class.java.classLoader
      // Each required argument fails in two ways, both with IllegalArgumentException: the key is
      // absent, or the key is present but holds null. The same check is repeated below for
      // firstName, lastName and screenType.
      val __partnerId : String?
      if (bundle.containsKey("partnerId")) {
        __partnerId = bundle.getString("partnerId")
        if (__partnerId == null) {
          throw IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
      }
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
        if (__firstName == null) {
          throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __lastName : String?
      if (bundle.containsKey("lastName")) {
        __lastName = bundle.getString("lastName")
        if (__lastName == null) {
          throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
      }
      val __screenType : String?
      if (bundle.containsKey("screenType")) {
        __screenType = bundle.getString("screenType")
        if (__screenType == null) {
          throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
      }
      // The optional argument never throws. An absent key and a key that holds null both leave
      // deepLinkUri as null.
      val __deepLinkUri : String?
      if (bundle.containsKey("deepLinkUri")) {
        __deepLinkUri = bundle.getString("deepLinkUri")
      } else {
        __deepLinkUri = null
      }
      // For example, a bundle with partnerId "p1" and the three other required strings but no
      // deepLinkUri produces args whose deepLinkUri is null.
      return EldaDorViewArgs(__partnerId, __firstName, __lastName, __screenType, __deepLinkUri)
    }
  }
}
