package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pinsingle;

/**
 * Hidden class lookup. Only its call form is kept here; it resolves nothing.
 */
public final class SingleClassResolver {
    private SingleClassResolver() {
    }

    public static Object resolve(int first, int second, int third) {
        throw new UnsupportedOperationException("SingleClassResolver is not available");
    }
}
