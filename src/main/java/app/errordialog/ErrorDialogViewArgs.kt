/*
 * Carries the title and message for the error dialog and rebuilds them from a navigation Bundle,
 * rejecting the Bundle if either string is missing or null.
 */
package app.errordialog

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ErrorDialogViewArgs(
  public val titleMessage: String,
  public val errorMessage: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ErrorDialogViewArgs {
      // Setting the class loader first lets the Bundle unparcel its contents with this app's
      // classes.
      bundle.setClassLoader(ErrorDialogViewArgs::class.java.classLoader)
      val __titleMessage : String?
      if (bundle.containsKey("titleMessage")) {
        __titleMessage = bundle.getString("titleMessage")
        // A key that is present but holds null counts as its own failure, because getString
        // returns null for a missing key and for a null value alike.
        if (__titleMessage == null) {
          throw IllegalArgumentException("Argument \"titleMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleMessage\" is missing and does not have an android:defaultValue")
      }
      val __errorMessage : String?
      if (bundle.containsKey("errorMessage")) {
        __errorMessage = bundle.getString("errorMessage")
        if (__errorMessage == null) {
          throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
      }
      return ErrorDialogViewArgs(__titleMessage, __errorMessage)
    }
  }
}
