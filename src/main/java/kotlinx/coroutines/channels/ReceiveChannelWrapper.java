/*
 * Interface that combines CoroutineHost with SendingChannel and declares no members of its own.
 */
package kotlinx.coroutines.channels;

import app.coroutines2.CoroutineHost;

public interface ReceiveChannelWrapper extends CoroutineHost, SendingChannel {
}
