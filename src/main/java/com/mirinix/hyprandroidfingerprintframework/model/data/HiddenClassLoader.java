package com.mirinix.hyprandroidfingerprintframework.model.data;

/**
 * Hidden class lookup. Only its call form is kept here; it resolves nothing.
 */
public final class HiddenClassLoader {
    private HiddenClassLoader() {
    }

    public static Object loadClass(int first, int second, int third) {
        throw new UnsupportedOperationException("HiddenClassLoader is not available");
    }
}
