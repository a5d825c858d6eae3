/*
 * A static helper that returns a fragment's host activity, throwing if the fragment is not
 * attached.
 */
package app.galrevik

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentHelper {
    companion object {
        fun getActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
