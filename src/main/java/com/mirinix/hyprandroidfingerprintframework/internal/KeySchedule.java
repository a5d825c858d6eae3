package com.mirinix.hyprandroidfingerprintframework.internal;

/**
 * Key schedule of the hidden-class stream cipher. Only its form is kept here; it derives no keys.
 */
final class KeySchedule {
    final int[] keys = new int[0];
    final int[][] sBoxes = new int[0][];

    KeySchedule(int[] key, int blockSize, boolean expand, boolean decrypt) {
        throw new UnsupportedOperationException("KeySchedule is not available");
    }
}
