/*
 * Static helper returning the fragment's activity; requireActivity throws if the fragment is
 * detached.
 */
package app.injection.features

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivities {
    companion object {
        fun getActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
