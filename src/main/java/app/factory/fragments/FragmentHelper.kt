/*
 * Exposes a static helper that returns a fragment's host activity, throwing if the fragment is not
 * attached.
 */
package app.factory.fragments

import android.app.Activity
import androidx.fragment.app.Fragment

public abstract class FragmentHelper {
    companion object {
        fun getHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
