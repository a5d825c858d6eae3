/*
 * Okio sink wrapper that reports I/O failures to a callback instead of throwing them. The first
 * IOException from write, flush or close sets failed and passes the exception to onError. After
 * that, write drops incoming bytes without touching the delegate, while flush and close still call
 * through.
 */
package app.io;

import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ErrorCatchingSink extends ForwardingSink {

    public final Function1 onError;
    public boolean failed;

    public ErrorCatchingSink(Sink delegate, Function1 onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        if (failed) {
            // Skipping consumes byteCount bytes from source, so the caller's buffer still drains
            // as if the bytes were written.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }
}
