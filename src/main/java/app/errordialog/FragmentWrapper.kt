package app.errordialog

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

/**
 * Navigator bound to the given fragment.
 */
class FragmentWrapper(
    fragment: Fragment
) : BaseNavigator(fragment) {
    /** OK on the error dialog closes it. */
    fun onOkButtonClicked() = navigateBack()
}
