/*
 * Converts between byte arrays and uppercase hex strings, two characters per byte.
 */
package com.mirinix.crypto;

import androidx.annotation.Keep;

/** Hex helpers. */
@Keep
public final class Utilities
{
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Utilities()
    {
    }

    public static String bytesToHexString(byte[] bytes)
    {
        final char[] out = new char[bytes.length * 2];

        for(int i = 0; i < bytes.length; i++)
        {
            // Masking with 0xF undoes sign extension. For example, byte 0xAB (-85) shifted right
            // by 4 gives -6, and -6 masked with 0xF gives 0xA.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }

        return new String(out);
    }

    public static byte[] hexStringToBytes(String hex)
    {
        // An odd-length string drops its last character.
        final byte[] out = new byte[hex.length() / 2];

        for(int i = 0; i < out.length; i++)
        {
            // parseInt accepts either letter case and throws NumberFormatException on a non-hex
            // pair.
            out[i] = (byte)Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }

        return out;
    }
}
