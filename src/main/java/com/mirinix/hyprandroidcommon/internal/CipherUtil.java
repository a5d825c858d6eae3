package com.mirinix.hyprandroidcommon.internal;


public final class CipherUtil {

  public static int counterA;
  public static int counterB;
  public static int counterC;
  public static final Object LOCK = new Object();

  /** reverse an array of integers in place */
  public static void reverseInPlace(int[] arr) {
    for (int i = 0; i < arr.length / 2; ++i) {
      int temp = arr[i];
      arr[i] = arr[arr.length - i - 1];
      arr[arr.length - i - 1] = temp;
    }
  }

  /** mixes the four bytes of a word through the substitution tables */
  public static int subWord(int word) {
    return ((Tables.CoreModule[0][word >>> 24] + Tables.CoreModule[1][(word >>> 16) & 0xFF]) ^
         Tables.CoreModule[2][(word >>> 8) & 0xFF]) + Tables.CoreModule[3][word   & 0xFF];
  }

}
