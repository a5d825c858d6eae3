/*
 * Resolves the activity hosting a fragment through requireActivity, which throws when the fragment
 * is not attached.
 */
package app.di.login

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentHost {
    companion object {
        fun getHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
