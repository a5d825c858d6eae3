/*
 * Resolves a fragment's host activity.
 */
package app.ui.fragment

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentHelper {
    companion object {
        /**
         * requireActivity throws IllegalStateException if the fragment is not attached.
         */
        fun getActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
