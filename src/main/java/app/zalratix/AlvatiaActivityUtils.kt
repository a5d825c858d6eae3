/*
 * Gives a fragment's host Activity; requireActivity throws IllegalStateException when the fragment
 * is unattached.
 */
package app.zalratix

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class AlvatiaActivityUtils {
  companion object {
    fun getActivity(fragment: Fragment): Activity {
      return fragment.requireActivity()

    }
  }
}
