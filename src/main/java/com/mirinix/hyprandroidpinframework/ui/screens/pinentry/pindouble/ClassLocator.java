package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble;

/**
 * Hidden class lookup. Only its call form is kept here; it resolves nothing.
 */
public final class ClassLocator {
    private ClassLocator() {
    }

    public static Object locate(int first, int second, int third) {
        throw new UnsupportedOperationException("ClassLocator is not available");
    }
}
