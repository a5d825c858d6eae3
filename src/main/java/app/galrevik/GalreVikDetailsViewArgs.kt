/*
 * Holds the three required navigation arguments for the details screen. `fromBundle` rebuilds them
 * from a `Bundle`, rejecting missing or null values.
 */
package app.galrevik

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalreVikDetailsViewArgs(
  val claimUuid: String,
  val bankAccount: String,
  val claimTitle: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GalreVikDetailsViewArgs {
      // Sets the class loader so the bundle can unparcel its contents with this app's classes
      // before any values are read.
      bundle.setClassLoader(GalreVikDetailsViewArgs::class.java.classLoader)
      // Each argument is checked in turn: claimUuid, then bankAccount, then claimTitle. A missing
      // key throws one `IllegalArgumentException`, a key holding null throws another, and the
      // first failure stops the method. Empty strings pass.
      val __claimUuid : String?
      if (bundle.containsKey("claimUuid")) {
        __claimUuid = bundle.getString("claimUuid")
        if (__claimUuid == null) {
          throw IllegalArgumentException("Argument \"claimUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"claimUuid\" is missing and does not have an android:defaultValue")
      }
      val __bankAccount : String?
      if (bundle.containsKey("bankAccount")) {
        __bankAccount = bundle.getString("bankAccount")
        if (__bankAccount == null) {
          throw IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankAccount\" is missing and does not have an android:defaultValue")
      }
      val __claimTitle : String?
      if (bundle.containsKey("claimTitle")) {
        __claimTitle = bundle.getString("claimTitle")
        if (__claimTitle == null) {
          throw IllegalArgumentException("Argument \"claimTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"claimTitle\" is missing and does not have an android:defaultValue")
      }
      return GalreVikDetailsViewArgs(__claimUuid, __bankAccount, __claimTitle)
    }
  }
}
