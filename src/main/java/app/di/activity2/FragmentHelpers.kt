/*
 * Looks up the activity hosting a fragment, throwing if it is not attached.
 */
package app.di.activity2

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentHelpers {
    companion object Companion {
        fun activityOf(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
