package app.twofactor

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class HostActivityProvider {
    /**
     * Only call this while the fragment is attached to an activity.
     */
    companion object {
        /**
         * @throws java.lang.IllegalStateException if there is no attached activity.
         */
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
