/*
 * Collects ints and byte arrays in call order while keeping a running byte count, then writes them
 * into one ByteBuffer of exactly that size in the platform's native byte order.
 */
package com.mirinix.crypto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

final class ByteBufferBuilder
{
    /**
     * Byte widths used for the running size: 1, 2 and 4.
     */
    public enum ByteType
    {
        BYTE_TYPE(Byte.BYTES),
        SHORT_TYPE(Short.BYTES),
        INTEGER_TYPE(Integer.BYTES);

        int size = 0;

        ByteType(int size)
        {
            this.size = size;
        }
    }

    public static class Builder
    {
        private int size = 0;
        private ByteOrder byteOrder = ByteOrder.nativeOrder();
        private List<Object> values = new ArrayList<>();

        public final Builder addInt(int value)
        {
            this.size += ByteType.INTEGER_TYPE.size;
            this.values.add(Integer.valueOf(value));

            return this;
        }

        /**
         * A null array is skipped and adds nothing to the size, so it leaves no gap in the output.
         */
        public final Builder addBytes(byte[] bytes)
        {
            if(bytes != null)
            {
                this.size += bytes.length * ByteType.BYTE_TYPE.size;
                this.values.add(bytes);
            }

            return this;
        }

        /**
         * Example: addInt(7).addBytes(three bytes) allocates 4 + 3 = 7 bytes. After the puts, the
         * buffer's position is at its end, so callers must flip or rewind it before reading.
         */
        public final ByteBuffer build()
        {
            ByteBuffer buffer = ByteBuffer.allocate(size);

            buffer.order(this.byteOrder);

            for(Object value : this.values)
            {
                if(value instanceof Integer)
                {
                    buffer.putInt((Integer)value);
                }
                else if(value instanceof byte[])
                {
                    buffer.put((byte[])value);
                }
                else
                {
                    // values is private and only addInt and addBytes add to it, so only these two
                    // types ever reach this loop.
                    throw new UnsupportedOperationException("only integers and byte[] are currently supported for building buffers");
                }
            }

            return buffer;
        }
    }
}
