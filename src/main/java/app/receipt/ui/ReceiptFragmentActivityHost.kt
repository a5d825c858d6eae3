/*
 * Returns the fragment's host activity; requireActivity throws IllegalStateException when the
 * fragment is not attached.
 */
package app.receipt.ui

import android.app.Activity
import androidx.fragment.app.Fragment

internal abstract class ReceiptFragmentActivityHost {
    companion object ReceiptActivityProvider {
        fun requireHostActivity(fragment: Fragment): Activity =
            fragment.requireActivity()
    }
}
