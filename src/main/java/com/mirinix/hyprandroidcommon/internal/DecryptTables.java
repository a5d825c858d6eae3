package com.mirinix.hyprandroidcommon.internal;

/**
 * Tables of the hidden-lookup decoder. Left empty on purpose (compile-only): no working decoder.
 */
final class DecryptTables {
    static final byte[] sbox = new byte[0];
    static final int[] table0 = new int[0];
    static final int[] table1 = new int[0];
    static final int[] table2 = new int[0];
    static final int[] table3 = new int[0];

    private DecryptTables() {
    }

    static int[] expandKey(byte[] key, int rounds) {
        throw new UnsupportedOperationException("hidden-lookup decoder is not written");
    }
}
