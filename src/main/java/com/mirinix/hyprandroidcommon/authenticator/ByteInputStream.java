package com.mirinix.hyprandroidcommon.authenticator;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/** Reads a byte array in runs: n bytes at a time, or one unsigned byte. */
final class ByteInputStream extends ByteArrayInputStream {

    ByteInputStream(byte[] bytes) {
        super(bytes);
    }

    /** The next n bytes (fewer at the end of the data). */
    byte[] read(int n) {
        int from = pos;
        pos = Math.min(count, pos + Math.max(n, 0));
        return Arrays.copyOfRange(buf, from, pos);
    }

    int readUnsigned() {
        return read();
    }
}
