/*
 * Chooses a channel implementation from a capacity code and an overflow policy: a suspending
 * buffer becomes a BufferChannel and a dropping policy becomes an OverflowChannel.
 * createWithDefaults fills omitted arguments from a bit mask before calling create.
 */
package kotlinx.coroutines.channels;

import kotlin.jvm.functions.Function1;

public abstract class ChannelFactory {
    public static final DuplexChannel create(int capacity, OverflowPolicy onBufferOverflow, Function1 onUndeliveredElement) {
        BufferChannel channel;
        if (capacity != -2) {
            if (capacity != -1) {
                // Capacity 0 gives BufferChannel(0) under SUSPEND or a one-slot OverflowChannel
                // otherwise; Integer.MAX_VALUE gives BufferChannel(MAX_VALUE) under any policy;
                // any other value, for example 10 with DROP_OLDEST, gives OverflowChannel(10,
                // DROP_OLDEST, handler).
                channel = capacity != 0
                        ? capacity != Integer.MAX_VALUE
                        ? onBufferOverflow == OverflowPolicy.SUSPEND
                        ? new BufferChannel(capacity, onUndeliveredElement)
                        : new OverflowChannel(capacity, onBufferOverflow, onUndeliveredElement)
                        : new BufferChannel(Integer.MAX_VALUE, onUndeliveredElement)
                        : onBufferOverflow == OverflowPolicy.SUSPEND
                        ? new BufferChannel(0, onUndeliveredElement)
                        : new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
            } else {
                // A capacity of -1 requests a conflated channel, which only supports the default policy.
                if (onBufferOverflow != OverflowPolicy.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }
                // One slot with DROP_OLDEST keeps only the most recently sent element.
                channel = new OverflowChannel(1, OverflowPolicy.DROP_OLDEST, onUndeliveredElement);
            }
        } else {
            // Capacity -2 takes its size from DuplexChannel.Factory.getDefaultCapacity() under
            // SUSPEND; with any other policy it becomes a one-slot OverflowChannel.
            channel = onBufferOverflow == OverflowPolicy.SUSPEND
                    ? new BufferChannel(DuplexChannel.Factory.getDefaultCapacity(), onUndeliveredElement)
                    : new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
        }
        return channel;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public static DuplexChannel createWithDefaults(int capacity, OverflowPolicy onBufferOverflow, Function1 onUndeliveredElement, int mask, Object unused) {
        // Example: mask 5 (bits 1 and 4) becomes create(0, onBufferOverflow, null), which keeps
        // only the given policy.
        return create(
                (mask & 1) != 0 ? 0 : capacity,
                (mask & 2) != 0 ? OverflowPolicy.SUSPEND : onBufferOverflow,
                (mask & 4) != 0 ? null : onUndeliveredElement
        );
    }
}
