package app.di.fragments

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * A small wrapper over requireActivity()
 */
object ActivityResolver {
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity.
     */
    @JvmStatic
    fun resolveActivity(fragment: Fragment): Activity = fragment.requireActivity()
}
