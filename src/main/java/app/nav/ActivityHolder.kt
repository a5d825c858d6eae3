/*
 * Returns the fragment's host activity, throwing IllegalStateException if the fragment is not
 * attached.
 */
package app.nav

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityHolder {
    companion object {
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
