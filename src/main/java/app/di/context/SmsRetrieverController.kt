/*
 * Wraps the Play services SMS Retriever in a Flow of strings. Collecting startListening starts the
 * retriever, and the receiver is registered for the retrieved-SMS broadcast only once that task
 * succeeds, accepting it only from senders holding the retriever's send permission. A failed start
 * cancels the flow, and when collection ends awaitClose unregisters the receiver.
 */
package app.di.context

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.mivania.usermgmt.data.SmsBroadcastReceiver
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class SmsRetrieverController(private val context: Context) {

    private lateinit var receiver: SmsBroadcastReceiver

    private fun unregisterReceiver() {
        // runCatching absorbs the exception thrown when the receiver was never registered, as
        // happens when the retriever task fails.
        runCatching { context.unregisterReceiver(receiver) }
    }

    @SuppressLint("InlinedApi")
    suspend fun startListening(): Flow<String> = callbackFlow {
        // The receiver is given the flow's producer scope.
        receiver = SmsBroadcastReceiver(this)

        val client = SmsRetriever.getClient(context)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // Successfully started retriever, register a BroadcastReceiver
            // to receive the message event from SmsRetriever
            context.registerReceiver(
                receiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED,
            )
        }
        task.addOnCanceledListener { Timber.d("Receiver canceled") }
        task.addOnCompleteListener { Timber.d("Receiver completed") }
        task.addOnFailureListener { e -> cancel("Failed", e) }

        // Keeps the flow open until the collector stops or the failure listener cancels it.
        awaitClose {
            unregisterReceiver()
        }
    }
}
