/*
 * Returns a Fragment's host Activity via requireActivity, which throws if the fragment is
 * detached.
 */
package dashboard.history

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class HistoryActivityHelper {
    companion object {
        fun getActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
