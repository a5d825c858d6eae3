package app.resource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/**
 * Resource that holds a single non-null object.
 */
public abstract class WrappedResource implements Resource {
    /**
     * Final and public, so the held object can never be swapped after construction.
     */
    public final Object data;

    public WrappedResource(Object data) {
        this.data = Preconditions.checkNotNull(data);
    }

    // Runtime class of the held object.
    @Override
    public Class getResourceClass() {
        return data.getClass();
    }

    @Override
    public final Object get() {
        return data;
    }

    @Override
    public final int getSize() {
        // Always reports 1, however large the held object is.
        return 1;
    }

    @Override
    public void recycle() {
    }
}
