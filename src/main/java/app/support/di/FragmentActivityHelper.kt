/*
 * Returns the fragment's host Activity through requireActivity, which throws when the fragment is
 * not attached.
 */
package app.support.di

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityHelper {
    companion object {
        fun getActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
