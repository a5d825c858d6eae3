package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pinsingle;

/**
 * Hidden class lookup. Only its call forms are kept here; it resolves nothing.
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Object resolve(int first, int second, int third) {
        throw new UnsupportedOperationException("ClassResolver is not available");
    }

    public static Object resolveClass(int first, int second, int third) {
        return resolve(first, second, third);
    }
}
