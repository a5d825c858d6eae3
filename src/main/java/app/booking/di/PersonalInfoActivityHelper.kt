/*
 * Returns the Activity hosting a fragment by calling requireActivity, which throws if the fragment
 * is not attached.
 */
package app.booking.di

import android.app.Activity
import androidx.fragment.app.Fragment

abstract  class PersonalInfoActivityHelper {
    companion object {
        fun getActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
