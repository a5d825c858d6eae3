/*
 * Returns a Fragment's hosting Activity and throws if the fragment is detached.
 */
package app.fragment.di

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityAccess {
    companion object {
        fun activityOf(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
