/*
 * Returns a fragment's host activity; requireActivity throws IllegalStateException when the
 * fragment is detached.
 */
package app.injection.loading

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentUtils {

    companion object {
        fun getHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }

}
