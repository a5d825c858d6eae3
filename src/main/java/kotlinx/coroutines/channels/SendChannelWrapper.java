/*
 * Adapts a ResumableContinuation to the ChannelWaiter interface by forwarding registerCancellation
 * to it with the same segment and index.
 */
package kotlinx.coroutines.channels;

import app.coroutines2.ChannelWaiter;
import app.coroutines2.ResumableContinuation;

import app.segments.QueueSegment;

public final class SendChannelWrapper implements ChannelWaiter {
    public final ResumableContinuation channel;

    public SendChannelWrapper(ResumableContinuation channel) {
        this.channel = channel;
    }

    @Override
    public void registerCancellation(QueueSegment segment, int index) {
        this.channel.registerCancellation(segment, index);
    }
}
