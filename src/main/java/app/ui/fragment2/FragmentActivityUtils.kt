/*
 * Resolves a fragment's host activity through requireActivity, which throws IllegalStateException
 * when no activity is attached.
 */
package app.ui.fragment2

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class FragmentActivityUtils {
    companion object FragmentActivityLocator {
        fun requireHostActivity(fragment: Fragment): Activity =
            fragment.requireActivity()
    }
}
