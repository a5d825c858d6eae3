/*
 * Glide rewinder for ByteBuffer data. The nested Factory wraps whatever data Glide hands it, and
 * each rewindAndGet returns the same buffer object with its read position moved back to the start.
 */
package app.glide;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 将{@link ByteBuffer}的位置重置为0后再返回的{@link DataRewinder}，以便重复读取同一数据。
 */
public class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * 产生ByteBufferRewinder实例的工厂。
     */
    public static class Factory implements DataRewinder.Factory {
        @Override
        public DataRewinder build(Object data) {
            // Data that is not a ByteBuffer makes this cast throw ClassCastException.
            return newRewinder((ByteBuffer) data);
        }

        public DataRewinder newRewinder(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }
    }
}
