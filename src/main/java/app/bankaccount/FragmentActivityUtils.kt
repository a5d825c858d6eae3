/*
 * Exposes a static helper that returns a fragment's host activity through requireActivity, which
 * throws when the fragment is detached.
 */
package app.bankaccount

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityUtils {

    companion object {
        fun requireHostActivity(fragment: Fragment): Activity =
            fragment.requireActivity()
    }
}
