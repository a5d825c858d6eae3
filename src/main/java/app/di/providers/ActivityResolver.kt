/*
 * Returns a fragment's host activity and fails when the fragment is not attached.
 */
package app.di.providers

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityResolver{

    companion object {
        fun requireHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
