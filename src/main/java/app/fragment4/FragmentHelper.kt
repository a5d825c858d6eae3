/*
 * Returns a fragment's host activity through requireActivity, which throws IllegalStateException
 * when the fragment is not attached.
 */
package app.fragment4

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentHelper {
    companion object {
        fun hostActivityOf(fragment: Fragment): Activity =
            fragment.requireActivity()
    }
}
