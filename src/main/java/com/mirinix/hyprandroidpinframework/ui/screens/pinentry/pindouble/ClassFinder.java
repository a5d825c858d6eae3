package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble;

/**
 * Hidden class lookup. Only its call form is kept here; it resolves nothing.
 */
public final class ClassFinder {
    private ClassFinder() {
    }

    public static Object find(int first, int second, int third) {
        throw new UnsupportedOperationException("ClassFinder is not available");
    }
}
