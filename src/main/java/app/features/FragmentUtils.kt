/*
 * Static helper returning a fragment's host activity; throws when the fragment is detached.
 */
package app.features

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class HostActivityProvider {
    companion object {
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
