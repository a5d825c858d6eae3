/*
 * Shows a question that cannot be cancelled and reports the answer by a local broadcast rather
 * than a direct callback. A listener must be registered with register before the user answers,
 * because a broadcast sent earlier is not delivered to it. The chosen button sends the POSITIVE or
 * NEGATIVE action, and unregister must be given the same receiver object that was registered.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * A question with a positive and a negative button. The answer is broadcast locally to the
 * receivers registered with [register].
 */
class HyprQuestionDialog : DialogFragment() {

    enum class Action(val action: String) {
        POSITIVE("com.mirinix.hyprandroidcommon.QUESTION_POSITIVE"),
        NEGATIVE("com.mirinix.hyprandroidcommon.QUESTION_NEGATIVE");

        /**
         * getAction maps a received intent action back to its constant, and returns null for any
         * other string.
         */
        companion object {
            @JvmStatic
            fun getAction(action: String): Action? = entries.firstOrNull { it.action == action }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Back presses and outside taps cannot close the dialog, so the user can leave it only
        // through one of the two buttons, and each of those sends a broadcast.
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext(), args.getInt(KEY_THEME))
            .setMessage(args.getInt(KEY_MESSAGE))
            .setPositiveButton(args.getInt(KEY_POSITIVE)) { _, _ -> send(Action.POSITIVE) }
            .setNegativeButton(args.getInt(KEY_NEGATIVE)) { _, _ -> send(Action.NEGATIVE) }
        // A title id of 0, the default in show, means no title is set. The message, button and
        // theme ids are used as given, and a theme of 0 lets AlertDialog use its default theme.
        if (args.getInt(KEY_TITLE) != 0) builder.setTitle(args.getInt(KEY_TITLE))
        return builder.create()
    }

    private fun send(action: Action) {
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent(action.action))
    }

    companion object {
        const val TAG = "HyprQuestionDialog"
        private const val KEY_MESSAGE = "message"
        private const val KEY_TITLE = "title"
        private const val KEY_POSITIVE = "positive"
        private const val KEY_NEGATIVE = "negative"
        private const val KEY_THEME = "theme"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, messageResId: Int, titleResId: Int = 0,
                 positiveButtonResId: Int, negativeButtonResId: Int, themeResId: Int) {
            HyprQuestionDialog().apply {
                // The ids travel in the arguments Bundle rather than in fields, so a fragment
                // recreated by the system still finds them in onCreateDialog.
                arguments = Bundle().apply {
                    putInt(KEY_MESSAGE, messageResId)
                    putInt(KEY_TITLE, titleResId)
                    putInt(KEY_POSITIVE, positiveButtonResId)
                    putInt(KEY_NEGATIVE, negativeButtonResId)
                    putInt(KEY_THEME, themeResId)
                }
            }.show(fragmentManager, TAG)
        }

        @JvmStatic
        fun register(context: Context, receiver: Receiver) {
            val filter = IntentFilter()
            Action.entries.forEach { filter.addAction(it.action) }
            // One filter covers both actions, so the same receiver hears either answer.
            // LocalBroadcastManager delivers only within this process.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
        }

        @JvmStatic
        fun unregister(context: Context, receiver: Receiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }
    }
}
