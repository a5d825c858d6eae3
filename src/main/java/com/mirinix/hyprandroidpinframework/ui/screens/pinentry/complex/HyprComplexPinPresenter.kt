/*
 * Contract the complex PIN fragment calls: onCompleted with the entered PIN and an input-clearing
 * callback, and onCancel to cancel.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface

interface HyprComplexPinPresenter {
    fun onCompleted(activity: HyprBaseActivity, pin:String, onFail: Function0<Unit>)
    fun onCancel(activity: IxroZaActivityInterface)
}
