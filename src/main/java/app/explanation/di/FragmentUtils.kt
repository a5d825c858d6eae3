/*
 * Provides a static helper that returns a fragment's host Activity and throws if the fragment is
 * detached.
 */
package app.explanation.di

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class FragmentUtils {
    companion object{
        fun getActivity(fragment: Fragment):Activity=fragment.requireActivity()
    }
}
