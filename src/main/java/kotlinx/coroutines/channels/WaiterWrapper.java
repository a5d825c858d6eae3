/*
 * Holds a ChannelWaiter and renders it as WaiterEB( followed by the waiter's own string and a
 * closing parenthesis.
 */
package kotlinx.coroutines.channels;

import app.coroutines2.ChannelWaiter;

public final class WaiterWrapper {

    public final ChannelWaiter waiter;

    public WaiterWrapper(ChannelWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WaiterEB(");
        sb.append(this.waiter);
        sb.append(')');
        return sb.toString();
    }
}
