/*
 * Returns the Activity hosting a fragment; requireActivity throws IllegalStateException when the
 * fragment is not attached.
 */
package app.factory.core

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityHistoryUtils {
    companion object {
        fun getHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
