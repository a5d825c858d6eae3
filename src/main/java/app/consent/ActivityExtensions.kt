/*
 * Returns a fragment's host Activity via requireActivity, which throws if the fragment is
 * unattached.
 */
package app.consent

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class ActivityExtensions {

    companion object {

        fun fragmentToActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
