/*
 * Returns the activity hosting a fragment; requireActivity throws if it is detached.
 */
package app.di.host

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityLookup {
    companion object {

        fun getActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }

    }
}
