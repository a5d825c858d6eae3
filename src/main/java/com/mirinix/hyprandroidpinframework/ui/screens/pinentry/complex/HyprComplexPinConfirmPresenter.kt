/*
 * Confirms a new pin during enrollment. It keeps the first entry as expectedPin; when the second
 * entry completes, a mismatch shows a retry dialog and calls onFail, while a match passes both
 * values to onPinEntryComplete of IxroZaDoubleEnrollPresenter. onCancel forwards the activity to
 * the base class.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprQuestionDialog
import com.mirinix.hyprandroidpinframework.R
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivity
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble.IxroZaDoubleEnrollPresenter

/**
 * expectedPin is the pin that HyprComplexPinConfirmFragment read from its arguments.
 */
internal class HyprComplexPinConfirmPresenter(
    private val expectedPin: String,
    view: HyprComplexPinFragment
): IxroZaDoubleEnrollPresenter(view), HyprComplexPinPresenter {

    override fun onCancel(activity: IxroZaActivityInterface) {
        super.onCancel(activity)
    }

    // Confirmation step requires an exact match with the first entered pin
    override fun onCompleted(activity: HyprBaseActivity, pin: String, onFail: () -> Unit) {
        // Plain string equality, so case and length both count: "Ab12" against "ab12" is a
        // mismatch.
        if (expectedPin != pin) {
            HyprQuestionDialog.show(
                activity.supportFragmentManager,
                R.string.hypr_complex_pin_not_confirmed,
                positiveButtonResId = R.string.hypr_try_again,
                negativeButtonResId = R.string.hypr_cancel,
                themeResId = R.style.HyprComplexPinDialogTheme)
            onFail.invoke()
            // Returns so that a mismatch never reaches enrollment.
            return
        }

        // Only a IxroZaActivity completes enrollment; any other activity gets neither completion
        // nor onFail.
        if (activity is IxroZaActivity) {
            // expectedPin and pin are equal at this point, so both arguments carry the same value.
            onPinEntryComplete(activity as IxroZaActivityInterface, expectedPin, pin)
        }
    }
}
