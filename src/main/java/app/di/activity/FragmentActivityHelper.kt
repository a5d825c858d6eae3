/*
 * Resolves a fragment's host activity; requireActivity throws when the fragment is detached.
 */
package app.di.activity

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityHelper {
    companion object {

        fun getActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
