/*
 * Lets code that holds only a Fragment reach its host Activity; requireActivity throws if the
 * fragment is not attached.
 */
package app.activity.di

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentActivityHelpers {
    companion object {
        fun requireHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
