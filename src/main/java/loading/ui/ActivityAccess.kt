package loading.ui

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Gives access to the activity hosting a [androidx.fragment.app.Fragment].
 */
abstract class ActivityAccess private constructor() {

    /**
     * The private constructor means only this companion function is usable.
     */
    companion object {

        /**
         * Returns the hosting
         * [Activity][android.app.Activity].
         *
         * @throws [IllegalStateException.class] If the fragment's host activity is `null`.
         */
        fun requireHostActivity(fragment: Fragment): Activity {
            // This throws IllegalStateException when the fragment is not attached to an activity.
            return fragment.requireActivity()
        }
    }
}
