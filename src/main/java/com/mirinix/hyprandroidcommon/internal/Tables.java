package com.mirinix.hyprandroidcommon.internal;

/**
 * Substitution tables of the hidden-lookup decoder. Left empty on purpose (compile-only): no working decoder.
 */
final class Tables {
    static final int[][] CoreModule = new int[0][];

    private Tables() {
    }
}
