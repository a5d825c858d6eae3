/*
 * Relays SMS Retriever broadcasts into a coroutine producer. A successful retrieval sends the
 * message text into the channel, and a timeout closes the channel with an error. Other actions and
 * statuses are ignored.
 */
package com.mivania.usermgmt.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.mivania.app.coroutines2.closeWithError

import kotlinx.coroutines.channels.ProducerScope

internal class SmsBroadcastReceiver(
    private val callBack: ProducerScope<String>
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent?.action == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
            var extras = intent.extras
            // A missing extra or one that is not a Status gives a null code, which matches no
            // branch.
            when ((extras?.get(SmsRetriever.EXTRA_STATUS) as? Status)?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    var message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE)

                    // trySend never suspends; if the channel is full or closed, the message is
                    // dropped.
                    callBack.trySend((message as String)).isSuccess

                }
                CommonStatusCodes.TIMEOUT -> {
                    closeWithError(callBack, "Timeout", RuntimeException("Timeout"))
                    // Waiting for SMS timed out

                }
            }
        }
    }
}
