/*
 * Returns the Activity hosting a fragment; requireActivity throws when the fragment has none.
 */
package melrabex

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivities {
  companion object {
    fun requireHostActivity(fragment: Fragment): Activity {
      return fragment.requireActivity()
    }
  }
}
