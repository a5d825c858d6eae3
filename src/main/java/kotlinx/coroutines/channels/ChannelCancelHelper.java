/*
 * Cancels a channel after its consumer stops: a null cause cancels with null, a
 * CancellationException is passed through as is, and any other failure is wrapped in a new
 * CancellationException.
 */
package kotlinx.coroutines.channels;

import java.util.concurrent.CancellationException;

import app.coroutines2.CoroutineExceptions;

public abstract class ChannelCancelHelper {
    public static final void cancelConsumed(ReceivingChannel channel, Throwable cause) {
        channel.cancel(cause != null
                ? (cause instanceof CancellationException ? (CancellationException) cause : CoroutineExceptions.cancellationException("Channel was consumed, consumer had failed", cause))
                : null);
    }
}
