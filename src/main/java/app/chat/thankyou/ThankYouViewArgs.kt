/*
 * Holds the single required flag for the thank-you view and reads it back from a navigation
 * Bundle, throwing when the key is absent.
 */
package app.chat.thankyou

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ThankYouViewArgs(
  public val isCoverCheck: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ThankYouViewArgs {
      bundle.setClassLoader(ThankYouViewArgs::class.java.classLoader)
      val __isCoverCheck : Boolean
      // containsKey is checked first because getBoolean returns false for a missing key, which
      // would hide the omission.
      if (bundle.containsKey("isCoverCheck")) {
        __isCoverCheck = bundle.getBoolean("isCoverCheck")
      } else {
        throw IllegalArgumentException("Required argument \"isCoverCheck\" is missing and does not have an android:defaultValue")
      }
      return ThankYouViewArgs(__isCoverCheck)
    }
  }
}
