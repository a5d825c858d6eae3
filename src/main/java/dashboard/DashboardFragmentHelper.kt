/*
 * Static helper returning a fragment's host activity; requireActivity throws when the fragment is
 * unattached.
 */
package dashboard

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class DashboardFragmentHelper {

    companion object {
        fun requireHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
