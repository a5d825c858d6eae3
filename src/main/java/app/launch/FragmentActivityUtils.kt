/*
 * Gives a fragment's host Activity; requireActivity throws IllegalStateException when the fragment
 * is unattached.
 */
package app.launch

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityUtils {
  companion object {
    fun getActivity(fragment: Fragment): Activity {
      return fragment.requireActivity()

    }
  }
}
