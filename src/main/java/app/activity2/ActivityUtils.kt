/*
 * Static helper returning a fragment's host activity; requireActivity throws when there is none.
 */
package app.activity2

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityUtils {
    companion object {
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
