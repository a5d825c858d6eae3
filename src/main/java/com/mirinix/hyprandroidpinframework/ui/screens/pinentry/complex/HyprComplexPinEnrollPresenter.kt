/*
 * Handles the first entry of a new complex PIN by checking it with the fragment's validator. When
 * checkAny returns false, it opens the confirmation screen with that PIN. onCancel is not declared
 * here, so it comes from IxroZaDoubleEnrollPresenter, since this class is not abstract.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView
import com.mirinix.hyprandroidpinframework.R
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.IxroZaValidator
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble.IxroZaDoubleEnrollPresenter

class HyprComplexPinEnrollPresenter(private val validator: IxroZaValidator,
                                    view: HyprBaseScreenView) : IxroZaDoubleEnrollPresenter(view), HyprComplexPinPresenter {
    companion object {
        // Guard counters; the throwing branch is never reached
        private var parityCounter = 0
        private var stepCounter = 1
    }

    override fun onCompleted(activity: HyprBaseActivity, pin: String, onFail: Function0<Unit>) {
        val entry = (parityCounter xor 0x4d) + ((parityCounter and 0x4d) shl 1)
        stepCounter = entry % 128
        if (entry % 2 != 0) {
            // A true result returns with the screen unchanged. A false result adds the
            // confirmation fragment, which carries the entered PIN, to the fragment_pin_activity
            // container.
            if (validator.checkAny(pin)) {
                val previous = stepCounter
                parityCounter = ((previous xor 0x1d) + ((previous and 0x1d) shl 1)) % 128
            } else {
                activity.addFragmentUniqueByResId(
                    R.id.fragment_pin_activity,
                    HyprComplexPinConfirmFragment.newInstance(pin)
                )
                parityCounter = ((stepCounter + 7) % 128)
            }
            return
        }
        validator.checkAny(pin)
        throw NullPointerException()
    }
}
