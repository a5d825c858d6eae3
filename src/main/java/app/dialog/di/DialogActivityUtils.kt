package app.dialog.di

import android.app.Activity
import androidx.fragment.app.DialogFragment

/** Provides the host Activity of a DialogFragment. */
abstract class DialogActivityUtils {

    companion object {

        /**
         * Gets the host Activity of [fragment].
         *
         * @return The host Activity
         */
        fun getHostActivity(fragment: DialogFragment): Activity {
            // requireActivity throws IllegalStateException if the dialog is not attached, so call
            // this only while it is attached.
            return fragment.requireActivity()
        }
    }
}
