/*
 * Receiving side of a channel: suspending and non-suspending receive, select clauses, iteration
 * and cancellation.
 */
package kotlinx.coroutines.channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import app.selects.SelectionClause;

public interface ReceivingChannel {
    SelectionClause getReceiveClause();

    void cancel(CancellationException cause);

    Object receiveResult(Continuation continuation);

    ElementIterator iterator();

    SelectionClause getReceiveResultClause();

    Object tryReceive();

    Object receive(Continuation continuation);

    abstract class ReceiveChannelDefaults {
        /**
         * Fills default arguments: bit 1 of mask replaces cause with null, and a non-null last
         * argument is rejected with UnsupportedOperationException.
         */
        public static void cancelDefault(ReceivingChannel channel, CancellationException cause, int mask, Object unused) {
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
            }
            channel.cancel((mask & 1) != 0 ? null : cause);
        }
    }
}
