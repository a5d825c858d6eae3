/*
 * Collects byte arrays and writes them, in the order they were added, into one heap ByteBuffer.
 * put adds each array's length, times a per-byte size read reflectively, to a running total and
 * stores the array. build allocates exactly that total, applies the order (native by default,
 * since nothing here changes it) and copies every chunk. The returned buffer's position is left at
 * the end, so a caller must flip or rewind it before reading.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.mirinix.hyprandroidcommon.asm.Fido2Authenticator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class ByteBufferBuilder$Builder {
    private final List chunks = new ArrayList();
    private ByteOrder order = ByteOrder.nativeOrder();
    private int size = 0;

    public ByteBufferBuilder$Builder put(byte[] bytes) {
        try {
            int length = bytes.length;
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // The byte size is read reflectively from a class resolved at runtime
            Object byteType = ((Class) Fido2Authenticator.resolveClass(452 - KeyEvent.keyCodeFromString(""), 87 - TextUtils.getOffsetBefore("", 0), (char) (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1))).getField("BYTE_TYPE").get(null);
            int byteSize;
            try {
                byteSize = ((Integer) ((Class) Fido2Authenticator.resolveClass(452 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 87 - Gravity.getAbsoluteGravity(0, 0), (char) KeyEvent.normalizeMetaState(0))).getMethod("getSize", (Class[]) null).invoke(byteType, (Object[]) null)).intValue();
            } catch (Throwable e) {
                // Unwrap the reflective wrapper and rethrow the original exception
                Throwable cause = e.getCause();
                // Reflective invoke wraps a thrown exception as its cause, so the cause is
                // rethrown to show callers the original error.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // build allocates this total, so it must cover every chunk's length or buffer.put
            // throws BufferOverflowException.
            this.size += length * byteSize;
            this.chunks.add(bytes);
            return this;
        } catch (Throwable t) {
            // sneakyThrow never returns; its RuntimeException return type only lets this throw
            // statement compile while passing checked exceptions through unchanged.
            throw sneakyThrow(t);
        }
    }

    public ByteBuffer build() {
        ByteBuffer buffer = ByteBuffer.allocate(this.size);
        buffer.order(this.order);
        for (Object chunk : this.chunks) {
            if (chunk instanceof Integer) {
                buffer.putInt(((Integer) chunk).intValue());
            } else if (chunk instanceof byte[]) {
                buffer.put((byte[]) chunk);
            }
        }
        return buffer;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
