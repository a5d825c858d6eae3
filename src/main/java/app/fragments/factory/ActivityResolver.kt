package app.fragments.factory

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Activity resolution helper.
 */
internal abstract class ActivityResolver {
    /**
     * A companion object on an abstract class, so callers use it without an instance.
     */
    companion object {
        /**
         * Require the hosting Activity for the given Fragment.
         * Throws if not attached (same behavior as requireActivity()).
         */
        fun requireHostActivity(fragment: Fragment): Activity =
            fragment.requireActivity()
    }
}
