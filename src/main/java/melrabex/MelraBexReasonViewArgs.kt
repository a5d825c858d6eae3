/*
 * Turns a navigation Bundle into a typed holder for the required reason string and rejects a
 * Bundle that lacks it.
 */
package melrabex

import android.os.Bundle
import androidx.navigation.NavArgs

public data class MelraBexReasonViewArgs(
  public val reason: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MelraBexReasonViewArgs {
      bundle.classLoader = MelraBexReasonViewArgs::class.java.classLoader
      val reason : String?

      if (bundle.containsKey("reason")) {
        reason = bundle.getString("reason")
        if (reason == null) {
          throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
        }

      } else {
        throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
      }

      return MelraBexReasonViewArgs(reason)
    }
  }
}
