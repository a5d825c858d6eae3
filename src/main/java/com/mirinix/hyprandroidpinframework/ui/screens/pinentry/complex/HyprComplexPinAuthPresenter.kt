/*
 * Adapts IxroZaSingleVerifyPresenter to HyprComplexPinPresenter for checking a complex pin.
 * onCompleted passes the pin to onPinEntryComplete with null as the second argument and a lambda
 * that shows a retry dialog and then calls onFail; when that lambda runs is decided by
 * onPinEntryComplete. onCancel ignores the activity it is given.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprQuestionDialog
import com.mirinix.hyprandroidpinframework.R
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pinsingle.IxroZaSingleVerifyPresenter

internal class HyprComplexPinAuthPresenter(view: HyprComplexPinFragment)
    : IxroZaSingleVerifyPresenter(view), HyprComplexPinPresenter {

    override fun onCancel(activity: IxroZaActivityInterface) {
        // Calls the base onCancel that takes no activity, so the argument is dropped.
        super.onCancel()
    }

    // On a mismatch a dialog asks the user to try again
    override fun onCompleted(activity: HyprBaseActivity, pin: String, onFail: () -> Unit) {
        onPinEntryComplete(pin, null) {
            HyprQuestionDialog.show(
                activity.supportFragmentManager,
                R.string.hypr_complex_pin_not_match,
                R.string.hypr_complex_pin_not_match_title,
                R.string.hypr_try_again,
                R.string.hypr_cancel,
                R.style.HyprComplexPinDialogTheme)
            // Called as soon as HyprQuestionDialog.show returns, whichever dialog button the user
            // later presses.
            onFail.invoke()
        }
    }
}
