package com.mirinix.hyprandroidcommon.internal;

/**
 * Keystream of the hidden-lookup decoder. Left unwritten on purpose (compile-only): no working decoder.
 */
final class KeystreamGenerator {

    private KeystreamGenerator() {
    }

    static long[] createState(int key, int param) {
        throw new UnsupportedOperationException("hidden-lookup decoder is not written");
    }

    static void advance(long[] maskA, long[] maskB, short index) {
        throw new UnsupportedOperationException("hidden-lookup decoder is not written");
    }
}
