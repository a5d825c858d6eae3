/*
 * Returns a fragment's host Activity through requireActivity, which throws when the fragment is
 * detached.
 */
package app.di.fragment2

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityHelper {

    companion object {
        fun requireHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
