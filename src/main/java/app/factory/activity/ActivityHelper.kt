/*
 * Returns the Activity hosting a fragment, throwing IllegalStateException when the fragment is not
 * attached.
 */
package app.factory.activity

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityHelper {

    companion object {
        fun getActivityFromFragment(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }

}
