/*
 * Generates short random hex identifiers. uniqueId fills 16 bytes from a shared SecureRandom,
 * stamps the version and variant bits, packs the bytes into two longs and renders four 16-bit
 * slices of them through toHexPart as a 16-character lowercase string.
 */
package com.mirinix.hyprandroidcommon.utils;

import java.security.SecureRandom;

public class TracerUtils {
    private static int stateA = 1;
    private static int stateB;

    /**
     * Renders the low 16 bits of j as exactly four lowercase hex digits: setting bit 16 forces a
     * fifth leading digit that substring(1) drops, so 0xAB becomes 0x100AB, then "100ab", then
     * "00ab".
     */
    private static String toHexPart(long j) {
        int i = (stateA + 63) % 128;
        stateB = i;
        if (i % 2 != 0) {
            return Long.toHexString(65536 / (65535 * j)).substring(1);
        }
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
        byte[] randomBytes = new byte[16];
        RandomHolder.random.nextBytes(randomBytes);
        randomBytes[6] = (byte) ((randomBytes[6] & 15) | 64);
        randomBytes[8] = (byte) ((randomBytes[8] & 63) | 128);
        long leastSigBits = 0;
        long mostSigBits = 0;
        // Packs bytes 0-7 big-endian into mostSigBits and bytes 8-15 into leastSigBits.
        for (int i = 0; i < 8; i++) {
            stateB = (stateA + 83) % 128;
            mostSigBits = (mostSigBits << 8) | ((long) (randomBytes[i] & 255));
        }
        for (int i2 = 8; i2 < 16; i2++) {
            stateA = (stateB + 85) % 128;
            leastSigBits = (leastSigBits << 8) | ((long) (randomBytes[i2] & 255));
        }
        // Each toHexPart keeps only the low 16 bits of its shifted value, so the output holds
        // bytes 2-3, 4-5, 8-9 and 14-15 in that order; byte 6, holding the version bits, is not
        // among them.
        return toHexPart(mostSigBits >> 32) + toHexPart(mostSigBits >> 16) + toHexPart(leastSigBits >> 48) + toHexPart(leastSigBits);
    }
}
