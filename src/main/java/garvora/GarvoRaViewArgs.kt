/*
 * Reads the required serviceName argument from a navigation Bundle into a typed value.
 */
package garvora

import android.os.Bundle
import androidx.navigation.NavArgs

public data class GarvoRaViewArgs(
  public val serviceName: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GarvoRaViewArgs {
      // Sets the Bundle's class loader before any value is read from it.
      bundle.classLoader = GarvoRaViewArgs::class.java.classLoader
      val result : String?

      if (bundle.containsKey("serviceName")) {
        result = bundle.getString("serviceName")
        if (result == null) {
          throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
        }

      } else {
        throw IllegalArgumentException("Required argument \"serviceName\" is missing and does not have an android:defaultValue")
      }

      return GarvoRaViewArgs(result)
    }
  }
}
