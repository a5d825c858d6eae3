/*
 * XORs xorByte into each element whose index bit is set in mask; 1L << i wraps past index 63.
 */
package com.mirinix.hyprandroidpinframework.internal;

public class ByteMask {
  public static void xorWithMask(byte[] bytes, byte xorByte, long mask) {
    for (int i = 0; i < bytes.length; i++) {
      if ((mask & (1L << i)) != 0) {
        bytes[i] ^= xorByte;
      }
    }
  }
}
