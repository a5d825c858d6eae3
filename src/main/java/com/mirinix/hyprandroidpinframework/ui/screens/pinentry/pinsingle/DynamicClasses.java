package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pinsingle;

/**
 * Hidden class lookup. Only its call form is kept here; it resolves nothing.
 */
public final class DynamicClasses {
    private DynamicClasses() {
    }

    public static Object lookup(int first, int second, int third) {
        throw new UnsupportedOperationException("DynamicClasses is not available");
    }
}
