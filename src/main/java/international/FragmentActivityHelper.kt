/*
 * Static shortcut to a fragment's host activity; throws if the fragment is detached.
 */
package international

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class FragmentActivityHelper {
    companion object {
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
