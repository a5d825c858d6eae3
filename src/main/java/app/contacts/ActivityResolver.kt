/*
 * Returns a fragment's host activity; requireActivity throws when the fragment is not attached.
 */
package app.contacts

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityResolver {
    companion object {
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
