/*
 * Returns the Activity hosting a Fragment; requireActivity throws if the fragment is unattached.
 */
package app.fragment3

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class FragmentActivityAccess {

    companion object {
        fun hostActivityOf(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
