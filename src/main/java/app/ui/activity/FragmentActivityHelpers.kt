/*
 * Gives the fragment's host activity, or throws IllegalStateException from requireActivity if the
 * fragment is detached.
 */
package app.ui.activity

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class FragmentActivityHelpers {
    companion object FragmentActivityFinder {
        fun requireHostActivity(fragment: Fragment): Activity =
            fragment.requireActivity()
    }
}
