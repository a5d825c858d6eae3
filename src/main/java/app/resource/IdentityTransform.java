package app.resource;

import android.content.Context;

import b1.u;

import java.security.MessageDigest;

import z0.k;

/**
 * No-op transformation.
 */
public final class IdentityTransform implements k {

    public static final k instance = new IdentityTransform();

    public static IdentityTransform getInstance() {
        // The cast always succeeds because the final field is only ever assigned an
        // IdentityTransform.
        return (IdentityTransform) instance;
    }

    @Override
    public u b(Context context, u resource, int outWidth, int outHeight) {
        // Returns the input unchanged and ignores the requested width and height.
        return resource;
    }

    @Override
    public void a(MessageDigest digest) {
        // Do nothing.
    }
}
