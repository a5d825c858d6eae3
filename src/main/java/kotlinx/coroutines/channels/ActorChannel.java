/*
 * Coroutine channel that runs as a job over a delegate channel and closes that channel when the
 * coroutine completes or is cancelled.
 */
package kotlinx.coroutines.channels;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ActorChannel extends DelegatingChannel implements ReceiveChannelWrapper {

    public ActorChannel(CoroutineContext parentContext, DuplexChannel channel) {
        super(parentContext, channel, true, true);
    }

    @Override
    public void onCancelledInternal(Throwable cause, boolean handled) {
        // close returns false when the delegate was already closed; the cause is then sent to the
        // context's exception handler only if no one else handled it.
        if (!this.getDelegate().close(cause) && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
        }
    }

    @Override
    public void onCompleted(Object value) {
        // On normal completion the delegate is closed with no cause, because mask 1 makes
        // closeDefault pass null.
        onReceivedUnit((Unit) value);
    }

    public void onReceivedUnit(Unit value) {
        SendingChannel.SendChannelDefaults.closeDefault(this.getDelegate(), null, 1, null);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }
}
