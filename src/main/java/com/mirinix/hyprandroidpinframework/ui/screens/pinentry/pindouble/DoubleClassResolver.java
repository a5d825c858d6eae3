package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble;

/**
 * Hidden class lookup. Only its call form is kept here; it resolves nothing.
 */
public final class DoubleClassResolver {
    private DoubleClassResolver() {
    }

    public static Object resolve(int first, int second, int third) {
        throw new UnsupportedOperationException("DoubleClassResolver is not available");
    }
}
