/*
 * Returns a fragment's host activity; requireActivity throws if the fragment is detached.
 */
package app.common.fragment

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityUtils {

    companion object {
        fun getHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }

}
