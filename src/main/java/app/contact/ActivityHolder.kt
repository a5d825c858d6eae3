package app.contact

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Gives access to the activity that hosts a fragment.
 */
abstract class ActivityHolder  {
    companion object {
        fun getHostActivity(fragment: Fragment): Activity {
            // Throws IllegalStateException if the fragment is not attached to an activity.
            return fragment.requireActivity()
        }
    }
}
