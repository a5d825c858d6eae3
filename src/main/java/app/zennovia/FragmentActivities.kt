/*
 * Returns a fragment's host Activity through requireActivity, which throws IllegalStateException
 * when the fragment is not attached.
 */
package app.zennovia

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class FragmentActivities {
    companion object {
        fun hostActivityOf(fragment: Fragment): Activity =
            fragment.requireActivity()
    }
}
