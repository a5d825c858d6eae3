/*
 * Returns the activity hosting a MeldavexHomeView through requireActivity, which throws when no
 * activity is attached.
 */
package activity.compose

import android.app.Activity
import com.mivania.meldavex.myactivity.MeldavexHomeView

abstract class FragmentActivityHelper {
    companion object {
        fun activityOf(fragment: MeldavexHomeView): Activity = fragment.requireActivity()
    }
}
