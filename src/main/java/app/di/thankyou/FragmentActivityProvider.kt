/*
 * Returns the Activity hosting a fragment; requireActivity throws IllegalStateException when the
 * fragment is not attached.
 */
package app.di.thankyou

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityProvider {

    companion object ActivityFromFragment {
        fun getActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
