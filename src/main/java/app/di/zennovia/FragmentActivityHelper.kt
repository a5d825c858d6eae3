/*
 * Returns the fragment's host activity; requireActivity throws if the fragment is detached.
 */
package app.di.zennovia

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityHelper {
    companion object {
        fun activityOf(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
