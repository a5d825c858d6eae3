package app.errordialog

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Helper to retrieve the host activity of a fragment.
 */
abstract class FragmentHelper {
    companion object {
        fun getHostActivity(fragment: Fragment): Activity {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            return fragment.requireActivity()
        }
    }
}
