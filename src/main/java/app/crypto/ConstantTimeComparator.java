/*
 * Reports whether two byte arrays are equal; when the lengths match, it scans every byte even
 * after a mismatch.
 */
package app.crypto;

public abstract class ConstantTimeComparator {
    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return false;
        }
        int diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff |= a[i] ^ b[i];
        }
        return diff == 0;
    }
}
