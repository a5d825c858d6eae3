/*
 * Returns a fragment's host activity via requireActivity, which throws when the fragment is
 * unattached.
 */
package app.featureflags

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivities {
    companion object {
        fun requireHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
