package app.fragmentutil

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityHelper {
    companion object {
        /**
         * Returns a non-null reference to this fragment's activity.
         */
        fun requireActivity(fragment: Fragment): Activity {
            // Throws IllegalStateException when the fragment is not attached to an activity.
            return fragment.requireActivity()
        }
    }
}
