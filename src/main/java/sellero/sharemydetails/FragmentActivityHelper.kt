/*
 * Returns a fragment's host activity via requireActivity, which throws when the fragment is
 * unattached.
 */
package sellero.sharemydetails

import android.app.Activity
import androidx.fragment.app.Fragment

class FragmentActivityHelper {
    companion object {
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
