package app.melrabex.di

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityUtils {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    companion object {
        /**
         * Returns the activity hosting the given fragment.
         */
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
