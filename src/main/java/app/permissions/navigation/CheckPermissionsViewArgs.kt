/*
 * Rebuilds the permissions screen's typed navigation arguments from a Bundle. The fromBundle
 * function treats serviceId, ticketId and fromWaitingRoom as required and throws if any is absent.
 */
package app.permissions.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckPermissionsViewArgs(
  val serviceId: Int,
  val ticketId: Int,
  val fromWaitingRoom: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): CheckPermissionsViewArgs {
      // The class loader is set before any read so that unparcelling uses this class's loader.
      bundle.classLoader = CheckPermissionsViewArgs::class.java.classLoader
      val __serviceId : Int
      // The key is checked first because getInt returns 0 for a missing key, which could not be
      // told apart from a real id.
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getInt("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __ticketId : Int
      if (bundle.containsKey("ticketId")) {
        __ticketId = bundle.getInt("ticketId")
      } else {
        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      }
      val __fromWaitingRoom : Boolean
      // getBoolean would silently default to false, so a missing flag throws instead of being
      // guessed.
      if (bundle.containsKey("fromWaitingRoom")) {
        __fromWaitingRoom = bundle.getBoolean("fromWaitingRoom")
      } else {
        throw IllegalArgumentException("Required argument \"fromWaitingRoom\" is missing and does not have an android:defaultValue")
      }
      return CheckPermissionsViewArgs(__serviceId, __ticketId, __fromWaitingRoom)
    }
  }
}
