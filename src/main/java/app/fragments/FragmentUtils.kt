package app.fragments

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentUtils {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    companion object {
        /**
         * Returns the activity the given fragment is attached to
         */
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
