/*
 * Channel that is also a coroutine job. Every send, receive, select clause, iterator and close
 * call goes to the delegate channel, while cancellation is applied to both the delegate and this
 * coroutine. cancel builds a default JobCancellationException when it is given null, and
 * cancelImpl turns any cause into a CancellationException and then cancels the delegate first and
 * the coroutine second. Subclasses reach the delegate through getDelegate to close it when their
 * coroutine ends.
 */
package kotlinx.coroutines.channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobCancellationException;

import app.coroutines2.CoroutineBase;
import app.coroutines2.JobBase;

import app.selects.SelectionClause;

public abstract class DelegatingChannel extends CoroutineBase implements DuplexChannel {

    public final DuplexChannel delegate;

    public DelegatingChannel(CoroutineContext parentContext, DuplexChannel delegate, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        this.delegate = delegate;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Returning early once cancelled keeps repeated cancel calls from cancelling the delegate
        // and the coroutine a second time.
        if (isCancelled()) return;
        cancelImpl(cause != null ? cause : new JobCancellationException(JobBase.cancellationMessage(this), null, this));
    }

    @Override
    public void cancelImpl(Throwable cause) {
        // The one converted exception goes to both the delegate and the coroutine, so both report
        // the same cause.
        CancellationException e = JobBase.toCancellationExceptionDefault(this, cause, null, 1, null);
        this.delegate.cancel(e);
        cancelCoroutine(e);
    }

    @Override
    public boolean close(Throwable e) {
        // Closing only affects the delegate; this coroutine is neither cancelled nor completed by
        // it.
        return this.delegate.close(e);
    }

    @Override
    public SelectionClause getReceiveClause() {
        return this.delegate.getReceiveClause();
    }

    @Override
    public void invokeOnClose(Function1 handler) {
        this.delegate.invokeOnClose(handler);
    }

    public final DuplexChannel getDelegate() { return this.delegate; }

    @Override
    public ElementIterator iterator() { return this.delegate.iterator(); }

    @Override
    public boolean isClosedForSend() { return this.delegate.isClosedForSend(); }

    @Override
    public SelectionClause getReceiveResultClause() { return this.delegate.getReceiveResultClause(); }

    @Override
    public Object tryReceive() { return this.delegate.tryReceive(); }

    @Override
    public Object receiveResult(Continuation continuation) {
        Object result = this.delegate.receiveResult(continuation);
        // The suspension marker is fetched but not needed; the delegate's result is passed through as is.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }

    @Override
    public Object trySend(Object element) { return this.delegate.trySend(element); }

    @Override
    public Object send(Object element, Continuation continuation) {
        return this.delegate.send(element, continuation);
    }

    @Override
    public Object receive(Continuation continuation) {
        return this.delegate.receive(continuation);
    }
}
