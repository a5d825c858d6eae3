/*
 * Broadcast receiver that turns a dialog answer into a callback: subclasses implement onPositive
 * and onNegative, and null intents or unmatched actions are ignored.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class Receiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        if (intent == null) return
        // A null action never reaches getAction and falls through to the empty else branch.
        when (intent.action?.let { HyprQuestionDialog.Action.getAction(it) }) {
            HyprQuestionDialog.Action.POSITIVE -> onPositive()
            HyprQuestionDialog.Action.NEGATIVE -> onNegative()
            else -> {
            }
        }
    }

    abstract fun onNegative()
    abstract fun onPositive()
}
