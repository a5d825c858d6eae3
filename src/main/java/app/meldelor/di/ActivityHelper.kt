package app.meldelor.di

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
internal abstract class ActivityHelper {
    companion object {
        // Supplies the activity hosting the given fragment
        fun requireActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
