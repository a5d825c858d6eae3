/*
 * Gives static access to the Activity hosting a Fragment; requireActivity throws if the fragment
 * is not attached.
 */
package app.onlineservices

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ActivityHelper {
    companion object {
        fun activityFrom(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
