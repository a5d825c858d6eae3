/*
 * Returns a fragment's host activity via requireActivity, which throws if the fragment is
 * detached.
 */
package app.booking4

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityUtils private constructor() {

  companion object {
    fun getRequiredActivity(fragment: Fragment): Activity {
      return fragment.requireActivity()
    }
  }
}
