/*
 * Returns a Fragment's host Activity; requireActivity throws when no Activity is attached.
 */
package features.registration

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class ActivityProvider {

    companion object {
        fun hostActivityOf(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
