/*
 * Returns every resource unchanged and adds nothing to the disk cache key, with one shared
 * instance reachable by field or getter.
 */
package app.resource;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

/**
 * No-op transformation.
 */
public final class IdentityTransform implements Transformation {

    public static final Transformation instance = new IdentityTransform();

    public static IdentityTransform getInstance() {
        // The cast always succeeds, since the final field holds an IdentityTransform.
        return (IdentityTransform) instance;
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Do nothing.
    }
}
