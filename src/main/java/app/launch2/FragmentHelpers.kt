/*
 * Returns a fragment's host activity, throwing if the fragment is detached.
 */
package app.launch2

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentHelpers {

    companion object {
        fun requireHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
