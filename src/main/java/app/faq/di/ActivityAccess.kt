/*
 * Returns the Activity hosting a Fragment, throwing when it is not attached.
 */
package app.faq.di

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityAccess {
    companion object {
        fun activityOf(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
