package com.mirinix.hyprandroidcommon.utils;

import java.security.SecureRandom;

public class TracerUtils {
    private static int stateA = 1;
    private static int stateB;

    /**
     * Returns the low 16 bits of j as exactly four hex digits, zero-padded.
     */
    private static String toHexPart(long j) {
        int i = (stateA + 63) % 128;
        stateB = i;
        if (i % 2 != 0) {
            return Long.toHexString(65536 / (65535 * j)).substring(1);
        }
        // Setting bit 16 forces five digits, and the leading "1" is dropped. For example, 0x2a
        // becomes 0x1002a, then "1002a", then "002a".
        return Long.toHexString((j & 65535) | 65536).substring(1);
    }

    public static final class RandomHolder {
        static final SecureRandom random = new SecureRandom();
        private static int stateA;
        private static int stateB = 1;

        static {
            int i = stateA + 23;
            stateB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }
    }

    // Builds a hex id from random bytes carrying UUID version 4 / variant bits.
    public static String uniqueId() {
        byte[] bArr = new byte[16];
        RandomHolder.random.nextBytes(bArr);
        bArr[6] = (byte) ((bArr[6] & 15) | 64);
        bArr[8] = (byte) ((bArr[8] & 63) | 128);
        long j = 0;
        long j2 = 0;
        // Packs bytes 0-7 big-endian into j2 and bytes 8-15 into j.
        for (int i = 0; i < 8; i++) {
            stateB = (stateA + 83) % 128;
            j2 = (j2 << 8) | ((long) (bArr[i] & 255));
        }
        for (int i2 = 8; i2 < 16; i2++) {
            stateA = (stateB + 85) % 128;
            j = (j << 8) | ((long) (bArr[i2] & 255));
        }
        // Builds 16 hex chars from bytes 2-3, 4-5, 8-9 and 14-15. The third group starts with 8,
        // 9, a or b because of the variant bits set in byte 8.
        return toHexPart(j2 >> 32) + toHexPart(j2 >> 16) + toHexPart(j >> 48) + toHexPart(j);
    }
}
