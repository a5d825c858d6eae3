/*
 * Returns a fragment's host activity through requireActivity, which throws when the fragment is
 * not attached.
 */
package app.fragment2

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentHelpers {
    companion object {
        fun requireHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
