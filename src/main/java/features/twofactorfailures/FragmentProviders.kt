/*
 * Returns a fragment's host Activity; requireActivity throws if the fragment is not attached.
 */
package features.twofactorfailures

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentProviders {
    companion object {
        fun getHostActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
