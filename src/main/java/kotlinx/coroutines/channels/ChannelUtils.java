/*
 * Static entry points that forward cancel-after-consumption to ChannelCancelHelper and sending an
 * element to SendHelper.
 */
package kotlinx.coroutines.channels;

public abstract class ChannelUtils {
    public static final void cancelConsumed(ReceivingChannel channel, Throwable cause) {
        ChannelCancelHelper.cancelConsumed(channel, cause);
    }

    public static final Object sendElement(SendingChannel channel, Object element) {
        return SendHelper.sendElement(channel, element);
    }
}
