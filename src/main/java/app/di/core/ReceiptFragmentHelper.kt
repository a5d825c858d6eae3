/*
 * Gives fragment code a way to reach the activity that hosts a given fragment.
 */
package app.di.core

import android.app.Activity
import androidx.fragment.app.Fragment

abstract class ReceiptFragmentHelper {

    companion object {
        fun getHostActivity(
            fragment: Fragment
        ): Activity = fragment.requireActivity()
    }
}
