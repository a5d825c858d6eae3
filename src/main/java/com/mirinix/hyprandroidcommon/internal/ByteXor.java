/*
 * XORs bytes in place with one value where mask bits are set.
 */
package com.mirinix.hyprandroidcommon.internal;

public class ByteXor {

  public static void xorMasked(byte[] input, byte valueToMask, long mask) {
    for (int i = 0; i < input.length; ++i) {
      if ((mask & (1L << i)) != 0)
        input[i] ^= valueToMask;
    }
  }
}
