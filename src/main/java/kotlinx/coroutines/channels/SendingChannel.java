/*
 * Sending side of a channel: suspending and immediate send, close with an optional cause, close
 * callbacks and a check for whether sending is closed.
 */
package kotlinx.coroutines.channels;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendingChannel {
    boolean close(Throwable cause);

    void invokeOnClose(Function1 handler);

    Object trySend(Object element);

    Object send(Object element, Continuation continuation);

    boolean isClosedForSend();

    abstract class SendChannelDefaults {
        /**
         * With mask 1, as ActorChannel passes it, the cause is dropped and close(null) runs; a
         * non-null last argument throws.
         */
        public static boolean closeDefault(SendingChannel channel, Throwable cause, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            return channel.close((mask & 1) != 0 ? null : cause);
        }
    }
}
