/*
 * Glide Resource around a byte array. get returns that same array, the reported size is its length
 * in bytes, and recycle releases nothing.
 */
package app.glide;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/**
 * {@link Resource}的简单实现，它将其数据作为{@code byte[]}返回。
 */
public class BytesResource implements Resource {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // A null array is rejected here with NullPointerException, so get and getSize never see
        // null.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
